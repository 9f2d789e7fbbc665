/*
 * Shows a hint screen holding one large native ad in adsLayout, with shimmerLayout as the loading
 * placeholder. The ad comes from the preload path or from a normal sequential load, chosen by the
 * shared ad model. The close icon and the back key both lead to
 * BackButtonGeneralClass.showBackButtonFullscreenAd.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.R;

public class CallHintActivity extends BaseActivity {

    public RelativeLayout protectionRelativeLayout;
    public ImageView closeImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_hint);

        protectionRelativeLayout = findViewById(R.id.protectionRelativeLayout);

        closeImageView = findViewById(R.id.closeImageView);

        // The preload path needs a model whose preload-native value is exactly 1. A null model or
        // any other value falls back to the normal load with the same size and containers.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(this,
                    AdSize.BIG.name(),
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    false, false
            );
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(this,
                    AdSize.BIG.name(),
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    false, false
            );
        }

        // The close icon reuses onBackPressed, so both exits share the fullscreen-ad handling.
        closeImageView.setOnClickListener(view -> onBackPressed());
    }


    @Override
    public void onBackPressed() {
        BackButtonGeneralClass.showBackButtonFullscreenAd(this);
    }
}
