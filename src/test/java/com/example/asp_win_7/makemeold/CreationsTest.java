/*
 * Covers the result screen and the My creations list end to end. Each test starts the splash
 * screen against a local AdConfigServer and consumes the activity it opens. It then builds
 * SaveToGallaryActivity on a red PNG written to the app's cache Image folder. Saving copies that
 * file to Downloads/Image under the same name, where MyCreationActivity's list finds it. The
 * helpers open the list through Home, lay out its RecyclerView so rows exist, and drive the
 * options popup and confirmation sheet. A delete only takes effect once MediaRequestProvider
 * answers the request the app raises.
 */
package com.example.asp_win_7.makemeold;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.SaveToGallaryActivity;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.newphoto.Activity.MyCreationActivity;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.AlbumFragment;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.VideoFragment;
import com.example.asp_win_7.makemeold.other.PermissionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import stubs.AdConfigServer;
import stubs.Device;
import stubs.MediaRequestProvider;
import stubs.ShadowMediaScanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: the result screen (show, save, share) and My creations (list, open, delete). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScanner.class)
public class CreationsTest {
    private AdConfigServer server;

    @Before
    public void start() throws Exception {
        Device.setUp();
        // The server starts before SplashActivity is built, and stop() shuts it after each test.
        server = AdConfigServer.start();
        AppFlow.online(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Removes the activity the splash starts, so later next() calls see only what each test
        // triggers.
        AppFlow.next();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The aging screen's Done: its PNG in the cache folder, handed to the result screen. */
    private static SaveToGallaryActivity agedPhotoResult() throws Exception {
        File dir = new File(DataManager.CachegetFolder(AppFlow.app()), "Image");
        dir.mkdirs();
        // savedImage() expects this same file name under Downloads/Image, so the two names must
        // change together.
        File png = new File(dir, "1700000000000.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // These static flags tell the result screen it shows a photo, not a video. They are set
        // before the activity is built because setup() runs onCreate.
        Constant.isfromimage = true;
        Constant.isfromvideo = false;
        Intent intent = new Intent(AppFlow.app(), SaveToGallaryActivity.class).putExtra("image_uri_string", png.getAbsolutePath());
        // setup() runs create, start and resume, so the preview is already bound when this
        // returns.
        return Robolectric.buildActivity(SaveToGallaryActivity.class, intent).setup().get();
    }

    private static File savedImage() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Image/1700000000000.png");
    }

    /** Share: a chooser around ACTION_SEND with the file's content Uri from the app's FileProvider. */
    private static void assertSharesContentOf(Activity screen, File file) throws Exception {
        // Takes the next started activity from the screen's shadow, so each call consumes exactly
        // one share.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.asp_win_7.makemeold.provider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the Uri through the screen's resolver goes to the app's FileProvider. Its
        // OpenableColumns must report the real file's name and byte length.
        try (Cursor c = screen.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(file.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    private static MyCreationActivity openMyCreationsFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets Home attach its fragments, including the one tagged PhotoListFragment,
        // before that fragment is looked up.
        AppFlow.idle();
        // The user has allowed the media permissions that Home's tiles ask for.
        shadowOf(AppFlow.app()).grantPermissions(PermissionUtils.permissions());
        Fragment tiles = home.getSupportFragmentManager().findFragmentByTag("PhotoListFragment");
        tiles.getView().findViewById(R.id.rlMyCreation).performClick();
        Intent next = AppFlow.next();
        assertEquals(MyCreationActivity.class.getName(), next.getComponent().getClassName());
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, next).setup().get();
        AppFlow.idle();
        return creations;
    }

    /**
     * Returns the view of the first attached fragment of the given type. It throws AssertionError
     * when none is attached, so a missing tab fails the test at once.
     */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView photos(MyCreationActivity creations) {
        RecyclerView list = tab(creations, AlbumFragment.class).findViewById(R.id.imagesrecyclerview);
        // Without a measure and layout pass, RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null. 480x800 is enough to lay out the first
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Options of the first photo, Delete, then Yes (true) or No (false) in the app's sheet. */
    private static void deleteFirstPhoto(MyCreationActivity creations, boolean yes) {
        photos(creations).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore).performClick();
        // The row's options menu is a PopupWindow, and the latest one on the shadow application is
        // the one just opened.
        PopupWindow options = shadowOf(AppFlow.app()).getLatestPopupWindow();
        options.getContentView().findViewById(R.id.llDelete).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The confirmation sheet is the latest dialog. Idling after the click lets the app act on
        // the choice.
        sheet.findViewById(yes ? R.id.yes : R.id.no).performClick();
        AppFlow.idle();
    }

    @Test
    public void resultScreenShowsSavesAndSharesTheAgedPhoto() throws Exception {
        SaveToGallaryActivity result = agedPhotoResult();
        ImageView preview = result.findViewById(R.id.shareimge);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertNotNull(preview.getDrawable());

        // Save copies the cached PNG byte for byte to savedImage() and passes that path to the
        // media scanner.
        result.findViewById(R.id.llSaveToGallary).performClick();
        File source = new File(result.getIntent().getStringExtra("image_uri_string"));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(savedImage().toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(savedImage().getAbsolutePath()));

        result.findViewById(R.id.llShare).performClick();
        assertSharesContentOf(result, source);
    }

    @Test
    public void savedPhotoShowsInMyCreationsOpensAndIsDeletedAfterConfirmation() throws Exception {
        // The photo is saved before Home opens the list, so the list finds exactly one image.
        agedPhotoResult().findViewById(R.id.llSaveToGallary).performClick();
        MyCreationActivity creations = openMyCreationsFromHome();
        assertEquals(1, photos(creations).getAdapter().getItemCount());
        assertEquals(View.GONE, tab(creations, AlbumFragment.class).findViewById(R.id.llNoData).getVisibility());

        // Tapping the row reopens the saved file in SaveToGallaryActivity with isfromalbumfrag
        // set. Sharing from there must carry the Downloads copy, not the cache file.
        photos(creations).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_view).performClick();
        Intent open = AppFlow.next();
        assertEquals(SaveToGallaryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(savedImage().getAbsolutePath(), open.getStringExtra("image_uri_string"));
        assertTrue(open.getBooleanExtra("isfromalbumfrag", false));
        SaveToGallaryActivity opened = Robolectric.buildActivity(SaveToGallaryActivity.class, open).setup().get();
        opened.findViewById(R.id.llShare).performClick();
        assertSharesContentOf(opened, savedImage());

        // The same share can also start from the row's popup, this time as an activity started by
        // MyCreationActivity.
        photos(creations).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore).performClick();
        shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView().findViewById(R.id.llShare).performClick();
        AppFlow.idle();
        assertSharesContentOf(creations, savedImage());

        deleteFirstPhoto(creations, true);
        // Yes alone does not delete. The file stays until MediaRequestProvider answers the app's
        // request with true, after which the list is empty and llNoData shows.
        assertTrue(savedImage().exists());
        MediaRequestProvider.answer(creations, true);
        AppFlow.idle();
        assertFalse(savedImage().exists());
        assertEquals(0, photos(creations).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab(creations, AlbumFragment.class).findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void declinedDeleteKeepsThePhoto() throws Exception {
        agedPhotoResult().findViewById(R.id.llSaveToGallary).performClick();
        MyCreationActivity creations = openMyCreationsFromHome();

        // No closes the sheet without touching the file. Yes followed by a refused request keeps
        // both the file and its row.
        deleteFirstPhoto(creations, false);
        assertTrue(savedImage().exists());

        deleteFirstPhoto(creations, true);
        MediaRequestProvider.answer(creations, false);
        AppFlow.idle();
        assertTrue(savedImage().exists());
        assertEquals(1, photos(creations).getAdapter().getItemCount());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() {
        // Nothing is saved in this test, so both the photo tab and the video tab show their
        // no-data view.
        MyCreationActivity creations = openMyCreationsFromHome();
        assertEquals(View.VISIBLE, tab(creations, AlbumFragment.class).findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.VISIBLE, tab(creations, VideoFragment.class).findViewById(R.id.llNoData).getVisibility());
    }
}
