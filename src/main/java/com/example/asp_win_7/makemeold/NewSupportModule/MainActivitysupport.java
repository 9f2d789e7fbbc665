/*
 * Loads a cropped photo from the URI in Constant.cropuri, scales it to the screen width and hands
 * it to a FatBooth view, which reports back through faceDetected whether a face was found. Each
 * age button (20, 40, 60, 80, 99) highlights its own row. It then either redisplays a result
 * already saved for that age, or runs MyTask, which applies a set of overlay drawables on a
 * background thread. MyTask then calls save, which writes FatBooth.finalImage as a PNG and records
 * its path under the current AgeID in TempStorearray. The 80 and 99 buttons share a free-use
 * counter that is checked against the ad model's free count; once the counter reaches that count,
 * a rewarded ad must complete before the effect runs. The done button passes the stored path for
 * the selected age to SaveToGallaryActivity through the interstitial ad helper; AgeID,
 * TempStorearray, local_path and file_name are the shared state that ties these steps together.
 */
package com.example.asp_win_7.makemeold.NewSupportModule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.Othe_Option.Other.FreeCountManager;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.reward.RewardListeners;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.AllActivity.SaveToGallaryActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.example.asp_win_7.makemeold.newphoto.LoadImage;
import com.example.asp_win_7.makemeold.oldify.TempStore;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * Registers itself as the FatBooth view's FaceDetectionListener, so the view calls faceDetected
 * once detection ends, and the editing controls stay hidden until then.
 */
public class MainActivitysupport extends Wrapper implements FaceDetectionListener {
    /**
     * The five clickable rows for ages 20, 40, 60, 80 and 99; each sets AgeID and starts or
     * restores the matching effect.
     */
    LinearLayout lay_20,lay_40,lay_60,lay_80,lay_99;
    /**
     * fatBoothView and fatBooth2 are assigned the same FatBooth instance in onCreate, so calls
     * through either name act on one view.
     */
    FatBooth fatBoothView;
    private FatBooth fatBooth2;
    /**
     * Set to the display width in onCreate and used as the target width of every scaled bitmap;
     * the height always follows the source aspect ratio.
     */
    private int fitWidth;
    /**
     * Static display size filled in onCreate; getPhoto reads height when the decoded photo is
     * wider than it is tall.
     */
    static int width;
    /**
     * imagesizeW and imagesizeH record the pixel size of the decoded crop before any scaling.
     */
    static int height, imagesizeH, imagesizeW;
    /**
     * The decoded crop; onCreate finishes the activity when it is null, so every handler below can
     * assume it exists.
     */
    private Bitmap extractImageFromIntent;
    /**
     * Kept as a field so the close button of the interstitial dialog can cancel the running
     * countdown before it reaches onFinish.
     */
    private CountDownTimer countDownTimer;

    TextView text_20,text_40,text_60,text_80,text_99;
    /**
     * For the selected age the effect_image of that row is hidden and the others shown;
     * ivPremium80 and ivPremium99 are the badges marking the gated ages.
     */
    ImageView effect_image,effect_image1,effect_image2,effect_image3,effect_image4,ivPremium80,ivPremium99;
    ImageView selectionView,selectionView1,selectionView2,selectionView3,selectionView4;
    ImageView ivEffectyear,ivEffectyear1,ivEffectyear2,ivEffectyear3,ivEffectyear4,
            ivEffectyearselectd,ivEffectyearselectd1,ivEffectyearselectd2,ivEffectyearselectd3,ivEffectyearselectd4;

    /**
     * Make the shared free counter rise at most once per button per activity instance, so repeated
     * taps on the same age while under the limit consume only one free use.
     */
    private boolean used80 = false;
    private boolean used99 = false;
    /**
     * Set only after a rewarded ad completes; once true, later taps on that button run the effect
     * without checking the counter again.
     */
    private boolean rewardUnlocked80 = false;
    private boolean rewardUnlocked99 = false;

    PrefrenceADS preferenc;
    SharedPreferences sharedpreferences;

    /**
     * Handles the fateffect button, which renders the full eight-part 60 overlay set on the
     * current image.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.fateffect:

                    // The button is disabled and the waiting layer shown before the task starts,
                    // so a second tap cannot launch another MyTask on the same view while one is
                    // running.
                    findViewById(R.id.fateffect).setEnabled(false);
                    findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                    MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_60, R.drawable.brow_furrow_1_dark_temp_60, R.drawable.left_eye_1_dark_temp_60, R.drawable.right_eye_1_dark_temp_60, R.drawable.left_cheek_1_dark_temp_60, R.drawable.right_cheek_1_dark_temp_60, R.drawable.mouth_1_dark_temp_60, R.drawable.texture_1_dark_temp_60);
                    myTask.execute();

                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Only dismissed in onDestroy when it is showing, so the activity does not leave a window
     * attached after it is destroyed.
     */
    ProgressDialog dialog;
    /**
     * FatifyResult1 sets both before saveBitmapToSDCard joins them into the output path, and
     * scanNewImageAdded reads the same pair afterwards, so they must be set in that order.
     */
    String local_path, file_name;
    boolean saved;
    /**
     * Stays empty until an age is chosen; saved results are tagged with it, and the done button
     * does nothing while it is empty.
     */
    String AgeID = "";
    /**
     * Rewritten by each lookup loop; after a loop it is true only when a matching entry hit the
     * break.
     */
    boolean isstored = false;
    /**
     * Per-activity cache of rendered results, one TempStore (age ID and file path) appended by
     * each successful save; lookups take the first entry whose ID matches.
     */
    ArrayList<TempStore> TempStorearray = new ArrayList<>();
    /**
     * Written by copyFile and read by its media scanner callback and by the log line in the done
     * handler.
     */
    String savepath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, and the ad calls need adsLayout
        // and shimmerLayout to exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_support);

        Log.e("TAG", "onCreate: "+MainActivitysupport.this );
        TempStorearray = new ArrayList<>();
        BaseActivity.setLightStatusBar(MainActivitysupport.this, getResources().getColor(R.color.white));
        // The same "MyPrefs" file holds the firstrun2 flag that onResume clears on the first
        // resume.
        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        preferenc = new PrefrenceADS(MainActivitysupport.this);

