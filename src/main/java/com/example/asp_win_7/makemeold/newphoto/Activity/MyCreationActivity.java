/*
 * The screen listing saved creations. onCreate inflates the binding, stores this instance in the
 * static field, starts a small native ad, then wires the view pager to CreationAdapter and labels
 * its two tabs. Back, from the toolbar arrow or from the system, goes through
 * BackButtonGeneralClass rather than the default handling. The static reference stays set after
 * the screen is destroyed until a new instance replaces it.
 */
package com.example.asp_win_7.makemeold.newphoto.Activity;

import android.os.Bundle;
import android.view.View;

import com.example.asp_win_7.makemeold.Adapter.CreationAdapter;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.databinding.ActivityMyCreationBinding;

/**
 * My creations: saved photos and videos in two tabs (CreationAdapter: 0 photos, 1 videos).
 */
public class MyCreationActivity extends BaseActivity {
    /**
     * Static handle to the live screen, so the result screen's home button can finish it.
     */
    public static MyCreationActivity myCreationActivity;
    private ActivityMyCreationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is set right after the content view, so other screens can reach this instance while
        // it is open.
        myCreationActivity = this;

        // Before the ad config is loaded, getMainAdModel returns null, and the ad falls back to
        // the normal sequence path.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(this, AdSize.SMALL.name(), binding.adsLayout, binding.shimmerLayout, false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.SMALL.name(), binding.adsLayout, binding.shimmerLayout, false, false);
        }

        binding.viewpagerCallblk.setAdapter(new CreationAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter, so the labels can only be set after
        // this call; getTabAt(1) needs the adapter to have at least two pages.
        binding.tablayoutCallblk.setupWithViewPager(binding.viewpagerCallblk);
        binding.tablayoutCallblk.getTabAt(0).setText(R.string.photos);
        binding.tablayoutCallblk.getTabAt(1).setText(R.string.creations_videos);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This routes through the overridden onBackPressed, so the arrow and system back
                // behave the same way.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so whether the screen closes depends on
        // BackButtonGeneralClass.
        BackButtonGeneralClass.showBackButtonFullscreenAd(this);
    }

}
