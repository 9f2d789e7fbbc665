/*
 * Shows a photo with an AI effect applied, and offers saving it or starting one of three other
 * effects. onCreate reads the effect mode and image path from the intent, decodes the image and
 * scales it so its longer side is 720 px, and shows it. After 200 ms it builds the models and runs
 * AsyncTaskEx off the main thread. That task turns the image into RGBA bytes, may require a face,
 * and then either draws the effect into mBitmap or, for mode 4, starts faceReenactmentProcess,
 * whose two threads render the frames and then replay them in a loop. Those threads share mBitmap,
 * mCycleLabel, finishFlag and allTime, and post to mProcessHandler to put mBitmap on screen;
 * onDestroy stops them under the activity lock before releasing the models.
 */
package com.duowan.Othe_Option.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.duowan.Gallery.ImageAlbumActivity;
import com.duowan.Othe_Option.Other.Constant;
import com.duowan.vnndemo.VNNHelper;
import com.duowan.vnnlib.VNN;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class SavePhotoActivity extends BaseActivity implements View.OnTouchListener {

    private static final String TAG = "SavePhotoActivity";
    /**
     * The only message code mProcessHandler acts on, by showing the current mBitmap.
     */
    private static final int MESSAGE_SHOW_IMAGE = 100;
    private static final int MESSAGE_SHOW_END = 99;

    private Context context;
    private VNNHelper vnnHelper;
    /**
     * Effect id taken from the "vnnModeID" extra; it picks the models, whether a face is required,
     * and the plain or reenactment path.
     */
    private int mEffectMode = 0;

    /**
     * Working image: a mutable copy that the effect draws into, later replaced by each rendered
     * frame; written by worker threads and read by the handler, the flip button and the save
     * button.
     */
    private Bitmap mBitmap;
    private int mImageWidth;
    private int mImageHeight;
    private Paint mPaint = new Paint();
    /**
     * True while the reenactment threads may keep running; onDestroy clears it while holding the
     * activity lock.
     */
    private boolean mCycleLabel;
    private Handler mProcessHandler;
    private Thread mThread;
    private byte[] mImageData = null;

    private String path;


    private ImageView btnVIP, img_back;
    private ImageView savephoto_img, img_flip;
    private LinearLayout llSave;
    private ProgressBar progressbar;
    /**
     * Scaled original, left unmodified so the flip button can show it beside the result; null when
     * the file cannot be decoded.
     */
    private Bitmap bitmap;
    /**
     * Checked by the save button to avoid saving twice; this class only reads it.
     */
    public boolean isImageSaved = false;

    private RelativeLayout rl3DGame, rlComicStyle, rlCartoonStyle;
    private ImageView ivHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_photo_activity);

        // Uses the preloaded native ad flow when the main ad model asks for it, and the normal
        // flow otherwise or when there is no model.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(SavePhotoActivity.this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(SavePhotoActivity.this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
        }

        AppManageUtils.showMyAppRateDialog(SavePhotoActivity.this);

        btnVIP = findViewById(R.id.btnVIP);
        img_back = findViewById(R.id.img_back);
        img_flip = findViewById(R.id.img_flip);
        progressbar = findViewById(R.id.progressbar);
        savephoto_img = findViewById(R.id.savephoto_img);
        llSave = findViewById(R.id.llSave);
        rl3DGame = findViewById(R.id.rl3DGame);
        rlComicStyle = findViewById(R.id.rlComicStyle);
        rlCartoonStyle = findViewById(R.id.rlCartoonStyle);
        ivHome = findViewById(R.id.ivHome);

        context = SavePhotoActivity.this;

        img_flip.setOnTouchListener(this);

        int effectMode = getIntent().getIntExtra("vnnModeID", 0);
        path = getIntent().getStringExtra("path");
        mEffectMode = effectMode;
        vnnHelper = new VNNHelper(context);

        // decodeFile yields null for a missing or unreadable file; bitmap then stays null, the
        // task skips all processing and only hides the progress bar.
        Bitmap decoded = BitmapFactory.decodeFile(path);
        bitmap = decoded != null ? scaleDown(decoded, 720, true) : null;

        savephoto_img.setImageBitmap(bitmap);

        progressbar.setVisibility(View.VISIBLE);

        // Chooses which follow-up effect card to show. Modes 3 and 16 show the comic card, 17
        // shows the cartoon card, 2 shows the 3D card, and any other mode falls back to the comic
        // card.
        switch (effectMode) {
            case 3:
            case 16:
                rl3DGame.setVisibility(View.GONE);
                rlComicStyle.setVisibility(View.VISIBLE);
                rlCartoonStyle.setVisibility(View.GONE);
                break;

            case 17:
                rl3DGame.setVisibility(View.GONE);
                rlComicStyle.setVisibility(View.GONE);
                rlCartoonStyle.setVisibility(View.VISIBLE);
                break;


            case 2:
                rl3DGame.setVisibility(View.VISIBLE);
                rlComicStyle.setVisibility(View.GONE);
                rlCartoonStyle.setVisibility(View.GONE);
                break;

            default:
                rl3DGame.setVisibility(View.GONE);
                rlComicStyle.setVisibility(View.VISIBLE);
                rlCartoonStyle.setVisibility(View.GONE);
                break;
        }

        // Created on the main thread, so handleMessage runs on the UI thread; this is how the
        // render threads get frames onto the screen.
        mProcessHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MESSAGE_SHOW_IMAGE:
                        savephoto_img.setImageBitmap(mBitmap);
                        break;
                    default:
                        break;
                }
            }
        };

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Models are created on the main thread before the task starts, so they exist when
                // the task applies the effect.
                vnnHelper.createModels(mEffectMode);
                new AsyncTaskEx(bitmap).execute();

            }
        }, 200);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isImageSaved) {
                    Toast.makeText(SavePhotoActivity.this, "Image already saved", Toast.LENGTH_SHORT).show();
                } else {

                    // Saves mBitmap, the processed image as it is now, not the scaled original.
                    new Constant.saveBitMapToSdCard(mBitmap, SavePhotoActivity.this).execute(new String[0]);

                }

            }
        });

        btnVIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        ivHome.setOnClickListener(v -> {
            onBackPressed();
        });

        // Each card reopens the album with a fixed effect id and both the camera and image options
        // enabled; the interstitial ad helper is given the intent to launch.
        rl3DGame.setOnClickListener(v -> {
            Intent intent = new Intent(this, ImageAlbumActivity.class);
            intent.putExtra("effectModeID", 3);
            intent.putExtra("cameraVisibility", 1);
            intent.putExtra("imageVisibility", 1);
            MasterCommanAdClass.loadInterstitialSequnceAd(SavePhotoActivity.this, intent);
        });
        rlComicStyle.setOnClickListener(v -> {
            Intent intent = new Intent(this, ImageAlbumActivity.class);
            intent.putExtra("effectModeID", 16);
            intent.putExtra("cameraVisibility", 1);
            intent.putExtra("imageVisibility", 1);
            MasterCommanAdClass.loadInterstitialSequnceAd(SavePhotoActivity.this, intent);
        });
        rlCartoonStyle.setOnClickListener(v -> {
            Intent intent = new Intent(this, ImageAlbumActivity.class);
            intent.putExtra("effectModeID", 17);
            intent.putExtra("cameraVisibility", 1);
            intent.putExtra("imageVisibility", 1);
            MasterCommanAdClass.loadInterstitialSequnceAd(SavePhotoActivity.this, intent);
        });

    }

    // Holding the flip button shows the original image, releasing shows the result
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (view.getId()) {
            case R.id.img_flip:

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    savephoto_img.setImageBitmap(bitmap);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    savephoto_img.setImageBitmap(mBitmap);

                }

                // Consuming the down event is what makes the matching up event come back to this
                // listener, so the result reappears on release.
                return true;

            default:

                break;
        }
        return false;
    }

    /**
     * Fits the image to a square box while keeping its aspect ratio, e.g. 1440x1080 with 720 gives
     * ratio min(0.5, 0.667)=0.5 and 720x540. A smaller image is enlarged the same way: 360x270
     * becomes 720x540.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {

        float ratio = Math.min(
                (float) maxImageSize / realImage.getWidth(),
                (float) maxImageSize / realImage.getHeight());

        int width = Math.round((float) ratio * realImage.getWidth());

        int height = Math.round((float) ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }


    /**
     * Runs the effect off the main thread; the bitmap it holds is the scaled original passed from
     * onCreate.
     */
    private class AsyncTaskEx extends AsyncTask<String, String, String> {
        public Bitmap bitmap;

        public AsyncTaskEx(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                if (bitmap != null) {
                    // A mutable ARGB_8888 copy, so a Canvas can draw into it while the original
                    // stays intact for the flip button.
                    mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                    mImageWidth = mBitmap.getWidth();
                    mImageHeight = mBitmap.getHeight();

                    // Packs the copy as four bytes per pixel for the VNN image passed to every
                    // later step.
                    mImageData = getRGBAFromBitmap(mBitmap);

                    VNN.VNN_Image image = new VNN.VNN_Image();
                    image.width = mImageWidth;
                    image.height = mImageHeight;
                    image.data = mImageData;
                    image.ori_fmt = 0L;
                    image.pix_fmt = 6;
                    image.mode_fmt = 1;

                    // Modes 4 and 3 need at least one detected face
                    if (mEffectMode == 4 || mEffectMode == 3) {
                        String modelPath = getExternalFilesDir(null).getAbsolutePath() + "/vnn_models";
                        String faceCountPath = modelPath + "/vnn_face_count_data/face_count[1.0.0].vnnmodel";
                        String[] modelJsons = {
                                faceCountPath
                        };
                        try {
                            // Runs the face counting model from the app's external files folder on
                            // the CPU to get the face count before any effect is applied.
                            int objCountArrAI = VNN.createObjCount(modelJsons);
                            VNN.VNN_ObjCountDataArr objCountDataArr = new VNN.VNN_ObjCountDataArr();

                            VNN.applyObjCountCpu(objCountArrAI, image, objCountDataArr);
                            int faceCount = objCountDataArr.count;
                            Log.e(TAG, "faceCount: " + faceCount);
                            // With no face the task stops early: a toast is shown, mBitmap stays
                            // the unprocessed copy, and onPostExecute still hides the progress
                            // bar.
                            if (faceCount == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "No Face Detected.", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                return "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (mEffectMode == 4) {
                        faceReenactmentProcess(image);
                    } else {
                        // The canvas wraps mBitmap, so vnnHelper draws the effect straight into
                        // the image that is shown and saved.
                        Canvas canvas = new Canvas(mBitmap);
                        vnnHelper.getBackgroundImage(mBitmap);
                        vnnHelper.apply(mEffectMode, image, canvas);
                        // doInBackground runs off the UI thread, so the view update is posted back
                        // to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                savephoto_img.setImageBitmap(mBitmap);
                            }
                        });
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs once doInBackground returns; in mode 4 that happens right after the threads
            // start, so frames keep arriving after the bar is hidden.
            progressbar.setVisibility(View.INVISIBLE);
        }
    }

    private int allTime = 0;
    private boolean finishFlag;

    /**
     * getPixels gives packed ARGB ints; each is split and written as R, G, B, A. For example
     * 0x80FF0000 becomes the bytes FF, 00, 00, 80, and a 720x540 image gives 388800 pixels and
     * 1555200 bytes.
     */
    public static byte[] getRGBAFromBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        byte[] rgba = new byte[w * h * 4];
        int[] colors = new int[w * h];
        bitmap.getPixels(colors, 0, w, 0, 0, w, h);
        int r, g, b, a, color;
        for (int i = 0; i < colors.length; i++) {
            color = colors[i];
            r = Color.red(color);
            g = Color.green(color);
            b = Color.blue(color);
            a = Color.alpha(color);
            rgba[i * 4] = (byte) r;
            rgba[i * 4 + 1] = (byte) g;
            rgba[i * 4 + 2] = (byte) b;
            rgba[i * 4 + 3] = (byte) a;
        }
        return rgba;
    }

    /**
     * Finds faces in the image with the helper's face model, reads back their rectangles, and only
     * when there is at least one face drives the reenactment model from the first face's
     * rectangle, the driving key point file and the image itself. It then starts one thread that
     * renders every frame and a second that replays them.
     */
    public void faceReenactmentProcess(VNN.VNN_Image rgb_image) {
        vnnHelper.faceDetectionFrameData.facesNum = 0;
        VNN.setFacePoints(vnnHelper.mVnnID, 278);
        VNN.applyFaceCpu(vnnHelper.mVnnID, rgb_image, vnnHelper.faceDetectionFrameData);

        VNN.VNN_FaceFrameDataArr faceDetectionFrameData = new VNN.VNN_FaceFrameDataArr();
        faceDetectionFrameData.facesNum = 0;
        VNN.getFaceDetectionRect(vnnHelper.mVnnID, faceDetectionFrameData);

        String modelPath = getExternalFilesDir(null).getAbsolutePath() + "/vnn_models";
        String reenKpPath = modelPath + "/vnn_face_reenactment_data/driving.kps.json";

        if (faceDetectionFrameData.facesNum != 0) {
            VNN.setStringFaceReenactment(vnnHelper.mVnnReenactID, "_kpJsonsPath", reenKpPath);
            VNN.setRectFaceReenactment(vnnHelper.mVnnReenactID, "_faceRect", faceDetectionFrameData.facesArr[0].faceRect);
            VNN.setImageFaceReenactment(vnnHelper.mVnnReenactID, "_targetImage", rgb_image);

            // The number of frames comes from the reenactment engine once its inputs are set; it
            // sizes the frame array and both loops.
            int frameCount = VNN.getIntFaceReenactment(vnnHelper.mVnnReenactID, "_frameCount");

            VNN.VNN_Image out_image = new VNN.VNN_Image();
            out_image.width = vnnHelper.mOutImgWidth;
            out_image.height = vnnHelper.mOutImgHeight;
            out_image.channels = 3;
            // Output buffer of three bytes per pixel, sized from the helper's output dimensions;
            // the engine fills it for each frame.
            out_image.data = new byte[out_image.width * out_image.height * out_image.channels];
            // Keeps every frame without the progress text so the second thread can replay them.
            final Bitmap[] bitmapArray = new Bitmap[frameCount];
            // Shared state is reset before either thread starts, because the replay thread waits
            // on finishFlag and averages allTime.
            finishFlag = false;
            allTime = 0;
            mCycleLabel = true;
            // Renders every frame, showing progress while it runs
            new Thread() {
                @Override
                public void run() {
                    for (int i = 1; i <= frameCount; i++) {
                        long t = System.currentTimeMillis();

                        // Uses the same lock as onDestroy, so the models cannot be released while
                        // a frame is being rendered, and no new frame starts once mCycleLabel is
                        // false.
                        synchronized (SavePhotoActivity.this) {
                            if (!mCycleLabel)
                                break;
                            VNN.applyFaceReenactmentCpu(vnnHelper.mVnnReenactID, i, out_image);
                        }

                        long t2 = System.currentTimeMillis();
                        // Sums only the engine time in milliseconds, not the time spent building
                        // bitmaps.
                        allTime += (t2 - t);

                        if (out_image.data != null) {
                            mBitmap = vnnHelper.getBitmapImgFromRGB(out_image.data, vnnHelper.mOutImgWidth, vnnHelper.mOutImgHeight);
                            // The frame is stored as getBitmapImgFromRGB returns it, before the
                            // progress text is added for display.
                            bitmapArray[i - 1] = mBitmap;
                            mBitmap = showProgressOnImage(mBitmap, i, frameCount);
                        } else {
                            Log.e(TAG, "faceReenactmentProcess: void ptr of segMask");
                        }


                        // Dropping any pending message first keeps at most one update queued; the
                        // handler shows whatever mBitmap holds when the message runs.
                        mProcessHandler.removeMessages(MESSAGE_SHOW_IMAGE);
                        mProcessHandler.sendEmptyMessage(MESSAGE_SHOW_IMAGE);
                    }
                    // Also set when the loop stops early, so the replay thread never waits forever
                    // on it.
                    finishFlag = true;
                }
            }.start();

            // Once rendering is done, loops the frames with the timing text until the activity is destroyed
            mThread = new Thread() {
                @Override
                public void run() {
                    // Polls every 20 ms until rendering has finished.
                    while (!finishFlag) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Integer averages: 50 frames taking 5000 ms in total give "Frame Cost: 100
                    // ms, All time: 5 s".
                    final String str = "Frame Cost: " + (allTime / frameCount) + " ms,   All time: " + (allTime / 1000) + " s";
                    // Replays the stored frames about every 60 ms, starting over after the last
                    // one, until onDestroy clears mCycleLabel.
                    while (mCycleLabel) {
                        for (int i = 1; i <= frameCount; i++) {
                            if (!mCycleLabel)
                                break;
                            // Draws the timing text on a bitmap built from the stored frame and
                            // shows that as the current frame.
                            mBitmap = drawTimeOnImage(bitmapArray[i - 1], str);
                            mProcessHandler.removeMessages(MESSAGE_SHOW_IMAGE);
                            mProcessHandler.sendEmptyMessage(MESSAGE_SHOW_IMAGE);
                            try {
                                Thread.sleep(60);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
            mThread.start();
        }
    }

    /**
     * Text size ends up as the shorter side divided by 20, e.g. 27 px for 720x540. It is drawn at
     * x = width/20 and baseline y = width/10 + 10, which is (36, 82) for a width of 720. Frame 25
     * of 50 reads "Progress: 50%".
     */
    public Bitmap showProgressOnImage(Bitmap res, int frame, int frameCount) {
        Bitmap bitmap = Bitmap.createBitmap(res);
        Canvas canvas = new Canvas(bitmap);
        float textSize = 20;
        if (canvas.getWidth() != 1080) {
            textSize = textSize * canvas.getWidth() / 1080;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#ff0000"));
        if (canvas.getHeight() < canvas.getWidth()) {
            textSize = canvas.getHeight() / 20.0F;
        } else {
            textSize = canvas.getWidth() / 20.0F;
        }
        mPaint.setTextSize(textSize);
        canvas.drawText("Progress: " + (frame * 100 / frameCount) + "%", canvas.getWidth() / 20, canvas.getWidth() / 10 + 10, mPaint);
        return bitmap;
    }

    /**
     * Same size, colour and position rules as showProgressOnImage, but the text is the timing
     * string.
     */
    public Bitmap drawTimeOnImage(Bitmap res, String time) {
        Bitmap bitmap = Bitmap.createBitmap(res);
        Canvas canvas = new Canvas(bitmap);
        float textSize = 20;
        if (canvas.getWidth() != 1080) {
            textSize = textSize * canvas.getWidth() / 1080;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#ff0000"));
        if (canvas.getHeight() < canvas.getWidth()) {
            textSize = canvas.getHeight() / 20.0F;
        } else {
            textSize = canvas.getWidth() / 20.0F;
        }
        mPaint.setTextSize(textSize);
        canvas.drawText(time, canvas.getWidth() / 20, canvas.getWidth() / 10 + 10, mPaint);
        return bitmap;
    }


    /**
     * Taking the lock waits for any frame being rendered; clearing mCycleLabel then stops both
     * reenactment threads before the models are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (this) {
            mCycleLabel = false;
            vnnHelper.destroyVNN(mEffectMode);
        }
    }

    /**
     * Back is handed entirely to the fullscreen ad helper and super is not called here, so whether
     * the activity closes depends on that helper.
     */
    @Override
    public void onBackPressed() {
        BackButtonGeneralClass.showBackButtonFullscreenAd(SavePhotoActivity.this);
    }

}
