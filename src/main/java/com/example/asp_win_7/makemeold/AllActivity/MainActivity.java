/*
 * Home screen: it copies the bundled vnn_models assets into app storage, prepares DataManager on a
 * background thread, then shows PhotoListFragment in framelaymain. It keeps itself in the static
 * mainActivity field, which getMainActivity, giveMultiplePermission and BaseActivity's exit sheet
 * read, so those static paths act on the latest instance. It plays a launch sound while resumed
 * and handles the permission request that giveMultiplePermission starts. It relaunches
 * NewPhotoActivity while no images exist, and answers back with the exit sheet.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.example.asp_win_7.makemeold.AdsManage.appopen.GoogleAppOpenAdManager;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.Fragments.PhotoListFragment;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.example.asp_win_7.makemeold.other.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ly.appt.SoundEffects;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * Both giveMultiplePermission and onRequestPermissionsResult use this code, so results from
     * other requests are ignored there.
     */
    public static int REQUEST_CODE = 101;
    /**
     * Hides BaseActivity.activity; this class's copy is set near the end of onCreate.
     */
    public static  Activity activity;
    private static final String TAG = "MainActivity";
    private boolean haveImagesChanged  = false ;
    public static MainActivity mainActivity;

     SoundEffects mSoundEffects = null;
   public String[] storge_permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * The READ_MEDIA_* permissions arrived with Android 13 (API 33) and replace storage reads
     * there. Both arrays are handed to PermissionUtils in onCreate.
     */
    public String[] storge_permissions_33 = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO

    };

    public static MainActivity getMainActivity() {
        return mainActivity;
    }
    public static boolean shouldScrollToTop = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets the white light status bar again, after hiding navigation.
        setLightStatusBar(this, getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);

        String path = getExternalFilesDir(null).getAbsolutePath();
        // Runs on the main thread at every launch. Files that already exist are
        // skipped, so only the first run does the real copy.
        copyAssetsToFiles(getApplicationContext(), "vnn_models",path+"/vnn_models");

        setContentView(R.layout.mainlaynew);

        AppManageUtils.showMyAppRateDialog ( this );
        getFragmentManager().addOnBackStackChangedListener(this);
        onBackStackChanged ();
        // Must be set before any permission request, since getMainActivity and
        // giveMultiplePermission read this field.
        mainActivity = this;
        PermissionUtils.setStorge_permissions(storge_permissions);
        PermissionUtils.setStorge_permissions_33(storge_permissions_33);

        // DataManager.initialize runs off the main thread. The fragment is added in onPostExecute,
        // on the main thread, only after that work ends, so the list appears only once DataManager
        // is set up. commitAllowingStateLoss keeps the commit from throwing if the activity's
        // state was already saved when the background work finishes.
        new AsyncTask<Void, Void, File[]>() {
            @Override
            public void onPreExecute() { }

            @Override
            public File[] doInBackground (Void... params) {
                DataManager.initialize(MainActivity.this);
                return DataManager.getAllImageDirs();
            }

            @Override
            public void onPostExecute(File[] imagePaths) {

                androidx.fragment.app.FragmentManager sfm = getSupportFragmentManager();
                FragmentTransaction transaction = sfm.beginTransaction();
                transaction.replace(R.id.framelaymain, new PhotoListFragment(), "PhotoListFragment");
                transaction.commitAllowingStateLoss();

            }
        }.execute();
        activity = this ;
        // If SoundEffects.create throws, the field stays null, and onResume and onPause then skip
        // the sound.
        if ( mSoundEffects == null ) {
            try {
                mSoundEffects =  SoundEffects.create(this);
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }

        shouldScrollToTop = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 is the one NewPhotoActivity is started with below. On success, if DataManager
        // still has no image folders (null or empty), it is started again with the same code, so
        // this repeats until an image exists. Any other result finishes MainActivity.
        if (requestCode == 5) {

            if (resultCode == Activity.RESULT_OK) {
                File allImagePaths[] = DataManager.getAllImageDirs();
                if (allImagePaths == null  || allImagePaths.length <= 0) {
                    shouldScrollToTop = true;
                    startActivityForResult(new Intent(this, NewPhotoActivity.class), 5);
                }

            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The launch sound plays on each resume and stops in onPause.
        if ( mSoundEffects != null ) {
            mSoundEffects.playLaunchSound();
        }

        // When the config's app_open_on_settings is 0, GoogleAppOpenAdManager's static
        // doNotShowAdOnRedirectToSettings flag is cleared 3000 ms after resuming. With no config,
        // or any other value, it is left as it is.
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getApp_open_on_settings() == 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings = false;
                    }
                }, 3000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if ( mSoundEffects != null ) {
            mSoundEffects.stopLaunchSound();
        }
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    public void imagesChanged() {
        haveImagesChanged = true;
    }

    @Override
    public void onBackStackChanged() {
        getFragmentManager().getBackStackEntryCount ();


    }




    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.checkPermissionsGranted(getApplicationContext()).length == 0) {
                PhotoListFragment.openNextAction(100);
            } else {
                PermissionUtils.showPermissionRationaleDialog(this);
            }
        }
    }

    /**
     * Static, so it works on the instance saved in mainActivity. It asks only for the entries
     * checkPermissionsGranted returns, tagged with REQUEST_CODE so the answer is handled in
     * onRequestPermissionsResult.
     */
    public static void giveMultiplePermission() {
        ActivityCompat.requestPermissions(
                getMainActivity(),
                PermissionUtils.checkPermissionsGranted(getMainActivity()),
                REQUEST_CODE
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * Copies the asset tree under assetPath to path and mirrors its folders: with assetPath
     * "vnn_models", the asset "vnn_models/a/b" lands at path + "/a/b". AssetManager.list returns
     * an empty array for a file, which is how a file is told apart from a folder. Existing files
     * are never overwritten, so a changed asset is not copied again.
     */
    public void copyAssetsToFiles(Context context, String assetPath , String path) {
        try {
            String[] files = context.getAssets().list(assetPath);

            if (files.length > 0) {
                // This is a directory, recursively copy its contents
                File directory = new File(path);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                for (String filename : files) {
                    String assetFilePath = assetPath + "/" + filename;
                    String destFilePath = path + "/" + filename;

                    // Check if the file already exists before copying
                    File file = new File(destFilePath);
                    // An existing file is skipped. Folders are always descended, so files missing
                    // from a folder copied earlier are copied again.
                    if (!file.exists() || file.isDirectory()) {
                        copyAssetsToFiles(context, assetFilePath, destFilePath);
                    }
                }
            } else {
                // This is a file, copy it directly if it doesn't exist
                File outFile = new File(path);
                if (!outFile.exists()) {
                    InputStream in = context.getAssets().open(assetPath);
                    OutputStream out = new FileOutputStream(outFile);
                    // copied turns true only after the loop and flush finish, so the finally block
                    // deletes the file when reading or writing threw.
                    boolean copied = false;
                    try {
                        // Streams the asset 1024 bytes at a time; read returns -1 at its end.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }

                        out.flush();
                        copied = true;
                    } finally {
                        in.close();
                        out.close();
                        if (!copied) {
                            outFile.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is only printed. A partly written file is removed so a later launch copies it again.
            e.printStackTrace();
        }
    }

}
