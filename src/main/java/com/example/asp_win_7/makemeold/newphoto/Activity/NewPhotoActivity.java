/*
 * Gets a photo from the device camera or from PhotoGalleryActivity followed by a crop step, and
 * turns it into a square bitmap. It then either shows EyesAndMouthFragment or, when
 * MyApplication.is64Bit is set, puts a Uri in Constant.cropuri and hands a MainActivitysupport
 * intent to MasterCommanAdClass. When launched with EXTRA_KEY_IMAGE it skips capture and hosts
 * EffectsFragment directly. onActivityResult routes each request code to the next step of this
 * chain. The current bitmap, face vectors and gender flag live here so fragments can share them
 * through the getters and setters.
 */
package com.example.asp_win_7.makemeold.newphoto.Activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.duowan.ucrop.UCrop;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.PhotoGalleryActivity;
import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.NewSupportModule.MainActivitysupport;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.helper.ByteImageToSquareBitmapConverter;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.Effect;
import com.example.asp_win_7.makemeold.model.FaceVectors;
import com.example.asp_win_7.makemeold.model.FreeEffectException;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.EffectsFragment;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.EyesAndMouthFragment;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.ProductInterstitialFragment;
import com.example.asp_win_7.makemeold.other.ALAppController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import ly.appt.SoundEffects;

public class NewPhotoActivity extends BaseActivity implements ProductInterstitialFragment.OnFragmentInteractionListener {
    private static final String TAG = NewPhotoActivity.class.getSimpleName();

    /**
     * Only the presence of this extra is checked, never its value; it makes onCreate host
     * EffectsFragment instead of starting a capture.
     */
    public static final String EXTRA_KEY_IMAGE = "load_image";
    /**
     * Checked once, on first window focus, to make the effects model scroll to its store instead
     * of selecting an effect.
     */
    public static final String EXTRA_KEY_STORE = "show_store";
    /**
     * Has effect only together with EXTRA_KEY_IMAGE, where it sets shouldLaunchShareMenu on the
     * new EffectsFragment.
     */
    public static final String EXTRA_KEY_SHARE = "share_image";
    /**
     * Reset to false at the end of every onCreate.
     */
    public static boolean shouldGoHome;

