/*
 * Static helpers for the startup hand-off, logging gated by remote config, update and rating
 * dialogs, store and email links, and device and connectivity checks. Most decisions read the
 * shared model from getMainAdModel(). Its flags decide whether the language screen, tutorial or
 * permission screen comes next, whether hint logs and toasts appear, whether the update dialog can
 * be dismissed and whether the rate dialog opens. moveToNextActivityScreen builds the target
 * through checkAllPermission and may swap it for a MainActivity action. It then goes through
 * handleAdSequenceNextActivity or straight to launchNextScreen, which finishes the calling
 * activity. First-visit flags and the one-time rating mark persist through PrefrenceManage.
 */
package com.example.asp_win_7.makemeold.AdsManage.utils;

import static com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass.FINISH_MY_ACTIVITY;
import static com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass.getMainAdModel;
import static com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage.getFirstTimeLanguage;
import static com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage.getFirstTimeTutorial;
import static com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage.readIntegerFromPrefrences;
import static com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage.saveFirstTimeLanguage;
import static com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage.saveFirstTimeTutorial;
import static com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage.writeIntegerInPrefrences;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.asp_win_7.makemeold.AdsManage.callend.OverlayPermissionActivity;
import com.example.asp_win_7.makemeold.AdsManage.interstitial.InterstitialLoadDialogAd;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.MainLanguageActivity;
import com.example.asp_win_7.makemeold.AllActivity.TipsScreenActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.other.PermissionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AppManageUtils {
    private static final String TAG = "AppManageUtils";

    /**
     * Reads the secure ANDROID_ID setting. When the lookup yields null it returns the fixed text
     * "Android Device Issue" instead, so callers never get null.
     */
    public static String getMyMobileAndroidID(Context mContext) {

        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (null != android_id) {
            return android_id;
        } else {
            return "Android Device Issue";
        }
    }

    /**
     * Returns the installed package's versionCode. If the package manager cannot find this app's
     * own package, the fixed fallback 27 is returned.
     */
    public static int getMyAppVersionCode(Context mContext) {
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the default version code
        }
        return 27;
    }

    /**
     * Walks every network the ConnectivityManager reports and returns true at the first one that
     * has both the internet and the validated capability. A network that only claims internet
     * access, or an empty list, gives false.
     */
    public static boolean isNextworkConnected(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * The toast shows only when the model exists and its ads-log flag is exactly the string "1".
     * Otherwise a fixed line goes to the error log and the message text itself is dropped.
     */
    public static void showHintToastMessageNative(Context mContext, String message) {
        if (getMainAdModel() != null && getMainAdModel().getIsAdsLog() != null && getMainAdModel().getIsAdsLog().equals("1")) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "showHintToastMessage: Hint Toast Message Hidden");
        }
    }

    public static void showHintToastMessage(Context mContext, String message) {
    }

    /**
     * Uses the same gate as the toast helper. The TAG parameter shadows the class field, so the
     * hidden-message branch names AppManageUtils.TAG explicitly to log under this class's tag.
     */
    public static void showHintLogMessage(String TAG, String message) {
        if (getMainAdModel() != null && getMainAdModel().getIsAdsLog() != null && getMainAdModel().getIsAdsLog().equals("1")) {
            Log.e(TAG, message);
        } else {
            Log.e(AppManageUtils.TAG, "showHintLogMessage: Hint Log Message Hidden");
        }
    }


    /**
     * Builds a dialog that back and outside taps cannot close, whose positive button opens this
     * app's store page.
     */
    public static void showForcefullyAppUpdateDialog(final Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.txt_update_app_title));
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.message_update_app_1) + " " + activity.getResources().getString(R.string.app_name) + " " + activity.getResources().getString(R.string.message_update_app_2));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.btn_update_app_title),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        rateMyAppToPlayStore(activity, activity.getPackageName());
                    }
                });

        // A cancel button is added unless the model marks the update as mandatory (isUpdate equals
        // 1). A null model counts as optional, and cancelling continues through the normal startup
        // path.
        if (getMainAdModel() == null || getMainAdModel().getIsUpdate() != 1) {
            alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.btn_cancel_update_app_title),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            moveToNextActivityScreen(activity);
                        }
                    });

        }

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Replacing the positive button's listener after show() keeps the dialog open when the
        // button is tapped, so a user who comes back from the store still faces the prompt. This
        // only works after show(), since the button is created then.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> rateMyAppToPlayStore(activity, activity.getPackageName()));
    }


    /**
     * Picks the screen after startup from the model's language and tutorial settings: 0 skips the
     * screen, 1 shows it on every run and 2 shows it once. The first-time flag is saved as true
     * before the screen opens, so with language set to 2 the first run opens MainLanguageActivity
     * and later runs fall through to the tutorial rules. Any other language value goes straight to
     * the permission check without the tutorial rules. A null model does nothing.
     */
    public static void moveToNextActivityScreen(Activity activity) {

        if (getMainAdModel() != null) {
            Intent intent = null;
            if (getMainAdModel().getShow_language_screen() == 0) {
                if (getMainAdModel().getShowStartTutorial() == 0) {
                    intent = checkAllPermission(activity);

                } else if (getMainAdModel() != null && getMainAdModel().getShowStartTutorial() == 1) {
                    saveFirstTimeTutorial(activity, true);
                    intent = new Intent(activity, TipsScreenActivity.class);
                } else if (getMainAdModel() != null && getMainAdModel().getShowStartTutorial() == 2) {
                    if (getFirstTimeTutorial(activity)) {
                        intent = checkAllPermission(activity);

                    } else {
                        saveFirstTimeTutorial(activity, true);
                        intent = new Intent(activity, TipsScreenActivity.class);

                    }
                } else {
                    intent = checkAllPermission(activity);
                }

            } else if (getMainAdModel() != null && getMainAdModel().getShow_language_screen() == 1) {
                saveFirstTimeLanguage(activity, true);
                intent = new Intent(activity, MainLanguageActivity.class);


            } else if (getMainAdModel() != null && getMainAdModel().getShow_language_screen() == 2) {
                if (getFirstTimeLanguage(activity)) {
                    if (getMainAdModel() != null && getMainAdModel().getShowStartTutorial() == 0) {
                        intent = checkAllPermission(activity);

                    } else if (getMainAdModel() != null && getMainAdModel().getShowStartTutorial() == 1) {
                        saveFirstTimeTutorial(activity, true);

                        intent = new Intent(activity, TipsScreenActivity.class);
                    } else if (getMainAdModel() != null && getMainAdModel().getShowStartTutorial() == 2) {
                        if (getFirstTimeTutorial(activity)) {
                            intent = checkAllPermission(activity);

                        } else {
                            saveFirstTimeTutorial(activity, true);

                            intent = new Intent(activity, TipsScreenActivity.class);
                        }
                    } else {
                        intent = checkAllPermission(activity);
                    }
                } else {
                    saveFirstTimeLanguage(activity, true);
                    intent = new Intent(activity, MainLanguageActivity.class);

                }
            } else {
                intent = checkAllPermission(activity);
            }
            // A launch action of showShockTaser, showLighter or showMachineGun replaces the chosen
            // screen with MainActivity carrying the same action. Any first-time flags saved above
            // stay set.
            if (activity.getIntent() != null && activity.getIntent().getAction() != null) {
                if (activity.getIntent().getAction().equals("showShockTaser")) {
                    intent = new Intent(activity, MainActivity.class);
                    intent.setAction("showShockTaser");
                } else if (activity.getIntent().getAction().equals("showLighter")) {
                    intent = new Intent(activity, MainActivity.class);
                    intent.setAction("showLighter");
                } else if (activity.getIntent().getAction().equals("showMachineGun")) {
                    intent = new Intent(activity, MainActivity.class);
                    intent.setAction("showMachineGun");
                }
            }
            Intent finalIntent = intent;
            // When AdIDManage gives app-open ads priority, the intent goes through the ad
            // sequence; otherwise the next screen opens at once.
            Runnable finalActivity = () -> {
                if (AdIDManage.getPriorityForAppopenAd(activity)) {
                    handleAdSequenceNextActivity(activity, finalIntent);
                } else {
                    launchNextScreen(activity, finalIntent);
                }
            };

            // After a failed native ad, the hand-off waits 2000 ms on the main looper; otherwise
            // it runs right away on the calling thread.
            if (MasterCommanAdClass.isNativeAdFail) {
                new Handler(Looper.getMainLooper()).postDelayed(finalActivity, 2000);
            } else {
                finalActivity.run();
            }
        }

    }

    /**
     * The result is MainActivity when phone-state and overlay permissions are already granted, or
     * when the callback permission setting is neither 1 nor 2 (including a null model). Only
     * missing permissions combined with setting 1 or 2 lead to OverlayPermissionActivity.
     */
    private static Intent checkAllPermission(Activity activity) {
        if (PermissionUtils.permissionPhoneStateAndOverlayAllow(activity)) {
            return new Intent(activity, MainActivity.class);

        } else if (getMainAdModel() != null && getMainAdModel().getIsShowCallbackPermissionScreen() == 1 || (getMainAdModel() != null && getMainAdModel().getIsShowCallbackPermissionScreen() == 2)) {
            return new Intent(activity, OverlayPermissionActivity.class);
        } else {
            return new Intent(activity, MainActivity.class);
        }
    }


    /**
     * The sequence value from AdIDManage picks the route. "1" asks MasterCommanAdClass to show an
     * app-open ad with the next sequence ID and its ad key, passing the intent along. "2" marks
     * the intent with FINISH_MY_ACTIVITY, hands it to the interstitial dialog loader and preloads
     * an app-open ad. Null or any other value launches the screen directly.
     */
    public static void handleAdSequenceNextActivity(Activity mActivity, Intent intent) {
        String appopenAdSequence = AdIDManage.getAppopenAdSequence(mActivity);
        if (appopenAdSequence == null) {
            launchNextScreen(mActivity, intent);
        } else {
            switch (appopenAdSequence) {
                case "1":
                    String nextAppOpenAdSequenceID = AdIDManage.getNextAppOpenAdSequenceID(mActivity);
                    showHintLogMessage(TAG, "moveToNextActivityScreen: AppOpenAd: 3102");
                    MasterCommanAdClass.showAppOpenAdonStartActivity(mActivity, intent, AdIDManage.getAdIDKeyForGoogleAppOpen(mActivity, nextAppOpenAdSequenceID), nextAppOpenAdSequenceID);
                    break;
                case "2":
                    intent.putExtra(FINISH_MY_ACTIVITY, true);
                    InterstitialLoadDialogAd.loadInterstitialSequnceAdWithDialog(mActivity, intent, true);
                    MasterCommanAdClass.loadGoogleAppOpenAd();
                    break;
                default:
                    launchNextScreen(mActivity, intent);
                    break;
            }
        }
    }


    /**
     * Preloads an app-open ad for later use, starts the target, then finishes the current activity
     * so back navigation does not return to it.
     */
    public static void launchNextScreen(Activity mActivity, Intent intent) {
        MasterCommanAdClass.loadGoogleAppOpenAd();
        mActivity.startActivity(intent);
        mActivity.finish();
    }


    /**
     * The dialog opens only when the model's showRate is positive, AdIDManage's priority check
     * passes and the RATE_MY_APP preference is still 0. That mark becomes 1 only when the rate
     * button is tapped, so "No thanks" or cancelling leaves the dialog eligible next time.
     */
    public static void showMyAppRateDialog(Activity activity) {
        if (getMainAdModel() != null && getMainAdModel().getShowRate() > 0) {
            if (AdIDManage.showRateDialogBasedPriority(activity) && readIntegerFromPrefrences(activity, "RATE_MY_APP", 0) == 0) {
                openRateDialog(activity);
            } else {
                showHintLogMessage(TAG, "showMyAppRateDialog: One Time Rate Done");
            }
        } else {
            showHintLogMessage(TAG, "showMyAppRateDialog: Show_rate not Match");
        }
    }

    public static void openRateDialog(Activity activity) {
        // Shows a bottom sheet whose star rating switches the picture, texts and button label. The
        // button then routes to the store or to a feedback email.
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.Theme_Corners_With_80);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_rate_dialog);

        // Make dialog box transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set dialog width to match the screen
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); // Allow canceling by tapping outside the dialog

        RatingBar customRatingBar = dialog.findViewById(R.id.customRatingBar);
        TextView btnNoThanks = dialog.findViewById(R.id.btnNoThanks);
        ImageView imgRateReaction = dialog.findViewById(R.id.imgRateReaction);
        TextView btnRateUs = dialog.findViewById(R.id.btnRateUs);
        TextView txtRateDescription = dialog.findViewById(R.id.txtRateDescription);
        TextView txtRateMainTitle = dialog.findViewById(R.id.txtRateMainTitle);

        btnRateUs.setText(activity.getResources().getString(R.string.rate_on_google_play));
        customRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Below 3 shows the angry image. From 3 up to just under 4 shows the happy image
                // with the same feedback texts. 4 or more shows the excited image with the store
                // label. For example, 2.5 gives angry, 3.5 happy and 4 excited.
                if (ratingBar.getRating() < 3) {
                    imgRateReaction.setImageResource(R.drawable.angry_rate_img);
                    txtRateMainTitle.setText(activity.getResources().getString(R.string.oh_no));
                    txtRateDescription.setText(activity.getResources().getString(R.string.please_leave_us_some_feedback));
                    btnRateUs.setText(activity.getResources().getString(R.string.rate));
                } else if (ratingBar.getRating() < 4) {
                    imgRateReaction.setImageResource(R.drawable.happy_rate_img);
                    txtRateMainTitle.setText(activity.getResources().getString(R.string.oh_no));
                    txtRateDescription.setText(activity.getResources().getString(R.string.please_leave_us_some_feedback));
                    btnRateUs.setText(activity.getResources().getString(R.string.rate));
                } else if (ratingBar.getRating() > 3) {
                    imgRateReaction.setImageResource(R.drawable.excited_rate_img);
                    txtRateMainTitle.setText(activity.getResources().getString(R.string.rate_title_main));
                    txtRateDescription.setText(activity.getResources().getString(R.string.thanks_for_your_feedback));
                    btnRateUs.setText(activity.getResources().getString(R.string.rate_on_google_play));
                }
            }
        });

        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rating above 3 opens the store page and anything up to 3 opens a feedback
                // email. So 3.5 goes to the store, while 3, or 0 from an untouched bar, goes to
                // email.
                if (customRatingBar.getRating() > 3) {
                    rateMyAppToPlayStore(activity, activity.getPackageName());
                } else if (customRatingBar.getRating() < 4) {
                    sendFeedbackEmail(activity, activity.getResources().getString(R.string.emailSupportID), activity.getResources().getString(R.string.emailSubjectText));
                }
                // Either route records the rating as done, which stops showMyAppRateDialog from
                // opening the dialog again.
                writeIntegerInPrefrences(activity, "RATE_MY_APP", 1);
                dialog.dismiss();
            }
        });

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    public static void sendFeedbackEmail(Activity mContext, String emailSupportID, String emailSubjectText) {
        // A null activity makes this a no-op.
        if (mContext != null) {

            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps; recipient
            // and subject travel as extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String[] recipients = new String[]{emailSupportID};
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubjectText);

            // If no app handles the intent, startActivity throws and a toast reports that no email
            // app was found.
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(mContext, R.string.emailAppNotFountText, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void rateMyAppToPlayStore(Activity mContext, String currentPackageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + currentPackageName));
        // Pinning the intent to the store app's package makes the page open there. When nothing
        // resolves that pinned intent, the same page is sent as a plain view intent, which a
        // browser can handle.
        intent.setPackage("com.android.vending");

        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        } else {
            // No Google Play Store app installed, open in web browser
            Uri webLink = Uri.parse("https://play.google.com/store/apps/details?id=" + currentPackageName);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webLink);
            mContext.startActivity(webIntent);
        }
    }


}
