/*
 * Tests the Settings screen reached from Home, using a local ad-config server. setUp starts the
 * server, marks the app online, clears the cached ad model and runs the splash screen, which must
 * move on, so each test starts after the config has been fetched. The first test follows each
 * settings row and the language change across a simulated restart. The second checks the call-end
 * switch through denied, cancelled and rationale permission paths. tearDown stops the server after
 * each test.
 */
package com.example.asp_win_7.makemeold;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.AllActivity.LanguageActivity;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.PrivacyPolicyActivity;
import com.example.asp_win_7.makemeold.AllActivity.SettingActivity;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.AllActivity.TermOfSerivceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Locale;

import stubs.AdConfigServer;

import static com.example.asp_win_7.makemeold.AppFlow.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: Settings from Home; its rows; a language chosen there is applied after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AdConfigServer server;

    @Before
    public void setUp() throws Exception {
        server = AdConfigServer.start();
        AppFlow.online(true);
        // Clears the static model so the splash fetches the config again instead of reusing one
        // left by an earlier test.
        MasterCommanAdClass.mainAdModel = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(AppFlow.next());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A missing intent fails with "no next screen", and an intent for the wrong screen fails
        // on the class name, before any activity is built.
        assertNotNull("no next screen", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String rowText(Activity activity, int row) {
        // Expects the row's first child to be a TextView; any other view type throws
        // ClassCastException.
        return ((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(0)).getText().toString();
    }

    private static String page(Activity activity) {
        // The URL last loaded into the screen's WebView.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void settingsRowsWorkAndLanguageAppliesAfterRestart() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.idle();
        home.findViewById(R.id.ivSetting).performClick();
        SettingActivity settings = open(SettingActivity.class, AppFlow.next());
        assertEquals("Language", rowText(settings, R.id.llLanguage));

        settings.findViewById(R.id.llShareApp).performClick();
        // Sharing is wrapped in a chooser, so the real ACTION_SEND intent is taken from
        // EXTRA_INTENT.
        Intent send = AppFlow.next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + settings.getPackageName()));
        settings.findViewById(R.id.llRateUs).performClick();
        // Rate Us must target the store's package.
        assertEquals("com.android.vending", AppFlow.next().getPackage());

        settings.findViewById(R.id.llPrivacyPolicy).performClick();
        String privacy = page(open(PrivacyPolicyActivity.class, AppFlow.next()));
        settings.findViewById(R.id.llTermService).performClick();
        String terms = page(open(TermOfSerivceActivity.class, AppFlow.next()));
        for (String url : new String[]{privacy, terms}) {
            // Strips the asset prefix and opens the file; a missing asset throws and fails the
            // test. The code assumes each URL starts with that prefix.
            app().getAssets().open(url.substring("file:///android_asset/".length())).close();
        }

        settings.findViewById(R.id.llLanguage).performClick();
        LanguageActivity language = open(LanguageActivity.class, AppFlow.next());
        RecyclerView list = language.findViewById(R.id.rvLanguage);
        // Measures and lays the list out by hand at 480x4000 so that row 7 gets a view holder;
        // without layout the lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The stored value checked below shows that row 7 must select "hi".
        list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.llLanguageBox).performClick();
        language.findViewById(R.id.llDoneLanguage).performClick();
        assertEquals("hi", PrefrenceManage.readStringFromPrefrences(app(), PrefrenceManage.IS_SELECT_LANGUAGE, "en"));
        assertEquals(MainActivity.class.getName(), AppFlow.next().getComponent().getClassName());

        // A restarted process starts in the device's English; the app applies the saved choice.
        Resources res = app().getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(Locale.ENGLISH);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        SettingActivity restarted = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("भाषा", rowText(restarted, R.id.llLanguage));

        // The call-end switch, with both permissions held, stores its state.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        restarted.findViewById(R.id.ivSwitchOn).performClick();
        // The read uses default true, so expecting false proves the tap wrote a value.
        assertFalse(PrefrenceManage.readBooleanFromPrefrences(app(), PrefrenceManage.ISCALLENDONOFF, true));
    }

    @Test
    public void callEndSwitchDeniedStaysOff() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llCallEnd).getVisibility());
        ImageView toggle = settings.findViewById(R.id.ivSwitchOn);
        String phone = Manifest.permission.READ_PHONE_STATE;

        toggle.performClick();
        assertEquals(phone, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        // Passes a denial back under the activity's own request code, as if the system dialog had
        // been refused.
        settings.onRequestPermissionsResult(settings.REQUEST_CODE_PHONE_STATUS, new String[]{phone}, new int[]{PackageManager.PERMISSION_DENIED});
        AppFlow.idle();
        // Drains the requests; none may open the overlay-permission screen after a denial.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(settings).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.getAction());
        }
        // The switch image must still be the off drawable.
        assertEquals(R.drawable.ic_toggle_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // Phone state granted, overlay refused: back from the system screen the switch stays off.
        shadowOf(app()).grantPermissions(phone);
        settings.onRequestPermissionsResult(settings.REQUEST_CODE_PHONE_STATUS, new String[]{phone}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppFlow.idle();
        AppFlow.idle();
        Intent overlay = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        shadowOf(settings).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.ic_toggle_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // Checks the raw preference file as well, so a cancelled overlay screen must leave the key
        // unwritten.
        assertFalse(app().getSharedPreferences("my_pref_av", 0).contains(PrefrenceManage.ISCALLENDONOFF));

        // Asked again after the phone state was denied: the app offers its settings page.
        shadowOf(app()).denyPermissions(phone);
        // With the rationale flag set, tapping again must show the dialog that offers the app's
        // settings page, not request the permission.
        shadowOf(settings.getPackageManager()).setShouldShowRequestPermissionRationale(phone, true);
        toggle.performClick();
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        denied.findViewById(R.id.btnOpenSettings).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }
}
