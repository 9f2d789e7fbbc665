/*
 * Robolectric tests of MainActivitysupport, the aging screen opened after the crop. The open
 * helper loads the ad config through the splash screen and writes a drawn photo to the cache. It
 * then points Constant.cropuri at that photo, because the screen reads its input from there. Tests
 * click tier buttons and watch both the Image cache folder and the waiting view to know when each
 * picture is done. The tests check that each tier gives a distinct picture, that a faceless photo
 * is refused, and that the 80 tier stays locked once the free uses are spent.
 */
package com.example.asp_win_7.makemeold;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.duowan.Othe_Option.Other.FreeCountManager;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.SaveToGallaryActivity;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.NewSupportModule.FatBooth;
import com.example.asp_win_7.makemeold.NewSupportModule.MainActivitysupport;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.model.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.AdConfigServer;
import stubs.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the 64-bit aging screen (MainActivitysupport) after the crop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgeFaceTest {
    /**
     * A new server is made per test and stopped afterwards; the field is null if the test failed
     * before open reached it.
     */
    private AdConfigServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void eachTierAgesTheFaceAndDoneOpensTheResult() throws Exception {
        // With free_count 2 the config allows two free uses, so the premium badge on the 80 tier
        // starts hidden.
        MainActivitysupport screen = open(true, "free_count", 2);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.loadingparent).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ivPremium80).getVisibility());

        // There are five age tiers, and each first click must write exactly one new file to the
        // Image cache folder.
        int[] tiers = {R.id.lay_20, R.id.lay_40, R.id.lay_60, R.id.lay_80, R.id.lay_99};
        Bitmap[] made = new Bitmap[tiers.length];
        for (int i = 0; i < tiers.length; i++) {
            screen.findViewById(tiers[i]).performClick();
            // After the i-th new tier there must be i+1 files and the waiting view must be gone
            // before the result is read.
            waitForFiles(screen, i + 1);
            made[i] = FatBooth.finalImage;
            // Each new picture is compared with every earlier one, so two tiers that render the
            // same picture fail with their indexes named.
            for (int j = 0; j < i; j++) assertFalse("tiers " + j + " and " + i + " give the same picture", made[i].sameAs(made[j]));
        }
        // After the five tiers the count equals free_count, and the 80 badge is then shown, so the
        // free uses are spent by this point.
        assertEquals(2, FreeCountManager.getEnhanceCount(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivPremium80).getVisibility());
        // a tier already made is shown from its file: nothing new is written
        screen.findViewById(R.id.lay_40).performClick();
        screen.findViewById(R.id.lay_60).performClick();
        AppFlow.idle();
        // The count is still five, which proves the two re-clicks wrote no new file.
        assertEquals(5, imageFiles(screen).length);

        screen.findViewById(R.id.ivDone).performClick();
        // Done must start SaveToGallaryActivity with the saved file path in image_uri_string.
        Intent result = AppFlow.next();
        assertNotNull(result);
        assertEquals(SaveToGallaryActivity.class.getName(), result.getComponent().getClassName());
        String path = result.getStringExtra("image_uri_string");
        Bitmap aged = BitmapFactory.decodeFile(path);
        // The input photo is scaled to the saved size, so pixels at the same place in both
        // pictures can be compared.
        Bitmap input = Bitmap.createScaledBitmap(facePhoto(), aged.getWidth(), aged.getHeight(), true);
        // s maps coordinates of the 400-pixel photo onto the saved picture; for an 800-wide
        // result, s = 2 and the forehead point (200,100) becomes (400,200).
        float s = aged.getWidth() / 400f;
        int fx = (int) (200 * s), fy = (int) (100 * s);
        // The point (200,100) lies inside the skin oval, and it must lose more than 10 of red,
        // showing the aging darkened it.
        assertTrue("the forehead is aged", Color.red(aged.getPixel(fx, fy)) < Color.red(input.getPixel(fx, fy)) - 10);
        // The point (3,3) is uniform grey background, which must come through unchanged to the
        // exact pixel.
        assertEquals("the background is not", input.getPixel(3, 3), aged.getPixel(3, 3));
        SaveToGallaryActivity saved = Robolectric.buildActivity(SaveToGallaryActivity.class, result).setup().get();
        assertNotNull(((ImageView) saved.findViewById(R.id.shareimge)).getDrawable());
    }

    @Test
    public void aPhotoWithoutAFaceIsTurnedDown() throws Exception {
        MainActivitysupport screen = open(false, "free_count", 2);
        // A flat blue photo has no face, so the screen must show this toast and finish itself.
        assertEquals("No face Detected ,Please select another image", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pastTheFreeCount80AsksForTheRewardedAdAndStaysLocked() throws Exception {
        // One use is spent before the screen opens; with free_count 1 below, no free use remains.
        FreeCountManager.increaseEnhanceCount(AppFlow.app());
        // The flags go to the config server as key/value pairs after the boolean.
        MainActivitysupport screen = open(true, "free_count", 1, "is_dialog_show", 1, "is_reward_or_reward_interstitial", "0");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivPremium80).getVisibility());

        screen.findViewById(R.id.lay_80).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Choosing to watch the video requests the rewarded ad, which fails in this setup.
        ask.findViewById(R.id.imgWatchVideo).performClick();
        // Eight idles give the ad failure callbacks time to run before the checks.
        for (int i = 0; i < 8; i++) AppFlow.idle();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // The tier stays locked, the waiting view is gone, no picture is written and the use count
        // is unchanged.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivPremium80).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.waiting).getVisibility());
        assertEquals(0, imageFiles(screen).length);
        assertEquals(1, FreeCountManager.getEnhanceCount(screen));
    }

    /** The start fetches the ad config; then the crop hands the photo over as NewPhotoActivity does. */
    private MainActivitysupport open(boolean withFace, Object... flags) throws Exception {
        // flags alternate key and value, for example "free_count", 2, and the server serves them
        // as the ad config.
        server = AdConfigServer.start(flags);
        Device.setUp();
        AppFlow.online(true);
        // The splash screen runs first, and its intent is taken so the config is loaded before the
        // aging screen opens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppFlow.next();
        File crop = new File(AppFlow.app().getCacheDir(), "crop.png");
        // The faceless photo is a 400x400 square filled with one flat blue.
        Bitmap photo = withFace ? facePhoto() : Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        if (!withFace) photo.eraseColor(Color.rgb(90, 140, 200));
        try (FileOutputStream out = new FileOutputStream(crop)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen reads the photo from Constant.cropuri, not from the intent, so the static
        // field must be set before the screen is built.
        Constant.cropuri = Uri.fromFile(crop);
        Intent intent = new Intent(AppFlow.app(), MainActivitysupport.class);
        intent.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);
        MainActivitysupport screen = Robolectric.buildActivity(MainActivitysupport.class, intent).setup().get();
        // One idle lets the work started in onCreate, such as face detection, settle before the
        // caller checks the screen.
        AppFlow.idle();
        return screen;
    }

    /** A skin-coloured oval face with dark eyes and mouth on a grey ground. */
    private static Bitmap facePhoto() {
        // The face is a skin oval spanning 100..300 by 60..360, with eyes of radius 12 at
        // (160,190) and (240,190) and a mouth bar at 165..235 by 290..302, all on grey.
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(224, 172, 138));
        canvas.drawOval(100, 60, 300, 360, paint);
        paint.setColor(Color.rgb(40, 30, 30));
        canvas.drawCircle(160, 190, 12, paint);
        canvas.drawCircle(240, 190, 12, paint);
        canvas.drawRect(165, 290, 235, 302, paint);
        return photo;
    }

    private static File[] imageFiles(MainActivitysupport screen) {
        // listFiles returns null while the Image folder does not exist yet, which is turned into
        // an empty array so the count reads 0.
        File[] files = new File(DataManager.CachegetFolder(screen), "Image").listFiles();
        return files == null ? new File[0] : files;
    }

    private static void waitForFiles(MainActivitysupport screen, int count) {
        // This waits up to 40 idles until both the file count is reached and the waiting view is
        // gone; the two asserts below then report which condition failed.
        for (int i = 0; i < 40 && (imageFiles(screen).length < count
                || screen.findViewById(R.id.waiting).getVisibility() != View.GONE); i++) {
            AppFlow.idle();
        }
        assertEquals(count, imageFiles(screen).length);
        assertEquals(View.GONE, screen.findViewById(R.id.waiting).getVisibility());
    }
}
