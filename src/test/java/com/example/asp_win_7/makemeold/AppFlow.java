/*
 * Static helpers shared by the Robolectric tests. online() rewrites the capabilities that the
 * shadow ConnectivityManager reports for the active network. next() polls the shadow application
 * for the next started activity and calls idle() between polls, so real threads and the main
 * looper can both advance.
 */
package com.example.asp_win_7.makemeold;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the device's network, and waiting for the app's next screen. */
public class AppFlow {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A validated internet connection (true) or none (false). */
    public static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // When offline, the capabilities object stays empty, so the active network reports neither
        // internet nor validation instead of disappearing.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper (and lets background tasks finish) until the app starts an activity, or about 10 s. */
    public static Intent next() {
        // 40 polls at 250 ms of looper time each give the roughly 10 s limit, and null comes back
        // when nothing starts in that time.
        for (int i = 0; i < 40; i++) {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle();
        }
        return null;
    }

    /** Lets a quarter of a second pass on the main looper and in background threads. */
    public static void idle() {
        try {
            // The real 50 ms sleep gives background threads time to run before the looper's
            // virtual clock is advanced.
            Thread.sleep(50);
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }
}
