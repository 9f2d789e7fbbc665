/*
 * Drives the aging screen by turning a chosen effect mode into calls on the native engine and
 * keeping the effect, mix and video button rows in step with it. One constructor starts from a new
 * bitmap and face and writes the effect file. The other reads that file back to restore the
 * effect, age level and cross effects. Age level and cross-effect flags are compared with the
 * values loaded from the file to tell whether the user changed anything. Video modes have
 * VIDEO_BASE removed to get the engine action, and that action also picks the sound file and the
 * clip timing.
 */
package ly.appt.oldify;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.apptly.glJni.GL2JNILib;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.blazar.Model;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.effectpicker.EffectView;
import com.example.asp_win_7.makemeold.effectpicker.EffectsHorizontalScrollView;
import com.example.asp_win_7.makemeold.model.AppEffectFactory;
import com.example.asp_win_7.makemeold.model.Effect;
import com.example.asp_win_7.makemeold.model.FaceVectors;
import com.example.asp_win_7.makemeold.model.FreeEffectException;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.ProductInterstitialFragment;
import com.example.asp_win_7.makemeold.other.ALAppController;

import java.io.File;
import java.util.List;

import ly.appt.SoundEffects;

public class OldifyModel extends Model {
    /**
     * Effect modes fall into separate value bands: EDIT, the YEAR_ band starting at OFFSET, the
     * single codes 100 to 103, and video modes from VIDEO_BASE upward.
     */
    public static final int EDIT = 200;
    public final static int VIDEO_BASE = 700;

    /**
     * setEffect subtracts OFFSET to get the engine age level, so YEAR_20 (300) to YEAR_99 (304)
     * become levels 0 to 4.
     */
    public final static int OFFSET = 300;

    public final static int YEAR_20 = OFFSET + 0;
    public final static int YEAR_40 = OFFSET + 1;
    public final static int YEAR_60 = OFFSET + 2;
    public final static int YEAR_80 = OFFSET + 3;
    public final static int YEAR_99 = OFFSET + 4;
    public final static int YEAR_80_99 = 100;
    public final static int BEARD = 101;
    public final static int SWEAT = 102;
    public final static int YEAR_200 = 103;

    /**
     * Subtracting VIDEO_BASE gives the engine action number. For example, VIDEO_SNEEZE is 741 and
     * becomes 41, the value that getVideoSoundPath and setCurrentVideoParameters test for.
     */
    final static public int VIDEO_BURP = VIDEO_BASE + 5;
    final static public int VIDEO_SIGH = VIDEO_BASE + 6;
    final static public int VIDEO_YAWN = VIDEO_BASE + 7;
    final static public int VIDEO_FART = VIDEO_BASE + 8;
    final static public int VIDEO_COUGH = VIDEO_BASE + 9;
    final static public int VIDEO_CLEARTHROAT = VIDEO_BASE + 10;
    final static public int VIDEO_SNEEZE = VIDEO_BASE + 41;

    /**
     * Age level sent to setOldMode. oldlevel_org holds the level read from the effect file, so
     * didChangeEffect can spot a change.
     */
    protected int oldlevel;
    protected int oldlevel_org;
    public FaceVectors face;
    public Bitmap bitmap;
    /**
     * A Handler built with no arguments is bound to the looper of the thread that first
     * initializes this class. selectButtonAtIndex posts its row updates to it.
     */
    private static final Handler handler = new Handler();


    /**
     * Builds a model for a freshly processed photo. It initializes drawing from the bitmap and
     * writes the chosen effect to the effect file right away, so the restoring constructor can
     * read it later.
     */
    public OldifyModel(final Context context, String filePath, Bitmap bitmap, FaceVectors face, Effect effect, boolean mSex) {
        super(context, filePath);
        Log.e("BlazarModel", "OldifyModel: " + filePath);
        IAP_key = "purchased_ultraold";
        this.isMale = mSex;
        initializeCreate(bitmap);
        saveEffect(effect);
        shouldResetEvent = true;
        isSetUp = true;
        this.face = face;
        this.bitmap = bitmap;
        // Action 10 is the clear-throat clip, the same one that videoEffectRadioButtonTapped
        // previews (VIDEO_CLEARTHROAT minus VIDEO_BASE).
        int action = 10;
        currentVideoAction = action;
        GL2JNILib gl2jniLib = engine.getGl2jniLib();
        gl2jniLib.initEffects();
    }

