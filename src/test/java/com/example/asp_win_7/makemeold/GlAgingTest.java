/*
 * Runs the aging flow from Home to the effects screen with MyApplication.is64Bit false, and checks
 * the calls that GL2JNILib records in its calls list. openEffects walks the whole setup: it feeds
 * a drawn face back as both gallery and crop results and checks marker placement. It returns
 * NewPhotoActivity on EffectsFragment with all started activities drained. The tests then tap
 * effect tiles by mode through tap() and use called() to assert which native calls happened, or
 * what was saved or kept locked. Native graphics mode lets the tests decode and measure real
 * bitmaps.
 */
package com.example.asp_win_7.makemeold;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


import com.apptly.glJni.GL2JNILib;
import com.duowan.ucrop.UCrop;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.SaveToGallaryActivity;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.effectpicker.EffectView;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.FaceVectors;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.EffectsFragment;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.EyesAndMouthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubs.AdConfigServer;
import stubs.Device;
import stubs.ShadowGLSurfaceView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the GL aging path of 32-bit devices, on the renderer stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGLSurfaceView.class)
public class GlAgingTest {
    private AdConfigServer server;

    @Before
    public void setUp() {
        Device.setUp();
    }

    @After
    public void stopServer() {
        // The server is started only inside openEffects, so it can still be null here.
        if (server != null) server.stop();
    }

    /** Home -> face tile -> a photo from the gallery, cropped -> markers -> Next: the effects screen. */
    private NewPhotoActivity openEffects() throws Exception {
        server = AdConfigServer.start("is_dialog_show", 0);
        AppFlow.online(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppFlow.next();
        // is64Bit false selects the GL path, and clearing calls makes called() see only this
        // test's calls.
        MyApplication.is64Bit = false;
        GL2JNILib.calls.clear();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.idle();
        // Permissions are granted after Home is built but before the tile click that needs them.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        home.findViewById(R.id.flFaceChanger).performClick();
        Intent open = AppFlow.next();
        assertEquals(NewPhotoActivity.class.getName(), open.getComponent().getClassName());
        // visible() attaches the window, so isShown() and the laid-out positions checked below are
        // meaningful.
        NewPhotoActivity photo = Robolectric.buildActivity(NewPhotoActivity.class, open).setup().visible().get();

        // The screen first asks for a gallery pick. Answering with the picture's path in the
        // "result" extra makes it start the crop activity. The cropped picture must be written to
        // that activity's output Uri before its result comes back.
        Intent gallery = shadowOf(photo).getNextStartedActivityForResult().intent;
        File face = picture(new File(photo.getCacheDir(), "face.png"));
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("result", face.getPath()));
        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture(new File(cropped.getPath()));
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        AppFlow.idle();

        assertTrue(photo.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof EyesAndMouthFragment);
        View view = photo.findViewById(R.id.eyes_and_mouth_touch_view);
        View left = photo.findViewById(R.id.eye_left), right = photo.findViewById(R.id.eye_right), mouth = photo.findViewById(R.id.mouth);
        assertTrue(left.isShown() && right.isShown() && mouth.isShown());
        // The photo square is centred on the screen, and both eyes' markers are on screen.
        int screen = photo.getResources().getDisplayMetrics().widthPixels;
        assertEquals((screen - view.getWidth()) / 2, (int) view.getX());
        // Marker positions are relative to the square, so view.getX() is added before comparing
        // them with the screen's edges. The mouth must lie below the eyes' centre line and inside
        // the square.
        assertTrue(0 < view.getX() + left.getX() && left.getX() < right.getX() && view.getX() + right.getX() + right.getWidth() < screen);
        assertTrue(left.getY() + left.getHeight() / 2f < mouth.getY() && mouth.getY() + mouth.getHeight() < view.getHeight());

        photo.findViewById(R.id.btn_next).performClick();
        AppFlow.idle();
        assertTrue(photo.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof EffectsFragment);
        FaceVectors vectors = photo.getCurrentFaceVectors();
        assertTrue(vectors.leftEye.x < vectors.rightEye.x && vectors.leftEye.y < vectors.mouth.y);
        // faceInitializeRaw( is matched as a prefix because its arguments vary.
        assertTrue(called("faceInitializeRaw("));
        // Save reads the screen's width from x = (height - width) / 2 of the square: what the centred square shows.
        assertEquals((photo.getEffectViewHeight() - screen) / 2, -(int) photo.findViewById(R.id.preview).getX());
        while (shadowOf(AppFlow.app()).getNextStartedActivity() != null) ;
        return photo;
    }

