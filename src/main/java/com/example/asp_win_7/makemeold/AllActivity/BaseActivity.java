/*
 * Shared base for the app's screens: each onCreate applies the saved language, hides navigation
 * when the ad config asks for it, sets a white light status bar and records itself in static
 * fields. It also offers helpers that subclasses use: an exit bottom sheet with a native ad, a
 * no-internet dialog that can't be cancelled, dp-to-px conversion, a UCrop launcher and a
 * RecyclerView spacing decoration. Every onCreate overwrites the static preferenc and activity
 * fields, so they hold the screen created last. Ad choices come from
 * MasterCommanAdClass.getMainAdModel(), and a null model takes the default path.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ucrop.UCrop;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.other.Preferenc;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity{
    public static Preferenc preferenc;
     public  static Activity activity;
    /**
     * Language codes in row order; LanguageActivity uses a row position as an index into this
     * list, so its 17 entries must stay aligned with the 17 display names built there.
     */
    public List< String > strLangValue = Arrays.asList ("af", "bn", "nl", "en", "fil", "fr", "de", "hi", "id", "it", "ja", "ko", "ms", "pt-BR", "pt-PT", "es", "tr");
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        preferenc = new Preferenc ( this );
        activity = this;
        hideNavigationMenu();

        setDefaultLanguage();



        setLightStatusBar ( this ,  Color.WHITE);

    }


    /**
     * Hides the navigation bar only when the ad config is loaded and its hide_navigation_menu
     * value is positive; otherwise the flags are left alone. Setting the flags replaces the
     * current ones. IMMERSIVE_STICKY lets a swipe show the bars for a moment before they hide
     * again, and on Android 11 (R) and up LAYOUT_HIDE_NAVIGATION is added so content is laid out
     * under the navigation bar area.
     */
    public void hideNavigationMenu() {
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getHide_navigation_menu() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION ;
                    getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        }
    }

    /**
     * Applies the code saved under IS_SELECT_LANGUAGE, with "en" as the default when none is
     * stored.
     */
    public void setDefaultLanguage () {
        if (PrefrenceManage.readStringFromPrefrences(this, "IS_SELECT_LANGUAGE", "en") != null) {

            setLocale(PrefrenceManage.readStringFromPrefrences(this, "IS_SELECT_LANGUAGE", "en"));
        }
    }


    /**
     * Switches this activity's Resources to the tag's locale, so strings loaded afterwards come
     * from the matching translations; for example "pt-BR" becomes Portuguese with region BR.
     * Subclasses call setContentView after super.onCreate, so their layouts already use it.
     */
    public void setLocale (String lang) {

        Locale myLocale = Locale.forLanguageTag( lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        // Only "ar" switches the window to right-to-left. None of the codes in strLangValue is
        // "ar", so every choice from that list gives left-to-right.
        if ( lang.equals ( "ar" )) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }


    public static void setLightStatusBar ( Activity activity, int color) {
            // Reads the current flags and ORs in the light-status flag, so flags set earlier, such
            // as those from hideNavigationMenu, are kept. Dark status bar icons then suit the
            // light color passed in, which callers give as white.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow ().setStatusBarColor ( color );
        }

    /**
     * Shows the exit confirmation as a full-width bottom sheet holding a medium native ad;
     * MainActivity's back press calls it.
     */
    public void exitApp() {

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_app);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs once the sheet is on screen. If its design_bottom_sheet container exists, it is
        // made transparent so the layout's own background and shape show, and it is expanded so
        // the whole layout, ad included, appears without dragging.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog styledDialog =(BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = styledDialog.findViewById(R.id.design_bottom_sheet);
            if(bottomSheet!=null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        });
        LinearLayout mLayoutAds = dialog.findViewById(R.id.adsLayout);
        ShimmerFrameLayout shimmerFrameLayout = dialog.findViewById(R.id.shimmerLayout);
        // Preload mode is used only when isPreloadNativeAds is 1. Any other value, or no config
        // yet, takes the normal native path. Both fill adsLayout and use shimmerLayout as the
        // placeholder.
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
                MasterCommanAdClass.showPreloadNativeSequnceAd(this, AdSize.MEDIUM.name(), mLayoutAds, shimmerFrameLayout, false , false);
            } else {
                MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.MEDIUM.name(), mLayoutAds, shimmerFrameLayout, false , false);
            }
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.MEDIUM.name(), mLayoutAds, shimmerFrameLayout, false , false);
        }
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnExit = dialog.findViewById(R.id.btnExit);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the instance held in MainActivity's static field, then this activity,
                // then every activity below it with the same affinity, so the whole app stack goes
                // away even when the sheet was opened from another screen.
                dialog.dismiss();
                MainActivity.getMainActivity().finish();
                finish();
                finishAffinity();


            }
        });
        dialog.show();
    }

    /**
     * Static so any activity can show it. Back and outside touches can't cancel it, so it stays
     * until a button is pressed. With hideOption true only the close button remains. Each button
     * dismisses the dialog and finishes the given activity. Continue then opens MainActivity, and
     * Try Again opens SplashActivity, which starts the startup flow over.
     */
    public static void showNoInternetDialog(final Activity activity, final boolean hideOption) {
        final Dialog errorDialog = new Dialog(activity);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(R.layout.no_internt_dialog);
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        ImageView mClose = errorDialog.findViewById(R.id.btnClose);
        TextView mTxCountinue = errorDialog.findViewById(R.id.txCountinue);
        TextView mTxTryAgain = errorDialog.findViewById(R.id.txTryAgain);
        if (hideOption) {
            mTxCountinue.setVisibility(View.GONE);
            mTxTryAgain.setVisibility(View.GONE);
        } else {
            mTxCountinue.setVisibility(View.VISIBLE);
            mTxTryAgain.setVisibility(View.VISIBLE);
        }
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
                activity.finish();
            }
        });

        mTxCountinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
                activity.finish();
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
            }
        });
        mTxTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();

                activity.finish();
                Intent i = new Intent(activity, SplashActivity.class);
                activity.startActivity(i);

            }
        });


        errorDialog.show();
    }

    /**
     * Multiplies by the screen density and truncates toward zero: 10 dp at density 2.75 gives
     * 27.5, returned as 27.
     */
    public static int pxFromDp(final Context context, final int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Starts a free-form crop of the source image. The output always goes to the single file
     * CROP_IMAGE.png in the cache directory, which is deleted first so an earlier crop's file is
     * not left in place. The highest compression quality setting is used, and freestyle crop lets
     * the user size the frame to any aspect ratio.
     */
    public void startCrop(Activity activity, Uri mCropImageSourceUri) {
        File mCropImageFile = new File(activity.getCacheDir(), "CROP_IMAGE.png");
        if (mCropImageFile.exists()) {
            mCropImageFile.delete();
        }
        Uri mCropImageUri = Uri.fromFile(mCropImageFile);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        UCrop.of(mCropImageSourceUri, mCropImageUri)
                .withOptions(options)
                .start(activity);
    }

    /**
     * Gives every item the same offset on all four sides, in pixels (pxFromDp converts from dp).
     * Neighbouring items each add their own offset, so the gap between two items is twice the edge
     * gap: space 8 leaves 16 px between rows but 8 px at the list's edges.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Add space to the bottom, top, left, and right of each item
            outRect.bottom = space;
            outRect.top = space;
            outRect.left = space;
            outRect.right = space;
        }
    }
}
