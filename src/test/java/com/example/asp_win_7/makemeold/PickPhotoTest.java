/*
 * Runs the photo-picking flow end to end under Robolectric. The home face tile starts
 * NewPhotoActivity, which asks PhotoGalleryActivity for a picture, sends the choice to
 * UCropActivity and then starts MainActivitysupport with a 512x512 bitmap. Each screen is built by
 * hand from the intent the previous one recorded, and each result is passed back with
 * receiveResult, so the helpers must run in order: openPicker, openGallery, openCrop, then
 * assertHandOff. The lastCropRequest field carries the crop intent from openCrop to the test that
 * passes the crop result back. idle and waitFor run the main looper so that work posted back to it
 * finishes before the checks.
 */
package com.example.asp_win_7.makemeold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ucrop.UCrop;
import com.duowan.ucrop.UCropActivity;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.PhotoGalleryActivity;
import com.example.asp_win_7.makemeold.NewSupportModule.MainActivitysupport;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.Device;

/** Job 5: Home -> NewPhotoActivity -> gallery or camera -> crop -> hand-off to the aging screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotoTest {
    /**
     * The Robolectric application, used to grant permissions, to reach the package manager and
     * content resolver, and for the cache directory.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.setUp();
    }

    @Test
    public void galleryAndCameraPicturesReachTheAgingScreenAs512Square() throws Exception {
        // Must come before openPicker, so that the picker starts with its permissions held and the
        // capture intent resolves to an activity.
        grantAll();
        // 800x600 picture in the media store; its top-left 400x300 quarter is green.
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(picture).drawRect(0, 0, 400, 300, green);
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        writeJpeg(picture, new File(dcim, "face.jpg"));

        // Gallery: pick the picture, crop its top-left quarter.
        NewPhotoActivity picker = openPicker();
        PhotoGalleryActivity gallery = openGallery(picker);
        RecyclerView grid = gallery.findViewById(R.id.recyclerphotos);
        // Position 0 is the camera tile, which the camera half of this test uses, and position 1
        // is face.jpg, the only picture written.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        gallery.findViewById(R.id.ivNext).performClick();
        UCropActivity crop = openCrop(picker, gallery);
        View cropView = crop.findViewById(R.id.ucrop);
        // The image is assumed to be fitted into the crop view and centred. For example, a 480x640
        // view gives scale min(0.6, 1.07) = 0.6, so the image is shown at 480x360 with left 0 and
        // top (640 - 360) / 2 = 140.
        float scale = Math.min(cropView.getWidth() / 800f, cropView.getHeight() / 600f);
        float left = (cropView.getWidth() - 800 * scale) / 2, top = (cropView.getHeight() - 600 * scale) / 2;
        // Drags from one pixel inside the shown image's bottom-right corner to its centre,
        // shrinking the crop frame to the top-left 400x300 quarter. With the numbers above, that
        // is from (479, 499) to (240, 320).
        drag(cropView, left + 800 * scale - 1, top + 600 * scale - 1, left + 400 * scale, top + 300 * scale);
        crop.findViewById(R.id.iv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri output = UCrop.getOutput(shadowOf(crop).getResultIntent());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getPath(), bounds);
        // A 2-pixel tolerance absorbs rounding when touch positions are mapped back to image
        // pixels.
        assertEquals(400, bounds.outWidth, 2);
        assertEquals(300, bounds.outHeight, 2);
        // Sends the crop result back under the intent saved by openCrop, so the picker matches it
        // to its crop request and starts the hand-off.
        shadowOf(picker).receiveResult(lastCropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertHandOff(picker, output);
        // The crop was all green, so opposite corners of the 512 square must both be green.
        assertIsGreen(picker.mBitmap_tmp.getPixel(10, 10));
        assertIsGreen(picker.mBitmap_tmp.getPixel(500, 500));

        // Camera: the gallery's camera tile, a landscape shot (left red, right blue) taken
        // sideways (EXIF: rotate 90), arrives upright (red on top).
        picker = openPicker();
        gallery = openGallery(picker);
        grid = gallery.findViewById(R.id.recyclerphotos);
        View cameraTile = grid.findViewHolderForAdapterPosition(0).itemView;
        // The tap goes to the grid at the tile's centre; getLeft and getTop are relative to the
        // grid, which is the view receiving the events.
        tap(grid, cameraTile.getLeft() + cameraTile.getWidth() / 2f, cameraTile.getTop() + cameraTile.getHeight() / 2f);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // The gallery's camera choice goes back to the picker, which must then start the capture
        // intent checked next.
        shadowOf(picker).receiveResult(new Intent(app, PhotoGalleryActivity.class), Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        ShadowActivity.IntentForResult camera = nextForResult(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The shot is stored 600x400 with the left half red. Rotating it 90 degrees clockwise, as
        // the EXIF tag asks, moves the left half to the top, so the 512 square should be red near
        // y=50 and blue near y=460.
        Bitmap shot = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(shot).drawRect(0, 0, 300, 400, red);
        File shotFile = new File(app.getCacheDir(), "shot.jpg");
        writeJpeg(shot, shotFile);
        ExifInterface exif = new ExifInterface(shotFile.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Writes the photo into the Uri the picker put in EXTRA_OUTPUT, as a camera app would.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(shotFile.toPath()));
        }
        // The data intent is null because the photo arrives through the EXTRA_OUTPUT Uri, not
        // through the result.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // No expected Uri here: the picker chooses where the photo goes, so only its type of next
        // screen, its decodability and its 512x512 size are checked.
        assertHandOff(picker, null);
        assertTrue(Color.red(picker.mBitmap_tmp.getPixel(256, 50)) > 200 && Color.blue(picker.mBitmap_tmp.getPixel(256, 50)) < 60);
        assertTrue(Color.blue(picker.mBitmap_tmp.getPixel(256, 460)) > 200 && Color.red(picker.mBitmap_tmp.getPixel(256, 460)) < 60);
    }

    @Test
    public void deniedStoragePermissionShowsTheSettingsDialog() {
        MainActivity home = openHome();
        home.findViewById(R.id.flFaceChanger).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull(request);
        // One DENIED entry for each permission requested, so the array matches the request's
        // length.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        // Drains every started intent. Implicit intents, which have no component, may appear, but
        // any explicitly targeted screen fails the test.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btnOpenSettings));
    }

    @Test
    public void cancelledCropEndsThePick() throws Exception {
        grantAll();
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        writeJpeg(picture, new File(Environment.getExternalStorageDirectory(), "Pictures/p.jpg"));
        NewPhotoActivity picker = openPicker();
        PhotoGalleryActivity gallery = openGallery(picker);
        RecyclerView grid = gallery.findViewById(R.id.recyclerphotos);
        // Position 1 is p.jpg, after the camera tile at position 0.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        gallery.findViewById(R.id.ivNext).performClick();
        UCropActivity crop = openCrop(picker, gallery);
        crop.findViewById(R.id.iv_back).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // Passing back the cancelled result must finish the picker without starting the aging
        // screen.
        shadowOf(picker).receiveResult(lastCropRequest, Activity.RESULT_CANCELED, shadowOf(crop).getResultIntent());
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    /**
     * Set by openCrop and read when the crop result is sent back; null until openCrop has run.
     */
    private Intent lastCropRequest;

    /**
     * Grants the camera and media-read permissions, and registers a resolver entry for
     * ACTION_IMAGE_CAPTURE so that the capture intent finds an activity in the test package
     * manager.
     */
    private void grantAll() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
    }

    private MainActivity openHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the tile view exists, running the looper between checks, and fails after 10
        // seconds.
        waitFor(() -> home.findViewById(R.id.flFaceChanger) != null);
        return home;
    }

    /** Home's face tile opens NewPhotoActivity, which asks PhotoGalleryActivity for a picture. */
    private NewPhotoActivity openPicker() {
        MainActivity home = openHome();
        home.findViewById(R.id.flFaceChanger).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewPhotoActivity.class.getName(), next.getComponent().getClassName());
        // The picker is built from the intent home recorded, so it gets any extras home set.
        return Robolectric.buildActivity(NewPhotoActivity.class, next).setup().get();
    }

    private PhotoGalleryActivity openGallery(NewPhotoActivity picker) {
        // nextForResult takes the picker's pending request, which must name the gallery.
        ShadowActivity.IntentForResult request = nextForResult(picker);
        assertEquals(PhotoGalleryActivity.class.getName(), request.intent.getComponent().getClassName());
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, request.intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recyclerphotos);
        // Waits until every adapter item has a child view; otherwise
        // findViewHolderForAdapterPosition can return null for items not yet laid out.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getItemCount());
        return gallery;
    }

    /** The gallery's choice goes back to NewPhotoActivity, which starts the crop screen. */
    private UCropActivity openCrop(NewPhotoActivity picker, PhotoGalleryActivity gallery) {
        // The gallery must already have finished with RESULT_OK after a choice was made.
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // receiveResult finds the request code by matching this intent to the picker's earlier
        // requests, so the intent must equal the gallery request.
        shadowOf(picker).receiveResult(new Intent(app, PhotoGalleryActivity.class), Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        ShadowActivity.IntentForResult request = nextForResult(picker);
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        lastCropRequest = request.intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        // Runs posted work so the crop view has loaded and laid out before the test reads its
        // size.
        idle();
        return crop;
    }

    /** The aging screen is started with Constant.cropuri set, and the picture is a 512x512 square. */
    private void assertHandOff(NewPhotoActivity picker, Uri expectedUri) throws Exception {
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivitysupport.class.getName(), next.getComponent().getClassName());
        if (expectedUri != null) {
            // Only checked for the gallery path, where the crop output Uri is known.
            assertEquals(expectedUri, Constant.cropuri);
        }
        // Constant.cropuri must point to content the resolver can open and decode as a bitmap.
        try (InputStream in = app.getContentResolver().openInputStream(Constant.cropuri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        assertEquals(512, picker.mBitmap_tmp.getWidth());
        assertEquals(512, picker.mBitmap_tmp.getHeight());
    }

    /** The activity's next request for a result (also taken off its list of started activities). */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Both lists record the same start. Taking it from both keeps a later
        // getNextStartedActivity, for example in assertHandOff, from returning this old request.
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        return request;
    }

    private static void assertIsGreen(int pixel) {
        // Loose thresholds allow for JPEG colour shifts at quality 95.
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60);
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws Exception {
        // Creates DCIM/Camera or Pictures when they don't exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, a move to the midpoint, a move to the end, then up, 50 ms apart, all sharing down
        // time t, so the view sees one continuous gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the looper so that a click posted from the touch handling takes effect before the
        // test checks results.
        idle();
    }

    private static void idle() {
        // Advances the paused main looper by 50 ms, running everything due within that time,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (background loads post back to it). */
    private static void waitFor(BooleanSupplier condition) {
        // A 10-second wall-clock limit. The real sleep lets background threads progress between
        // looper passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertFalse("timed out", System.currentTimeMillis() > end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
