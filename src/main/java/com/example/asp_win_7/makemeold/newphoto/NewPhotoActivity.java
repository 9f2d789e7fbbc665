/*
 * Obtains a face photo and passes it to the editing fragments. When started with the image extra
 * it shows EffectsFragment at once; otherwise it opens the gallery or, after runtime permissions,
 * the camera. A camera photo is decoded downsampled, rotated per its EXIF data and squared. A
 * gallery photo first goes through a UCrop step. Both then either set Constant.cropuri and open
 * MainActivitysupport behind a fullscreen ad when ApptlyApplication.is64Bit is set, or show
 * EyesAndMouthFragment. The activity also holds the current bitmap, face vectors and gender for
 * the fragments, forwards purchase results and interstitial callbacks to EffectsFragment's model,
 * and decides how Back unwinds.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.asp_win_7.makemeold.ALAppController;
import com.example.asp_win_7.makemeold.ApptlyApplication;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.NewSupportModule.MainActivitysupport;
import com.example.asp_win_7.makemeold.PhotoGalleryActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.effectpicker.EffectView;
import com.example.asp_win_7.makemeold.helper.ByteImageToSquareBitmapConverter;
import com.example.asp_win_7.makemeold.home.BaseActivity;
import com.example.asp_win_7.makemeold.home.MainActivity;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.Effect;
import com.example.asp_win_7.makemeold.model.FaceVectors;
import com.example.asp_win_7.makemeold.model.FreeEffectException;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ly.appt.SoundEffects;

/**
 * The interstitial listener is implemented only to forward its value to EffectsFragment's model;
 * see onFragmentInteraction.
 */
