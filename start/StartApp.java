/*
 * Drives the app screen by screen in one test. start() builds the first activity, then on each
 * pass asks AppFlow.next() for the Intent that activity produced and checks ShadowDialog for a
 * newly shown dialog. It hands each decor view to write(), which draws it onto an ARGB bitmap and
 * saves it as a PNG. The server, AppFlow.online and Device.setUp calls all run before the first
 * activity is built, and the server is stopped only after the loop ends.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubs.AdConfigServer;
import stubs.Device;

/**
 * Starts the app under Robolectric (README: the start command). Runs the ad-config stand-in,
 * launches the manifest's launcher activity and follows each screen it starts until the app
 * waits for the user, printing each screen and writing a PNG of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AdConfigServer server = AdConfigServer.start();
        AppFlow.online(true);
        Device.setUp();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog shownDialog = null;
        // screen counts saved files, not activities: it rises once for a dialog and once for the
        // activity. So the cap of 10 can end the loop after fewer activities; for example, five
        // activities that each show a dialog leave screen at 11. The loop also ends when there is
        // no next Intent or it names no component.
        for (int screen = 1; activity != null && screen < 10; ) {
            Intent next = AppFlow.next();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog keeps returning the last dialog created, so comparing with
            // shownDialog stops one lingering dialog from being saved again on every later screen.
            if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
                shownDialog = dialog;
                System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " with a dialog");
                write(dialog.getWindow().getDecorView(), "target/screen-" + screen++ + "-dialog.png");
            }
            System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName());
            write(activity.getWindow().getDecorView(), "target/screen-" + screen++ + "-" + activity.getClass().getSimpleName() + ".png");
            // The next activity is built from the Intent's component class name and is given that
            // Intent, so its extras reach it; asSubclass throws if the named class is not an
            // Activity.
            activity = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private static void write(View view, String file) throws Exception {
        // A view that was never laid out has 0 width or height, and Bitmap.createBitmap rejects a
        // zero size, so such a view is saved as a 1x1 PNG.
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