        sharedpreferences.getBoolean("firstrun2", true);

        // Chooses the preloaded native ad path only when the ad model exists and its preload flag
        // is 1; a null model falls through to the normal native ad call.
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds()==1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(MainActivitysupport.this, AdSize.SMALL.name(),findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),false,false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(MainActivitysupport.this, AdSize.SMALL.name(),findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),false,false);
        }

        // Captures the screen size into the static width and height used for scaling here and in
        // getPhoto.
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();


        // Decoding happens before any view is created; if it yields null the activity finishes and
        // returns, so no listeners are ever attached.
        extractImageFromIntent = extractImageFromIntent();

        if (extractImageFromIntent == null) { //EXIT OUT NO CROP DATA
            finish();
            return;
        }

        ImageView WaitingLoading = findViewById(R.id.waiting_loading);

        imagesizeW = extractImageFromIntent.getWidth();
        imagesizeH = extractImageFromIntent.getHeight();
        fatBoothView = new FatBooth(MainActivitysupport.this);
        // The view gets square layout params of width by width, while the bitmap it receives keeps
        // the photo's own aspect ratio.
        fatBoothView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        fatBooth2 = fatBoothView;
        fitWidth = width;
        // Height is scaled by fitWidth over the source width; for example a 3000 by 4000 crop on a
        // 1080-pixel-wide screen gives 4000 * 1080 / 3000 = 1440, so the view gets a 1080 by 1440
        // bitmap.
        fatBooth2.setImage(Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true));

        // The listener is set and the view kept invisible, so nothing of the photo shows until
        // faceDetected reports a face and makes the view visible.
        fatBoothView.setFaceDetectionListener(this);
        RelativeLayout fatLyaout = findViewById(R.id.fatlayout);
        fatBoothView.setVisibility(View.INVISIBLE);
        fatLyaout.addView(fatBoothView);

        // Only the fateffect button goes through clickListener; the age rows get their own
        // listeners below.
        findViewById(R.id.fateffect).setOnClickListener(clickListener);

        ImageView imBack = findViewById(R.id.ivBack);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through onBackPressed, so it shows the same fullscreen back
                // ad as the system back key.
                onBackPressed();
            }
        });


        lay_20 = findViewById(R.id.lay_20);
        lay_40 = findViewById(R.id.lay_40);
        lay_60 = findViewById(R.id.lay_60);
        lay_80 = findViewById(R.id.lay_80);
        lay_99 = findViewById(R.id.lay_99);

        effect_image = findViewById(R.id.effect_image);
        effect_image1 = findViewById(R.id.effect_image1);
        effect_image2 = findViewById(R.id.effect_image2);
        effect_image3 = findViewById(R.id.effect_image3);
        effect_image4 = findViewById(R.id.effect_image4);
        ivPremium80 = findViewById(R.id.ivPremium80);
        ivPremium99 = findViewById(R.id.ivPremium99);
        selectionView = findViewById(R.id.selectionView);
        selectionView1 = findViewById(R.id.selectionView1);
        selectionView2 = findViewById(R.id.selectionView2);
        selectionView3 = findViewById(R.id.selectionView3);
        selectionView4 = findViewById(R.id.selectionView4);

        ivEffectyear = findViewById(R.id.ivEffectyear);
        ivEffectyear1 = findViewById(R.id.ivEffectyear1);
        ivEffectyear2 = findViewById(R.id.ivEffectyear2);
        ivEffectyear3 = findViewById(R.id.ivEffectyear3);
        ivEffectyear4 = findViewById(R.id.ivEffectyear4);
        ivEffectyearselectd = findViewById(R.id.ivEffectyearselectd);
        ivEffectyearselectd1 = findViewById(R.id.ivEffectyearselectd1);
        ivEffectyearselectd2 = findViewById(R.id.ivEffectyearselectd2);
        ivEffectyearselectd3 = findViewById(R.id.ivEffectyearselectd3);
        ivEffectyearselectd4 = findViewById(R.id.ivEffectyearselectd4);

        text_20 = findViewById(R.id.text_20);
        text_40 = findViewById(R.id.text_40);
        text_60 = findViewById(R.id.text_60);
        text_80 = findViewById(R.id.text_80);
        text_99 = findViewById(R.id.text_99);

        // The flags are reset for each new activity instance, and checkPremiumVisibility shows the
        // badges right away if the stored counter has already reached the free count.
        used80 = false;
        used99 = false;
        rewardUnlocked80 = false;
        rewardUnlocked99 = false;
        checkPremiumVisibility();

        // Age 20 selects its row, then either shows a saved result for "20" or renders a fresh one
        // from the original crop.
        lay_20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // AgeID is set before the task starts because saveBitmapToSDCard tags the finished
                // file with whatever AgeID holds when it runs.
                AgeID = "20";
                // Visual selection: the chosen row hides its effect_image and ivEffectyear, shows
                // its selectionView and ivEffectyearselectd, and gets the theme text color; the
                // other four rows get the reverse.
                effect_image.setVisibility(View.GONE);
                effect_image1.setVisibility(View.VISIBLE);
                effect_image2.setVisibility(View.VISIBLE);
                effect_image3.setVisibility(View.VISIBLE);
                effect_image4.setVisibility(View.VISIBLE);
                ivEffectyear.setVisibility(View.GONE);
                ivEffectyear1.setVisibility(View.VISIBLE);
                ivEffectyear2.setVisibility(View.VISIBLE);
                ivEffectyear3.setVisibility(View.VISIBLE);
                ivEffectyear4.setVisibility(View.VISIBLE);
                selectionView.setVisibility(View.VISIBLE);
                selectionView1.setVisibility(View.GONE);
                selectionView2.setVisibility(View.GONE);
                selectionView3.setVisibility(View.GONE);
                selectionView4.setVisibility(View.GONE);
                ivEffectyearselectd.setVisibility(View.VISIBLE);
                ivEffectyearselectd1.setVisibility(View.GONE);
                ivEffectyearselectd2.setVisibility(View.GONE);
                ivEffectyearselectd3.setVisibility(View.GONE);
                ivEffectyearselectd4.setVisibility(View.GONE);
                text_20.setTextColor(getResources().getColor(R.color.themecolor));
                text_40.setTextColor(getResources().getColor(R.color.textColor));
                text_60.setTextColor(getResources().getColor(R.color.textColor));
                text_80.setTextColor(getResources().getColor(R.color.textColor));
                text_99.setTextColor(getResources().getColor(R.color.textColor));


                // Looks for a result already rendered for this age, so switching back to it reuses
                // the file instead of running the effect again.
                if (TempStorearray != null && TempStorearray.size() > 0) {

                    for (int i = 0; i < TempStorearray.size(); i++) {
                        if (TempStorearray.get(i).getID().equals("20")) {

                            File f = new File(TempStorearray.get(i).getImagepath());
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath(), options);

                            // Both the static FatBooth.originalImage and the displayed image are
                            // replaced with the saved result scaled to fitWidth; no task runs, so
                            // no new file is written.
                            FatBooth.originalImage = Bitmap.createScaledBitmap(b, fitWidth, (int) ((b.getHeight() * fitWidth) / (b.getWidth() * 1.00f)), true);
                            fatBooth2.setImagejjj(Bitmap.createScaledBitmap(b, fitWidth, (int) ((b.getHeight() * fitWidth) / (b.getWidth() * 1.00f)), true));

                            isstored = true;
                            break;

                        } else {
                            // Reset on every non-matching entry, so a match earlier in the list is
                            // never overwritten, because break leaves the loop first.
                            isstored = false;
                        }
                    }
                    // No saved result: originalImage is reset to the scaled crop so the effect
                    // starts from the unmodified photo rather than from another age's output;
                    // setOPD is called on the view and the listener is registered again before the
                    // task starts.
                    if (!isstored) {
                        FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
                        fatBooth2.setOPD();
                        fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
                        findViewById(R.id.fateffect).setEnabled(false);
                        findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                        // Age 20 applies only the forehead overlay; the other seven slots all
                        // receive forehead_1_dark_white.
                        MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_20, R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white,
                                R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white,
                                R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white);
                        myTask.execute();
                    }
                } else {

                    // An empty or null list takes the same fresh-render path as a list with no
                    // match for this age.
                    FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
                    fatBooth2.setOPD();
                    fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
                    findViewById(R.id.fateffect).setEnabled(false);
                    findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                    MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_20, R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white,
                            R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white,
                            R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white);
                    myTask.execute();

                }

            }
        });

        // Same flow as age 20, keyed on "40", with a forehead overlay and both cheek overlays.
        lay_40.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AgeID = "40";
                effect_image.setVisibility(View.VISIBLE);
                effect_image1.setVisibility(View.GONE);
                effect_image2.setVisibility(View.VISIBLE);
                effect_image3.setVisibility(View.VISIBLE);
                effect_image4.setVisibility(View.VISIBLE);
                ivEffectyear.setVisibility(View.VISIBLE);
                ivEffectyear1.setVisibility(View.GONE);
                ivEffectyear2.setVisibility(View.VISIBLE);
                ivEffectyear3.setVisibility(View.VISIBLE);
                ivEffectyear4.setVisibility(View.VISIBLE);
                selectionView.setVisibility(View.GONE);
                selectionView1.setVisibility(View.VISIBLE);
                selectionView2.setVisibility(View.GONE);
                selectionView3.setVisibility(View.GONE);
                selectionView4.setVisibility(View.GONE);
                ivEffectyearselectd.setVisibility(View.GONE);
                ivEffectyearselectd1.setVisibility(View.VISIBLE);
                ivEffectyearselectd2.setVisibility(View.GONE);
                ivEffectyearselectd3.setVisibility(View.GONE);
                ivEffectyearselectd4.setVisibility(View.GONE);
                text_20.setTextColor(getResources().getColor(R.color.textColor));
                text_40.setTextColor(getResources().getColor(R.color.themecolor));
                text_60.setTextColor(getResources().getColor(R.color.textColor));
                text_80.setTextColor(getResources().getColor(R.color.textColor));
                text_99.setTextColor(getResources().getColor(R.color.textColor));

                if (TempStorearray != null && !TempStorearray.isEmpty()) {


                    for (int i = 0; i < TempStorearray.size(); i++) {
                        if (TempStorearray.get(i).getID().equals("40")) {

                            File f = new File(TempStorearray.get(i).getImagepath());
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath(), options);

                            FatBooth.originalImage = Bitmap.createScaledBitmap(b, fitWidth, (int) ((b.getHeight() * fitWidth) / (b.getWidth() * 1.00f)), true);
                            fatBooth2.setImagejjj(Bitmap.createScaledBitmap(b, fitWidth, (int) ((b.getHeight() * fitWidth) / (b.getWidth() * 1.00f)), true));

                            isstored = true;
                            break;

                        } else {
                            isstored = false;
                        }
                    }
                    if (!isstored) {
                        FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
                        fatBooth2.setOPD();
                        fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
                        findViewById(R.id.fateffect).setEnabled(false);
                        findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                        // The 40 set fills the forehead and the left and right cheek slots with
                        // _40 drawables and leaves the rest as forehead_1_dark_white.
                        MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_40, R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white,
                                R.drawable.forehead_1_dark_white, R.drawable.left_cheek_1_dark_temp_40, R.drawable.right_cheek_1_dark_temp_40,
                                R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white);
                        myTask.execute();
                    }
                } else {

                    FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
                    fatBooth2.setOPD();
                    fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
                    findViewById(R.id.fateffect).setEnabled(false);
                    findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                    MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_40, R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white,
                            R.drawable.forehead_1_dark_white, R.drawable.left_cheek_1_dark_temp_40, R.drawable.right_cheek_1_dark_temp_40,
                            R.drawable.forehead_1_dark_white, R.drawable.forehead_1_dark_white);
                    myTask.execute();

                }

            }
        });

        // Same flow keyed on "60"; it uses the full eight-part _60 set, the same one the fateffect
        // button uses.
        lay_60.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                AgeID = "60";
                effect_image.setVisibility(View.VISIBLE);
                effect_image1.setVisibility(View.VISIBLE);
                effect_image2.setVisibility(View.GONE);
                effect_image3.setVisibility(View.VISIBLE);
                effect_image4.setVisibility(View.VISIBLE);
                ivEffectyear.setVisibility(View.VISIBLE);
                ivEffectyear1.setVisibility(View.VISIBLE);
                ivEffectyear2.setVisibility(View.GONE);
                ivEffectyear3.setVisibility(View.VISIBLE);
                ivEffectyear4.setVisibility(View.VISIBLE);
                selectionView.setVisibility(View.GONE);
                selectionView1.setVisibility(View.GONE);
                selectionView2.setVisibility(View.VISIBLE);
                selectionView3.setVisibility(View.GONE);
                selectionView4.setVisibility(View.GONE);
                ivEffectyearselectd.setVisibility(View.GONE);
                ivEffectyearselectd1.setVisibility(View.GONE);
                ivEffectyearselectd2.setVisibility(View.VISIBLE);
                ivEffectyearselectd3.setVisibility(View.GONE);
                ivEffectyearselectd4.setVisibility(View.GONE);
                text_20.setTextColor(getResources().getColor(R.color.textColor));
                text_40.setTextColor(getResources().getColor(R.color.textColor));
                text_60.setTextColor(getResources().getColor(R.color.themecolor));
                text_80.setTextColor(getResources().getColor(R.color.textColor));
                text_99.setTextColor(getResources().getColor(R.color.textColor));

                if (TempStorearray != null && TempStorearray.size() > 0) {

                    for (int i = 0; i < TempStorearray.size(); i++) {
                        if (TempStorearray.get(i).getID().equals("60")) {

                            File f = new File(TempStorearray.get(i).getImagepath());
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath(), options);

                            // On a match the saved file is shown through setImagejjj, and isstored
                            // ends the search.
                            fatBooth2.setImagejjj(Bitmap.createScaledBitmap(b, fitWidth, (int) ((b.getHeight() * fitWidth) / (b.getWidth() * 1.00f)), true));

                            isstored = true;
                            break;

                        } else {
                            isstored = false;
                        }
                    }
                    if (!isstored) {
                        FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
                        fatBooth2.setOPD();
                        fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
                        findViewById(R.id.fateffect).setEnabled(false);
                        findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                        // The eight _60 drawables fill all slots: forehead, brow furrow, both
                        // eyes, both cheeks, mouth and texture.
                        MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_60, R.drawable.brow_furrow_1_dark_temp_60, R.drawable.left_eye_1_dark_temp_60, R.drawable.right_eye_1_dark_temp_60, R.drawable.left_cheek_1_dark_temp_60, R.drawable.right_cheek_1_dark_temp_60, R.drawable.mouth_1_dark_temp_60, R.drawable.texture_1_dark_temp_60);
                        myTask.execute();
                    }
                } else {
                    FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
                    fatBooth2.setOPD();
                    fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
                    findViewById(R.id.fateffect).setEnabled(false);
                    findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                    MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_60, R.drawable.brow_furrow_1_dark_temp_60, R.drawable.left_eye_1_dark_temp_60, R.drawable.right_eye_1_dark_temp_60, R.drawable.left_cheek_1_dark_temp_60, R.drawable.right_cheek_1_dark_temp_60, R.drawable.mouth_1_dark_temp_60, R.drawable.texture_1_dark_temp_60);
                    myTask.execute();

                }

            }
        });

        // Age 80 is gated. A reward unlock runs it at once. Below the free count it runs and uses
        // one free count. Otherwise it goes through showRewardFlow.
        lay_80.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Example with a free count of 2 and a stored count of 1: the first tap raises the
                // count to 2 and runs the effect. checkPremiumVisibility then shows both badges. A
                // later tap on either gated button finds 2 < 2 false and goes through the reward
                // flow.
                int freeCount = MasterCommanAdClass.getMainAdModel().getFree_count();
                int currentCount = FreeCountManager.getEnhanceCount(MainActivitysupport.this);

                // Wrapping the method in a Runnable lets the same action run directly or as the
                // reward success callback.
                Runnable runEffect80 = () -> runEffect80();

                if (rewardUnlocked80) {
                    runEffect80.run();
                } else if (currentCount < freeCount) {
                    if (!used80) {
                        FreeCountManager.increaseEnhanceCount(MainActivitysupport.this);
                        used80 = true;
                    }
                    runEffect80.run();
                    // Refreshes the badges, since this tap may have moved the counter up to the
                    // free count.
                    checkPremiumVisibility();
                } else {
                    // The callback runs only when loadRewardAd reports a completed ad; it unlocks
                    // this button, hides only its own badge, and then runs the effect.
                    showRewardFlow(() -> {
                        rewardUnlocked80 = true;
                        ivPremium80.setVisibility(View.GONE);
                        runEffect80.run();
                    });
                }
            }
        });

        // Same gate as age 80, with its own used and unlocked flags, but drawing on the same
        // FreeCountManager counter, so free uses of either button count against one limit.
        lay_99.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int freeCount = MasterCommanAdClass.getMainAdModel().getFree_count();
                int currentCount = FreeCountManager.getEnhanceCount(MainActivitysupport.this);

                Runnable runEffect99 = () -> runEffect99();

                if (rewardUnlocked99) {
                    runEffect99.run();
                } else if (currentCount < freeCount) {
                    if (!used99) {
                        FreeCountManager.increaseEnhanceCount(MainActivitysupport.this);
                        used99 = true;
                    }
                    runEffect99.run();
                    checkPremiumVisibility();
                } else {
                    showRewardFlow(() -> {
                        rewardUnlocked99 = true;
                        ivPremium99.setVisibility(View.GONE);
                        runEffect99.run();
                    });
                }
            }
        });

        // Done hands the saved file for the selected age to SaveToGallaryActivity.
        ImageView ivDone = findViewById(R.id.ivDone);
        ivDone.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Nothing happens until an age has been chosen and at least one result saved; if
                // the selected age has no entry yet, for example while its task is still running,
                // the tap is ignored.
                if (!AgeID.equals("") && TempStorearray != null && !TempStorearray.isEmpty()) {
                    for (int i = 0; i < TempStorearray.size(); i++) {
                        if (TempStorearray.get(i).getID().equals(AgeID)) {

                            File f = new File(TempStorearray.get(i).getImagepath());
                            isstored = true;


                            // Marks the result as coming from an image rather than a video before
                            // it leaves this screen.
                            Constant.isfromimage = true;
                            Constant.isfromvideo = false;

                            new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

                            String image_uri_string = TempStorearray.get(i).getImagepath();

                            // The extra carries the plain file path written by saveBitmapToSDCard,
                            // under the key image_uri_string.
                            Intent saveGallery = new Intent(MainActivitysupport.this, SaveToGallaryActivity.class);
                            saveGallery.putExtra("image_uri_string", image_uri_string);
                            saveGallery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Log.e("TAG", "onClick: " + savepath);

                            // The intent goes to the interstitial helper instead of being started
                            // here, and this activity finishes right after handing it over.
                            MasterCommanAdClass.loadInterstitialSequnceAd(MainActivitysupport.this, saveGallery);

                            finish();
                            break;
                        } else {
                            isstored = false;
                        }
                    }
                }
            }
        });

        // One full turn per second about the view's centre, repeated without end, for the waiting
        // spinner.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(1000);

        WaitingLoading.startAnimation(anim);

    }

    /**
     * Age 99 selection and render, run either directly by the lay_99 handler or as the reward
     * success callback.
     */
    private void runEffect99() {
        AgeID = "99";
        effect_image.setVisibility(View.VISIBLE);
        effect_image1.setVisibility(View.VISIBLE);
        effect_image2.setVisibility(View.VISIBLE);
        effect_image3.setVisibility(View.VISIBLE);
        effect_image4.setVisibility(View.GONE);
        ivEffectyear.setVisibility(View.VISIBLE);
        ivEffectyear1.setVisibility(View.VISIBLE);
        ivEffectyear2.setVisibility(View.VISIBLE);
        ivEffectyear3.setVisibility(View.VISIBLE);
        ivEffectyear4.setVisibility(View.GONE);
        selectionView.setVisibility(View.GONE);
        selectionView1.setVisibility(View.GONE);
        selectionView2.setVisibility(View.GONE);
        selectionView3.setVisibility(View.GONE);
        selectionView4.setVisibility(View.VISIBLE);
        ivEffectyearselectd.setVisibility(View.GONE);
        ivEffectyearselectd1.setVisibility(View.GONE);
        ivEffectyearselectd2.setVisibility(View.GONE);
        ivEffectyearselectd3.setVisibility(View.GONE);
        ivEffectyearselectd4.setVisibility(View.VISIBLE);
        text_20.setTextColor(getResources().getColor(R.color.textColor));
        text_40.setTextColor(getResources().getColor(R.color.textColor));
        text_60.setTextColor(getResources().getColor(R.color.textColor));
        text_80.setTextColor(getResources().getColor(R.color.textColor));
        text_99.setTextColor(getResources().getColor(R.color.themecolor));

        if (TempStorearray != null && !TempStorearray.isEmpty()) {

            for (int i = 0; i < TempStorearray.size(); i++) {
                // Reuses a saved "99" result when one exists, showing it without a new render.
                if (TempStorearray.get(i).getID().equals("99")) {

                    File f = new File(TempStorearray.get(i).getImagepath());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                    fatBooth2.setImagejjj(Bitmap.createScaledBitmap(b, fitWidth, (int) ((b.getHeight() * fitWidth) / (b.getWidth() * 1.00f)), true));

                    isstored = true;
                    break;

                } else {
                    isstored = false;
                }
            }

            // No saved result: the view is reset to the scaled crop and the full _99 set is
            // rendered.
            if (!isstored) {
                FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
                fatBooth2.setOPD();
                fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
                findViewById(R.id.fateffect).setEnabled(false);
                findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                // All eight slots take _99 drawables in the same part order as the other full
                // sets.
                MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_99, R.drawable.brow_furrow_1_dark_temp_99, R.drawable.left_eye_1_dark_temp_99, R.drawable.right_eye_1_dark_temp_99, R.drawable.left_cheek_1_dark_temp_99, R.drawable.right_cheek_1_dark_temp_99, R.drawable.mouth_1_dark_temp_99, R.drawable.texture_1_dark_temp_99);
                myTask.execute();
            }
        } else {

            FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
            fatBooth2.setOPD();
            fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
            findViewById(R.id.fateffect).setEnabled(false);
            findViewById(R.id.waiting).setVisibility(View.VISIBLE);
            MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_99, R.drawable.brow_furrow_1_dark_temp_99, R.drawable.left_eye_1_dark_temp_99, R.drawable.right_eye_1_dark_temp_99, R.drawable.left_cheek_1_dark_temp_99, R.drawable.right_cheek_1_dark_temp_99, R.drawable.mouth_1_dark_temp_99, R.drawable.texture_1_dark_temp_99);
            myTask.execute();
        }
    }

    /**
     * Age 80 selection and render, reached from the lay_80 handler or its reward callback; it
     * mirrors runEffect99 with row index 3 and _80 drawables.
     */
    private void runEffect80() {
        AgeID = "80";
        effect_image.setVisibility(View.VISIBLE);
        effect_image1.setVisibility(View.VISIBLE);
        effect_image2.setVisibility(View.VISIBLE);
        effect_image3.setVisibility(View.GONE);
        effect_image4.setVisibility(View.VISIBLE);
        ivEffectyear.setVisibility(View.VISIBLE);
        ivEffectyear1.setVisibility(View.VISIBLE);
        ivEffectyear2.setVisibility(View.VISIBLE);
        ivEffectyear3.setVisibility(View.GONE);
        ivEffectyear4.setVisibility(View.VISIBLE);
        selectionView.setVisibility(View.GONE);
        selectionView1.setVisibility(View.GONE);
        selectionView2.setVisibility(View.GONE);
        selectionView3.setVisibility(View.VISIBLE);
        selectionView4.setVisibility(View.GONE);
        ivEffectyearselectd.setVisibility(View.GONE);
        ivEffectyearselectd1.setVisibility(View.GONE);
        ivEffectyearselectd2.setVisibility(View.GONE);
        ivEffectyearselectd3.setVisibility(View.VISIBLE);
        ivEffectyearselectd4.setVisibility(View.GONE);
        text_20.setTextColor(getResources().getColor(R.color.textColor));
        text_40.setTextColor(getResources().getColor(R.color.textColor));
        text_60.setTextColor(getResources().getColor(R.color.textColor));
        text_80.setTextColor(getResources().getColor(R.color.themecolor));
        text_99.setTextColor(getResources().getColor(R.color.textColor));

        if (TempStorearray != null && !TempStorearray.isEmpty()) {

            for (int i = 0; i < TempStorearray.size(); i++) {
                // On a match the saved "80" image is shown and the search stops, leaving isstored
                // true.
                if (TempStorearray.get(i).getID().equals("80")) {

                    File f = new File(TempStorearray.get(i).getImagepath());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                    fatBooth2.setImagejjj(Bitmap.createScaledBitmap(b, fitWidth, (int) ((b.getHeight() * fitWidth) / (b.getWidth() * 1.00f)), true));


                    isstored = true;
                    break;

                } else {
                    isstored = false;
                }
            }

            // With no saved "80" result, the effect is rendered from the unmodified crop.
            if (!isstored) {
                FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
                fatBooth2.setOPD();
                fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
                findViewById(R.id.fateffect).setEnabled(false);
                findViewById(R.id.waiting).setVisibility(View.VISIBLE);
                MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_80, R.drawable.brow_furrow_1_dark_temp_80, R.drawable.left_eye_1_dark_temp_80, R.drawable.right_eye_1_dark_temp_80, R.drawable.left_cheek_1_dark_temp_80, R.drawable.right_cheek_1_dark_temp_80, R.drawable.mouth_1_dark_temp_80, R.drawable.texture_1_dark_temp_80);
                myTask.execute();
            }
        } else {
            FatBooth.originalImage = Bitmap.createScaledBitmap(extractImageFromIntent, fitWidth, (int) ((extractImageFromIntent.getHeight() * fitWidth) / (extractImageFromIntent.getWidth() * 1.00f)), true);
            fatBooth2.setOPD();
            fatBoothView.setFaceDetectionListener(MainActivitysupport.this);
            findViewById(R.id.fateffect).setEnabled(false);
            findViewById(R.id.waiting).setVisibility(View.VISIBLE);
            MyTask myTask = new MyTask(R.drawable.forehead_1_dark_temp_80, R.drawable.brow_furrow_1_dark_temp_80, R.drawable.left_eye_1_dark_temp_80, R.drawable.right_eye_1_dark_temp_80, R.drawable.left_cheek_1_dark_temp_80, R.drawable.right_cheek_1_dark_temp_80, R.drawable.mouth_1_dark_temp_80, R.drawable.texture_1_dark_temp_80);
            myTask.execute();
        }
    }

    /**
     * Renders one overlay set off the main thread. The eight ints are drawable resource IDs in the
     * fixed order forehead, brow furrow, left eye, right eye, left cheek, right cheek, mouth and
     * texture, whatever age the field names mention.
     */
    public class MyTask extends AsyncTask<Void, Void, Void> {
        int forehead_1_dark_temp_60, brow_furrow_1_dark_temp_60, left_eye_1_dark_temp_60,
                right_eye_1_dark_temp_60, left_cheek_1_dark_temp_60, right_cheek_1_dark_temp_60,
                mouth_1_dark_temp_60, texture_1_dark_temp_60;

        /**
         * Callers pass the IDs in the part order listed above; the task passes them on in that
         * same order.
         */
        public MyTask(int forehead_1_dark_temp_60, int brow_furrow_1_dark_temp_60, int left_eye_1_dark_temp_60, int right_eye_1_dark_temp_60, int left_cheek_1_dark_temp_60, int right_cheek_1_dark_temp_60, int mouth_1_dark_temp_60, int texture_1_dark_temp_60) {
            this.forehead_1_dark_temp_60 = forehead_1_dark_temp_60;
            this.brow_furrow_1_dark_temp_60 = brow_furrow_1_dark_temp_60;
            this.left_eye_1_dark_temp_60 = left_eye_1_dark_temp_60;
            this.right_eye_1_dark_temp_60 = right_eye_1_dark_temp_60;
            this.left_cheek_1_dark_temp_60 = left_cheek_1_dark_temp_60;
            this.right_cheek_1_dark_temp_60 = right_cheek_1_dark_temp_60;
            this.mouth_1_dark_temp_60 = mouth_1_dark_temp_60;
            this.texture_1_dark_temp_60 = texture_1_dark_temp_60;
        }

        /**
         * Nothing to prepare: callers already disable the effect button and show the waiting layer
         * before execute.
         */
        @Override
        public void onPreExecute() {

        }

        @Override
        public Void doInBackground(Void... params) {
            // showFatEffectbackup runs on the background thread and returns nothing here; the
            // result is read later from FatBooth.finalImage in save.
            fatBoothView.showFatEffectbackup(forehead_1_dark_temp_60,
                    brow_furrow_1_dark_temp_60, left_eye_1_dark_temp_60, right_eye_1_dark_temp_60,
                    left_cheek_1_dark_temp_60, right_cheek_1_dark_temp_60, mouth_1_dark_temp_60,
                    texture_1_dark_temp_60);
            return null;
        }

        /**
         * Back on the main thread: the view is redrawn and the result saved, which appends the new
         * TempStore entry; then the waiting layer is hidden.
         */
        @Override
        public void onPostExecute(Void result) {

            fatBoothView.invalidate();
            Constant.isfromimage = true;
            Constant.isfromvideo = false;
            save();
            findViewById(R.id.waiting).setVisibility(View.GONE);

        }
    }

    /**
     * The firstrun2 flag is cleared on the first resume; commit writes it synchronously, so later
     * reads in this process see false.
     */
    @Override
    public void onResume() {
        super.onResume();

        boolean isFirst = sharedpreferences.getBoolean("firstrun2", true);

        if (isFirst) {
            sharedpreferences.edit().putBoolean("firstrun2", false).commit();
            Log.e("MainActivitySupport", "firstrun2: first");
        }
    }


    /**
     * Chooses the output path with FatifyResult1, writes FatBooth.finalImage there, and, only when
     * the write succeeds, tells the media system about the new file.
     */
    public void save() {
        Constant.isfromimage = true;
        Constant.isfromvideo = false;
        FatifyResult1();

        saved = saveBitmapToSDCard(FatBooth.finalImage);

        if (saved) {
            // The SDK string is parsed as an integer. Below 19 a media-mounted broadcast for the
            // Downloads directory is also sent; on 19 and above only the scanner runs.
            if (Integer.valueOf(Build.VERSION.SDK) < 19) {
                String external = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + external)));
            }

            scanNewImageAdded();
        }
    }

    /**
     * The anonymous client builds and connects its own MediaScannerConnection in an instance
     * initializer, scans local_path + file_name once connected, and disconnects when the scan
     * completes.
     */
    private void scanNewImageAdded() {

        Log.i("check", "adding image to media store...");

        new MediaScannerConnection.MediaScannerConnectionClient() {
            MediaScannerConnection con = new MediaScannerConnection(getApplicationContext(), this);

            {
                con.connect();
                Log.i("check", "Connection to MediaStore created...");
            }

            public void onMediaScannerConnected() {
                // local_path ends in a separator, so this concatenation forms a full file path
                // without adding one.
                con.scanFile(local_path + file_name, "image/jpg");
                Log.i("check", "mImageSavePath scanning started..." + local_path + file_name);
            }

            public void onScanCompleted(String path, Uri uri) {
                con.disconnect();
            }
        };
    }

    /**
     * Sets local_path to an "Image/" folder inside the cache folder from DataManager, and
     * file_name to the current clock millis plus ".png"; a clock value of 12345 gives "12345.png".
     */
    public void FatifyResult1() {
        String external = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        File dir = new File(DataManager.CachegetFolder(MainActivitysupport.this).getPath());

        // If the cache folder neither exists nor can be created, local_path keeps its previous
        // value, which is null before the first successful call.
        if (dir.exists() || dir.mkdirs()) {
            local_path = dir.getPath() + File.separator + "Image/";
        }

        file_name = System.currentTimeMillis() + ".png";
    }

    /**
     * Writes the bitmap as PNG to local_path + file_name and records it under AgeID. It returns
     * the compress result, or false on any exception or when external storage is not mounted.
     */
    public boolean saveBitmapToSDCard(Bitmap bitmap) {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File dir = new File(local_path);

            boolean result = false;

            // The "Image/" subfolder may not exist yet even when its parent does, so it is created
            // here.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            try {
                String image_uri_string = local_path + file_name;
                FileOutputStream fos = new FileOutputStream(local_path + file_name);
                result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                // The entry is appended whenever the write finishes without an exception, whether
                // or not compress returned true.
                TempStore temp = new TempStore();

                temp.setID(AgeID);
                temp.setImagepath(image_uri_string);
                TempStorearray.add(temp);
                // Hides the waiting layer as soon as the file is written, before onPostExecute
                // hides it again.
                findViewById(R.id.waiting).setVisibility(View.GONE);
                return result;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else {

            // When storage is not mounted nothing is written or recorded, and save skips the media
            // scan.
            Toast.makeText(this, "Please insert SD Card", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Copies a file, or a directory tree recursively, into dstDir under the source's own name; for
     * example a directory "/a/b" holding "c", copied to "/x", yields "/x/b/c". Any exception is
     * printed and stops the copy at that point.
     */
    public void copyFileOrDirectory(String srcDir, String dstDir) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir + "/" + src.getName());

            if (src.isDirectory()) {

                // Each child is copied into the new directory path dst, which becomes the
                // destination parent for the next level of recursion.
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyFileOrDirectory(src1, dst1);

                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the whole file through channels, closes both channels even on failure, then deletes
     * the source and asks the media scanner to index the copy.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {

        // Missing parent folders and the destination file are created first, so the output stream
        // opens on an existing path.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // transferFrom is given the full source size starting at position 0; if it throws, the
            // exception propagates after the finally block, before the source is deleted.
            destination.transferFrom(source, 0, source.size());

        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }

        // the source is removed only after a successful copy
        if (sourceFile.exists()) {
            sourceFile.delete();
        }
        // Stored in the field so the scanner callback below can read it once the connection is up.
        savepath = destFile.getAbsolutePath();
        // Same self-connecting scanner client as scanNewImageAdded, here scanning savepath.
        MediaScannerConnection.MediaScannerConnectionClient client = new MediaScannerConnection.MediaScannerConnectionClient() {
            MediaScannerConnection con = new MediaScannerConnection(getApplicationContext(), this);

            {
                con.connect();
                Log.i("check", "Connection to MediaStore created...");

            }

            public void onMediaScannerConnected() {
                con.scanFile(savepath, "image/jpg");

            }

            public void onScanCompleted(String path, Uri uri) {
                con.disconnect();
            }
        };

    }

    /**
     * Dismissing a showing dialog before super.onDestroy keeps its window from outliving the
     * activity.
     */
    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The photo comes from the static Constant.cropuri, not from the launching intent's extras.
     */
    public Bitmap extractImageFromIntent() {

        Uri uri = Constant.cropuri;
        return getPhoto(uri);
    }

    /**
     * Reads the image size first, then decodes it through LoadImage with a target size chosen by
     * its orientation.
     */
    public Bitmap getPhoto(Uri uriimage) {

        InputStream is_temp = null;

        try {
            is_temp = getContentResolver().openInputStream(uriimage);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        //fit to screen dim
        BitmapFactory.Options option = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and returns
        // no bitmap, so the image's pixels are not loaded in this pass.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is_temp, null, option);
        int oriimagewidthforcarful = option.outWidth;
        int oriimageheightforcarful = option.outHeight;
        Log.d("test", "File image without load " + "" + oriimagewidthforcarful + " , " + oriimageheightforcarful);

        try {
            getContentResolver().openInputStream(uriimage);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        // Portrait images (width less than height) are requested at their original size with a
        // factor of 1, and the first stream is closed before returning.
        if (oriimagewidthforcarful < oriimageheightforcarful) {
            float ffff = 1.0f;
            Log.d("test", "scale factor " + ffff);
            Bitmap scaledbitmapscreen = LoadImage.decodeSampledBitmapFromResource(MainActivitysupport.this, uriimage, (int) (oriimagewidthforcarful * ffff), (int) (oriimageheightforcarful * ffff));
            if (is_temp != null) {
                try {
                    is_temp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return scaledbitmapscreen;
        } else {
            float aspectratioFit = 0;
            float aspectratio = 0;
            // For a landscape or square image taller than the screen, the ratio is screen height
            // over image height; for example 2000 pixels on a 1600-pixel screen gives 1600 / 2000
            // = 0.8.
            if (oriimageheightforcarful > height) {
                aspectratioFit = height;
                aspectratio = oriimageheightforcarful;
            }
            float ffff = 1.0f;
            Log.d("test", "scale factor " + ffff);
            Bitmap scaledbitmapscreen = LoadImage.decodeSampledBitmapFromResource(MainActivitysupport.this, uriimage, (int) (oriimagewidthforcarful * ffff), (int) (oriimageheightforcarful * ffff));
            // When the first stream opened, the decode at the original size is returned; the
            // 0.8-style ratio is used only when that stream could not be opened.
            if (is_temp != null) {
                return scaledbitmapscreen;
            } else {
                float ffff1 = (aspectratioFit * 1.0f) / (aspectratio * 1.0f);
                Log.d("test", "scale factor " + ffff1);
                return LoadImage.decodeSampledBitmapFromResource(MainActivitysupport.this, uriimage, (int) (oriimagewidthforcarful * ffff1), (int) (oriimageheightforcarful * ffff1));
            }
        }
    }

    /**
     * Callback from FatBooth once detection ends. A face reveals the editor and the effect button;
     * no face shows a toast and closes the activity.
     */
    public void faceDetected(Boolean isdetectd) {
        Log.d("check", "detection time over " + fatBoothView.isFaceDetected());
        if (isdetectd) {
            findViewById(R.id.loadingparent).setVisibility(View.INVISIBLE);
            findViewById(R.id.frontface).setVisibility(View.INVISIBLE);
            findViewById(R.id.fateffect).setVisibility(View.VISIBLE);

            fatBoothView.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getApplicationContext(), "No face Detected ,Please select another image", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Shows both premium badges when the shared counter has reached the free count and hides both
     * otherwise; for example a count of 3 with a free count of 3 shows them.
     */
    private void checkPremiumVisibility() {
        int freeCount = MasterCommanAdClass.getMainAdModel().getFree_count();
        int currentCount = FreeCountManager.getEnhanceCount(this);

        if (currentCount >= freeCount) {
            ivPremium80.setVisibility(View.VISIBLE);
            ivPremium99.setVisibility(View.VISIBLE);
        } else {
            ivPremium80.setVisibility(View.GONE);
            ivPremium99.setVisibility(View.GONE);
        }
    }

    /**
     * Picks how the reward ad is offered. A model with dialogShow 0 goes straight to the ad.
     * Otherwise an ad sequence value of "0" shows the watch-video sheet, and any other value shows
     * the countdown sheet. A null model skips the first branch.
     */
    private void showRewardFlow(Runnable onSuccess) {
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getDialogShow() == 0) {
            loadRewardAd(onSuccess);
        } else if ("0".equals(AdIDManage.getRewardOrRewardInterstialAdSequnce(MainActivitysupport.this))) {
            rewardVideoDialog(MainActivitysupport.this, onSuccess);
        } else {
            rewardInterstitialDialog(MainActivitysupport.this, onSuccess);
        }
    }

    /**
     * Bottom sheet with a five-second countdown that starts the reward ad by itself when it ends;
     * closing it cancels the timer, so no ad loads and onSuccess never runs.
     */
    private void rewardInterstitialDialog(Activity mActivity, Runnable onSuccess) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.watch_interstitial_dialog);
        bottomSheetDialog.getWindow().setLayout(-1, -2);
        bottomSheetDialog.setOnShowListener(dialog -> {
            FrameLayout findViewById = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (findViewById != null) {
                findViewById.setBackgroundColor(0);
                BottomSheetBehavior.from(findViewById).setState(3);
            }
        });
        TextView tvCounting = bottomSheetDialog.findViewById(R.id.tvCounting);
        TextView tvClose = bottomSheetDialog.findViewById(R.id.tv_close);
        // Five seconds in total, ticking once per second to update the label.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The division is in long arithmetic before ceil, so 4300 ms left gives 4300 /
                // 1000 = 4 and the label shows 4.
                long countdownSeconds = (long) Math.ceil((double) (millisUntilFinished / 1000));
                tvCounting.setText(mActivity.getString(R.string.video_starting_in_5_seconds, countdownSeconds));
            }

            @Override
            public void onFinish() {
                // The sheet may already be gone, so it is dismissed only if still showing before
                // the ad loads.
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                loadRewardAd(onSuccess);
            }
        }.start();

        tvClose.setOnClickListener(v -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Bottom sheet asking the user to watch a video; "watch" dismisses it and loads the ad, while
     * "no thanks" only dismisses it, leaving the effect locked.
     */
    public void rewardVideoDialog(Activity mActivity, Runnable onSuccess) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.watch_video_dialog);
        bottomSheetDialog.getWindow().setLayout(-1, -2);
        bottomSheetDialog.setOnShowListener(dialog -> {
            FrameLayout findViewById = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (findViewById != null) {
                findViewById.setBackgroundColor(0);
                BottomSheetBehavior.from(findViewById).setState(3);
            }
        });
        LinearLayout imgWatchVideo = bottomSheetDialog.findViewById(R.id.imgWatchVideo);
        TextView tvNoThanks = bottomSheetDialog.findViewById(R.id.tvNoThanks);

        imgWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                loadRewardAd(onSuccess);
            }
        });
        tvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Needs a network connection. The listener is set before the ad is shown so the result reaches
     * this call's onSuccess. A completed ad runs onSuccess; any other result shows a toast;
     * offline shows the no-internet dialog.
     */
    private void loadRewardAd(Runnable onSuccess) {
        if (AppManageUtils.isNextworkConnected(this)) {
            RewardListeners.setRewardedVideoAdListener(isCompletedOrNot -> {
                if (isCompletedOrNot)
                    onSuccess.run();
                else {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
            RewardListeners.showRewardOrRewardInterstitialAd(this);
        } else {
            BaseActivity.showNoInternetDialog(this, true);
        }
    }

    /**
     * super.onBackPressed is not called, so leaving this screen is left to BackButtonGeneralClass,
     * which shows the fullscreen back ad.
     */
    @Override
    public void onBackPressed() {
        BackButtonGeneralClass.showBackButtonFullscreenAd(this);
    }



}
