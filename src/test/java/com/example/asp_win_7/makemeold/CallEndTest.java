/*
 * Drives the call-end flow by sending phone-state broadcasts to the app's manifest receiver, then
 * checks what comes out. Each test starts from the same state: a stub config server set up in
 * setUp, the device marked online, cleared receiver statics, and a stored base URL. The tests
 * cover three cases. With overlay permission, the receiver opens the call-end screen, which shows
 * the call length and three tabs. Without that permission, a notification points to the permission
 * screen. When the user's switch is off, nothing opens.
 */
package com.example.asp_win_7.makemeold;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.example.asp_win_7.makemeold.AdsManage.callend.CallendActivity;
import com.example.asp_win_7.makemeold.AdsManage.callend.CallendScreenReceiver;
import com.example.asp_win_7.makemeold.AdsManage.callend.OverlayPermissionActivity;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import stubs.AdConfigServer;
import stubs.Device;

import static com.example.asp_win_7.makemeold.AppFlow.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: a phone call ends and the receiver opens the call-end screen with the call's duration. */
@RunWith(RobolectricTestRunner.class)
public class CallEndTest {
    private AdConfigServer server;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        server = AdConfigServer.start("caller_screen_ad", "1", "is_preload_native_ads_callend", 1);
        AppFlow.online(true);
        // A fresh process: no config yet, the receiver's statics as at start.
        MasterCommanAdClass.mainAdModel = null;
        // These static fields can carry over from one test to the next, so each is reset to the
        // value a new process would start with. Without this, a finished fetch from an earlier
        // test would skip the ringing-time fetch.
        CallendScreenReceiver.isApicallOnce = true;
        CallendScreenReceiver.adsLoadOnce = false;
        // The base URL the app's start stored (ApiManage.setApiURL) before any call came in.
        PrefrenceManage.writeStringInPrefrences(app(), "APIBASEURL", System.getProperty("makemeold.config.url"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Delivers the phone state as the system does, to the receiver declared in the manifest. */
    private void phoneState(String state) {
        // Robolectric queues the broadcast on the main looper, and idle() runs it. The receiver
        // has therefore handled the state before this method returns.
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void ringAndFetchConfig() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // Runs at most 40 idle rounds and stops as soon as the receiver sets adsLoadOnce. If the
        // fetch never ends, the loop gives up and the caller's assertTrue fails.
        for (int i = 0; i < 40 && !CallendScreenReceiver.adsLoadOnce; i++) {
            AppFlow.idle();
        }
    }

    @Test
    public void callEndOpensScreenWithDurationAndTabs() throws InterruptedException {
        ShadowSettings.setCanDrawOverlays(true);
        ringAndFetchConfig();
        assertTrue(CallendScreenReceiver.adsLoadOnce);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        // The sleep is real time, not looper time, because shadow clocks do not move the wall
        // clock. After 2100 ms the screen should read 2 seconds, and the pattern on the duration
        // check also accepts 3 to allow for slack.
        Thread.sleep(2100); // the app times the call on the wall clock
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);

        Intent intent = AppFlow.next();
        assertNotNull(intent);
        assertEquals(CallendActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with the receiver's own intent, so the activity
        // reads the extras that intent carries.
        ActivityController<CallendActivity> controller = Robolectric.buildActivity(CallendActivity.class, intent).setup();
        CallendActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        String duration = ((TextView) activity.findViewById(R.id.txCallDuration)).getText().toString();
        assertTrue(duration, duration.matches("Duration 00:0[23]"));
        // The tab strip and the pager adapter must agree on three pages. The third tab is used
        // further down.
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.rlStart).isShown());

        // Back is held for callend_screen_dismiss (3 s), then closes the screen.
        activity.onBackPressed();
        // The first Back only shows the hint, so the activity must still be running.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyBackHint).getVisibility());
        // Advances the main looper clock 31 s, well past the hold, so the next Back is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The third tab's "Blocked numbers" opens the phone's blocked-numbers screen.
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.callBlockLinearLayout).performClick();
        assertEquals("android.telecom.action.MANAGE_BLOCKED_NUMBERS", shadowOf(activity).getNextStartedActivity().getAction());
        controller.destroy();
    }

    @Test
    public void withoutOverlayPermissionNotificationOpensPermissionScreen() throws InterruptedException {
        // Overlay drawing is refused. Notification permission is granted so the receiver can post
        // its fallback notification.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        ringAndFetchConfig();
        Thread.sleep(2100);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the PendingIntent of notification id 111 and unwraps the intent it will fire.
        Intent target = shadowOf(shadowOf(nm).getNotification(111).contentIntent).getSavedIntent();
        assertEquals(OverlayPermissionActivity.class.getName(), target.getComponent().getClassName());
        // The notification left after the call ends carries the call's length.
        assertTrue(target.getStringExtra("duration"), target.getStringExtra("duration").matches("00:0[23]"));
    }

    @Test
    public void switchOffOpensNothing() {
        // With the call-end switch stored as false, even a full ring, answer and hang-up sequence
        // must produce no next screen.
        PrefrenceManage.writeBooleanInPrefrences(app(), PrefrenceManage.ISCALLENDONOFF, false);
        ShadowSettings.setCanDrawOverlays(true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(AppFlow.next());
    }
}
