/*
 * A job that, once started, polls every five seconds on a background pool and posts notifications
 * that open the splash screen. Each tick first resets the slot flags on a new day, then, when
 * IS_NOTIFICATION is "1", asks MyService.showNotificationFromSlot whether a slot is due. With the
 * screen on it posts either one notification or as many as the pending count, then zeroes that
 * count. With the screen off it posts nothing and leaves the count for a later tick. The poller is
 * kept in scheduler until onStopJob or the next onStartJob shuts it down.
 */
package com.example.asp_win_7.makemeold.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NotificationService extends JobService {
    private static final String TAG = "NotificationService";
    private ScheduledExecutorService scheduler;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.e(TAG, "--------------------------- onStartJob ---------------------------------------");

        // Without this, a restarted job would leave the old poller running next to the new one.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        scheduler = Executors.newScheduledThreadPool(5);
        // Runs at once, then every 5 seconds.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
                String dateString = format.format(date);
                Log.e(TAG, "onStartJob: " + dateString);
                MyService.isRestAllSlot(getApplicationContext());
                String is_notification = MyService.readString(getApplicationContext(), MyService.IS_NOTIFICATION, "");

                // Any value other than "1", including the unset default "", turns notifications
                // off.
                if (is_notification.equals("1")) {

                    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    boolean isScreenOn = powerManager.isScreenOn();

                    boolean isNextDate = MyService.showNotificationFromSlot(getApplicationContext());

                    if (isNextDate) {
                        int pendingCount = MyService.getPendingCount(getApplicationContext());
                        if (isScreenOn) {
                            // Example: three due ticks with the screen off leave pendingCount at
                            // 3. The next tick that returns true with the screen on posts three
                            // notifications and resets the count to 0.
                            if (pendingCount > 0) {
                                for (int i = 0; i < pendingCount; i++) {
                                    showNotification(getApplicationContext());
                                }
                                MyService.savePendingCount(getApplicationContext(), 0);
                            } else {
                                showNotification(getApplicationContext());
                            }
                        }
                    }

                }
            }
        }, 0, 5, TimeUnit.SECONDS);
        // Returning true tells JobScheduler that the work goes on after this method returns, on
        // the scheduler threads.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.e(TAG, "onStopJob: ");
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
        // Returning true asks JobScheduler to reschedule the job.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.e(TAG, "in onRebind");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "in onUnbind");
        return true;
    }

    /**
     * Posts one notification whose tap opens SplashActivity, reusing an existing one on top
     * through CLEAR_TOP and SINGLE_TOP. Request code 101 with FLAG_UPDATE_CURRENT makes every
     * notification share one PendingIntent. Only a missing resource is caught and logged.
     */
    public void showNotification(Context context) {
        try {
            Intent splashIntent = new Intent(context, SplashActivity.class);
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent contentIntent = PendingIntent.getActivity(context, 101, splashIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channel "222" must exist on API 26 and above before posting to it; creating an
            // existing channel again leaves its importance unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                 AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();

                String id = "222";
                String name = "my_channel";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(id, name, importance);
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder;
            // The text comes from a random entry of the pipe-separated NOTI_TEXT list.
            builder = new NotificationCompat.Builder(context, "222")
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setContentText(MyService.getNotificationTitle(getApplicationContext()))
                    .setSmallIcon(R.drawable.appicon)
                    .setContentIntent(contentIntent);

            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentIntent(contentIntent);

            // A random ID from 0 to 897 lets several notifications appear side by side; two posts
            // that draw the same ID replace each other.
            notificationManager.notify(new Random().nextInt(898), builder.build());
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "showNotification: " + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }


}
