/*
 * Holds the state of one face-effect editing session and drives a native GL face library, reached
 * through Engine, from both the UI thread and the thread that calls render. UI-side methods such
 * as takeSnapshot, saveVideo and saveImageToGallery only set flags and show a progress dialog; the
 * next render call reads those flags, does the GL readback or encoding, and posts UI follow-ups
 * through a shared static Handler. On its first frame, render sets up the native renderer
 * according to isSetUp and shouldResetEvent, and then draws the face every frame. The
 * working-image folder in public Downloads holds the face textures, the coordinates file and the
 * saved effect, and the native library reads them from there. Every UI call casts the static
 * mContext to NewPhotoActivity, so the Model must be built with that activity.
 */
package com.example.asp_win_7.makemeold.blazar;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.apptly.glJni.GL2JNILib;
import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.helper.GLSnapshotHelper;
import com.example.asp_win_7.makemeold.model.Effect;
import com.example.asp_win_7.makemeold.model.FaceVectors;
import com.example.asp_win_7.makemeold.model.FreeEffectException;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.ProductInterstitialFragment;
import com.example.asp_win_7.makemeold.other.ALAppController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

import ly.appt.SoundEffects;

/**
 * Many no-op public methods here (addCousumables, handleActionDown, writeFiles() and others) are
 * hooks that render, handleAction and the tab methods call at fixed points.
 */
public class Model
{
    protected static final int SNAPSHOT_DELAY = 2000;
    protected static final String TAG = "BlazarModel";
    /**
     * Created when the class is initialized, so every post runs on the looper of the thread that
     * first loaded Model; the UI work posted here depends on that being the main thread.
     */
    private static final Handler handler = new Handler();
    /**
     * Static, so constructing another Model replaces the context used by every instance; all UI
     * methods cast it to NewPhotoActivity.
     */
    protected static Context mContext = null;

    /**
     * On/off state for each of the twelve effects; resetCrossEffects clears them together with the
     * native cross effects.
     */
    public boolean bSantaOn;
    public boolean bRobotOn;
    public boolean bSketchOn;
    public boolean bVampireOn;
    public boolean bWolfOn;
    public boolean bZombieOn;
    public boolean bBrowOn;
    public boolean bBeardOn;
    public boolean bStacheOn;
    public boolean bBaldOn;
    public boolean bOldOn;
    public boolean bFatOn;

    /**
     * A second set of the same twelve flags, also cleared only in resetCrossEffects.
     */
    public boolean bSantaOnOrg;
    public boolean bRobotOnOrg;
    public boolean bSketchOnOrg;
    public boolean bVampireOnOrg;
    public boolean bWolfOnOrg;
    public boolean bZombieOnOrg;
    public boolean bBrowOnOrg;
    public boolean bBeardOnOrg;
    public boolean bStacheOnOrg;
    public boolean bBaldOnOrg;
    public boolean bOldOnOrg;
    public boolean bFatOnOrg;


    protected Effect effect;
    protected boolean isMale = true;
    protected Engine engine;

    /**
     * Times are in milliseconds; exportVideo divides currentAudioDelay by 1000 to get the seconds
     * passed to ffmpeg's -itsoffset, so 2000 becomes an offset of 2.0.
     */
    protected int currentAudioDelay = 2000;
    protected int currentVideoAction = 0;
    protected int currentVideoDelay = 2000;
    protected int currentVideoLength = 6000;

    /**
     * Set by exportSnapshot, and read by saveImageToGallery to rebuild the file path; it stays
     * null until the first snapshot, and saveImageToGallery then returns false.
     */
    public String currentJpegName;
    public String currentVideoName = null;
    public boolean didEdit = false;

    protected boolean doFilesExist = false;
    protected boolean isLoadingFace = false;
    public boolean isSavingVideo = false;
    /**
     * Starts true, so render calls setUpRenderer only after something sets this to false; the
     * first frame goes through the shouldResetEvent branch instead.
     */
    protected boolean isSetUp = true;
    public boolean isShowingProductInterstitial = false;
    protected CrossEffects mCrossEffects = new CrossEffects();
    /**
     * mHasTakenSnapshot is raised after render exports a snapshot, and mTakeSnapshot is the
     * request that render consumes on its next frame.
     */
    protected boolean mHasTakenSnapshot = false;
    protected boolean mInitSnapshot = false;
    public boolean mSaveImageToGallery = false;
    protected boolean mSaveVideo = false;
    protected boolean mTakeSnapshot = false;
    protected boolean mTakeSnapshotForShare = false;
    public ProgressDialog progressDialog = null;
    /**
     * Frame counter kept in 0..99 by render; the share-menu flag is only acted on while it is
     * above 30.
     */
    int renderCount = 0;
    protected ProductInterstitialFragment productInterstitialFragment;
    protected Effect purchasingEffect;
    private int screenHeight;
    private int screenWidth;
    protected String imageDirPath;
    protected boolean shouldDoAction = false;
    public boolean shouldExitEditMode = false;
    public boolean shouldLaunchShareMenu = false;
    /**
     * True initially, so the first render calls initRenderer and writeFiles; setLoaded clears it
     * to skip that.
     */
    protected boolean shouldResetEvent = true;
    public boolean shouldStartFullmoon = false;
    public boolean shouldUpdateFace = true;
    /**
     * Set by prepareEditMode when the mix tab was visible, and consumed by exitEditMode to restore
     * that tab.
     */
    boolean wasShowingMixTab = false;
    boolean check = false;

