/*
 * A started service that schedules the notification job through MyService when it is created, and
 * returns START_STICKY so the system recreates it after it is killed. Binding gives no interface,
 * since onBind returns null.
 */
package com.example.asp_win_7.makemeold.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DataFlairService extends Service {

    private static final String TAG = "DataFlairService";

    @Override
    public void onCreate() {
        Log.e(TAG, "---------------------- :onCreate:restart job from service: --------------------");

        MyService.scheduleJob5Second(getApplicationContext());
    }

    @Override
    public void onRebind(Intent intent) {
        Log.e(TAG, "in onRebind");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "in onUnbind");
        // Returning true makes the system call onRebind when a client binds again.
        return true;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, a five-thread scheduler starts calling startService for
        // this service right away and then every second.
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                startService(new Intent(getApplicationContext(), DataFlairService.class));
            }
        }, 0, 1, TimeUnit.SECONDS);
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
