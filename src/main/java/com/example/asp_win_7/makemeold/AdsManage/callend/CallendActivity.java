/*
 * Runs the screen shown after a phone call ends: it prints the call duration passed by
 * CallendScreenReceiver, hosts three tabbed fragments in a ViewPager2 and places one native or
 * banner ad. Ad work starts in loadCallendRequest, either at once or after an
 * "AdReqLoadSuccessfully" broadcast. loadAd then either asks MasterCommanAdClass for a fresh load
 * or shows the ad the receiver preloaded into NativeBannerHolder, polling every 500 ms under a
 * 30-second cap. The back key stays locked for the seconds set in the ad model. onDestroy resets
 * the receiver's shared static flags so the next call starts a fresh ad request.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.asp_win_7.makemeold.AdsManage.appopen.GoogleAppOpenAdManager;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class CallendActivity extends BaseActivity {

    /**
     * Static handle to the running screen. onCreate sets it, and the app-icon, dial and
     * allowed-back exits set it to null; onDestroy leaves it as is.
     */
    public static CallendActivity callendActivity;
    public RelativeLayout rlFirst;
    public TextView txRemainTime, txCallDuration;
    public ImageView ivAppIcon, ivCall, ivCallUser;
    public LinearLayout lyBackHint;
    public LinearLayout adsContainer;
    public ShimmerFrameLayout shimmerFrameLayout;
    /**
     * bindData overwrites this with the private_number string resource on each launch that has an
     * intent.
     */
    public static String number = "";
    /**
     * Whole seconds left before back is allowed, written by backCountDownTimer's ticks; it starts
     * at 0.
     */
    private long secRemainingBack;
    private CountDownTimer backCountDownTimer;
    /**
     * Lets the polling loops place a loaded ad into the container at most once per screen.
     */
    public boolean isAdShownOnce = false;
    /**
     * Main-thread handler that carries every 500 ms poll; removeCallbacksAndMessages(null) on it
     * drops all pending polls at once.
     */
    private Handler adsDelayHandler = new Handler(Looper.getMainLooper());
    /**
     * Length of the back-key lock in seconds, copied in loadAd from the ad model's call-end
     * dismiss value.
     */
    private int backDelaySeconds = 0;
    /**
     * When true, the back key closes the screen. loadAd sets it at once if no dismiss delay is
     * configured; otherwise the timer's onFinish sets it.
     */
    private boolean isBackPressedWaiting = false;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_end);
        callendActivity = this;
        rlFirst = findViewById(R.id.rlFirst);
        ivAppIcon = findViewById(R.id.ivAppIcon);
        ivCall = findViewById(R.id.ivCall);
        ivCallUser = findViewById(R.id.ivCallUser);
        shimmerFrameLayout = findViewById(R.id.shimmerLayout);
        adsContainer = findViewById(R.id.adsLayout);
        lyBackHint = findViewById(R.id.lyBackHint);
        txRemainTime = findViewById(R.id.txRemainingTime);
        txCallDuration = findViewById(R.id.txCallDuration);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        CallPagerAdapter adapter = new CallPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // Gives each of the three tabs its unselected icon. The listener below swaps in the
        // selected icon when a tab is picked and restores the unselected one when it loses
        // selection.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setIcon(R.drawable.ic_recent_unselect);
                    break;
                case 1:
                    tab.setIcon(R.drawable.ic_message_unselect);
                    break;
                case 2:
                    tab.setIcon(R.drawable.ic_more_unselect);
                    break;
            }
        }).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tab.setIcon(R.drawable.ic_recent_selection);
                        break;
                    case 1:
                        tab.setIcon(R.drawable.ic_message_selection);
                        break;
                    case 2:
                        tab.setIcon(R.drawable.ic_more_selection);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tab.setIcon(R.drawable.ic_recent_unselect);
                        break;
                    case 1:
                        tab.setIcon(R.drawable.ic_message_unselect);
                        break;
                    case 2:
                        tab.setIcon(R.drawable.ic_more_unselect);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        bindData();
        clickAllViews();
        loadCallendRequest();
    }

    private void bindData() {
        Intent intent = getIntent();
        if (intent != null) {
            String duration = intent.getStringExtra("duration");
            // The extra is the "mm:ss" or "HH:mm:ss" text built by
            // CallendScreenReceiver.durationFormat. If the extra is absent, Java string
            // concatenation shows "null" after the label.
            txCallDuration.setText(getResources().getString(R.string.duration) + " " + duration);
            number = getResources().getString(R.string.private_number);
        }
    }

    private void clickAllViews() {
        // NEW_TASK with CLEAR_TASK empties this task and restarts the app from SplashActivity, so
        // this screen is not left underneath.
        ivAppIcon.setOnClickListener(view -> {
            callendActivity = null;
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        ivCall.setOnClickListener(view -> {
            callendActivity = null;
            // ACTION_DIAL with no number opens the dialer with an empty field.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            startActivity(intent);
        });
    }

    /**
     * If CallendScreenReceiver has already marked the ad data as loaded, the ad is shown right
     * away. Otherwise a one-shot receiver waits for the "AdReqLoadSuccessfully" broadcast and then
     * calls loadAd.
     */
    public void loadCallendRequest() {
        if (CallendScreenReceiver.adsLoadOnce) {
            loadAd();
        } else {
            IntentFilter intentFilter = new IntentFilter("AdReqLoadSuccessfully");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Unregistering before anything else makes the receiver fire once, so a
                        // repeated broadcast cannot call loadAd a second time.
                        unregisterReceiver(this);
                        if (intent != null && intent.getAction().equals("AdReqLoadSuccessfully")) {
                            loadAd();
                        }
                    }
                }, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        unregisterReceiver(this);
                        if (intent != null && intent.getAction().equals("AdReqLoadSuccessfully")) {
                            loadAd();
                        }
                    }
                }, intentFilter);
            }
        }
    }

    /**
     * CurrentCallSeqAd selects the ad: "1" is native, "2" is banner, and any other value places no
     * ad. For either kind, a preload setting of 2 asks MasterCommanAdClass for a fresh sequential
     * load, and any other value shows the ad CallendScreenReceiver preloaded. The back-lock and
     * navigation steps below run whether or not an ad was placed.
     */
    public void loadAd() {
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getCallerScreenAd() != null) {
                String adType = MasterCommanAdClass.CurrentCallSeqAd;
                if ("1".equals(adType)) {
                    if (MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAdsCallend() == 2) {
                        MasterCommanAdClass.showNativeNormalSequnceAd(
                                this,
                                AdSize.BIG.name(),
                                findViewById(R.id.adsLayout),
                                findViewById(R.id.shimmerLayout),
                                true, true
                        );
                    } else {
                        showCallendAd(adType);
                    }
                } else if ("2".equals(adType)) {
                    if (MasterCommanAdClass.getMainAdModel().getIsPreloadBannerAdsCallend() == 2) {
                        MasterCommanAdClass.showBannerNormalSequnceAd(
                                this,
                                true,
                                findViewById(R.id.adsLayout),
                                findViewById(R.id.shimmerLayout),
                                300, true, true);
                    } else {
                        showCallendAd(adType);
                    }
                }
            }
        }

        // Example: a dismiss value of 5 starts a 5-second timer, and back stays locked until it
        // finishes. A value of 0 or a missing model unlocks back at once.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getCallendScreenDismiss() > 0) {
            // Enable back button after a delay in seconds
            backDelaySeconds = MasterCommanAdClass.getMainAdModel().getCallendScreenDismiss();
            setActiveBackpress();
        } else {
            isBackPressedWaiting=true;
        }
        //Hide Navigation Menu
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setLightStatusBar(this, Color.WHITE);
            }
            hideCallendNavigationMenu();
        }, 300);
    }

    /**
     * Shows the shimmer placeholder and starts a cap timer before trying the preloaded ad. If that
     * ad is already loaded, it is placed at once and the cap is cancelled; otherwise polling
     * begins.
     */
    public void showCallendAd(String adType) {
        MasterCommanAdClass.showShimmerForNativeAd(shimmerFrameLayout, true);

        MasterCommanAdClass.cancelAdCloseCountDownTimer();
        // The cap timer lives in the shared MasterCommanAdClass slot, so the previous one is
        // cancelled first and two caps never run together. After 30 s it hides the shimmer and
        // drops pending polls, which ends the wait for an ad that never loads.
        MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("TAG", "onTick: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                MasterCommanAdClass.cancelAdCloseCountDownTimer();
                MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                adsDelayHandler.removeCallbacksAndMessages(null);
            }
        }.start();

        if ("1".equals(adType)) {
            if (((CallendScreenReceiver.NativeBannerHolder.nativeAd != null
                    && CallendScreenReceiver.NativeBannerHolder.nativeAd.isNativeLoaded))) {
                CallendScreenReceiver.NativeBannerHolder.nativeAd.showOldCallendReqAd(this, AdSize.BIG.name(), adsContainer);
                MasterCommanAdClass.cancelAdCloseCountDownTimer();
                MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
            } else {
                waitForNativeLoad(adsContainer);
            }
        } else if ("2".equals(adType)) {
            if (((CallendScreenReceiver.NativeBannerHolder.banner != null
                    && CallendScreenReceiver.NativeBannerHolder.banner.isLoaded))) {
                CallendScreenReceiver.NativeBannerHolder.banner.showCallendAd(adsContainer);
                MasterCommanAdClass.cancelAdCloseCountDownTimer();
                MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
            } else {
                waitForBannerLoad(adsContainer);
            }
        }
    }

    /**
     * Re-posts itself every 500 ms. Once the banner reports loaded and nothing has been shown, it
     * sets isAdShownOnce, clears pending polls, places the banner and hides the shimmer. A null
     * banner or an ad already shown ends the loop. Example: a banner that finishes loading 1.2 s
     * after this call is placed on the third check, at about 1.5 s.
     */
    public void waitForBannerLoad(LinearLayout adcontainer) {
        adsDelayHandler.postDelayed(() -> {
            if (CallendScreenReceiver.NativeBannerHolder.banner != null) {
                if (CallendScreenReceiver.isCallendAdFail) {
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                    adsDelayHandler.removeCallbacksAndMessages(null);
                }
                if (CallendScreenReceiver.NativeBannerHolder.banner.isLoaded
                        && !isAdShownOnce) {
                    isAdShownOnce = true;
                    adsDelayHandler.removeCallbacksAndMessages(null);
                    CallendScreenReceiver.NativeBannerHolder.banner.showCallendAd(adcontainer);
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                } else if (!isAdShownOnce) {
                    waitForBannerLoad(adcontainer);
                }
            }
        }, 500);
    }

    /**
     * Uses the same polling scheme as waitForBannerLoad, but checks the preloaded native ad's
     * isNativeLoaded flag and draws it at BIG size.
     */
    public void waitForNativeLoad(LinearLayout adcontainer) {
        adsDelayHandler.postDelayed(() -> {
            if (CallendScreenReceiver.NativeBannerHolder.nativeAd != null) {
                if (CallendScreenReceiver.isCallendAdFail) {
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                    adsDelayHandler.removeCallbacksAndMessages(null);
                }
                if (CallendScreenReceiver.NativeBannerHolder.nativeAd.isNativeLoaded
                        && !isAdShownOnce) {
                    isAdShownOnce = true;
                    adsDelayHandler.removeCallbacksAndMessages(null);
                    CallendScreenReceiver.NativeBannerHolder.nativeAd.showOldCallendReqAd(this, AdSize.BIG.name(), adcontainer);
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                } else if (!isAdShownOnce) {
                    waitForNativeLoad(adcontainer);
                }
            }
        }, 500);
    }

    /**
     * Acts only when the model's hide-navigation value is above 0. Immersive sticky mode lets a
     * swipe reveal the navigation bar briefly before it hides again, and the light-status-bar flag
     * keeps the status icons dark. The call replaces every previously set UI flag.
     */
    public void hideCallendNavigationMenu() {
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getHideNavigationMenuCallend() > 0) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void setActiveBackpress() {
        // Ticks each second and stores the whole seconds left. Integer division truncates, so
        // 4,999 ms left reads as 4; with a 5-second lock the stored value falls toward 1, and
        // onFinish then unlocks back.
        backCountDownTimer = new CountDownTimer(backDelaySeconds * 1000L, 1000) {
            public void onTick(long millisUntilFinished) {
                secRemainingBack = millisUntilFinished / 1000;
            }

            public void onFinish() {
                isBackPressedWaiting = true;
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen once it is unlocked or while secRemainingBack is 0. Otherwise the
        // hint bar animates in with the remaining seconds and is hidden again 2 seconds later.
        if (isBackPressedWaiting || secRemainingBack == 0) {
            // Cancelling first stops the timer's callbacks from running after the screen closes.
            if (backCountDownTimer != null) {
                backCountDownTimer.cancel();
                backCountDownTimer = null;
            }
            callendActivity = null;
            super.onBackPressed();
        } else {
            lyBackHint.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.banner_effect);
            lyBackHint.startAnimation(animation);
            txRemainTime.setText("Wait until " + secRemainingBack + " seconds...");
            new Handler(Looper.getMainLooper()).postDelayed(() -> lyBackHint.setVisibility(View.GONE), 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                GoogleAppOpenAdManager.doNotShowAdOnCallScreen = false, 100);
    }

    @Override
    protected void onDestroy() {
        if (CallendScreenReceiver.NativeBannerHolder.banner != null) {
            CallendScreenReceiver.NativeBannerHolder.banner.destroy();
            adsDelayHandler.removeCallbacksAndMessages(null);
        }
        if (backCountDownTimer != null) {
            backCountDownTimer.cancel();
        }
        CallendScreenReceiver.isApicallOnce = true;
        CallendScreenReceiver.adsLoadOnce = false;
        CallendScreenReceiver.isCallendAdFail = false;
        super.onDestroy();
    }

    /**
     * Positions 0, 1 and 2 map to the first, second and third fragments, and any other position
     * falls back to the first. The count of 3 must match the three tab-icon cases above.
     */
    public class CallPagerAdapter extends FragmentStateAdapter {

        public CallPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new FirstCallendFragment();
                case 1:
                    return new SecondCallendFragment();
                case 2:
                    return new ThirdCallendFragment();
                default:
                    return new FirstCallendFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