    /**
     * The Engine must exist before resetCrossEffects runs, because that method sends the reset to
     * the engine's native library.
     */
    public Model(Context context, String imageDirPath)
    {
        mContext = context;
        Log.e("BlazarModel", "Model: " + imageDirPath);
        this.imageDirPath = imageDirPath;
        this.engine = new Engine(DataManager.getBlazarPath());
        resetCrossEffects();
    }

    public void addCousumables()
    {
    }

    public void closeDetailView()
    {
    }

    /**
     * Shows only the effect scroll area and hides the mix and video ones, then refreshes the list;
     * a FreeEffectException from the refresh is only printed.
     */
    public void effectRadioButtonTapped()
    {
        ((NewPhotoActivity)mContext).findViewById(R.id.effect_scrolls).setVisibility(View.VISIBLE);
        ((NewPhotoActivity)mContext).findViewById(R.id.mix_scrolls).setVisibility(View.GONE);
        ((NewPhotoActivity)mContext).findViewById(R.id.video_scrolls).setVisibility(View.GONE);
        try
        {
            updateEffectsHorizontalScrollView();
            return;
        }
        catch (FreeEffectException localFreeEffectException)
        {
            localFreeEffectException.printStackTrace();
        }
    }

    /**
     * Same as effectRadioButtonTapped, but the mix scroll area is the only one left visible.
     */
    public void crossEffectRadioButtonTapped() {
        ((NewPhotoActivity)mContext).findViewById(R.id.effect_scrolls).setVisibility(View.GONE);
        ((NewPhotoActivity)mContext).findViewById(R.id.mix_scrolls).setVisibility(View.VISIBLE);
        ((NewPhotoActivity)mContext).findViewById(R.id.video_scrolls).setVisibility(View.GONE);
        try {
            updateEffectsHorizontalScrollView();
        } catch (FreeEffectException localFreeEffectException) {
            localFreeEffectException.printStackTrace();
        }
    }

    /**
     * Same pattern as the other tab methods, with only the video scroll area visible.
     */
    public void videoEffectRadioButtonTapped() {
        ((NewPhotoActivity)mContext).findViewById(R.id.effect_scrolls).setVisibility(View.GONE);
        ((NewPhotoActivity)mContext).findViewById(R.id.mix_scrolls).setVisibility(View.GONE);
        ((NewPhotoActivity)mContext).findViewById(R.id.video_scrolls).setVisibility(View.VISIBLE);
        try
        {
            updateEffectsHorizontalScrollView();
            return;
        }
        catch (FreeEffectException localFreeEffectException)
        {
            localFreeEffectException.printStackTrace();
        }
    }

    public boolean didChangeEffect()
    {
        return false;
    }