    /** A skin-coloured oval on grey, 600x600. */
    private static File picture(File file) throws Exception {
        // Draws an oval 300 px wide and 400 px tall, spanning x 150 to 450 and y 100 to 500. The
        // same picture serves as both the gallery pick and the crop output.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        Paint skin = new Paint();
        skin.setColor(Color.rgb(220, 170, 140));
        new Canvas(bitmap).drawOval(150, 100, 450, 500, skin);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean called(String call) {
        // The list is locked while it is streamed, so code appending under the same lock cannot
        // change it mid-check. Entries match by prefix, so "makeAction(1" would also match
        // "makeAction(10)".
        synchronized (GL2JNILib.calls) {
            return GL2JNILib.calls.stream().anyMatch(c -> c.startsWith(call));
        }
    }

    /** Taps the tile of the given mode in a row of effects. */
    private static EffectView tap(Activity activity, int row, int mode) {
        // The row's first child holds the tiles. Each tile is matched on getEffectMode(true), its
        // overlay is clicked, and the looper is idled once so the effect reaches GL2JNILib. The
        // method throws if no tile has the mode.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) activity.findViewById(row)).getChildAt(0);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            EffectView tile = (EffectView) tiles.getChildAt(i);
            if (tile.getEffect().getEffectMode(true) == mode) {
                tile.findViewById(R.id.overlay).performClick();
                AppFlow.idle();
                return tile;
            }
        }
        throw new AssertionError("no tile of mode " + mode);
    }

    @Test
    public void effectsReachTheRendererAndSaveGoesHome() throws Exception {
        // The qualifiers are fixed before any activity is built, so the screen width and effect
        // view height used by the save-size check are the same on every run.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        NewPhotoActivity photo = openEffects();

        tap(photo, R.id.effects_scroll_view, 302);
        assertTrue(called("setOldMode(2)"));
        tap(photo, R.id.effects_scroll_view, 101);
        assertTrue(called("applyRipVanWinkle()") && GL2JNILib.isGrowingBeard());
        tap(photo, R.id.effects_scroll_view, 102);
        assertTrue(called("toggleSweat()") && GL2JNILib.isSweating());
        // After the tile of mode 200, a drag of 10 px right and 4 px down on glTestView followed
        // by Apply must lead to enterToEditMode, applyEditResult and saveFeaturePoints.
        tap(photo, R.id.effects_scroll_view, 200);
        View gl = photo.findViewById(R.id.glTestView);
        long t = SystemClock.uptimeMillis();
        gl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        gl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 110, 104, 0));
        gl.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 110, 104, 0));
        photo.findViewById(R.id.edit_apply_button).performClick();
        AppFlow.idle();
        assertTrue(called("enterToEditMode()") && called("applyEditResult()") && called("saveFeaturePoints("));

        photo.findViewById(R.id.tvVideoEffect).performClick();
        assertTrue(called("makeAction(10)"));
        // Stores 1 under Constant.is741 before tapping that tile. The last test shows that a tile
        // whose key stays 0 remains locked and never calls makeAction.
        new PrefrenceADS(photo).save_INT(Constant.is741, 1);
        tap(photo, R.id.video_scroll_view, 741);
        assertTrue(called("makeAction(41)"));

        photo.findViewById(R.id.buttonSave).performClick();
        // Saving finishes asynchronously, so the looper is idled up to 40 times until the activity
        // is finishing.
        for (int i = 0; i < 40 && !photo.isFinishing(); i++) AppFlow.idle();
        assertTrue(photo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // Exactly one .jpg must be exported, sized screen width by effect view height, and the
        // export folder must hold one image directory.
        File[] snapshots = new File(DataManager.getExportPath(), "Image").listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, snapshots.length);
        Bitmap saved = BitmapFactory.decodeFile(snapshots[0].getPath());
        assertTrue(saved.getWidth() == photo.getResources().getDisplayMetrics().widthPixels && saved.getHeight() == photo.getEffectViewHeight());
        assertEquals(1, DataManager.getAllImageDirs().length);
    }

    @Test
    public void shareImageOpensTheResultScreen() throws Exception {
        NewPhotoActivity photo = openEffects();
        photo.findViewById(R.id.shareButton).performClick();
        // The share sheet is polled for because it appears after background work. Only a showing
        // dialog that contains rlSaveImage counts, which skips any earlier dialog.
        Dialog sheet = null;
        for (int i = 0; i < 40 && sheet == null; i++) {
            AppFlow.idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.rlSaveImage) != null) sheet = d;
        }
        assertNotNull(sheet);
        sheet.findViewById(R.id.rlSaveImage).performClick();
        // Save image on the sheet starts the result screen with the path of a file that already
        // exists, and building that screen checks it starts on that file.
        Intent result = AppFlow.next();
        assertEquals(SaveToGallaryActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(new File(result.getStringExtra("image_uri_string")).isFile());
        Robolectric.buildActivity(SaveToGallaryActivity.class, result).setup();
    }

    @Test
    public void lockedVideoEffectStaysLockedWithoutTheReward() throws Exception {
        NewPhotoActivity photo = openEffects();
        photo.findViewById(R.id.tvVideoEffect).performClick();
        EffectView yawn = tap(photo, R.id.video_scroll_view, 707);
        // Eight idles give about two seconds of looper time. Without the reward, the lock icon
        // stays visible, is707 stays 0 and makeAction(7) is never called.
        for (int i = 0; i < 8; i++) AppFlow.idle();
        assertEquals(View.VISIBLE, yawn.findViewById(R.id.lockimage).getVisibility());
        assertEquals(0, new PrefrenceADS(photo).get_INT(Constant.is707, 0));
        assertFalse(called("makeAction(7)"));
    }
}