    /**
     * Restores a model from the saved effect file. readEffectFile pushes the stored age level and
     * cross effects to the engine before makeFatReq runs here.
     */
    public OldifyModel(Context context, String filePath) {
        super(context, filePath);
        Log.e("BlazarModel", "OldifyModel1: " + filePath);
        IAP_key = "purchased_ultraold";
        shouldResetEvent = false;
        isSetUp = false;
        readEffectFile();
        setLoaded();

        int action = 10;
        currentVideoAction = action;

        GL2JNILib gl2jniLib = engine.getGl2jniLib();
        gl2jniLib.initEffects();
        gl2jniLib.makeFatReq();
    }

    /**
     * Dispatches on the effect's mode band. Engine-only modes call the native library directly,
     * and age levels also update the selection and then hand the effect to the base class.
     */
    public void setEffect(Effect effect) {
        GL2JNILib gl2jniLib = engine.getGl2jniLib();

        int mode = effect.getEffectMode(true);
        // 0, 1, 3 and 6 are the cross-effect numbers that readEffectFile handles, and 10000 marks
        // the badged mix entries. Nothing is sent to the engine for these modes.
        if (mode == 6 || mode == 0 || mode == 1 || mode == 3 || mode == 10000) {
            // nothing to apply for these modes
        } else if (mode == EDIT) {
            prepareEditMode();
        } else if (VIDEO_BASE <= mode && mode <= VIDEO_BASE + 99) {
            previewVideo(mode);
        } else if (mode == BEARD) {
            // Finds the beard entry in the effects row so its icon can reflect the beard state.
            LinearLayout container = ((EffectsHorizontalScrollView) ((NewPhotoActivity) mContext).findViewById(R.id.effects_scroll_view)).getContainer();
            if (container != null && container.getChildCount() > 0) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    EffectView effectViewChildAt = (EffectView) container.getChildAt(i);
                    if (effectViewChildAt != null) {
                        Effect effectViewChildAtEffect = effectViewChildAt.getEffect();
                        int mode_ = effectViewChildAtEffect.getEffectMode(true);
                        if (mode_ == BEARD) {
                            boolean b = gl2jniLib.isGrowingBeard();
                            // The icon is chosen from the state before the toggle below, so a
                            // beard that is already growing gets the unselected image.
                            if (b) {
                                effectViewChildAt.setEffectButtonImage(R.drawable.ic_aging_beard_unselect);
                            } else {
                                effectViewChildAt.setEffectButtonImage(R.drawable.ic_aging_beard_select);
                            }
                        }
                    }
                }
                // The beard is applied only when the effects row has children, so an empty row
                // leaves the engine untouched.
                gl2jniLib.applyRipVanWinkle();
            }
        } else if (mode == SWEAT) {
            LinearLayout container = ((EffectsHorizontalScrollView) ((NewPhotoActivity) mContext).findViewById(R.id.effects_scroll_view)).getContainer();
            if (container != null && container.getChildCount() > 0) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    EffectView effectViewChildAt = (EffectView) container.getChildAt(i);
                    if (effectViewChildAt != null) {
                        Effect effectViewChildAtEffect = effectViewChildAt.getEffect();
                        int mode_ = effectViewChildAtEffect.getEffectMode(true);
                        if (mode_ == SWEAT) {
                            boolean b = GL2JNILib.isSweating();
                        }
                    }
                }
                // As with the beard, sweat is toggled only when the effects row holds at least one
                // child.
                gl2jniLib.toggleSweat();
            }
        } else if (mode == YEAR_200) {

            // Opens a store page for a separate app. If no activity can handle the market URI, the
            // exception is swallowed and the tap does nothing.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mobile.makemeold.agepredictor.monsterfy"));
                mContext.startActivity(i);
            } catch (ActivityNotFoundException anfe) {
                // no app can open the store link
            }

        } else {

            // Any remaining mode is treated as an age level. For example, YEAR_60 = 302 gives
            // oldlevel 2, which is sent to the engine and then used to highlight the button whose
            // mode minus OFFSET is 2.
            int type = mode - OFFSET;
            oldlevel = type;
            showProgressBar();
            gl2jniLib.setOldMode(oldlevel);
            gl2jniLib.makeFatReq();
            selectButtonAtIndex(oldlevel);
            hideProgressBar();
            // The base class receives the effect only after the engine has been switched to the
            // new level.
            super.setEffect(effect);
        }
    }


    /**
     * Highlights the effects-row button whose mode minus OFFSET equals typeFinal and resets every
     * other button to its unselected look.
     */
    public void selectButtonAtIndex(final int typeFinal) {
        final LinearLayout mContainer = ((EffectsHorizontalScrollView) ((NewPhotoActivity) mContext).findViewById(R.id.effects_scroll_view)).getContainer();

        if (mContainer != null && mContainer.getChildCount() > 0) {
            // The view changes run in a posted Runnable on the static handler instead of inline,
            // unlike selectVideoButtonAtIndex.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If no child matches, the index stays 0, so the first button ends up
                    // highlighted.
                    int selectedChild = 0;
                    for (int i = 0; i < mContainer.getChildCount(); i++) {
                        EffectView mChild = (EffectView) mContainer.getChildAt(i);
                        if (mChild != null) {
                            mChild.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            mChild.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            mChild.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            mChild.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            mChild.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            Effect effect = mChild.getEffect();
                            int value = effect.getEffectMode(true) - OFFSET;
                            if (value == typeFinal) {
                                selectedChild = i;
                            }
                        }
                    }
                    EffectView mChild = (EffectView) mContainer.getChildAt(selectedChild);
                    if (mChild != null) {
                        mChild.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        mChild.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        mChild.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        mChild.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        mChild.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }

    /**
     * Does the same selection for the video row, but compares each entry's full mode with the
     * argument, so it must be given the raw mode such as 710, not the stripped action. It runs
     * inline rather than through the handler.
     */
    public void selectVideoButtonAtIndex(int mode) {
        Log.e("BlazarModel", "selectVideoButtonAtIndex: " + mode);
        LinearLayout mContainer = ((EffectsHorizontalScrollView) ((NewPhotoActivity) mContext).findViewById(R.id.video_scroll_view)).getContainer();

        if (mContainer != null && mContainer.getChildCount() > 0) {
            int selectedChild = 0;
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                EffectView mChild = (EffectView) mContainer.getChildAt(i);
                if (mChild != null) {
                    mChild.findViewById(R.id.selectionView).setVisibility(View.GONE);
                    mChild.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);
                    mChild.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                    mChild.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                    mChild.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                    mChild.findViewById(R.id.effect_textselected).setVisibility(View.GONE);


                    Effect effect = mChild.getEffect();
                    int value = effect.getEffectMode(true);
                    if (value == mode) {
                        selectedChild = i;
                    }
                }

            }
            Log.e("BlazarModel", "selectVideoButtonAtIndex: " + selectedChild);
            EffectView mChild = (EffectView) mContainer.getChildAt(selectedChild);
            if (mChild != null) {
                mChild.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                mChild.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);
                mChild.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                mChild.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                mChild.findViewById(R.id.effect_text).setVisibility(View.GONE);
                mChild.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                mChild.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Remembers the YEAR_80_99 entry found while scanning the effects row.
     */
    Effect veryoldEffect;
    String IAP_key;

    /**
     * Rebuilds the effects row from AppEffectFactory, removes the YEAR_80_99 entry in one
     * position, restores the highlight for the current age level, then rebuilds the mix and video
     * rows. The FreeEffectException declared here comes from the callees.
     */
    public void updateEffectsHorizontalScrollView() throws FreeEffectException {

        EffectsHorizontalScrollView mEffectsHorizontalScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) mContext).findViewById(R.id.effects_scroll_view);
        Effect[] checkEffects = AppEffectFactory.getEffects();

        mEffectsHorizontalScrollView.addEffects(checkEffects);

        LinearLayout container = mEffectsHorizontalScrollView.getContainer();
        if (container != null && container.getChildCount() > 0) {
            SharedPreferences sp = ALAppController.getSharedPreference();
            boolean pur = sp.getBoolean(IAP_key, true);
            for (int i = 0; i < container.getChildCount(); i++) {
                EffectView effectViewChildAt = (EffectView) container.getChildAt(i);
                if (effectViewChildAt != null) {
                    Effect mEffect = effectViewChildAt.getEffect();
                    if (mEffect.getEffectMode(true) == YEAR_80_99) {
                        veryoldEffect = mEffect;
                    } else {
                        mEffect.getEffectMode(true);
                    }
                }
            }
            // Only the fifth child is checked, so the YEAR_80_99 entry is removed only when it
            // sits at index 4.
            EffectView effectViewChildAt = (EffectView) container.getChildAt(4);
            Effect mEffect = effectViewChildAt.getEffect();
            if (mEffect.getEffectMode(true) == YEAR_80_99) {
                container.removeView(effectViewChildAt);
            }


            // The highlight is reapplied after the row is repopulated so that the current age
            // level stays marked.
            selectButtonAtIndex(oldlevel);
            mEffectsHorizontalScrollView.update();
            updateMixTab();
            updateVideoTab();
        }
    }

    /**
     * Fills the mix row with the cross effects and shows a badge on each entry whose mode is
     * 10000.
     */
    public void updateMixTab() {
        EffectsHorizontalScrollView mHorizontalScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) mContext).findViewById(R.id.mix_scroll_view);
        Effect[] checkEffects = OldifyEffectFactory.getCrossEffects();

        mHorizontalScrollView.addEffects(checkEffects);

        LinearLayout container = mHorizontalScrollView.getContainer();
        if (container != null && container.getChildCount() > 0) {

            mHorizontalScrollView.update();
            for (int i = 0; i < container.getChildCount(); i++) {
                EffectView mChild = (EffectView) container.getChildAt(i);
                if (mChild != null) {
                    Effect effect = mChild.getEffect();
                    // These are the same mode-10000 entries for which setEffect does nothing.
                    if (effect.getEffectMode(true) == 10000) {
                        mChild.findViewById(R.id.effect_image_badge).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Fills the video row from OldifyEffectFactory and refreshes it only when it ended up with
     * children.
     */
    public static void updateVideoTab() {
        EffectsHorizontalScrollView mHorizontalScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) mContext).findViewById(R.id.video_scroll_view);
        Effect[] checkEffects = OldifyEffectFactory.getVideoEffects();

        mHorizontalScrollView.addEffects(checkEffects);

        LinearLayout container = mHorizontalScrollView.getContainer();
        if (container != null && container.getChildCount() > 0) {
            mHorizontalScrollView.update();
        }
    }


    /**
     * Loads the saved effect, age level and cross effects, then repeats each of them into the
     * engine. Each recognized cross code sets both the live flag and its Org copy, so
     * didChangeEffect starts out false.
     */
    public void readEffectFile() {

        // Same directory that saveEffect and saveCurrentEffect write to. Reads and writes must
        // agree on this path and the file name "effect".
        File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor/workingImage");
        OldifyEffectFile effectFile = OldifyEffectFile.read(videoDir.getAbsolutePath() + "/effect");
        effect = effectFile.effect;
        oldlevel = effectFile.oldlevel;
        oldlevel_org = oldlevel;
        mCrossEffects = effectFile.crossEffects;
        GL2JNILib gl2jniLib = engine.getGl2jniLib();

        gl2jniLib.setOldMode(oldlevel);

        int[] mEffects = mCrossEffects.crossEffects;

        for (int eff : mEffects) {
            // Negative entries are skipped, and codes other than 0, 1, 3 and 6 fall through the
            // default case without effect.
            if (0 <= eff) {
                switch (eff) {
                    case 0:
                        bFatOn = true;
                        bFatOnOrg = true;
                        gl2jniLib.setCrossEffect(0, true);
                        break;
                    case 1:
                        bBaldOn = true;
                        bBaldOnOrg = true;
                        gl2jniLib.setCrossEffect(1, true);
                        break;
                    case 6:
                        bBeardOn = true;
                        bBeardOnOrg = true;
                        gl2jniLib.setCrossEffect(6, true);
                        break;
                    case 3:
                        bStacheOn = true;
                        bStacheOnOrg = true;
                        gl2jniLib.setCrossEffect(3, true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Stores the effect and writes it together with the current age level and cross effects, using
     * the layout that readEffectFile expects.
     */
    public void saveEffect(Effect effect) {
        this.effect = effect;
        File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor/workingImage");
        OldifyEffectFile effectFile = new OldifyEffectFile(effect, oldlevel, mCrossEffects);
        effectFile.writeFile(videoDir.toString() + "/effect");
    }

    /**
     * Writes the same file as saveEffect but keeps the effect already held by the model.
     */
    public void saveCurrentEffect() {

        File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor/workingImage");
        OldifyEffectFile effectFile = new OldifyEffectFile(effect, oldlevel, mCrossEffects);
        effectFile.writeFile(videoDir.toString() + "/effect");
    }

    /**
     * Passes the bitmap and face kept by the first constructor to the base writer.
     */
    public void writeFiles() {
        writeFiles(bitmap, face);
    }

    /**
     * True when the age level or any of the four cross flags differs from the value loaded by
     * readEffectFile.
     */
    public boolean didChangeEffect() {
        return oldlevel != oldlevel_org
                || bFatOn != bFatOnOrg
                || bBaldOn != bBaldOnOrg
                || bBeardOn != bBeardOnOrg
                || bStacheOn != bStacheOnOrg;
    }

    /**
     * Tells the engine that an edit gesture ended by calling didEditEnough.
     */
    public void handleActionUp() {
        Button edit_apply_button = (Button) ((NewPhotoActivity) mContext).findViewById(R.id.edit_apply_button);
        GL2JNILib gl2jnilib = engine.getGl2jniLib();
        gl2jnilib.didEditEnough();
    }

    /**
     * Unlock failures are printed and ignored, so the steps below still run. Unlocking YEAR_80_99
     * also records the purchase key, and every row is rebuilt afterward.
     */
    public void unlockEffect(Effect effect) {
        try {
            super.unlockEffect(effect);
        } catch (FreeEffectException e) {
            e.printStackTrace();
        }
        int mode = effect.getEffectMode(true);
        if (mode == YEAR_80_99) {
            SharedPreferences sp = ALAppController.getSharedPreference();
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(IAP_key, true);
            // commit writes the preference synchronously, so the rebuild that follows reads the
            // new value.
            editor.commit();
        }
        try {
            updateEffectsHorizontalScrollView();
        } catch (FreeEffectException e) {
            e.printStackTrace();
        }
    }

    /**
     * After the base class's work, it calls the same toggles that setEffect uses for beard and
     * sweat, and only when each of those is active.
     */
    public void prepareToGoBackToScrollView() {
        super.prepareToGoBackToScrollView();
        GL2JNILib gl2jniLib = engine.getGl2jniLib();
        boolean isGrowingBeard = gl2jniLib.isGrowingBeard();
        if (isGrowingBeard) {
            gl2jniLib.applyRipVanWinkle();
        }
        boolean isSweating = GL2JNILib.isSweating();
        if (isSweating) {
            gl2jniLib.toggleSweat();
        }
    }

    /**
     * Opens the purchase screen for the given effect and marks it as the effect being purchased.
     */
    public boolean showProductInterstitial(Effect effectParam) {
        isShowingProductInterstitial = true;
        purchasingEffect = effectParam;
        String effectProductID = null;
        try {
            // If getSKU throws, the product ID stays null and the fragment is still shown.
            effectProductID = effectParam.getSKU();
        } catch (FreeEffectException e) {
            e.printStackTrace();
        }
        String blurb = "";
        int[] imageIDs = new int[0];
        // The fragment is added over android.R.id.content and put on the back stack, so Back
        // removes it.
        productInterstitialFragment = ProductInterstitialFragment.newInstance("", blurb, imageIDs, effectProductID);

        (((NewPhotoActivity) mContext))
                .getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, productInterstitialFragment)
                .addToBackStack(ProductInterstitialFragment.class.getName())
                .commit();

        return true;
    }

    /**
     * Every clip uses a length of 6000 and a delay of 2000. Only action 41 changes the audio
     * delay.
     */
    public void setCurrentVideoParameters(int videoAction) {
        currentVideoLength = 6000;
        currentVideoDelay = 2000;
        // Sneeze audio delay: 2000 + 1540 - 280 = 3260. Other actions keep whatever value
        // currentAudioDelay already had.
        if (videoAction == 41) {
            // Sneeze: audio starts later than the video
            currentAudioDelay = currentVideoDelay + 1540 - 280;
        }
    }


    /**
     * Maps an engine action (mode minus VIDEO_BASE) to a sound clip under the data path's
     * videosound folder. For example, action 9 becomes the cough clip.
     */
    public String getVideoSoundPath(int videoAction) {
        String effectID = "";
        switch (videoAction) {
            case 5: {
                effectID = "geppu2";
                break;
            }
            case 6: {
                effectID = "o2sigh22050m";
                break;
            }
            case 7: {
                effectID = "yawnsm";
                break;
            }
            case 8: {
                effectID = "onara";
                break;
            }
            case 9: {
                effectID = "o2cough22050m";
                break;
            }
            case 10: {
                effectID = "o2clear_throat22050m";
                break;
            }
            case 41: {
                effectID = "sneeze22050m";
                break;
            }
        }
        return DataManager.getBlazarPath() + "videosound/" + effectID + ".mp4";
    }


    /**
     * Stops any playing sound and engine events before the base class switches tabs, so nothing
     * carries over.
     */
    public void effectRadioButtonTapped() {
        SoundEffects.stopSound();
        engine.getGl2jniLib().stopAllEvents();
        super.effectRadioButtonTapped();
    }

    public void crossEffectRadioButtonTapped() {
        SoundEffects.stopSound();
        engine.getGl2jniLib().stopAllEvents();
        super.crossEffectRadioButtonTapped();
    }

    /**
     * Switching to the video tab immediately previews the clear-throat clip, the default also set
     * in both constructors.
     */
    public void videoEffectRadioButtonTapped() {
        super.videoEffectRadioButtonTapped();
        int action = VIDEO_CLEARTHROAT;
        previewVideo(action);
    }

    /**
     * Stops the current sound and engine events first so a new clip does not overlap the previous
     * one. The stored action is the mode minus VIDEO_BASE.
     */
    public void previewVideo(int action) {
        GL2JNILib gl2jniLib = engine.getGl2jniLib();
        SoundEffects.stopSound();
        gl2jniLib.stopAllEvents();
        currentVideoAction = (action - VIDEO_BASE);
        gl2jniLib.makeAction(currentVideoAction);
        // The full mode is passed here because the video row compares raw modes.
        selectVideoButtonAtIndex(action);
    }
}
