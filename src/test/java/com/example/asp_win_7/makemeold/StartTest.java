/*
 * Walks the app's start from the splash screen. Each test first starts a stub config server with
 * chosen flags, then follows the screens the app asks for through AppFlow.next(). open() turns
 * each returned intent into a running activity after checking it targets the expected class. The
 * tests cover the full first-run path to Home, the rate and forced-update dialogs, odd or failing
 * config values, having no network, and an unreachable server.
 */
package com.example.asp_win_7.makemeold;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.AdsManage.callend.OverlayPermissionActivity;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.MainLanguageActivity;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.AllActivity.TipsScreenActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.AdConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-4: start, first-run language, tips, the overlay permission page and Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AdConfigServer server;

    @After
    public void stopServer() {
        // The offline test never starts a server, and serverDownFallsBackToHome stops its own
        // server and clears the field. The null check keeps either case from calling stop() on
        // nothing or twice.
        if (server != null) server.stop();
    }

    private Intent startSplash() {
        AppFlow.online(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Returns the next intent the splash asked to start, or null when it stays put, for
        // example while a dialog is showing.
        return AppFlow.next();
    }

    /**
     * Fails fast when there is no intent or it names another class. Otherwise it builds that
     * activity with the intent and runs it to resumed.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertNotNull("no next screen", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void startFetchesTheFlagsAndWalksToHome() {
        server = AdConfigServer.start("free_count", 7);
        MainLanguageActivity language = open(MainLanguageActivity.class, startSplash());
        // 7 comes from the server's free_count flag, which proves the fetched config reached the
        // shared model.
        assertEquals(7, MasterCommanAdClass.getMainAdModel().getFree_count());
        assertTrue(server.lastQuery.startsWith("app_id="));

        RecyclerView list = language.findViewById(R.id.rvLanguage);
        // A RecyclerView creates no view holders until it has been measured and laid out. The 4000
        // px height makes sure position 5 is bound before its box is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.llLanguageBox).performClick();
        language.findViewById(R.id.llDoneLanguage).performClick();
        // The test expects the sixth language entry to store "fr" once Done is pressed.
        assertEquals("fr", PrefrenceManage.readStringFromPrefrences(language, "IS_SELECT_LANGUAGE", "en"));

        TipsScreenActivity tips = open(TipsScreenActivity.class, AppFlow.next());
        assertEquals("fr", tips.getResources().getConfiguration().locale.getLanguage());
        // Four Next clicks page through the tips. The test expects the last one to hand off to the
        // overlay permission page.
        for (int page = 0; page < 4; page++) tips.findViewById(R.id.lltvTipsNext).performClick();

        OverlayPermissionActivity overlay = open(OverlayPermissionActivity.class, AppFlow.next());
        overlay.findViewById(R.id.llEnablePermission).performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(overlay).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Grant result 0 is PERMISSION_GRANTED. After it, the page should move on to the system
        // overlay settings.
        overlay.onRequestPermissionsResult(OverlayPermissionActivity.REQUEST_CODE_PHONE_STATE, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        Intent settings = shadowOf(overlay).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Simulates the user coming back from settings with RESULT_OK.
        shadowOf(overlay).receiveResult(settings, Activity.RESULT_OK, null);

        Intent next = AppFlow.next();
        while (next != null && next.getComponent() == null) next = AppFlow.next();
        MainActivity home = open(MainActivity.class, next);
        AppFlow.idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("PhotoListFragment"));
        // Back on Home does not close it. It should show a bottom-sheet exit dialog.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof BottomSheetDialog && exit.isShowing());
        assertNotNull(exit.findViewById(R.id.btnExit));
    }

    @Test
    public void homeOffersTheRateDialogOnce() {
        server = AdConfigServer.start("show_rate", 1);
        startSplash();
        // Home is built directly after the splash has run, so the show_rate flag is already in the
        // model.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btnRateUs).performClick();
        // Pressing Rate Us stores 1 under RATE_MY_APP. That is the mark used to offer the dialog
        // only once.
        assertEquals(1, PrefrenceManage.readIntegerFromPrefrences(home, "RATE_MY_APP", 0));
    }

    @Test
    public void newerServerVersionForcesTheUpdateDialog() {
        server = AdConfigServer.start("is_update", 1, "app_version_code", 99);
        // A server version of 99 with is_update set makes the splash hold on the update dialog, so
        // no next screen is started.
        assertNull(startSplash());
        androidx.appcompat.app.AlertDialog update = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The negative button is hidden, leaving no way to skip the update.
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Update opens the store and the dialog stays for the user's return.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_VIEW, AppFlow.next().getAction());
        assertTrue(update.isShowing());
    }

    @Test
    public void unknownLanguageScreenValueStillStarts() {
        server = AdConfigServer.start("show_language_screen", 3);
        // The value 3 is not one the splash handles by name. The test only checks that it still
        // goes on to an explicit screen.
        assertNotNull(startSplash().getComponent());
    }

    @Test
    public void fullscreenNativeThatFailsAtOnceStillLeavesSplash() {
        // No ad network matches "x", so the fullscreen native fails before the splash returns.
        server = AdConfigServer.start("show_fullscreen_native", 1, "show_native", "x");
        // The test only checks that some next intent exists after the failure.
        assertNotNull(startSplash());
    }

    @Test
    public void offlineShowsTheNoInternetDialog() {
        AppFlow.online(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(AppFlow.next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txTryAgain).getVisibility());
    }

    @Test
    public void serverDownFallsBackToHome() {
        // Starting and then stopping the server points the stored URL at a closed port. Clearing
        // the field keeps the @After hook from stopping it again.
        server = AdConfigServer.start();
        server.stop();
        server = null;
        open(MainActivity.class, startSplash());
        // The fallback model keeps show_language_screen at 0, and the splash goes straight to
        // Home.
        assertEquals(0, MasterCommanAdClass.getMainAdModel().getShow_language_screen());
    }
}