    /**
     * Clears the field after dismissing, so repeated calls are harmless and showProgressDialog can
     * always call this first; any exception is printed and swallowed.
     */
    public void dismissProgressDialog()
    {

        try
        {
            if (this.progressDialog != null)
            {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }

    }

    /**
     * Reverses prepareEditMode: shows the share button and effect tab and hides the edit controls,
     * each only if the view is found; the mix tab is restored only when it was open on entering
     * edit mode.
     */
    public void exitEditMode() {
        FrameLayout localFrameLayout = (FrameLayout)((NewPhotoActivity)mContext).findViewById(R.id.shareButton);
        if (localFrameLayout != null)
            localFrameLayout.setVisibility(View.VISIBLE);
        View localView1 = ((NewPhotoActivity)mContext).findViewById(R.id.edit_control_view);
        if (localView1 != null)
            localView1.setVisibility(View.INVISIBLE);
        View localView2 = ((NewPhotoActivity)mContext).findViewById(R.id.effect_tab);
        if (localView2 != null)
            localView2.setVisibility(View.VISIBLE);
        if (this.wasShowingMixTab) {
            this.wasShowingMixTab = false;
            View localView3 = ((NewPhotoActivity)mContext).findViewById(R.id.effect_scrolls);
            if (localView3 != null)
                localView3.setVisibility(View.GONE);
            View localView4 = ((NewPhotoActivity)mContext).findViewById(R.id.mix_scrolls);
            if (localView4 != null)
                localView4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads a width by height block of the current GL framebuffer into a Bitmap through
     * GLSnapshotHelper.
     */
    public Bitmap getPixels(int x, int y, int width, int height, GL10 gl)
    {
        return GLSnapshotHelper.savePixels(x, y, width, height, gl);
    }

    /**
     * Converts the touch to 0..1 view coordinates with y flipped so 0 is the bottom, e.g. a touch
     * at (270, 480) in a 1080 by 1920 view gives x = 0.25 and y = 0.75; the native library gets
     * each event before the subclass hook.
     */
    public void handleAction(Context context, MotionEvent event, float viewWidth, float viewHeight)
    {
        // normalized touch position, y axis flipped for GL
        float x = event.getX() / viewWidth;
        float y = 1.0F - event.getY() / viewHeight;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                this.engine.getGl2jniLib().handleActionDown(x, y);
                handleActionDown();
                break;
            case MotionEvent.ACTION_UP:
                this.engine.getGl2jniLib().handleActionUp(x, y);
                handleActionUp();
                break;
            case MotionEvent.ACTION_MOVE:
                this.engine.getGl2jniLib().handleActionMove(x, y);
                break;
            default:
                break;
        }
    }

    public void handleActionDown()
    {
    }

    public void handleActionUp()
    {
    }

    /**
     * Runs at the end of every render. A pending full-moon request starts the native
     * transformation, shows a toast, and starts a watcher that ends the transformation when the
     * library reports it finished. A pending isLoadingFace hides the progress bar and re-enables
     * touch on the handler thread.
     */
    public void handlePostRenderingActions() {
        if (this.shouldStartFullmoon)
        { this.shouldStartFullmoon = false;
        try
        {
            // The outer thread only posts to the handler, so the toast and
            // prepareWolfifyTransformation run on the handler's thread while startWolfifyFullMoon
            // below runs on the render thread.
            new Thread(new Runnable()
            {
                public void run()
                {
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            Toast localToast = Toast.makeText(mContext, "Tap!", Toast.LENGTH_LONG);
                            localToast.setGravity(17, 0, 0);
                            localToast.show();
                            ((NewPhotoActivity)mContext).prepareWolfifyTransformation();
                            new Thread()
                            {
                                public void run()
                                {
                                    // Polls every 500 ms on its own thread so the UI thread is
                                    // never blocked; an interrupted sleep is ignored and the loop
                                    // keeps waiting.
                                    while (!engine.getGl2jniLib().checkWolfifyFullMoonFinished())
                                        try
                                        {
                                            Thread.sleep(500L);
                                            Log.e("BlazarModel", "Waiting to finish transformation");
                                        }
                                        catch (Exception localException)
                                        {

                                        }
                                    handler.post(new Runnable()
                                    {
                                        public void run()
                                        {
                                            // The finishing call is skipped when mContext is null
                                            // at the time the post runs.
                                            if (mContext != null) {
                                                ((NewPhotoActivity)mContext).finishWolfifyTransformation();
                                            }
                                        }
                                    });
                                }
                            }
                                    .start();
                        }
                    });
                }
            })
                    .start();
        }
        catch (Exception localException1)
        {
            localException1.printStackTrace();
        }
            // Runs right after the helper thread is started, on the thread that called render,
            // whether or not starting the thread threw.
            this.engine.getGl2jniLib().startWolfifyFullMoon();
        }
        // Raised by hideProgressBar, so the progress bar is hidden only after a frame has been
        // drawn following that call.
        if (this.isLoadingFace)
    {
        this.isLoadingFace = false;
        try
        {
            new Thread(new Runnable()
            {
                public void run()
                {
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            ((NewPhotoActivity)mContext).hideProgressBar();
                            if (Model.this.shouldExitEditMode)
                            {
                                Model.this.shouldExitEditMode = false;
                                Model.this.exitEditMode();
                            }
                            ((NewPhotoActivity)mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                    });
                }
            })
                    .start();
        }
        catch (Exception localException2)
        {
            return;
        }
    }
    }

    public boolean hasTakenSnapshot()
    {
        return this.mHasTakenSnapshot;
    }

    /**
     * Does not hide anything itself: after 100 ms it sets isLoadingFace on the handler thread, and
     * the next render frame does the hiding in handlePostRenderingActions.
     */
    public void hideProgressBar()
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    Thread.sleep(100L);
                }
                catch (Exception localException)
                {
                }
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        isLoadingFace = true;
                    }
                });
            }
        })
                .start();
    }

    /**
     * Native setup for an existing session: viewport, JNI init, modify data, device parameters,
     * ACP, face 1 and animation, in that order. setEffect then writes the current effect to disk
     * again and resets the snapshot flags.
     */
    public void initRenderer(int width, int height)
    {
      GL2JNILib gl2jniLib = this.engine.getGl2jniLib();
        this.screenWidth = width;
        this.screenHeight = height;
        gl2jniLib.setViewport(this.screenWidth, this.screenHeight);
        gl2jniLib.initJNI();
        gl2jniLib.loadmodify(this.engine.getFaceModifyPath(), 0);
        gl2jniLib.setDeviceParam(0);
        gl2jniLib.initACP();
        gl2jniLib.setCurrFace(1);
        gl2jniLib.initAnimate(1);
        setEffect(this.effect);
    }

    /**
     * Native init without viewport or face loading; all ten crossEffects slots are set to -1 and
     * renderCount goes back to 0.
     */
    public void initializeCreate(Bitmap bitmap)
    {
       GL2JNILib gl2jniLib = this.engine.getGl2jniLib();
        gl2jniLib.initJNI();
        gl2jniLib.setDeviceParam(0);
        gl2jniLib.initACP();
        gl2jniLib.setCurrFace(1);
        // The loop has no condition in its header; it ends through the return once i reaches the
        // array length, after all slots are written.
        for (int i = 0; ; i++)
        {
            if (i >= this.mCrossEffects.crossEffects.length)
            {
                this.renderCount = 0;
                return;
            }
            this.mCrossEffects.crossEffects[i] = -1;
        }
    }

    public boolean isMale()
    {
        return this.isMale;
    }

    public Effect getEffect()
    {
        return this.effect;
    }

    public Engine getEngine()
    {
        return this.engine;
    }

    /**
     * Same flag reset as setEffectNoSave: the snapshot is started over and nothing counts as
     * taken.
     */
    public void resetSnapshot()
    {
        this.mInitSnapshot = true;
        this.mTakeSnapshot = false;
        this.mHasTakenSnapshot = false;
    }

    /**
     * The interstitial fragment is removed whichever button was pressed; a purchase of
     * purchasingEffect starts only when the yes button was pressed.
     */
    public void onFragmentInteraction(int buttonId)
    {
        ((NewPhotoActivity)mContext).getSupportFragmentManager().beginTransaction().remove(this.productInterstitialFragment).commit();
        this.isShowingProductInterstitial = false;
        if (buttonId == R.id.yesbutton) {
            ((NewPhotoActivity)mContext).purchaseEffect(this.purchasingEffect);
        }

    }

    public void onViewCreated()
    {
    }

    public void postAmazonBuy(String paramString)
    {
    }

    /**
     * Hides the share button and effect tab, shows the edit controls, and records an open mix tab
     * in wasShowingMixTab before hiding both scroll areas; the native library then enters edit
     * mode.
     */
    public void prepareEditMode()
    {
        ((FrameLayout)((NewPhotoActivity)mContext).findViewById(R.id.shareButton)).setVisibility(View.INVISIBLE);
        ((NewPhotoActivity)mContext).findViewById(R.id.edit_control_view).setVisibility(View.VISIBLE);
        ((NewPhotoActivity)mContext).findViewById(R.id.effect_tab).setVisibility(View.INVISIBLE);
        if (((NewPhotoActivity)mContext).findViewById(R.id.mix_scrolls).getVisibility() == View.VISIBLE) {
            this.wasShowingMixTab = true;
            ((NewPhotoActivity)mContext).findViewById(R.id.effect_scrolls).setVisibility(View.GONE);
            ((NewPhotoActivity)mContext).findViewById(R.id.mix_scrolls).setVisibility(View.GONE);
        }
        this.engine.getGl2jniLib().enterToEditMode();
    }

    /**
     * Leaves edit mode, drops the native edit result, and sets the app-wide flag that allows an
     * interstitial.
     */
    public void prepareToGoBackToScrollView()
    {
        exitEditMode();
        getEngine().getGl2jniLib().cancelEditResult();
        ALAppController.shouldShowInterstitial = true;
    }

    /**
     * Reads the framebuffer starting at x = (height - width) / 2, e.g. width 1080 and height 1200
     * give x = 60, and writes it as a JPEG at quality 50. Returns the full path, or null if
     * writing fails.
     */
    public String exportSnapshot(GL10 gl, int width, int height)
    {
        int i = (height - width) / 2;
        Bitmap localBitmap;
        // Both branches read the same pixels; the share branch also clears mTakeSnapshotForShare
        // so the next snapshot is a normal one.
        if (this.mTakeSnapshotForShare)
        {
            this.mTakeSnapshotForShare = false;
            localBitmap = getPixels(i, 0, width, height, gl);
        }
        else
        {
            localBitmap = GLSnapshotHelper.savePixels(i, 0, width, height, gl);
        }
        String str1 = DataManager.getExportPath() + "/Image/";
        Log.e("BlazarModel", "exportSnapshot: " + str1);
        StringBuilder localStringBuilder1 = new StringBuilder();
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Date localDate = new Date();
        // The name has one-second resolution, so a second snapshot within the same second deletes
        // and replaces the first file.
        StringBuilder localStringBuilder2 = localStringBuilder1.append(localSimpleDateFormat.format(localDate)).append(".jpg");
        String str2 = localStringBuilder2.toString();
        // Stored before the write is attempted, so it names the newest attempt even if writing
        // fails.
        this.currentJpegName = str2;
        File file1 = new File(str1);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File localFile = new File(file1, str2);
        if (localFile.exists()) {
            localFile.delete();
        }
        try {
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 50, localFileOutputStream);
            localFileOutputStream.close();
            String str3 = str1 + str2;
            return str3;
        } catch (Exception localException) {
            Log.e("BlazarModel", localException.getMessage());
        }
        return null;
    }

    /**
     * Registers the file from the last exportSnapshot with MediaStore through the _data column;
     * the path must match the directory exportSnapshot writes to. Returns false if there is no
     * snapshot name or the insert throws.
     */
    public boolean saveImageToGallery(GL10 gl, int width, int height)
    {
        String str1 = DataManager.getExportPath();
        if (this.currentJpegName == null)
        {
            Log.e("BlazarModel", "error: currentJpegName is null");
            return false;
        }
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("mime_type", "image/jpeg"); // Filetype
        localContentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
        localContentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        String str2 = str1 + "/Image/" + this.currentJpegName;
        localContentValues.put("_data", str2);

        try
        {
            MyApplication.myApplication.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            return true;
        }
        catch (Exception localException)
        {
            Log.e("BlazarModel", "error: failed to insert URI");
        }
        return false;
    }

    /**
     * Only requests the save; the next render frame does the insert and then closes the dialog.
     */
    public void saveImageToGallery()
    {
        showProgressDialog(MyApplication.myApplication.getString(R.string.saving_image_to_gallery));
        this.mSaveImageToGallery = true;
    }

    /**
     * Stops sound and native events before raising mSaveVideo, so the encoding started on the next
     * frame does not overlap running events.
     */
    public void saveVideo(boolean check)
    {
        this.check = check;
        SoundEffects.stopSound();
        this.engine.getGl2jniLib().stopAllEvents();
        showProgressDialog("please wait...");
        this.mSaveVideo = true;
    }

    public void scrollToStore()
    {
    }

    /**
     * Persists the effect, then marks the snapshot as needing a new start, so any earlier snapshot
     * no longer counts.
     */
    public void setEffect(Effect effect)
    {
        saveEffect(effect);
        this.mInitSnapshot = true;
        this.mTakeSnapshot = false;
        this.mHasTakenSnapshot = false;
    }

    public void setEffectNoSave()
    {
        this.mInitSnapshot = true;
        this.mTakeSnapshot = false;
        this.mHasTakenSnapshot = false;
    }

    /**
     * Marks files as present and a snapshot as already taken, and clears shouldResetEvent so
     * render skips initRenderer and writeFiles.
     */
    public void setLoaded()
    {
        this.doFilesExist = true;
        this.mInitSnapshot = false;
        this.mTakeSnapshot = false;
        this.mHasTakenSnapshot = true;
        this.shouldResetEvent = false;
    }

    public void setSelectedEffect()
    {
    }

    /**
     * Repeats the native sequence of initRenderer, then loads an existing face from disk. The
     * extension for all textures is .png when the face PNG exists in the working folder and .tga
     * otherwise; the face texture itself is read from imageDirPath.
     */
    public void setUpRenderer(int width, int height){
        GL2JNILib gl2jniLib = this.engine.getGl2jniLib();
        this.screenWidth = width;
        this.screenHeight = height;
        gl2jniLib.setViewport(this.screenWidth, this.screenHeight);
        gl2jniLib.initJNI();
        gl2jniLib.loadmodify(this.engine.getFaceModifyPath(), 0);
        gl2jniLib.setDeviceParam(0);
        gl2jniLib.initACP();
        gl2jniLib.setCurrFace(1);
        gl2jniLib.initAnimate(1);
        // Working folder shared by setUpRenderer, readEffectFile, saveEffect, saveFeaturePoints
        // and writeFiles.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor/workingImage");
        String str2 ;
        if(!new File(file.toString()+FACE_NAME+".png").exists()){
            str2 = ".tga" ;
        }else {
            str2 = ".png";
        }
        // faceInitialize returns 0 on failure; that is only logged, and rendering goes on.
        if(gl2jniLib.faceInitialize(this.engine.getFace_meshpath(), this.engine.getFatb_mesh_path(), this.engine.getMrph_mesh_path(), this.engine.getMrph_point_path(), this.engine.getTeeth_texture_path(), file.toString()+FATB_NAME+str2, file.toString()+FATS_NAME+str2, file.toString()+UFAT_NAME+str2, file.toString()+WIG2_NAME+str2, imageDirPath+FACE_NAME+str2, engine.getTeeth2_texture_path(), file.toString()+"/FaceCoordinates.txt") == 0)
            Log.e("BlazarModel", "Error in initializing existing face");
    }

    public void showEffectDemo(Effect effect)
    {
    }

    /**
     * The thread exists only to post; the activity's progress bar is shown on the handler thread.
     */
    public void showProgressBar()
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        ((NewPhotoActivity)mContext).showProgressBar();
                    }
                });
            }
        })
                .start();
    }

    /**
     * Closes any open dialog first so only one is tracked at a time; the cancelable argument true
     * passed to show is then overridden by setCancelable(false).
     */
    public void showProgressDialog(String msg)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        dismissProgressDialog();
                        Context localContext = mContext;
                        progressDialog = ProgressDialog.show(localContext, "", (CharSequence)msg, true, true);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }
                });
            }
        }).start();
    }

    public void handleRevealActions(){
    }

    /**
     * Per-frame entry with a GL context. Order: optional one-time native setup, faceDraw, then at
     * most one of snapshot or video export, then gallery save, share-menu handling and the frame
     * counter, and finally handlePostRenderingActions.
     */
    public void render(Context context, GL10 gl, int width, int height)
    {

        handleRevealActions();
        // setUpRenderer loads a saved face; the other branch initializes the renderer and then
        // calls the writeFiles hook. Each branch runs once per reset because it clears its own
        // flag.
        if (!this.isSetUp)
        {
            this.isSetUp = true;
            this.shouldResetEvent = false;
            setUpRenderer(width, height);
            this.shouldDoAction = true;
        }
        else if (this.shouldResetEvent)
        {
            this.shouldResetEvent = false;
            this.isSetUp = true;
            initRenderer(width, height);
            writeFiles();
            this.shouldDoAction = true;
            handler.post(new Runnable()
            {
                public void run()
                {
                    ((NewPhotoActivity)mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
        }
        this.engine.getGl2jniLib().faceDraw(width, height);
        if (isSetUp)
        {
            // Snapshots and videos use the display width and the activity's effect view height
            // rather than the GL width and height passed in.
            WindowManager localWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
            int i = localDisplayMetrics.widthPixels;
            int j = ((NewPhotoActivity)mContext).getEffectViewHeight();
            // A snapshot request takes priority; a pending video waits for a frame in which no
            // snapshot is requested.
            if (this.mTakeSnapshot)
            {
                exportSnapshot(gl, i, j);
                this.mTakeSnapshot = false;
                this.mHasTakenSnapshot = true;
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        dismissProgressDialog();
                        ((NewPhotoActivity)mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                });
            }
            else if (this.mSaveVideo)
            {
                this.mSaveVideo = false;
                this.isSavingVideo = true;
                exportVideo(i, j);
                handler.post(new Runnable()
                {
                    public void run()
                    {
                    }
                });
            }
            // Checked separately from the snapshot, so a snapshot and a gallery insert requested
            // together both finish in the same frame, snapshot first.
            if (this.mSaveImageToGallery)
            {
                this.mSaveImageToGallery = false;
                saveImageToGallery(gl, width, height);
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        dismissProgressDialog();
                    }
                });
            }
            // The shared flag is cleared only when the counter is between 31 and 99, so it can
            // wait up to about 31 frames.
            if ((this.shouldLaunchShareMenu) && (this.renderCount > 30))
            {
                this.shouldLaunchShareMenu = false;
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        ((NewPhotoActivity)mContext).mEffectsFragment.shouldLaunchShareMenu = false;
                    }
                });
            }
            // E.g. 99 becomes 0, so the counter never exceeds 99.
            this.renderCount = (1 + this.renderCount) % 100;

        }

        handlePostRenderingActions();
    }

    /**
     * Encodes a 512-pixel-wide video whose height keeps the view's aspect ratio, e.g. width 1080
     * and height 1200 give 568.9, truncated to 568. Raw RGBA frames go to ffmpeg through a pipe at
     * 20 fps, with the sound input offset by currentAudioDelay.
     */
    public void exportVideo(int width, int height)
    {
        int i = (int)(512.0F / width * height);
        // keep the video height even
        if (i % 2 != 0) {
            i--;
        }

        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Date localDate = new Date();
        String str1 = localSimpleDateFormat.format(localDate) + ".mp4";
        this.currentVideoName = str1;

        String str2 = DataManager.getExportPath() + "/Video";
        final String output_path = str2 + "/" + str1;
        new File(str2).mkdirs();
        // Sets currentVideoLength and currentVideoDelay before they are passed to ffmpegPipe
        // below.
        setCurrentVideoParameters(this.currentVideoAction);
       // Arguments are separated by newlines; -i - reads frames from standard input, and vflip
       // turns the bottom-up GL rows the right way up.
       engine.getGl2jniLib()
                .ffmpegPipe(
                        "ffmpeg\n-y\n-itsoffset\n" + this.currentAudioDelay / 1000.0F + "\n-i\n" + getVideoSoundPath(this.currentVideoAction) + "\n-r\n20\n-f\nrawvideo\n-pix_fmt\nrgba\n-s\n512x" + i
                                + "\n-i\n-\n-preset\nultrafast\n-vf\nvflip\n-pix_fmt\nyuv420p\n-c:a\naac\n-strict\nexperimental\n-async\n1\n" + output_path, 512, i, this.currentVideoAction, this.currentVideoLength, this.currentVideoDelay, 20);
       // Posted after ffmpegPipe returns; the posted task registers the file, closes the dialog
       // and clears isSavingVideo.
       handler.post(new Runnable()
                     {
                         public void run()
                         {
                             exportToGallery(output_path);
                             dismissProgressDialog();
                             isSavingVideo = false;
                         }
                     });
    }
    /**
     * Reads the video's duration and inserts a MediaStore video row with path, size, duration and
     * time taken, then sends a media-scan broadcast. If the metadata source cannot be opened the
     * duration defaults to 6000 ms and the insert still happens. Returns null only when the
     * application context is null.
     */
    private Uri exportToGallery(String path)
    {
        Context ctx = MyApplication.myApplication;
        if (ctx == null)
        {
            Toast.makeText(mContext, "Failed to export video.", Toast.LENGTH_LONG).show();
        }
        else
        {
            long l;
            MediaMetadataRetriever localMediaMetadataRetriever = new MediaMetadataRetriever();
            File localFile = new File(path);
            try
            {
                FileInputStream localFileInputStream = new FileInputStream(localFile.getAbsolutePath());
                try
                {
                    localMediaMetadataRetriever.setDataSource(localFileInputStream.getFD());
                    localFileInputStream.close();
                }
                catch (Exception localException)
                {
                    localException.printStackTrace();
                    localMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    l = 6000L;

                    ContentValues localContentValues = new ContentValues();
                    localContentValues.put("mime_type", "video/mp4");
                    localContentValues.put("_data", path);
                    localContentValues.put("_size", Long.valueOf(localFile.length()));
                    localContentValues.put("duration", Long.valueOf(l));
                    localContentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    Uri localUri = ctx.getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
                    ctx.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
                    return localUri;
                }
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
                localMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                l = 6000L;

                ContentValues localContentValues = new ContentValues();
                localContentValues.put("mime_type", "video/mp4");
                localContentValues.put("_data", path);
                localContentValues.put("_size", Long.valueOf(localFile.length()));
                localContentValues.put("duration", Long.valueOf(l));
                localContentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                Uri localUri = ctx.getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
                ctx.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
                return localUri;
            }

            // A null duration, which means the metadata has no duration, also falls back to 6000
            // ms.
            String str = localMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (str != null)
                l = Long.parseLong(str);
            else
                l = 6000L;

            ContentValues localContentValues = new ContentValues();
            localContentValues.put("mime_type", "video/mp4");
            localContentValues.put("_data", path);
            localContentValues.put("_size", Long.valueOf(localFile.length()));
            localContentValues.put("duration", Long.valueOf(l));
            localContentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            Uri localUri = ctx.getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
            ctx.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
            return localUri;
          }
        return null;
    }

    /**
     * In this class the sound input passed to ffmpeg is an empty path for every action.
     */
    public String getVideoSoundPath(int action)
    {
        return "";
    }

    /**
     * The action is ignored here: length and delay always go back to 6000 and 2000 ms, and
     * currentAudioDelay is not touched.
     */
    public void setCurrentVideoParameters(int action)
    {
        this.currentVideoLength = 6000;
        this.currentVideoDelay = 2000;
    }

    /**
     * Clears all 24 Java flags and switches off twelve cross effects in the native library by
     * their numeric ids.
     */
    public void resetCrossEffects()
    {
        GL2JNILib gl2jniLib = this.engine.getGl2jniLib();
        this.bSantaOn = false;
        this.bRobotOn = false;
        this.bSketchOn = false;
        this.bVampireOn = false;
        this.bWolfOn = false;
        this.bZombieOn = false;
        this.bBrowOn = false;
        this.bBeardOn = false;
        this.bStacheOn = false;
        this.bBaldOn = false;
        this.bOldOn = false;
        this.bFatOn = false;

        this.bSantaOnOrg = false;
        this.bRobotOnOrg = false;
        this.bSketchOnOrg = false;
        this.bVampireOnOrg = false;
        this.bWolfOnOrg = false;
        this.bZombieOnOrg = false;
        this.bBrowOnOrg = false;
        this.bBeardOnOrg = false;
        this.bStacheOnOrg = false;
        this.bBaldOnOrg = false;
        this.bOldOnOrg = false;
        this.bFatOnOrg = false;

        gl2jniLib.setCrossEffect(2, false);

        gl2jniLib.setCrossEffect(0, false);
        gl2jniLib.setCrossEffect(1, false);

        gl2jniLib.setCrossEffect(6, false);
        gl2jniLib.setCrossEffect(4, false);
        gl2jniLib.setCrossEffect(13, false);

        gl2jniLib.setCrossEffect(10, false);
        gl2jniLib.setCrossEffect(5, false);

        gl2jniLib.setCrossEffect(15, false);
        gl2jniLib.setCrossEffect(8, false);
        gl2jniLib.setCrossEffect(3, false);

        gl2jniLib.setCrossEffect(14, false);

    }

    /**
     * Reads the effect and gender from the effect file that saveEffect writes in the working
     * folder.
     */
    public void readEffectFile()
    {
        EffectFile localEffectFile = EffectFile.read(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor/workingImage").toString() + "/effect");
        this.effect = localEffectFile.effect;
        this.isMale = localEffectFile.isMale;
    }

    /**
     * Writes the effect with the current isMale value to the file that readEffectFile reads.
     */
    public void saveEffect(Effect effect)
    {
        this.effect = effect;
        File localFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor/workingImage");
        new EffectFile(effect, this.isMale).writeFile(localFile.toString() + "/effect");
    }

    /**
     * Writes to the same FaceCoordinates.txt that setUpRenderer and writeFiles pass to the native
     * face loaders.
     */
    public void saveFeaturePoints()
    {
        File localFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor/workingImage");
        this.engine.getGl2jniLib().saveFeaturePoints(localFile.toString() + "/FaceCoordinates.txt");
    }

    /**
     * mHasTakenSnapshot goes false until render exports the image on its next frame and closes
     * this dialog.
     */
    public void takeSnapshot()
    {
        showProgressDialog(MyApplication.myApplication.getResources().getString(R.string.please_wait));
        this.mHasTakenSnapshot = false;
        this.mTakeSnapshotForShare = false;
        this.mTakeSnapshot = true;
    }

    /**
     * Like takeSnapshot, but also marks the capture for sharing; render clears that mark in
     * exportSnapshot.
     */
    public void takeSnapshotForShare()
    {
        showProgressDialog(MyApplication.myApplication.getResources().getString(R.string.please_wait));
        this.mHasTakenSnapshot = false;
        this.mTakeSnapshotForShare = true;
        this.mTakeSnapshot = true;
    }

    /**
     * Stores true under the effect's SKU in shared preferences, so the effect counts as unlocked,
     * then refreshes the list. If getSKU throws, str stays empty, which is logged, and the flag is
     * still written under that empty key.
     */
    public void unlockEffect(Effect effect)
            throws FreeEffectException
    {
        String str = "";
        try
        {
            str = effect.getSKU();
        }
        catch (FreeEffectException localFreeEffectException)
        {
            localFreeEffectException.printStackTrace();
        }
        if (str.equals("")) {
            Log.e("Model", "sku is null!");
        }

        SharedPreferences localSharedPreferences = ALAppController.getSharedPreference() ;
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putBoolean(str, true);
        // commit writes synchronously, so the unlock is stored before the list is refreshed.
        localEditor.commit();
        updateEffectsHorizontalScrollView();
    }

    public void updateEffectViews(int paramInt)
    {
    }

    public void updateEffectsHorizontalScrollView()
            throws FreeEffectException
    {
    }

    public void writeFiles()
    {

    }

    /**
     * Does nothing for a null bitmap. Otherwise it writes the face coordinates, built with the
     * bitmap height, then passes the bitmap's pixels, sizes and the working-folder texture paths
     * to the native raw face loader. makeFatReq runs even when the loader reports failure.
     */
    public void writeFiles(Bitmap bitmap ,FaceVectors faceVectors) {
        if (bitmap != null)
        {
            File localFile1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor/workingImage");
            Log.e(("BlazarModel"), ("writeFiles: " + localFile1.toString()));

            FaceVectorsFile localFaceVectorsFile = FaceVectorsFile.CreateFromFaceVectors(faceVectors, bitmap.getHeight());
            localFaceVectorsFile.writeFile(localFile1.getAbsolutePath()+"/FaceCoordinates.txt");
            // One ARGB int per pixel in row order with stride equal to the width, e.g. a 640 by
            // 480 bitmap gives 307200 ints.
            int[] arrayOfInt = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(arrayOfInt, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            GL2JNILib gl2jniLib = this.engine.getGl2jniLib();
            if (gl2jniLib.faceInitializeRaw(this.engine.getFace_meshpath(), this.engine.getFatb_mesh_path(), this.engine.getMrph_mesh_path(), this.engine.getMrph_point_path(), this.engine.getTeeth_texture_path(), localFile1.toString() + FATB_NAME + ".png", localFile1.toString() + FATS_NAME + ".png", localFile1.toString() + UFAT_NAME + ".png", localFile1.toString() + WIG2_NAME + ".png", localFile1.toString() + FACE_NAME + ".png", this.engine.getTeeth2_texture_path(), localFile1.toString() + "/FaceCoordinates.txt", arrayOfInt, bitmap.getWidth(), bitmap.getHeight()) == 0)
                Log.e("BlazarModel", "Error in Creating Face");
            gl2jniLib.makeFatReq();
        }
    }

    /**
     * Asks the native library whether the edit done so far is enough.
     */
    public boolean didEditEnough()
    {
        return this.engine.getGl2jniLib().didEditEnough();
    }

    /**
     * Each name begins with a slash so it can be appended straight to a folder path, with the
     * extension added after it.
     */
    static final String FATB_NAME = "/fatb";
    static final String FATS_NAME = "/fats";
    static final String UFAT_NAME = "/Ufat";
    static final String WIG2_NAME = "/wig2";
    static final String FACE_NAME = "/face";

    /**
     * Ten int slots, all set to -1 by initializeCreate; Serializable so the object can be passed
     * or stored as a whole.
     */
    public static class CrossEffects
            implements Serializable
    {
        public int[] crossEffects = new int[10];

        public CrossEffects()
        {
        }
    }
}
