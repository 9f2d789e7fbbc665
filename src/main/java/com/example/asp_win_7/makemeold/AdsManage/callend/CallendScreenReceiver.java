/*
 * Reacts to phone-state broadcasts by timing each call and opening CallendActivity when the line
 * returns to idle. The first broadcast after a reset creates new ad holders and starts the ad-data
 * request. CallendActivity reads these static flags and resets them. Without overlay permission,
 * each broadcast also posts a notification that opens the call-end screen, or the
 * overlay-permission screen when the ad model asks for it.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.asp_win_7.makemeold.AdsManage.appopen.GoogleAppOpenAdManager;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.R;

import java.util.concurrent.TimeUnit;

public class CallendScreenReceiver extends BroadcastReceiver {
    public static boolean isApicallOnce = true;

    /**
     * Static so it survives between onReceive calls. Each ringing or off-hook state overwrites it.
     */
    private static long callStartTime;
    /**
     * CallendActivity reads adsLoadOnce to decide whether to show ads at once, and its polling
     * loops read isCallendAdFail.
     */
    public static boolean adsLoadOnce = false,isCallendAdFail=false;


    public CallendScreenReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The call-end switch in Settings turns the whole call-end flow off.
        if (!PrefrenceManage.readBooleanFromPrefrences(context, PrefrenceManage.ISCALLENDONOFF, true)) {
            return;
        }
        //record the call start time when a call rings or goes off-hook (answered or dialled)
        String callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Example: a call rings at 0 s, is answered at 5 s and hung up at 65 s. The start is
        // overwritten at 5 s, so the screen shows "01:00". A missed call that rings for 20 s shows
        // "00:20".
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(callState) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(callState)) {
            callStartTime = System.currentTimeMillis();
        }

        // Runs only while the flag is true, so repeated broadcasts during one call neither replace
        // the holders nor restart the request.
        if (isApicallOnce) {
            isApicallOnce = false;
            NativeBannerHolder.nativeAd = new SimpleNativeAd();
            NativeBannerHolder.banner = new SimpleBannerAd();
            new CallAdPreference.getAdsData(context).execute();
        }

        //if Overlay permission not allowed then show notification, posted again on each broadcast
        //so that the one after the call ends carries the call's duration
        if (!Settings.canDrawOverlays(context)) {
            String activityName = CallendActivity.class.getName();

            if (MasterCommanAdClass.getMainAdModel() != null &&
                    MasterCommanAdClass.getMainAdModel().getIsCallendOrPermissionNotify() == 1) {
                activityName = OverlayPermissionActivity.class.getName();
            }

            // Android 13 and above post only when notification permission is granted; Android 8 to
            // 12 post directly; older versions post nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    showNotification(context, activityName);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showNotification(context, activityName);
            }
        }

        //if call disconnected show callend screen activity
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                context.startActivity(startCallendScreen(context, CallendActivity.class.getName()));
            }
        }
    }

    /**
     * Splits the value into whole hours, minutes mod 60 and seconds mod 60. Example: 3,725,000 ms
     * gives "01:02:05", and 65,000 ms has no hours and gives "01:05".
     */
    public static String durationFormat(long millis) {
        // Calculate the remaining seconds
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;

        // Calculate the remaining minutes
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;

        // Calculate the remaining hours
        long hours = TimeUnit.MILLISECONDS.toHours(millis);

        // If hours are present, format as "HH:mm:ss", otherwise format as "mm:ss"
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Builds, without starting, an intent for the named activity that carries the duration extra.
     * It also raises the app-open flag that CallendActivity.onResume lowers. Returns null if the
     * class name does not resolve. NEW_TASK is needed because a receiver context is not an
     * activity.
     */
    public static Intent startCallendScreen(Context context, String activityName) {
        String duration = durationFormat(System.currentTimeMillis() - callStartTime);
        GoogleAppOpenAdManager.doNotShowAdOnCallScreen = true;

        try {
            Class<?> act = Class.forName(activityName);
            Intent intent = new Intent(context, act);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("duration", duration);
            return intent;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showNotification(Context context, String activityName) {
        Intent intent = startCallendScreen(context, activityName);

        // Request code 0 with FLAG_UPDATE_CURRENT swaps in the latest duration extra. The fixed id
        // 111 replaces the earlier notification, so only one is shown.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String CHANNEL_ID = "my_callend_notification";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setDefaults(Notification.DEFAULT_ALL) // Set default alert settings for sound and vibration
                .setPriority(Notification.PRIORITY_MAX) // Set high priority for heads-up notification
                .setSmallIcon(R.drawable.ic_call_logo)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setContentTitle("Want to see call info?")
                .setContentText("Tap to fix by allowing app to display over other apps.")
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setLights(Color.WHITE, 500, 2000) // Set LED light color and blink rate
                .setContentIntent(pendingIntent);


        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        CharSequence channelName = "My Notifications";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The channel ID must match the builder's CHANNEL_ID, or the notification is not shown on
        // Android 8 and above.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
        notificationManager.createNotificationChannel(channel);

        int notificationId = 111;
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    /**
     * Static slots filled by the receiver with new ads; CallendActivity shows them and destroys
     * the banner.
     */
    public static class NativeBannerHolder {
        public static SimpleNativeAd nativeAd;
        public static SimpleBannerAd banner;
    }
}
