/*
 * Robolectric tests of the AI style flow, from the home tiles to a saved picture. home() loads the
 * ad config with a given free_count and grants the media and camera permissions. It then opens
 * MainActivity and writes a 600x800 face picture to DCIM/Camera, where the album grid lists it.
 * pick() walks album, crop or camera, then Enhance, checking the mode extra carried at each step.
 * The first test runs all four tiles and checks the shown, flipped and saved pictures and the
 * suggested next style; the second checks that after the free uses only the rewarded path is
 * offered, and its failed ad starts nothing.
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
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Gallery.ImageAlbumActivity;
import com.duowan.Gallery.ImageAlbumAdapter;
import com.duowan.Othe_Option.Activity.EnhanceActivity;
import com.duowan.Othe_Option.Activity.SavePhotoActivity;
import com.duowan.Othe_Option.Other.FreeCountManager;
import com.duowan.Othe_Option.View.WatchVideoDialog;
import com.duowan.ucrop.UCropActivity;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import stubs.AdConfigServer;
import stubs.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: Home's AI style tiles -> album (gallery + crop, or camera) -> Enhance -> styled picture saved to DCIM/AiEnhance. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiStyleTest {
    private AdConfigServer server;
    /**
     * This is the face picture written by home(), which the camera path copies into the capture
     * Uri.
     */
    private File photo;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private MainActivity home(int freeCount) throws Exception {
        // freeCount becomes the free_count flag served as the ad config.
        server = AdConfigServer.start("free_count", freeCount);
        Device.setUp();
        AppFlow.online(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppFlow.next();
        // The permissions are granted before MainActivity opens, so no permission request
        // interrupts the flow.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.idle();
        // A skin-toned face on a blue background.
        Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 60, 160));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 172, 140));
        new Canvas(picture).drawOval(150, 200, 450, 600, skin);
        // The picture goes under DCIM/Camera so the album scan lists it, as the only photo, at
        // grid position 1.
        photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/face.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return home;
    }

    /**
     * The target class is asserted before building, so wrong navigation fails with a clear message
     * rather than a crash.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertNotNull("no next screen", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Album: pick the photo, Next, crop (Done), or take it with the camera tile: Enhance opens
     * with the style and the picture's file.
     */
    private EnhanceActivity pick(Intent albumIntent, int mode, boolean camera) throws Exception {
        ImageAlbumActivity album = open(ImageAlbumActivity.class, albumIntent);
        // The album intent must carry the tile's mode as effectModeID.
        assertEquals(mode, albumIntent.getIntExtra("effectModeID", 0));
        RecyclerView grid = album.findViewById(R.id.recyclerphotos);
        AppFlow.idle();
        ((ImageAlbumAdapter.MyViewHolder) grid.findViewHolderForAdapterPosition(camera ? 0 : 1)).imageView.performClick();
        if (camera) {
            // The camera request's EXTRA_OUTPUT Uri is filled with the photo's bytes, so the album
            // receives a real file once the result is delivered.
            Intent capture = shadowOf(album).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            try (OutputStream out = album.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(Files.readAllBytes(photo.toPath()));
            }
            while (shadowOf(AppFlow.app()).getNextStartedActivity() != null) ;
            // RESULT_OK with null data is returned, because the picture is already at the output
            // Uri.
            shadowOf(album).receiveResult(capture, Activity.RESULT_OK, null);
        } else {
            album.findViewById(R.id.ivNext).performClick();
            ShadowActivity.IntentForResult crop = shadowOf(album).getNextStartedActivityForResult();
            // The crop screen is built from the exact intent the album started, and its Done
            // button sets the result code and intent.
            UCropActivity cropper = open(UCropActivity.class, crop.intent);
            AppFlow.idle();
            cropper.findViewById(R.id.iv_done).performClick();
            while (shadowOf(AppFlow.app()).getNextStartedActivity() != null) ;
            // The cropper's own result code and intent are forwarded to the album, as the system
            // would when the crop screen closes.
            shadowOf(album).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        }
        Intent next = AppFlow.next();
        EnhanceActivity enhance = open(EnhanceActivity.class, next);
        // Enhance must receive the same mode as vnnModeID and a path to a file that exists.
        assertEquals(mode, next.getIntExtra("vnnModeID", 0));
        assertTrue(new File(next.getStringExtra("path")).exists());
        return enhance;
    }

    private static Bitmap shown(SavePhotoActivity save) {
        // The save image holds a RoundedDrawable, and its source bitmap is the unrounded picture
        // being shown.
        return ((RoundedDrawable) ((ImageView) save.findViewById(R.id.savephoto_img)).getDrawable()).getSourceBitmap();
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // The event is sent at (10,10) with one timestamp for both down and event time, enough for
        // a press or release on img_flip.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    @Test
    public void eachStyleTileSavesAStyledPictureOfThePhoto() throws Exception {
        // A free count of 4 matches the four tiles, so every run can take the free path.
        MainActivity home = home(4);
        int[] tiles = {R.id.rlDisneyFace, R.id.rl3DGame, R.id.rlComicStyle, R.id.rlCartoonStyle};
        // These are the mode extras expected for each tile, in the order of tiles.
        int[] modes = {2, 3, 16, 17};
        // These are the tiles expected visible on the save screen for each run, and the modes they
        // must open with.
        int[] suggested = {R.id.rl3DGame, R.id.rlComicStyle, R.id.rlComicStyle, R.id.rlCartoonStyle};
        int[] suggestedModes = {3, 16, 16, 17};
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "AiEnhance");
        for (int i = 0; i < 4; i++) {
            home.findViewById(tiles[i]).performClick();
            // Only the fourth run, the cartoon tile, takes the camera path; the others pick from
            // the grid and crop.
            EnhanceActivity enhance = pick(AppFlow.next(), modes[i], i == 3);
            enhance.findViewById(R.id.llEnhanceFree).performClick();
            SavePhotoActivity save = open(SavePhotoActivity.class, AppFlow.next());
            // The loop waits, up to 40 idles, for the progress bar to leave VISIBLE, which marks
            // the styled picture as ready.
            for (int n = 0; n < 40 && save.findViewById(R.id.progressbar).getVisibility() == View.VISIBLE; n++) AppFlow.idle();
            assertEquals(View.INVISIBLE, save.findViewById(R.id.progressbar).getVisibility());

            // The style keeps the photo's shapes; holding img_flip shows the photo, releasing the result.
            Bitmap result = shown(save);
            int w = result.getWidth(), h = result.getHeight();
            // The centre lies in the face and (5,5) in the background, so unequal pixels show the
            // style kept the shapes.
            assertNotEquals(result.getPixel(w / 2, h / 2), result.getPixel(5, 5));
            touch(save.findViewById(R.id.img_flip), MotionEvent.ACTION_DOWN);
            int face = shown(save).getPixel(w / 2, h / 2);
            // While img_flip is held, the original skin (224,172,140) shows, with red above green
            // above blue, and it differs from the styled centre.
            assertTrue(Color.red(face) > Color.green(face) && Color.green(face) > Color.blue(face));
            assertNotEquals(face, result.getPixel(w / 2, h / 2));
            touch(save.findViewById(R.id.img_flip), MotionEvent.ACTION_UP);
            // Releasing img_flip must restore the same result bitmap object.
            assertEquals(result, shown(save));

            save.findViewById(R.id.llSave).performClick();
            // The loop waits until isImageSaved turns true, up to 40 idles.
            for (int n = 0; n < 40 && !save.isImageSaved; n++) AppFlow.idle();
            assertTrue(save.isImageSaved);
            File[] saved = folder.listFiles();
            // Exactly one file is expected, because each run deletes its saved file at the end so
            // the next run counts from zero.
            assertEquals(1, saved.length);
            Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
            // The saved file keeps the shown width and the centre pixel, showing the picture was
            // saved as displayed.
            assertEquals(w, file.getWidth());
            assertEquals(result.getPixel(w / 2, h / 2), file.getPixel(w / 2, h / 2));
            assertTrue(saved[0].delete());

            assertEquals(View.VISIBLE, save.findViewById(suggested[i]).getVisibility());
            save.findViewById(suggested[i]).performClick();
            // The suggested tile opens the album again with its own effectModeID.
            assertEquals(suggestedModes[i], AppFlow.next().getIntExtra("effectModeID", 0));
        }
        // Four runs use four free uses.
        assertEquals(4, FreeCountManager.getEnhanceCount(home));
    }

    @Test
    public void usedUpFreeCountAsksForTheAdAndDoesNotGoOn() throws Exception {
        // With one free use, the first run succeeds and the second finds none left.
        MainActivity home = home(1);
        home.findViewById(R.id.rlCartoonStyle).performClick();
        Intent album = AppFlow.next();
        EnhanceActivity enhance = pick(album, 17, false);
        enhance.findViewById(R.id.llEnhanceFree).performClick();
        // The first run still takes the free path to SavePhotoActivity.
        assertEquals(SavePhotoActivity.class.getName(), AppFlow.next().getComponent().getClassName());

        // A copy of the album intent reopens the album with the same extras for the second run.
        enhance = pick(new Intent(album), 17, false);
        // The free button is hidden once the count is used up, leaving only the rewarded button.
        assertEquals(View.GONE, enhance.findViewById(R.id.llEnhanceFree).getVisibility());
        enhance.findViewById(R.id.llEnhanceReward).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WatchVideoDialog && dialog.isShowing());
        dialog.findViewById(R.id.imgWatchVideo).performClick();
        // Eight idles let the ad failure run its callbacks.
        for (int n = 0; n < 8; n++) AppFlow.idle();
        // No screen is started and the count stays at 1, so the failed ad neither unlocks nor
        // spends a use.
        assertNull(shadowOf(AppFlow.app()).getNextStartedActivity());
        assertEquals(1, FreeCountManager.getEnhanceCount(home));
    }
}