    ProgressBar progressBar;
    /**
     * Makes the first-focus work in onWindowFocusChanged run once per instance, since focus
     * changes fire many times.
     */
    boolean didJustLoad = true;
    /**
     * Both static references are overwritten by each new instance in onCreate; the exception path
     * of onBackPressed finishes through activity.
     */
    public static Activity activity;
    public static NewPhotoActivity newPhotoActivity;
    public EffectsFragment mEffectsFragment;
    private FaceVectors mFaceVectors;
    private boolean mIsMale;
    /**
     * Current square image; setCurrentBitmap recycles the previous value, so an old reference must
     * not be drawn after it is replaced.
     */
    private Bitmap mBitmap;
    /**
     * ARGB_8888 version built from the same bytes as the square bitmap, in both the camera path
     * and the crop path.
     */
    public Bitmap mBitmap_tmp;
    Uri uri;
    private Effect mEffect;
    /**
     * Set by createImageFile, read by sendToEyesAndMouthView, and nulled after the camera result
     * so a repeated result cannot reprocess the deleted file.
     */
    String mCurrentPhotoPath;
    String result;
    File photoFile;
    public static PrefrenceADS preferenc;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate because requestWindowFeature must
        // run before any content is added to the window.
        requestWindowFeature( Window.FEATURE_INDETERMINATE_PROGRESS );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        activity = this;
        newPhotoActivity = this;
        // A restored bundle brings back the bitmap and face vectors, so fragments recreated by the
        // system still find an image.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("bitmap")) {
                mBitmap = savedInstanceState.getParcelable("bitmap");
            }
            if (savedInstanceState.containsKey("coordinates")) {
                mFaceVectors = (FaceVectors)savedInstanceState.getParcelable( "coordinates");
            }
        }

        preferenc =new PrefrenceADS(getApplicationContext());

        // Three launch modes: an image already loaded goes straight to effects; otherwise
        // ALAppController decides between gallery and camera, and the camera is the fallback.
        if (getIntent().hasExtra(EXTRA_KEY_IMAGE)) {
            mEffectsFragment = new EffectsFragment();
            if (getIntent().hasExtra(EXTRA_KEY_SHARE)) {
                mEffectsFragment.shouldLaunchShareMenu = true;
            }
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mEffectsFragment).commit();
        } else if (ALAppController.shouldLaunchDeviceCamera()) {
            if (ALAppController.shouldLaunchPhotoGallery) {
                galleryClicked();
            } else {
                dispatchTakePictureIntent();
            }
        } else {
            dispatchTakePictureIntent();
        }
        shouldGoHome = false;

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 99 proceeds only if at least two results came back and the first two are
        // granted; user data folders are made before capture starts.
        if (requestCode == 99) {
            if (grantResults.length > 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        DataManager.mkdirsForUserData();
                        if (ALAppController.shouldLaunchDeviceCamera()) {
                            dispatchTakePictureIntent();
                        } else {
                            dispatchTakePictureIntent();
                        }
                    }
            }
        }
    }

    public void galleryClicked() {
        Intent intent = new Intent(this, PhotoGalleryActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Does nothing when no activity handles ACTION_IMAGE_CAPTURE. Otherwise it creates an empty
     * file and wraps it in a FileProvider content Uri whose authority is the package name plus
     * ".provider". Each matching camera package is granted read and write access, because the
     * camera app must write into that Uri. The result comes back to onActivityResult as request 1.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = createImageFile();

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(
                NewPhotoActivity.this,
                        MyApplication.myApplication.getPackageName() + ".provider",
                        photoFile);
                Context context = MyApplication.myApplication;
                List resInfoList = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (Iterator<ResolveInfo> it = resInfoList.iterator(); it.hasNext(); ) {
                    ResolveInfo resolveInfo = it.next();
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoURI,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }


                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        );

        // The absolute path is kept because the camera result carries no data when EXTRA_OUTPUT is
        // used; the file on disk is the only way back to the photo.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Decodes the captured file with subsampling, applies the EXIF rotation, deletes the file, and
     * re-encodes the pixels to PNG bytes. From those bytes it builds the square bitmap and the
     * ARGB_8888 copy, then continues on either the 64-bit intent path or the fragment path.
     */
    private void sendToEyesAndMouthView() {
        // Get image and resize
        BitmapFactory.Options options = new BitmapFactory.Options();

        // setup dummy options
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled; no pixel memory is
        // allocated.
        BitmapFactory.decodeFile(mCurrentPhotoPath, options);

        // If the image is very large, we may have difficulty decoding it.  We pre-resize here to a more generous max size when we can

        int referenceLength = 1024;

        int photoHeight = options.outHeight;
        int photoWidth = options.outWidth;
        // Example: 4032x3024 gives min(3, 2) = 2, so the photo decodes at 2016x1512. A side under
        // 1024 gives 0, which BitmapFactory treats as 1 (full size), and the decoder rounds other
        // values down to a power of two.
        int inSampleSize = Math.min(photoWidth / referenceLength, photoHeight / referenceLength);

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;


        try {
            // The EXIF tag is read from the same file, so rotation has to happen before the file
            // is deleted below.
            Bitmap rotatedBitmap = rotateImageIfRequired(BitmapFactory.decodeFile(mCurrentPhotoPath, options), mCurrentPhotoPath);

            // decodeFile returns null for an unreadable file; returning here leaves the activity
            // on screen with no new fragment.
            if (rotatedBitmap == null) {
                Log.d(TAG, "ERROR: bitmap is null");
                return;
            }

            File imgFile = new  File(mCurrentPhotoPath);
            // After this line the photo exists only in memory.
            imgFile.delete();


            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument is ignored. The rotation is now baked into
            // the pixels, which is why the converter is given an orientation of 0.
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();


            // Scale and crop the image data
            float reversedOrientation = 0;
            Bitmap squareBitmap = ByteImageToSquareBitmapConverter.scaleCropAndRotateBytes(reversedOrientation, byteArray);

            mBitmap_tmp = ByteImageToSquareBitmapConverter.scaleCropAndRotateBytes_ARGB8888(reversedOrientation, byteArray);

           // On the 64-bit path the square bitmap is written to MediaStore and its Uri is shared
           // through Constant.cropuri instead of opening the next fragment.
           if(MyApplication.is64Bit) {
               File photoFile = new File(mCurrentPhotoPath);
            Uri photoURI = FileProvider.getUriForFile( NewPhotoActivity.this,
                    getApplicationContext().getPackageName() + ".provider", photoFile);

            Constant.cropuri =getImageUri(NewPhotoActivity.this, squareBitmap);

               Log.e("crop_uri ", ""+Constant.cropuri);

               Intent intent = new Intent(NewPhotoActivity.this, MainActivitysupport.class);
               intent.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);
               // FINISH_MY_ACTIVITY is set true in the intent passed to MasterCommanAdClass.
               MasterCommanAdClass.loadInterstitialSequnceAd(NewPhotoActivity.this, intent);
           }else {
                // Next fragment
                addNextFragment(squareBitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reached when ExifInterface cannot read the file.
            showMessage("Failed to get image.");
        }
    }
    /**
     * Scales the image to 1000x1000, so a square input keeps its proportions, and inserts it into
     * the MediaStore images collection titled "Title". The returned string is parsed back into a
     * Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        Bitmap OutImage = Bitmap.createScaledBitmap(inImage, 1000, 1000,true);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), OutImage, "Title", null);
        return Uri.parse(path);
    }
    /**
     * The bitmap is stored first so EyesAndMouthFragment can read it through getCurrentBitmap. The
     * transaction is posted to this thread's looper, so it commits after the current callback,
     * such as onActivityResult, has returned.
     */
    private void addNextFragment(Bitmap squareBitmap) {


        setCurrentBitmap(squareBitmap);
        new Handler()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new EyesAndMouthFragment()).commit();
                    }
                });

    }
    /**
     * Only the three pure rotations are handled. Flipped or transposed orientations, and a missing
     * tag (read as NORMAL), return the bitmap unchanged.
     */
    private static Bitmap rotateImageIfRequired(Bitmap bitmap, String path) throws IOException {
        ExifInterface ei = new ExifInterface(path);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(bitmap, 270);
            default:
                return bitmap;
        }
    }

    /**
     * The source bitmap is recycled, so callers must use only the returned one. A 90-degree turn
     * of 2016x1512 yields 1512x2016, and filtering is enabled for the transform.
     */
    private static Bitmap rotateImage(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotatedBitmap;
    }

    public void setEffectsFragment(EffectsFragment effectsFragment) {
        this.mEffectsFragment = effectsFragment;
    }

    /**
     * Assumes the effects layout is attached; findViewById would return null otherwise. Pair it
     * with finishWolfifyTransformation to restore visibility.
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
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            bundle.putParcelable("bitmap", mBitmap);
            bundle.putSerializable("coordinates", mFaceVectors);
            bundle.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "onActivityResult: "+requestCode );
        if (requestCode == 1) {
            Log.e(TAG, "onActivityResult: aa");
            // A cancelled or failed capture clears MainActivity.shouldScrollToTop and closes with
            // RESULT_CANCELED.
            if (resultCode != RESULT_OK) {
                Log.e(TAG, "onActivityResult: bb");
                MainActivity.shouldScrollToTop =false;

                setResult(RESULT_CANCELED, new Intent());
                finish();
            } else if (mCurrentPhotoPath != null) {
                Log.e(TAG, "onActivityResult: cc");
                sendToEyesAndMouthView();
                mCurrentPhotoPath = null;
            }
        } else if (requestCode == 2) {
            // The gallery result either asks to reopen the camera through the "open_camera" action
            // or carries a file path under "result". That path is wrapped in a FileProvider Uri,
            // stored in Constant.cropuri and passed to startCrop. A cancelled gallery or missing
            // data finishes the activity.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    finish();
                } else {
                    if ("open_camera".equals(data.getStringExtra("action"))) {
                        dispatchTakePictureIntent();
                        return;
                    }
                    result = data.getStringExtra("result");
                    File photoFile=new File(result);
                     uri = FileProvider.getUriForFile( NewPhotoActivity.this,
                            getApplicationContext().getPackageName() + ".provider", photoFile);

                    Constant.cropuri=uri;
                    startCrop(this, uri);
                }
            } else {
                finish();
            }
        } else if (requestCode == 10001) {
            Log.e(TAG, "onActivityResult: gg");
            // On success the pending effect is unlocked, if any, and consumables are added.
            // enableShowingIAP runs whatever the result, so this branch needs mEffectsFragment to
            // be set.
            if (resultCode == RESULT_OK) {
                Log.e(TAG, "onActivityResult: ee");
                Log.e(TAG, "purchase success");
                if (mEffect != null) {
                    try {
                        this.mEffectsFragment.getModel().unlockEffect(mEffect);
                    } catch (FreeEffectException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "No item to unlock");
                }


                this.mEffectsFragment.getModel().addCousumables();
            }
            this.mEffectsFragment.enableShowingIAP();
        }else if (requestCode == 69) {
            // A null crop output leaves the activity open with nothing shown; a non-OK result
            // finishes it.
            if (resultCode == RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    Constant.cropuri = resultUri;
                    setResultOk(resultUri);
                }
            } else {
                finish();
            }
        }
    }

    private void setResultCancelled() {
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * Never calls setResult. It reads the cropped image bytes and continues the flow the same way
     * as the camera path. If reading throws, the error is printed and an empty array is passed to
     * the converter.
     */
    private void setResultOk(Uri uri) {
        ContentResolver cr = this.getContentResolver();
        byte[] byteArray = new byte[0];
        try {
            byteArray = ByteImageToSquareBitmapConverter.readBytesFromInputStream(cr.openInputStream(uri));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Bitmap selectedImage = ByteImageToSquareBitmapConverter.scaleAndCropBytes(byteArray);
        mBitmap_tmp = ByteImageToSquareBitmapConverter.scaleCropAndRotateBytes_SelectedImage_ARGB8888(byteArray);
        // Next View
        if(!MyApplication.is64Bit) {
            addNextFragment(selectedImage);
        }else {
            Constant.cropuri=uri;

            Intent intent = new Intent(NewPhotoActivity.this, MainActivitysupport.class);
            intent.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);
            MasterCommanAdClass.loadInterstitialSequnceAd(NewPhotoActivity.this, intent);
        }
    }

    private void cropImage(Uri imageUri) {
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), queryName(getContentResolver(), imageUri)));
        UCrop.Options options = new UCrop.Options();

        options.setCompressionQuality(80);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.themecolor));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.themecolor));
        UCrop.of(imageUri, destinationUri)
                .withOptions(options)
                .start(this);
    }

    private static String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor =
                resolver.query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }

    @Override
    public void onBackPressed() {
        if (mEffectsFragment != null) {
            if (mEffectsFragment.getDetailScrollViewVisibility() == View.VISIBLE) {
                mEffectsFragment.getModel().closeDetailView();
                return;
            } else if (findViewById(R.id.edit_control_view) != null && findViewById(R.id.edit_control_view).getVisibility() == View.VISIBLE) {
                mEffectsFragment.getModel().getEngine().getGl2jniLib().cancelEditResult();
                mEffectsFragment.getModel().exitEditMode();
                return;
            }
        }
        // The interstitial flag is raised before goBack. If goBack throws, the activity finishes
        // with RESULT_OK and a fade transition.
        ALAppController.shouldShowInterstitial= true;
        if(mEffectsFragment!=null){
            try {
                mEffectsFragment.goBack();
            }
            catch (Exception exception){
                exception.getMessage();
                Log.e(TAG, "onBackPressed"+exception );
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                activity.overridePendingTransition( R.anim.fadein, R.anim.fadeout );
            }
        } else {
            // Without an effects fragment the user is still in the capture or crop flow, so
            // leaving counts as cancelled and no interstitial is requested.
            ALAppController.shouldShowInterstitial= false;
            MainActivity.shouldScrollToTop =false;
            setResult(RESULT_CANCELED, new Intent());
            finish();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Sound playback stops whenever the screen is no longer visible.
        SoundEffects.stopSound();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mEffectsFragment != null) {
            // Show the store if the intent asks for it
            if (didJustLoad && hasFocus) {
                didJustLoad = false;
                if (getIntent().hasExtra(EXTRA_KEY_STORE)) {
                    mEffectsFragment.getModel().scrollToStore();
                } else {
                    try {
                        mEffectsFragment.getModel().setSelectedEffect();
                    } catch (Exception e) {
                        e.getMessage();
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
     * Recycles the previous bitmap before replacing it; passing the bitmap already held would
     * recycle it and then store it.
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
        this.mIsMale = isMale;
    }

    public boolean isMale() {
        return mIsMale;
    }

    /**
     * Must run after the layout holding progressbarLoadFace is attached; until then
     * showProgressBar and hideProgressBar do nothing.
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
     * Returns 0 when there is no fragment or placeholder, and also before layout, since getHeight
     * is 0 until then.
     */
    public int getEffectViewHeight() {
        if (mEffectsFragment != null && mEffectsFragment.getPlaceHolderView() != null) {
            return mEffectsFragment.getPlaceHolderView().getHeight();
        } else
            return 0;
    }

    /**
     * Forwards interstitial fragment keys to the effects model, so it needs mEffectsFragment to be
     * set.
     */
    @Override
    public void onFragmentInteraction(int key) {
        mEffectsFragment.getModel().onFragmentInteraction(key);
    }

    public void purchaseEffect(Effect effect) {
        mEffectsFragment.purchaseEffect(effect);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onCreate:1 NewPhotoActivity resume" );
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
