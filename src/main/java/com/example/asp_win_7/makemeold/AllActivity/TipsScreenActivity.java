/*
 * Runs a four-page tips pager that the user steps through with dot indicators or a next button,
 * then leaves through an interstitial ad to the main or overlay-permission screen. The pager
 * adapter chooses each page's layout and writes it into a position-to-layout map shared with the
 * page-change listener, which uses it to detect the full-screen native ad page. On that page a
 * three-second countdown hides the close button. A broadcast from the ad preloader rebuilds the
 * pages and starts the countdown once the ad has loaded, while a per-position sequence list
 * decides whether the bottom banner ad shows.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.asp_win_7.makemeold.AdsManage.apicall.ApiManage;
import com.example.asp_win_7.makemeold.AdsManage.callend.OverlayPermissionActivity;
import com.example.asp_win_7.makemeold.AdsManage.fullscreen.PreloadFullScreenAd;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.NonSwipeableViewPager;
import com.example.asp_win_7.makemeold.other.PermissionUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import java.util.Objects;

public class TipsScreenActivity extends BaseActivity {

    private NonSwipeableViewPager vpTipsBanner;
    private ImageView ivTipsDot1, ivTipsDot2, ivTipsDot3, ivTipsDot4;
    private TextView tvNext;
    private LinearLayout lltvTipsNext;
    private LinearLayout llDetails, llAdsLayout, lyFullMainAds, lyFullscreenAdProgress;
    private ImageView ivFullScreenClose;
    private ProgressBar timerProgress;
    private TextView tvTimer;
    private CountDownTimer countDownTimer;
    public TipsPagerAdapter tipsPagerAdapter;

    /**
     * Shared with the adapter and filled only in instantiateItem, so a page that has never been
     * inflated has no entry and reads back as -1.
     */
    private final SparseIntArray layoutMap = new SparseIntArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView must run before setAdapter and initView, because both use the pager and dot
        // views it looks up.
        setContentView(R.layout.activity_tips_screen);
        bindView();
        setAdapter();
        initView();

        // The filter action is the package name plus the preloader's constant, the same string
        // onReceive checks again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, new IntentFilter(getPackageName() + PreloadFullScreenAd.FULL_AD_LOAD_COMPLETE_BROADCAST), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(getPackageName() + PreloadFullScreenAd.FULL_AD_LOAD_COMPLETE_BROADCAST));
        }
    }

    private void bindView() {
        vpTipsBanner = findViewById(R.id.vpTipsBanner);
        ivTipsDot1 = findViewById(R.id.ivTipsDot1);
        ivTipsDot2 = findViewById(R.id.ivTipsDot2);
        ivTipsDot3 = findViewById(R.id.ivTipsDot3);
        ivTipsDot4 = findViewById(R.id.ivTipsDot4);
        tvNext = findViewById(R.id.tvTipsNext);
        lltvTipsNext = findViewById(R.id.lltvTipsNext);
        llAdsLayout = findViewById(R.id.llAdsLayout);
        llDetails = findViewById(R.id.llDetails);

        // The initial banner state is set here for page 0, because the page-change listener does
        // not fire for the starting page.
        if (handleAdVisibility(0)) {
            llAdsLayout.setVisibility(View.VISIBLE);
        } else {
            llAdsLayout.setVisibility(View.GONE);
        }

        // The missing-flag dialog needs four things at once: a missing key, a loaded ad model,
        // test flag 1 and the shown flag set.
        if (ApiManage.isAnyKeyMissing && MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getFlagCheckTest() == 1) {
            if (MasterCommanAdClass.IS_MISSING_DIALOG_SHOWN) {
                MasterCommanAdClass.showFlagMissingDialog(this, ApiManage.strAnyFlagMissing);
            }
        }

        // Picks the preloaded or the normally loaded BIG native ad for the shared adsLayout and
        // shimmer views, depending on the model's preload flag; a null model takes the normal
        // path.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(TipsScreenActivity.this, AdSize.BIG.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(TipsScreenActivity.this, AdSize.BIG.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false, false);
        }

    }

    public void setAdapter() {
        tipsPagerAdapter = new TipsPagerAdapter(TipsScreenActivity.this, layoutMap);
        vpTipsBanner.setAdapter(tipsPagerAdapter);
        // After 800 ms the limit becomes 3, which keeps all four pages alive from any position.
        // Until then only the pages next to the current one are inflated, so page 2's layout is
        // not yet in layoutMap at start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vpTipsBanner.setOffscreenPageLimit(3);
            }
        }, 800);

        vpTipsBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The banner shows only when the sequence list allows it for this position and the
                // page is not the full-screen native layout, so it never sits over that ad.
                boolean visible = handleAdVisibility(position);

                boolean isFullNativeLayout = (tipsPagerAdapter.getLayoutForPosition(position) == R.layout.tips_layout_5);

                if (visible && !isFullNativeLayout) {
                    llAdsLayout.setVisibility(View.VISIBLE);
                } else {
                    llAdsLayout.setVisibility(View.GONE);
                }

                // Leaving the full-screen page cancels the countdown so its onFinish cannot reveal
                // the close button later. On the full page the timer starts only while
                // isFullNativeAdFailCall is false.
                if (isFullNativeLayout) {
                    if (!MasterCommanAdClass.isFullNativeAdFailCall) {
                        startTimer();
                    }
                } else {
                    if (countDownTimer != null) countDownTimer.cancel();
                }

                // Each branch highlights the dot for its position and sets the button label. Only
                // position 3 shows the Start text.
                if (position == 1) {
                    if (!MasterCommanAdClass.isFullNativeAdFail) {
                        if (MasterCommanAdClass.getMainAdModel() != null && !MasterCommanAdClass.getMainAdModel().getNativePriority().equals("0") && !MasterCommanAdClass.getMainAdModel().getShowNative().equals("0")) {
                            MasterCommanAdClass.getMainAdModel().getShowFullscreenNative();
                        }
                    }

                    llDetails.setVisibility(View.VISIBLE);

                    ivTipsDot1.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    ivTipsDot2.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot_select));
                    ivTipsDot3.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    ivTipsDot4.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    tvNext.setText(getString(R.string.next));
                } else if (position == 2) {
                    vpTipsBanner.requestLayout();
                    if (!MasterCommanAdClass.isFullNativeAdFail) {
                        // Unlike the adapter, this check also treats a native priority of "0" as
                        // no ad and shows the ordinary page-3 controls.
                        if (MasterCommanAdClass.getMainAdModel() == null || MasterCommanAdClass.getMainAdModel().getNativePriority().equals("0") || MasterCommanAdClass.getMainAdModel().getShowNative().equals("0")) {
                            llDetails.setVisibility(View.VISIBLE);

                            ivTipsDot1.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                            ivTipsDot2.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                            ivTipsDot3.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot_select));
                            ivTipsDot4.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                            tvNext.setText(getString(R.string.next));
                        } else if (MasterCommanAdClass.getMainAdModel().getShowFullscreenNative() == 1) {
                            llDetails.setVisibility(View.GONE);
                            if (MasterCommanAdClass.isFullNativeAdFailCall) {
                                lyFullscreenAdProgress.setVisibility(View.VISIBLE);
                                ivFullScreenClose.setVisibility(View.GONE);
                                timerProgress.setVisibility(View.GONE);

                            } else {
                                lyFullscreenAdProgress.setVisibility(View.GONE);
                                ivFullScreenClose.setVisibility(View.GONE);
                                startTimer();

                            }
                        } else {
                            llDetails.setVisibility(View.VISIBLE);

                            ivTipsDot1.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                            ivTipsDot2.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                            ivTipsDot3.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot_select));
                            ivTipsDot4.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                            tvNext.setText(getString(R.string.next));

                        }
                    } else {
                        // When the ad has failed and page 2 is still the full layout,
                        // notifyDataSetChanged rebuilds the pages (getItemPosition returns
                        // POSITION_NONE). instantiateItem then picks tips_layout_3 because
                        // isFullNativeAdFail is now true.
                        llDetails.setVisibility(View.VISIBLE);
                        ivTipsDot1.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                        ivTipsDot2.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                        ivTipsDot3.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot_select));
                        ivTipsDot4.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                        tvNext.setText(getString(R.string.next));

                        if (tipsPagerAdapter.getLayoutForPosition(2) == R.layout.tips_layout_5) {
                            tipsPagerAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (position == 3) {
                    llDetails.setVisibility(View.VISIBLE);

                    ivTipsDot1.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    ivTipsDot2.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    ivTipsDot3.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    ivTipsDot4.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot_select));
                    tvNext.setText(getString(R.string.Start));

                } else {
                    llDetails.setVisibility(View.VISIBLE);
                    ivTipsDot1.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot_select));
                    ivTipsDot2.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    ivTipsDot3.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    ivTipsDot4.setImageDrawable(getResources().getDrawable(R.drawable.ic_tips_dot));
                    tvNext.setText(getString(R.string.next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        ivTipsDot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpTipsBanner.setCurrentItem(0);
            }
        });

        ivTipsDot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpTipsBanner.setCurrentItem(1);
            }
        });

        ivTipsDot3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpTipsBanner.setCurrentItem(2);
            }
        });

        ivTipsDot4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpTipsBanner.setCurrentItem(3);
            }
        });

        lltvTipsNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward one page, for example from 2 to 3. On the last page it opens the
                // next screen instead.
                if (vpTipsBanner.getCurrentItem() == 0) {
                    vpTipsBanner.setCurrentItem(1);
                } else if (vpTipsBanner.getCurrentItem() == 1) {
                    vpTipsBanner.setCurrentItem(2);
                } else if (vpTipsBanner.getCurrentItem() == 2) {
                    vpTipsBanner.setCurrentItem(3);
                } else {
                    openMainActivity();
                }
            }
        });
    }

    /**
     * An inner class, so instantiateItem can write the activity's full-screen ad view fields and
     * the close button can drive the pager.
     */
    public class TipsPagerAdapter extends PagerAdapter {
        Activity activity;
        private final SparseIntArray layoutMap;
        /**
         * Kept as a field between calls, so it always holds the layout of the last page inflated.
         * getCount of 4 keeps positions within 0 to 3, each of which sets it.
         */
        int resId = 0;

        public TipsPagerAdapter(Activity context, SparseIntArray layoutMap) {
            this.activity = context;
            this.layoutMap = layoutMap;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            if (position == 0) {
                resId = R.layout.tips_layout_1;
            } else if (position == 1) {
                resId = R.layout.tips_layout_2;
            } else if (position == 2) {
                // Page 2 is chosen in this order: ad failure first, then a missing model or
                // showNative "0", then fullscreen flag 1 for tips_layout_5, else tips_layout_3.
                if (MasterCommanAdClass.isFullNativeAdFail) {
                    resId = R.layout.tips_layout_3;
                } else if (MasterCommanAdClass.getMainAdModel() == null || MasterCommanAdClass.getMainAdModel().getShowNative().equals("0")) {
                    resId = R.layout.tips_layout_3;
                } else if (MasterCommanAdClass.getMainAdModel().getShowFullscreenNative() == 1) {
                    resId = R.layout.tips_layout_5;
                } else {
                    resId = R.layout.tips_layout_3;
                }
            } else if (position == 3) {
                resId = R.layout.tips_layout_4;
            }

            // Recorded before inflating so the page-change listener can ask which layout a
            // position received.
            layoutMap.put(position, resId);

            View view = inflater.inflate(resId, container, false);

            // The cast requires every tips layout to have a ViewGroup root; otherwise it throws
            // ClassCastException.
            ViewGroup childView = (ViewGroup) view;
            container.addView(childView);

            // Only the full-screen layout rebinds the activity's ad fields, so after a rebuild
            // they point at the newest instance of that page.
            if (resId == R.layout.tips_layout_5) {
                lyFullMainAds = childView.findViewById(R.id.lyFullMainAds);
                lyFullscreenAdProgress = childView.findViewById(R.id.lyFullscreenAdProgress);
                ivFullScreenClose = childView.findViewById(R.id.ivFullScreenClose);
                timerProgress = childView.findViewById(R.id.timerProgress);
                tvTimer = childView.findViewById(R.id.tvTimer);

                if (ivFullScreenClose != null) {
                    // The full page sits at position 2, so close normally moves to 3. It opens the
                    // next screen only if the current position is already 3.
                    ivFullScreenClose.setOnClickListener(v -> {
                        int currentPos = vpTipsBanner.getCurrentItem();
                        if (currentPos < 3) {
                            vpTipsBanner.setCurrentItem(currentPos + 1);
                        } else {
                            openMainActivity();
                        }
                    });
                }
                // Fills adsLayout1 inside this page with the preloaded FULL-size native ad, using
                // shimmerLayout1 while it loads.
                MasterCommanAdClass.showPreloadFullScreenNativeAd(activity, AdSize.FULL.name(), childView.findViewById(R.id.adsLayout1), childView.findViewById(R.id.shimmerLayout1), false, false);

            }
            return childView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; the layoutMap entry for the position stays until the page
            // is instantiated again.
            container.removeView((View) object);
        }

        public int getLayoutForPosition(int position) {
            // Returns -1 for a position that has never been instantiated, which never matches
            // tips_layout_5.
            return layoutMap.get(position, -1);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate the live pages,
            // which reruns the page-2 layout choice.
            return POSITION_NONE;
        }
    }

    /**
     * Reads the sequence list cyclically: the index is position modulo list size. For example,
     * with [1, 0] positions 0 and 2 show the banner and 1 and 3 hide it. A null or empty list
     * hides it, and only an element equal to 1 shows it.
     */
    private boolean handleAdVisibility(int currentPosition) {
        List<Integer> adVisibileList = AdIDManage.getTipsAdSequenceList();

        if (adVisibileList != null && !adVisibileList.isEmpty()) {
            int size = adVisibileList.size();
            int index = currentPosition % size;

            return adVisibileList.get(index) == 1;
        }
        return false;
    }

    // Shows a 3 second countdown before the close button of the full-screen ad page appears
    private void startTimer() {
        // Returns quietly until the full-screen page has been inflated and has bound these views.
        if (ivFullScreenClose == null || timerProgress == null || tvTimer == null) {
            return;
        }

        ivFullScreenClose.setVisibility(View.GONE);
        timerProgress.setVisibility(View.VISIBLE);
        tvTimer.setVisibility(View.VISIBLE);

        // The bar counts in milliseconds, so 3000 starts it full and each tick lowers it to the
        // time left.
        timerProgress.setMax(3000);
        timerProgress.setProgress(3000);
        tvTimer.setText("3");

        // Cancels any running countdown first, so two timers never update the same views.
        if (countDownTimer != null) countDownTimer.cancel();

        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerProgress.setProgress((int) millisUntilFinished);

                // Rounding up turns the remaining time into the displayed number. For example,
                // 2990 ms shows 3 and 1990 ms shows 2, so the label never reads 0 before onFinish.
                int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                tvTimer.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer views are swapped for the close button.
                timerProgress.setVisibility(View.GONE);
                tvTimer.setVisibility(View.GONE);

                ivFullScreenClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void openMainActivity() {
        Intent targetIntent;

        // The main screen opens directly when the phone-state and overlay permissions are already
        // allowed.
        if (PermissionUtils.permissionPhoneStateAndOverlayAllow(TipsScreenActivity.this)) {
            targetIntent = new Intent(TipsScreenActivity.this, MainActivity.class);
        } else {
            // Since && binds tighter than ||, this is true when a loaded model has the
            // permission-screen flag set to 1 or 2. Any other value, or no model, goes to the main
            // screen.
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsShowCallbackPermissionScreen() == 1
                    || MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsShowCallbackPermissionScreen() == 2) {
                targetIntent = new Intent(TipsScreenActivity.this, OverlayPermissionActivity.class);
            } else {
                targetIntent = new Intent(TipsScreenActivity.this, MainActivity.class);
            }

        }
        // The navigation itself happens in loadInterstitialSequnceAd, which receives the prepared
        // intent with FINISH_MY_ACTIVITY set to true.
        targetIntent.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);
        MasterCommanAdClass.loadInterstitialSequnceAd(TipsScreenActivity.this, targetIntent);
    }

    // Refreshes the pages once the full-screen native ad has finished loading
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Objects.equals handles a null action. Only the package-prefixed completion action is
            // handled.
            if (intent != null && Objects.equals(intent.getAction(), getPackageName() + PreloadFullScreenAd.FULL_AD_LOAD_COMPLETE_BROADCAST)) {
                if (tipsPagerAdapter != null) {
                    // Rebuilds every page so page 2's layout is chosen again from the ad state at
                    // that moment.
                    tipsPagerAdapter.notifyDataSetChanged();

                    if (lyFullMainAds != null && lyFullscreenAdProgress != null && ivFullScreenClose != null) {
                        // The extra defaults to false when absent. Only a true value hides the
                        // loading progress, and the countdown starts only if the user is on page
                        // 2.
                        boolean isNativeCompleted = intent.getBooleanExtra("FULL_NATIVE_COMPLETED_LOAD", false);

                        if (isNativeCompleted) {
                            lyFullscreenAdProgress.setVisibility(View.GONE);
                            if (vpTipsBanner.getCurrentItem() == 2) {
                                startTimer();
                            }
                        }
                    }
                }
            }
        }
    };
}
