/*
 * Screen that previews the picture passed by path and forwards that path and its mode id to
 * SavePhotoActivity, either for free or after a rewarded ad. isFree compares the stored enhance
 * count with the ad config's limit and picks which of the two buttons is shown; showEnhanceOption
 * runs it again on every resume, so the layout follows the count. Going forward always passes
 * through the interstitial sequence, and going back through the back-button fullscreen ad.
 */
package com.duowan.Othe_Option.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.Othe_Option.Other.FreeCountManager;
import com.duowan.Othe_Option.View.WatchVideoDialog;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.reward.RewardListeners;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.databinding.EnhanceActivityBinding;

/**
 * Shows the chosen picture before a style is applied. Enhance is free while FreeCountManager's
 * count is below the config's free_count; after that it takes a completed rewarded ad.
 */
public class EnhanceActivity extends BaseActivity {

    private EnhanceActivityBinding binding;
    private int vnnModeID;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EnhanceActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A null ad model falls through to the normal native ad rather than the preloaded one.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(this, AdSize.MEDIUM.name(), binding.adsLayout, binding.shimmerLayout, false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.MEDIUM.name(), binding.adsLayout, binding.shimmerLayout, false, false);
        }

        // Both extras are only passed on unchanged to the next screen; vnnModeID defaults to 0
        // when it is absent.
        vnnModeID = getIntent().getIntExtra("vnnModeID", 0);
        path = getIntent().getStringExtra("path");
        // The crop file name is reused for every pick, so nothing is taken from Glide's caches.
        Glide.with(this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.enhanceImage);

        binding.imgBack.setOnClickListener(v -> onBackPressed());

        binding.llEnhanceFree.setOnClickListener(v -> {
            if (isFree()) {
                // The count is raised before leaving, so each free use moves toward the limit. For
                // example, with free_count 3, taps at counts 0, 1 and 2 are free; at count 3 the
                // button is swapped for the reward one.
                FreeCountManager.increaseEnhanceCount(this);
                openSavePhoto();
            } else {
                // Once the free uses are gone, the tap only swaps the buttons instead of opening
                // the next screen.
                showEnhanceOption();
            }
        });

        binding.llEnhanceReward.setOnClickListener(v -> {
            WatchVideoDialog dialog = new WatchVideoDialog(this);
            // The dialog's watch action calls loadRewardAd, so no ad is requested until the user
            // agrees in the dialog.
            dialog.setWatchVideoListener(this::loadRewardAd);
            dialog.show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showEnhanceOption();
    }

    private boolean isFree() {
        // Without an ad model this is never free, so the reward button is shown.
        return MasterCommanAdClass.getMainAdModel() != null
                && FreeCountManager.getEnhanceCount(this) < MasterCommanAdClass.getMainAdModel().getFree_count();
    }

    private void showEnhanceOption() {
        boolean free = isFree();
        binding.llEnhanceFree.setVisibility(free ? View.VISIBLE : View.GONE);
        binding.llEnhanceReward.setVisibility(free ? View.GONE : View.VISIBLE);
    }

    /** SavePhotoActivity opens only when the reward callback reports the ad as watched. */
    private void loadRewardAd() {
        if (AppManageUtils.isNextworkConnected(this)) {
            // The listener is registered before the ad is shown so that this show's result reaches
            // this screen. A completed ad opens the next screen without raising the free count.
            RewardListeners.setRewardedVideoAdListener(isCompleted -> {
                if (isCompleted) {
                    openSavePhoto();
                } else {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
            RewardListeners.showRewardOrRewardInterstitialAd(this);
        } else {
            // Without a network no ad is attempted; only the dialog is shown.
            showNoInternetDialog(this, true);
        }
    }

    private void openSavePhoto() {
        Intent intent = new Intent(this, SavePhotoActivity.class);
        intent.putExtra("vnnModeID", vnnModeID);
        intent.putExtra("path", path);
        // The intent is handed to the interstitial sequence rather than started here.
        MasterCommanAdClass.loadInterstitialSequnceAd(this, intent);
    }

    @Override
    public void onBackPressed() {
        BackButtonGeneralClass.showBackButtonFullscreenAd(this);
    }
}
