/*
 * Receives the repeating alarm broadcast set up by MyService.setAlarm and schedules the
 * notification job again.
 */
package com.example.asp_win_7.makemeold.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        MyService.scheduleJob5Second(context);
    }
}