public class NewPhotoActivity extends BaseActivity
        implements ProductInterstitialFragment.OnFragmentInteractionListener {

    /**
     * The presence of this extra skips capture and shows EffectsFragment directly; the share extra
     * then sets shouldLaunchShareMenu, and the store extra is checked on first window focus.
     */
    public static final String EXTRA_KEY_IMAGE = "load_image";
    public static final String EXTRA_KEY_STORE = "show_store";
    public static final String EXTRA_KEY_SHARE = "share_image";

    private static final String TAG = NewPhotoActivity.class.getSimpleName();


    public EffectsFragment mEffectsFragment;
    private boolean mIsMale;
    private Bitmap mBitmap;
    /**
     * Static and recreated on every onCreate, so it refers to the most recent instance's
     * application context.
     */
    public static PrefrenceADS preferenc;
    private EffectView mEffectView;
    private FaceVectors mFaceVectors;
    public static boolean shouldGoHome = false;
    /**
     * Makes the first-focus action in onWindowFocusChanged run only once per activity instance.
     */
    boolean didJustLoad = true;
    /**
     * Static reference to the latest created instance, used by onBackPressed's error path to
     * finish.
     */
    public static Activity activity;

    Uri uri;
    String result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it precedes super.onCreate
        // and every fragment transaction.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        activity = this;
        // Registered here and unregistered in onDestroy; the two calls must stay paired or
        // unregistering throws.
        activity.registerReceiver(broadcastReceiver, new IntentFilter
                (activity.getPackageName() + ".NewPhoto_event"));

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("bitmap")) {
                mBitmap = savedInstanceState.getParcelable("bitmap");
            }
            if (savedInstanceState.containsKey("coordinates")) {
                mFaceVectors = (FaceVectors) savedInstanceState.getParcelable("coordinates");
            }
        }

        preferenc = new PrefrenceADS(getApplicationContext());

        // Launch decision: image extra, then EffectsFragment; gallery only when the camera flag
        // and shouldLaunchPhotoGallery are both set; otherwise the camera, with a permission
        // request first on API 23 and up when anything is missing.
        if (getIntent().hasExtra(EXTRA_KEY_IMAGE)) {
            mEffectsFragment = new EffectsFragment();
            if (getIntent().hasExtra(EXTRA_KEY_SHARE)) {
                mEffectsFragment.shouldLaunchShareMenu = true;
            }
            getFragmentManager().beginTransaction().replace(android.R.id.content,
                    mEffectsFragment).commit();
        } else if (ALAppController.shouldLaunchDeviceCamera()) {
            if (ALAppController.shouldLaunchPhotoGallery) {
                galleryClicked();
            } else if (Build.VERSION.SDK_INT < 23) {
                dispatchTakePictureIntent();
            } else {
                if (shouldAskCameraPermission()) {
                    askCameraPermission();
                } else {
                    dispatchTakePictureIntent();
                }
            }
        } else {
            if (Build.VERSION.SDK_INT < 23) {
                dispatchTakePictureIntent();
            } else {
                if (shouldAskCameraPermission()) {
                    askCameraPermission();
                } else {
                    dispatchTakePictureIntent();
                }
            }
        }

        shouldGoHome = false;
    }

    /**
     * Returns true if any one of camera, write storage or read storage is not granted, so a single
     * missing permission triggers the full request.
     */
    public boolean shouldAskCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    public void askCameraPermission() {
        // Request code 99 is the one matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                99);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case 99: {
                // Only grantResults[0], the camera result (first in the requested array), is
                // checked; the storage results are not inspected.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    DataManager.mkdirsForUserData();

                    // Both branches open the camera, so after a grant the gallery route is never
                    // taken from here.
                    if (ALAppController.shouldLaunchDeviceCamera()) {
                        dispatchTakePictureIntent();
                    } else {
                        dispatchTakePictureIntent();
                    }
                } else {
                    // On denial the user sees a toast and the activity finishes as cancelled.
                    showMessage("Camera permission is required.");
                    MainActivity.shouldScrollToTop = false;
                    setResultCancelled();
                }
            }
        }
    }


    /**
     * Request code 2; onActivityResult expects the picked file's absolute path in the "result"
     * string extra.
     */
    public void galleryClicked() {
        Intent intent = new Intent(this, PhotoGalleryActivity.class);
        startActivityForResult(intent, 2);
    }

    static final int REQUEST_TAKE_PHOTO = 1;

    /**
     * If no installed app handles ACTION_IMAGE_CAPTURE, nothing is launched.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // On an IOException photoFile keeps its previous value, which is null on first
                // use, and the null check below then skips the launch.
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        ApptlyApplication.context().getPackageName() + ".fileprovider",
                        photoFile);
                Context context = ApptlyApplication.context();
                // The file sits in this app's private external directory and is shared through the
                // FileProvider, so every app that could handle the capture intent is granted read
                // and write access to the URI.
                List<ResolveInfo> resInfoList =
                        context.getPackageManager()
                                .queryIntentActivities(takePictureIntent,
                                        PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoURI,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // With EXTRA_OUTPUT the camera writes the full-size image to the file, and the
                // result is later read back from mCurrentPhotoPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    File photoFile;

    String mCurrentPhotoPath;

    /**
     * Sets mCurrentPhotoPath as a side effect; onActivityResult reads it after the capture and
     * then clears it.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile appends random digits to the prefix, so names stay unique even within the
        // same second.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * ARGB_8888 copy of the chosen photo, made alongside the bitmap passed to setCurrentBitmap;
     * public so other classes can read it.
     */
    public Bitmap mBitmap_tmp;

    private void sendToEyesAndMouthView() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(mCurrentPhotoPath, opts);
        // Example: 4032x3024 gives min(3, 2) = 2, halving each side. If either side is under 1024
        // the result is 0, which BitmapFactory treats as 1 (full size). Non-power-of-two values
        // such as 3 are rounded down to a power of two by the decoder.
        int scale = Math.min(opts.outWidth / 1024,
                opts.outHeight / 1024);

        opts.inJustDecodeBounds = false;
        opts.inSampleSize = scale;

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, opts);
            // EXIF orientation is read from the file, so this step must come before the delete
            // below.
            bitmap = rotateImageIfRequired(bitmap, mCurrentPhotoPath);
            if (bitmap != null) {
                File file = new File(mCurrentPhotoPath);
                // The decoded pixels are already in memory, so the temporary camera file is
                // removed.
                file.delete();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless and ignores the quality value; the same bytes feed both square
                // converters.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] dataImageBuff = byteArrayOutputStream.toByteArray();
                // Rotation 0 is passed because the EXIF rotation was already applied above.
                bitmap = ByteImageToSquareBitmapConverter.scaleCropAndRotateBytes(0f, dataImageBuff);
                mBitmap_tmp = ByteImageToSquareBitmapConverter.scaleCropAndRotateBytes_ARGB8888(0f, dataImageBuff);

                if (ApptlyApplication.is64Bit) {

                    Uri mPhotoLocalURIImg = FileProvider.getUriForFile(this,
                            getApplicationContext().getPackageName() + ".fileprovider",
                            new File(mCurrentPhotoPath));

                    // In the 64-bit path the squared bitmap goes into MediaStore via getImageUri,
                    // and that URI becomes Constant.cropuri for the next screen.
                    Constant.cropuri = getImageUri(this, bitmap);
                    Log.e("crop_uri ", Constant.cropuri + "");


                    // Without a connection only a dialog is shown and the activity stays on this
                    // screen.
                    if (AdsCallMethod.isConnected(this)) {
                        Intent intent = new Intent(this, MainActivitysupport.class);
                        intent.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                        AdsCallMethod.loadSequnceFullscreenAd(this, intent);
                    } else {
                        Constant.showNoInternetDialog(this);
                    }

                } else {
                    addNextFragment(bitmap);
                }
            } else {
                Log.d(TAG, "ERROR: bitmap is null");
            }
        } catch (IOException e) {
            e.printStackTrace();
            showMessage("Failed to get image.");
        }
    }


    /**
     * Scales to a fixed 1000x1000, inserts the image into the shared MediaStore with title
     * "Title", and parses the returned content string as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {

        Bitmap OutImage = Bitmap.createScaledBitmap(inImage, 1000, 1000, true);

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), OutImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Stores the bitmap, recycling the previous one, and then posts the fragment replacement to
     * the main looper so it runs after the current callback returns.
     */
    private void addNextFragment(@NonNull Bitmap bitmap) {
        setCurrentBitmap(bitmap);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                getFragmentManager().beginTransaction().replace(android.R.id.content,
                        new EyesAndMouthFragment()).commit();
            }
        });
    }

    /**
     * Only the 90, 180 and 270 rotations are handled; normal, missing or mirrored orientations
     * return the input bitmap unchanged.
     */
    private static Bitmap rotateImageIfRequired(Bitmap img, String selectedImagePath) throws IOException {
        ExifInterface ei = new ExifInterface(selectedImagePath);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        Bitmap rotatedBitmap = null;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotatedBitmap = rotateImage(img, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotatedBitmap = rotateImage(img, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotatedBitmap = rotateImage(img, 270);
                break;
            default:
                rotatedBitmap = img;
        }
        return rotatedBitmap;
    }

    /**
     * Recycles the input bitmap, so callers must use only the returned one.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    public void setEffectsFragment(EffectsFragment effectsFragment) {
        mEffectsFragment = effectsFragment;
    }

    /**
     * Hides the effect list and tabs during the transformation; finishWolfifyTransformation shows
     * them again, and both need the effects layout attached.
     */
    public void prepareWolfifyTransformation() {
        findViewById(R.id.effects_scroll_view).setVisibility(View.INVISIBLE);
        findViewById(R.id.effect_tab).setVisibility(View.INVISIBLE);
    }

    public void finishWolfifyTransformation() {
        findViewById(R.id.effects_scroll_view).setVisibility(View.VISIBLE);
        findViewById(R.id.effect_tab).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Below API 14 an empty always-shown item is added. Otherwise the menu stays empty, though
        // returning true still lets it be displayed.
        if (Build.VERSION.SDK_INT < 14) {
            menu.add("").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            outState.putParcelable("bitmap", mBitmap);
            outState.putSerializable("coordinates", mFaceVectors);
            outState.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes: 1 is the camera, 2 is the gallery, 10001 is an in-app purchase, and
        // UCrop.REQUEST_CROP is the crop screen.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                // Clearing the path after processing stops a repeated result from decoding a file
                // that has already been deleted.
                if (mCurrentPhotoPath != null) {
                    sendToEyesAndMouthView();
                    mCurrentPhotoPath = null;
                }
            } else {
                // Camera cancelled.
                MainActivity.shouldScrollToTop = false;
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {

                if (resultCode == RESULT_OK) {
                    result = intent.getStringExtra("result");

                    // The gallery returns a plain file path, which is wrapped in a FileProvider
                    // URI so UCrop can open it.
                    uri = FileProvider.getUriForFile(this,
                            getApplicationContext().getPackageName() + ".fileprovider",
                            new File(result));
                    Log.e(TAG, "onClick: " + uri);
                }

                ALAppController.isImageCaptured = false;
                // Set before cropping; in the 64-bit path setResultOk later overwrites it with the
                // cropped URI.
                Constant.cropuri = uri;
                cropImage(uri);
            } else if (ALAppController.shouldLaunchDeviceCamera() &&
                    ALAppController.shouldLaunchPhotoGallery) {
                // Gallery cancelled.
                MainActivity.shouldScrollToTop = false;
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        } else if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                Log.e(TAG, "purchase success");
                // Unlocks mEffect when one is held, adds consumables on every successful purchase,
                // and re-enables IAP whatever the result code.
                if (mEffect != null) {
                    try {
                        mEffectsFragment.getModel().unlockEffect(mEffect);
                    } catch (FreeEffectException fee) {
                        fee.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "No item to unlock");
                }
                mEffectsFragment.getModel().addCousumables();
            }
            mEffectsFragment.enableShowingIAP();
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                handleUCropResult(intent);
            } else {
                setResultCancelled();
            }
        }
    }

    /**
     * A null result Intent counts as cancelled; otherwise the cropped image URI is taken from
     * UCrop's output.
     */
    private void handleUCropResult(Intent data) {
        if (data == null) {
            setResultCancelled();
            return;
        }
        final Uri resultUri = UCrop.getOutput(data);
        setResultOk(resultUri);
    }

    private void setResultCancelled() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * This method does not set an activity result; it loads the cropped image and moves on. If
     * reading fails, the empty byte array is passed to the converters.
     */
    private void setResultOk(Uri imagePath) {
        byte[] dataImageBuff = {};
        try {
            dataImageBuff = ByteImageToSquareBitmapConverter.readBytesFromInputStream(getContentResolver().openInputStream(imagePath));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Bitmap bmp = ByteImageToSquareBitmapConverter.scaleAndCropBytes(dataImageBuff);
        mBitmap_tmp = ByteImageToSquareBitmapConverter.scaleCropAndRotateBytes_SelectedImage_ARGB8888(dataImageBuff);


        // Unlike the camera path, the cropped file's URI is used directly with no MediaStore
        // insert.
        if (ApptlyApplication.is64Bit) {
            Constant.cropuri = imagePath;

            if (AdsCallMethod.isConnected(this)) {
                Intent intent = new Intent(this, MainActivitysupport.class);
                intent.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                AdsCallMethod.loadSequnceFullscreenAd(this, intent);
            } else {
                Constant.showNoInternetDialog(this);
            }

        } else {
            addNextFragment(bmp);
        }

    }

    /**
     * The crop output goes to the cache directory under the source's display name, at JPEG quality
     * 80 with theme colours; UCrop reports back with UCrop.REQUEST_CROP.
     */
    private void cropImage(Uri imagePath) {

        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), queryName(getContentResolver(), imagePath)));

        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(80);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.themecolor));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.themecolor));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.themecolor));
        UCrop.of(imagePath, destinationUri)
                .withOptions(options)
                .start(this);
    }

    /**
     * Takes DISPLAY_NAME from the first row returned for the URI.
     */
    private static String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor = resolver.query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }

    /**
     * Back unwinds step by step: close the effect detail strip, then cancel edit mode, then ask
     * EffectsFragment to go back. If goBack throws, the activity finishes with RESULT_OK and a
     * fade.
     */
    @Override
    public void onBackPressed() {

        if (mEffectsFragment != null) {
            if(mEffectsFragment.mDetailHorizontalScrollView.getVisibility() == View.VISIBLE) {
                mEffectsFragment.getModel().closeDetailView();
                return;
            } else if (findViewById(R.id.edit_control_view) != null &&
                    findViewById(R.id.edit_control_view).getVisibility() == View.VISIBLE) {
                mEffectsFragment.getModel().getEngine().getGl2jniLib().cancelEditResult();
                mEffectsFragment.getModel().exitEditMode();
                return;
            }
        }

        // Set before goBack so the interstitial can show; the branch with no fragment resets it to
        // false before cancelling.
        ALAppController.shouldShowInterstitial = true;

        if (mEffectsFragment != null) {
            try {
                mEffectsFragment.goBack();
            } catch (Exception ex) {
                ex.getMessage();
                Log.e("NewPhotoActivity", "onBackPressed" + ex);
                activity.setResult(RESULT_OK, new Intent());
                activity.finish();
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        } else {
            ALAppController.shouldShowInterstitial = false;
            MainActivity.shouldScrollToTop = false;
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

    /**
     * Does nothing on receive; it exists only to satisfy the register/unregister pair.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing sound whenever the activity leaves the screen.
        SoundEffects.stopSound();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mEffectsFragment != null) {
            // Runs only on the first focus gain after load, once the views have been measured;
            // exceptions from setSelectedEffect are swallowed.
            if (didJustLoad && hasFocus) {
                didJustLoad = false;
                if (getIntent().hasExtra(EXTRA_KEY_STORE)) {
                    mEffectsFragment.getModel().scrollToStore();
                } else {
                    try {
                        mEffectsFragment.getModel().setSelectedEffect();
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
        }
    }

    public void setCurrentFaceVectors(FaceVectors faceVectors) {
        mFaceVectors = faceVectors;
    }

    public FaceVectors getCurrentFaceVectors() {
        return mFaceVectors;
    }

    /**
     * The held bitmap is recycled before being replaced, so the new bitmap must be a different
     * instance and no one may keep using the old one.
     */
    public void setCurrentBitmap(Bitmap bitmap) {
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = bitmap;
    }

    public Bitmap getCurrentBitmap() {
        return mBitmap;
    }

    public void setIsMale(boolean isMale) {
        mIsMale = isMale;
    }

    public boolean isMale() {
        return mIsMale;
    }

    ProgressBar progressBar;

    /**
     * Must run after a layout containing progressbarLoadFace is attached; before that, show and
     * hide do nothing.
     */
    public void createProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressbarLoadFace);
    }

    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns 0 until the placeholder view has been laid out.
     */
    public int getEffectViewWidth() {
        return mEffectsFragment.mPlaceHolder.getWidth();
    }

    public int getEffectViewHeight() {
        return mEffectsFragment.mPlaceHolder.getHeight();
    }

    @Override
    public void onFragmentInteraction(int value) {
        mEffectsFragment.getModel().onFragmentInteraction(value);
    }

    private Effect mEffect;

    public void purchaseEffect(final Effect mEffect) {
        mEffectsFragment.purchaseEffect(mEffect);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
