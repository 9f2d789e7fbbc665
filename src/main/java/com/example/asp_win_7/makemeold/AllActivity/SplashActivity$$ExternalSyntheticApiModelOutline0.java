/*
 * Static forwarding helpers for platform calls from API 26 onward: three overloads register a
 * broadcast receiver on a given activity with an explicit flags argument, and one builds a
 * NotificationChannel from an id, a display name and an importance level.
 */
package com.example.asp_win_7.makemeold.AllActivity;

public final class SplashActivity$$ExternalSyntheticApiModelOutline0 {
    public static void m() {
    }

    /**
     * Returns what registerReceiver returns: the current sticky broadcast that matches the filter,
     * or null when there is none.
     */
    public static android.content.Intent m(com.example.asp_win_7.makemeold.AllActivity.SplashActivity splashActivity, android.content.BroadcastReceiver broadcastReceiver, android.content.IntentFilter intentFilter, int i) {
        return splashActivity.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    public static android.content.Intent m(com.example.asp_win_7.makemeold.AdsManage.callend.CallendActivity callendActivity, android.content.BroadcastReceiver broadcastReceiver, android.content.IntentFilter intentFilter, int i) {
        return callendActivity.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    public static android.app.NotificationChannel m(java.lang.String str, java.lang.CharSequence charSequence, int i) {
        return new android.app.NotificationChannel(str, charSequence, i);
    }

    public static android.content.Intent m(com.example.asp_win_7.makemeold.AllActivity.TipsScreenActivity tipsScreenActivity, android.content.BroadcastReceiver broadcastReceiver, android.content.IntentFilter intentFilter, int i) {
        return tipsScreenActivity.registerReceiver(broadcastReceiver, intentFilter, i);
    }
}
