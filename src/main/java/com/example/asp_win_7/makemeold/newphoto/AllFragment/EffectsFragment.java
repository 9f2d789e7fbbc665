/*
 * Displays a working photo in a rendering view, lets the user apply effects from horizontal effect
 * strips, edit feature points, and save or share the result as an image or a video. onCreateView
 * loads a Model for an existing image (load_image extra) or creates one from the host
 * NewPhotoActivity, and onActivityCreated fills the strips and registers this fragment as their
 * click listener. onEffectClick applies plain effects directly, but six effect modes stay locked
 * until a persisted preference flag is set by the reward flow (ShowRewardDialogorNot, one of two
 * dialogs, funShowRewardAd). The fields effecttemp, effectViewtemp and effcetmode carry the last
 * clicked effect from the click to that later unlock. The save, share and back handlers wait on
 * worker threads, then post UI work through the shared handler.
 */
package com.example.asp_win_7.makemeold.newphoto.AllFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.duowan.ucrop.util.RewardAdCallback;
import com.duowan.ucrop.util.RewardAdHelper;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.SaveToGallaryActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.blazar.AppModelFactory;
import com.example.asp_win_7.makemeold.blazar.Model;
import com.example.asp_win_7.makemeold.databinding.FragmentEffectsBinding;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.datamanager.StorageHelper;
import com.example.asp_win_7.makemeold.effectpicker.EffectView;
import com.example.asp_win_7.makemeold.effectpicker.EffectsHorizontalScrollView;
import com.example.asp_win_7.makemeold.model.AppEffectFactory;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.Effect;
import com.example.asp_win_7.makemeold.model.FreeEffectException;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.example.asp_win_7.makemeold.other.ALAppController;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import ly.appt.oldify.OldifyEffectFactory;

public class EffectsFragment extends LargeViewFragment implements EffectsHorizontalScrollView.OnEffectClickListener {

    /**
     * Log tag for every Log.e call in this fragment.
     */
    private static final String TAG = "EffectsFragment";
    /**
     * Filled from AppEffectFactory in onCreateView; onActivityCreated populates the effects strip
     * only when this is non-null.
     */
    private Effect[] mEffects;
    /**
     * Effect matched against effectClass at creation, or null if none matched; replaced whenever a
     * click, effectpass or a completed reward ad applies an effect.
     */
    private Effect mSelectedEffect;
    /**
     * Loaded from disk when the intent has load_image, otherwise created from NewPhotoActivity's
     * bitmap; either call can fail and leave it null, in which case onActivityCreated builds a
     * fallback Model.
     */
    public Model mModel;
    /**
     * Non-null only when the activity was started with a load_image extra; it decides load versus
     * create in onCreateView and the target file for saves and feature-point writes.
     */
    private String mPathFromIntent;
    /**
     * Class used only to find the initially selected entry in mEffects; taken from the loaded
     * model's effect or from the default_effect string resource.
     */
    Class effectClass;
    /**
     * Set by purchaseEffect and reset to false on the handler's thread about 500 ms later by
     * enableShowingIAP.
     */
    private boolean isShowingIAP = false;
    /**
     * Copied into the loaded model in onCreateView; it keeps its default of false unless something
     * sets it before the view is created.
     */
    public boolean shouldLaunchShareMenu = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the fragment; worker threads use it to return to UI work.
     */
    Handler handler = new Handler();
    Uri shareuri;
    /**
     * Assigned in onCreateView; every view access in this class goes through it except the video
     * strip lookups done through the host activity.
     */
    private FragmentEffectsBinding binding;
    /**
     * MyPrefs preferences; only the firstrun2 flag is read and written here.
     */
    SharedPreferences sharedpreferences;
    /**
     * Holds the per-mode unlock flags (Constant.is707 and its siblings); a stored 0 means the mode
     * is still locked.
     */
    PrefrenceADS preferenc;
    /**
     * Strip entry of the last clicked effect; effectpass and the reward callback hide its lock
     * image after an unlock.
     */
    EffectView effectViewtemp;
    /**
     * Last clicked effect, applied later by effectpass or by the reward callback once the unlock
     * succeeds.
     */
    Effect effecttemp;
    /**
     * getEffectMode(true) of the last clicked effect; effectpass branches on it and uses it to
     * find the matching video strip entry.
     */
    int effcetmode;

    /**
     * Returns the preview view from the binding, so it is valid only after onCreateView has run.
     */
    public View getPlaceHolderView() {
        return binding.preview;
    }

    /**
     * Reports the detail strip's visibility so callers can tell whether a detail view is open
     * without reaching into the binding.
     */
    public int getDetailScrollViewVisibility() {
        if (binding.detailScrollView != null) {
            return binding.detailScrollView.getVisibility();
        } else {
            // no detail scroll view, report it as GONE
            return View.GONE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view and the Model, in this order: ads, back button, render view scaling, image
     * width, model load or default effect, effect list, selected effect, model creation, renderer
     * init.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEffectsBinding.inflate(inflater, container, false);
        sharedpreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        preferenc = new PrefrenceADS(getActivity());


        // A main ad model with getIsPreloadNativeAds equal to 1 selects the preloaded native ad;
        // any other value, or no model at all, falls back to the normal native ad in the same
        // container and shimmer.
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
                MasterCommanAdClass.showPreloadNativeSequnceAd(getActivity(), AdSize.SMALL.name(), binding.adsLayout, binding.shimmerLayout, false, false);
            } else {
                MasterCommanAdClass.showNativeNormalSequnceAd(getActivity(), AdSize.SMALL.name(), binding.adsLayout, binding.shimmerLayout, false, false);
            }
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(getActivity(), AdSize.SMALL.name(), binding.adsLayout, binding.shimmerLayout, false, false);
        }

        // Read only for the log line below.
        int is707Unlock = preferenc.get_INT(Constant.is707, 0);
        Log.e(TAG, "onEffectClick70: " + is707Unlock);
        boolean firstrun2 = sharedpreferences.getBoolean("firstrun2", true);
        // The back icon runs the same goBack sequence that handles detail views and edit mode.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goBack();
            }
        });
        scaleBlazarView(binding.glTestView);

        // Sizes the info image to the display's width in pixels, taken from the default display of
        // the host window.
        ViewGroup.LayoutParams layoutParams = binding.infoImageView.getLayoutParams();
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        layoutParams.width = width;

        // An existing image path in the intent means reopening saved work; without it a new model
        // is built further down from the activity's current bitmap.
        if (this.getActivity().getIntent().getExtras() != null
                && this.getActivity().getIntent().getExtras().containsKey("load_image")) {
            mPathFromIntent = this.getActivity().getIntent().getExtras().getString("load_image");
            Log.e(TAG, "onCreateViewrrrr: "+ mPathFromIntent);
            String imagePath = mPathFromIntent;
            // Must come before AppModelFactory.load, which reads DataManager.getWorkingImagePath
            // set by this call.
            DataManager.loadWorkingImage(imagePath);
            // A failed load is only printed, leaving mModel null; onActivityCreated later
            // substitutes a plain Model.
            try {
                mModel = AppModelFactory.load(getActivity(), DataManager.getWorkingImagePath());
            } catch (Exception exception) {

                exception.printStackTrace();
            }
            // Records the saved effect's class so the loop below preselects the same effect in the
            // strip.
            if (mModel != null && mModel.getEffect() != null) {
                effectClass = mModel.getEffect().getClass();
            }

            if (mModel != null) {
                mModel.shouldLaunchShareMenu = shouldLaunchShareMenu;
            }
        } else {
            // determine default effect
            String mDefaultEffect = this.getResources().getString(R.string.default_effect);
            // The resource holds a class name that Class.forName resolves; a failed lookup is
            // printed and leaves effectClass null, so nothing is preselected.
            if (!mDefaultEffect.equals("")) {
                try {
                    effectClass = Class.forName(mDefaultEffect);
                } catch (ClassNotFoundException cnfe) {
                    cnfe.printStackTrace();
                }
            }
        }

        // Effects shown in the main strip; matching below compares their runtime classes.
        mEffects = AppEffectFactory.getEffects();

        mSelectedEffect = null;
        // Matching uses exact class equality and stops at the first hit, so a subclass of
        // effectClass is not matched and with duplicate classes the earliest wins.
        if (effectClass != null) {
            for (Effect effect : mEffects) {
                if (effect.getClass().equals(effectClass)) {
                    mSelectedEffect = effect;
                    break;
                }
            }
        }

        // Only the new-photo path creates a model; the cast requires the host to be
        // NewPhotoActivity, which supplies bitmap, face vectors and gender flag.
        if (mPathFromIntent == null) {
            NewPhotoActivity activity = (NewPhotoActivity) getActivity();

            try {
                // The matched effect, possibly null, becomes the model's starting effect; any
                // exception is printed and leaves mModel null.
                mModel = AppModelFactory.create(getActivity(), DataManager.getWorkingImagePath(), activity.getCurrentBitmap(), activity.getCurrentFaceVectors(), mSelectedEffect, ((NewPhotoActivity) getActivity()).isMale());
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // Hands the model to the render view; this runs even when both load and create failed and
        // mModel is null.
        binding.glTestView.initRenderer(mModel);

        return binding.getRoot();
    }

    /**
     * Wires the tab, delete, edit-apply, save and share buttons; the handlers call mModel without
     * a null check, so they rely on a model existing by the time the user taps.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mModel != null) {
            // Lets the model finish its own setup now that the view hierarchy exists.
            mModel.onViewCreated();
        }

        ((NewPhotoActivity) getActivity()).createProgressBar();

        // Each tab first restores every tab's unselected background through selectTextView, then
        // tells the model which strip to show.
        binding.tvEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextView(binding.tvEffect);
                mModel.effectRadioButtonTapped();
            }
        });

        binding.tvCrossEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextView(binding.tvCrossEffect);
                mModel.crossEffectRadioButtonTapped();
            }
        });

        binding.tvVideoEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextView(binding.tvVideoEffect);
                mModel.videoEffectRadioButtonTapped();
            }
        });

        // The confirm dialog is a static nested DialogFragment shown through the activity's
        // fragment manager, so it survives recreation on its own.
        binding.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment alert = new ConfirmDialog();
                alert.show(getActivity().getSupportFragmentManager(), "confirm_delete_dialog");
            }
        });
        // With enough edits, feature points are saved and the native edit result applied; the
        // model then closes edit mode itself via shouldExitEditMode. Otherwise the edit is
        // cancelled at once and keep-screen-on is cleared.
        binding.editApplyButton.setOnClickListener(v -> {
            if (mModel.didEditEnough()) {
                mModel.showProgressBar();

                mModel.saveFeaturePoints();
                mModel.getEngine().getGl2jniLib().applyEditResult();

                // Only reopened images have a file to persist feature points into, and didEdit is
                // marked only in that case.
                if (mPathFromIntent != null) {
                    DataManager.saveWorkingFeaturePoints(new File(mPathFromIntent));
                    mModel.didEdit = true;
                }

                mModel.shouldExitEditMode = true;
                mModel.hideProgressBar();
            } else {
                mModel.exitEditMode();
                mModel.getEngine().getGl2jniLib().cancelEditResult();
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        // The snapshot is requested on the UI thread and completes asynchronously, so a worker
        // thread polls hasTakenSnapshot every 50 ms before saving.
        binding.buttonSave.setOnClickListener(v -> {
            mModel.takeSnapshot();

            new Thread(() -> {
                // wait for snapshot to be taken
                while (!mModel.hasTakenSnapshot()) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception ex) {
                        // do nothing
                    }
                }

                // A reopened image is written back to its own file; a new one goes to
                // DataManager's default location.
                if (mPathFromIntent != null) {
                    DataManager.saveWorkingImage(new File(mPathFromIntent));


                } else {
                    DataManager.saveWorkingImage();
                }
                // Stops the running native effect before leaving the screen.
                mModel.getEngine().getGl2jniLib().stopWolfifyFullMoon();

                // post back to the main UI thread
                handler.post(() -> {
                    // The fragment may have been detached while the worker waited, so the activity
                    // is checked before setting RESULT_OK and finishing with a fade transition.
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                });
            }).start();
        });

        // Same snapshot wait as save, but for the share snapshot, and it ends by opening the
        // save-choice sheet instead of finishing.
        binding.shareButton.setOnClickListener(v -> {
            mModel.takeSnapshotForShare();

            new Thread(() -> {
                // wait for snapshot to be taken
                while (!mModel.hasTakenSnapshot()) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception ex) {
                        // do nothing
                    }
                }

                // post back to the main UI thread
                handler.post(() -> showsavedialog());
            }).start();
        });


    }

    /**
     * Resets all three tabs before highlighting one, so only the tapped tab looks selected; the
     * cross and video tabs share one unselected drawable and all tabs share one selected drawable.
     */
    private void selectTextView(TextView txtview) {
        binding.tvEffect.setBackgroundResource(R.drawable.ic_effects_unselect);
        binding.tvCrossEffect.setBackgroundResource(R.drawable.ic_video_unselect);
        binding.tvVideoEffect.setBackgroundResource(R.drawable.ic_video_unselect);
        txtview.setBackgroundResource(R.drawable.ic_effects_select);
    }

    /**
     * Delegates to effectpass, which acts on the effect stored by the most recent onEffectClick.
     */
    public void showRewardAd() {
        effectpass();
    }

    /**
     * For the six gated modes each branch is identical except for the preference key: store 1,
     * rebuild PrefrenceADS, read the flag back, and only if it reads non-zero hide the lock, apply
     * effecttemp and refresh the video strip highlight. Any other mode does nothing.
     * effectViewtemp must be set by an earlier click.
     */
    public void effectpass() {
        if (effcetmode == 707) {
            preferenc.save_INT(Constant.is707, 1);
            // A fresh PrefrenceADS is built before reading so the check goes through a new
            // instance rather than the one that just wrote.
            preferenc = new PrefrenceADS(getActivity());
            int unlockall = preferenc.get_INT(Constant.is707, 0);
            if (unlockall == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);
                // The video strip is found by id through the host activity and cast through
                // NewPhotoActivity, so the host must be that activity.
                EffectsHorizontalScrollView videoScrollView = ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                // Effects are added again on each unlock; update runs only once the container
                // already has children.
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());
                LinearLayout container = videoScrollView.getContainer();
                if (container != null) {
                    if (container.getChildCount() > 0) {
                        videoScrollView.update();
                    }
                }
                // index starts at 0, so with no matching child the first entry is highlighted. The
                // loop does not break, so the last match wins: child modes [701, 707, 703] with
                // effcetmode 707 give index 1.
                int index = 0;
                if (container != null && container.getChildCount() > 0) {
                    for (int i = 0; i < container.getChildCount(); i++) {
                        EffectView clickedView = (EffectView) container.getChildAt(i);
                        if (clickedView != null) {
                            // Every entry is first set to its unselected look, so exactly one
                            // entry ends up highlighted after the second pass.
                            clickedView.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            Effect effect = clickedView.getEffect();
                            if (effect.getEffectMode(true) == effcetmode) {
                                index = i;
                            }
                        }
                    }

                    Log.e(TAG, "selectVideoButtonAtIndex: " + index);

                    // The chosen entry gets the selected look; effect_image is also forced
                    // visible, a view the reset loop above never touches.
                    EffectView clickedView = (EffectView) container.getChildAt(index);
                    if (clickedView != null) {
                        clickedView.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (effcetmode == 705) {
            // Same sequence as the 707 branch, keyed on Constant.is705.
            preferenc.save_INT(Constant.is705, 1);
            preferenc = new PrefrenceADS(getActivity());
            int unlockall = preferenc.get_INT(Constant.is705, 0);
            if (unlockall == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);
                EffectsHorizontalScrollView videoScrollView = ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());
                LinearLayout container = videoScrollView.getContainer();
                if (container != null) {
                    if (container.getChildCount() > 0) {
                        videoScrollView.update();
                    }
                }
                int index = 0;
                if (container != null && container.getChildCount() > 0) {
                    for (int i = 0; i < container.getChildCount(); i++) {
                        EffectView clickedView = (EffectView) container.getChildAt(i);
                        if (clickedView != null) {
                            clickedView.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            Effect effect = clickedView.getEffect();
                            if (effect.getEffectMode(true) == effcetmode) {
                                index = i;
                            }
                        }
                    }

                    Log.e(TAG, "selectVideoButtonAtIndex: " + index);

                    EffectView clickedView = (EffectView) container.getChildAt(index);
                    if (clickedView != null) {
                        clickedView.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (effcetmode == 709) {
            // Same sequence as the 707 branch, keyed on Constant.is709.
            preferenc.save_INT(Constant.is709, 1);
            preferenc = new PrefrenceADS(getActivity());
            int unlockall = preferenc.get_INT(Constant.is709, 0);
            if (unlockall == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);
                EffectsHorizontalScrollView videoScrollView = ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());
                LinearLayout container = videoScrollView.getContainer();
                if (container != null) {
                    if (container.getChildCount() > 0) {
                        videoScrollView.update();
                    }
                }
                int index = 0;
                if (container != null && container.getChildCount() > 0) {
                    for (int i = 0; i < container.getChildCount(); i++) {
                        EffectView clickedView = (EffectView) container.getChildAt(i);
                        if (clickedView != null) {
                            clickedView.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            Effect effect = clickedView.getEffect();
                            if (effect.getEffectMode(true) == effcetmode) {
                                index = i;
                            }
                        }
                    }

                    Log.e(TAG, "selectVideoButtonAtIndex: " + index);

                    EffectView clickedView = (EffectView) container.getChildAt(index);
                    if (clickedView != null) {
                        clickedView.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (effcetmode == 708) {
            // Same sequence as the 707 branch, keyed on Constant.is708.
            preferenc.save_INT(Constant.is708, 1);
            preferenc = new PrefrenceADS(getActivity());
            int unlockall = preferenc.get_INT(Constant.is708, 0);
            if (unlockall == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);
                EffectsHorizontalScrollView videoScrollView = ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());
                LinearLayout container = videoScrollView.getContainer();
                if (container != null) {
                    if (container.getChildCount() > 0) {
                        videoScrollView.update();
                    }
                }
                int index = 0;
                if (container != null && container.getChildCount() > 0) {
                    for (int i = 0; i < container.getChildCount(); i++) {
                        EffectView clickedView = (EffectView) container.getChildAt(i);
                        if (clickedView != null) {
                            clickedView.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            Effect effect = clickedView.getEffect();
                            if (effect.getEffectMode(true) == effcetmode) {
                                index = i;
                            }
                        }
                    }

                    Log.e(TAG, "selectVideoButtonAtIndex: " + index);

                    EffectView clickedView = (EffectView) container.getChildAt(index);
                    if (clickedView != null) {
                        clickedView.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (effcetmode == 706) {
            // Same sequence as the 707 branch, keyed on Constant.is706.
            preferenc.save_INT(Constant.is706, 1);
            preferenc = new PrefrenceADS(getActivity());
            int unlockall = preferenc.get_INT(Constant.is706, 0);
            if (unlockall == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);
                EffectsHorizontalScrollView videoScrollView = ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());
                LinearLayout container = videoScrollView.getContainer();
                if (container != null) {
                    if (container.getChildCount() > 0) {
                        videoScrollView.update();
                    }
                }
                int index = 0;
                if (container != null && container.getChildCount() > 0) {
                    for (int i = 0; i < container.getChildCount(); i++) {
                        EffectView clickedView = (EffectView) container.getChildAt(i);
                        if (clickedView != null) {
                            clickedView.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            Effect effect = clickedView.getEffect();
                            if (effect.getEffectMode(true) == effcetmode) {
                                index = i;
                            }
                        }
                    }

                    Log.e(TAG, "selectVideoButtonAtIndex: " + index);

                    EffectView clickedView = (EffectView) container.getChildAt(index);
                    if (clickedView != null) {
                        clickedView.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (effcetmode == 741) {
            // Same sequence as the 707 branch, keyed on Constant.is741.
            preferenc.save_INT(Constant.is741, 1);
            preferenc = new PrefrenceADS(getActivity());
            int unlockall = preferenc.get_INT(Constant.is741, 0);
            if (unlockall == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);
                EffectsHorizontalScrollView videoScrollView = ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());
                LinearLayout container = videoScrollView.getContainer();
                if (container != null) {
                    if (container.getChildCount() > 0) {
                        videoScrollView.update();
                    }
                }
                int index = 0;
                if (container != null && container.getChildCount() > 0) {
                    for (int i = 0; i < container.getChildCount(); i++) {
                        EffectView clickedView = (EffectView) container.getChildAt(i);
                        if (clickedView != null) {
                            clickedView.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            clickedView.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            clickedView.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            Effect effect = clickedView.getEffect();
                            if (effect.getEffectMode(true) == effcetmode) {
                                index = i;
                            }
                        }
                    }

                    Log.e(TAG, "selectVideoButtonAtIndex: " + index);

                    EffectView clickedView = (EffectView) container.getChildAt(index);
                    if (clickedView != null) {
                        clickedView.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        clickedView.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        clickedView.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Unwinds one layer per call: an open detail strip is closed first, then edit mode is
     * cancelled, and only when neither is showing does it prepare the model and leave. Every path
     * returns true.
     */
    public boolean goBack() {
        Activity activity = getActivity();
        // An open detail strip takes priority, so a back press there closes only that strip.
        if (binding.detailScrollView.getVisibility() == View.VISIBLE) {
            mModel.closeDetailView();
            return true;
        }
        // Edit mode is detected by the edit control's visibility in the activity; leaving it
        // discards the native edit result before the model exits edit mode.
        if (activity != null && activity.findViewById(R.id.edit_control_view) != null &&
                activity.findViewById(R.id.edit_control_view).getVisibility() == android.view.View.VISIBLE) {
            mModel.getEngine().getGl2jniLib().cancelEditResult();
            mModel.exitEditMode();

            return true;
        }

        // The model is told about the effect change and prepared for the return before the
        // activity check, so these run even if the fragment is detached.
        mModel.didChangeEffect();
        mModel.prepareToGoBackToScrollView();

        if (activity == null)
            return true;

        // The 50 ms pause lets pending touch events finish before the gallery flags change on the
        // handler's thread.
        new Thread() {
            @Override
            public void run() {
                // wait for a moment for touches to finish processing
                try {
                    Thread.sleep(50);
                } catch (Exception ex) {
                    // do nothing
                }

                // go back to the gallery
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Constant.iscameraclick picks the next screen: from the camera, the
                        // gallery launch is suppressed and isImageCaptured set; otherwise the
                        // gallery is launched. Both ask MainActivity to scroll to the top.
                        if (Constant.iscameraclick) {
                            ALAppController.shouldLaunchPhotoGallery = false;
                            ALAppController.isImageCaptured = true;
                            MainActivity.shouldScrollToTop = true;
                        } else {
                            ALAppController.shouldLaunchPhotoGallery = true;
                            ALAppController.isImageCaptured = false;
                            MainActivity.shouldScrollToTop = true;
                        }
                    }
                });
            }
        }.start();

        // set the result of the activity
        activity.setResult(Activity.RESULT_OK, new Intent());
        // The back-button ad helper receives the activity right after RESULT_OK is set; the fade
        // transition is requested afterwards.
        BackButtonGeneralClass.showBackButtonFullscreenAd(getActivity());
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);


        return true;
    }

    /**
     * Runs after onCreateView, so mEffects and mModel are already set or left null; it fills the
     * main strip and routes clicks from all four strips to onEffectClick.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Scales the preview with the same helper onCreateView used on the render view.
        scaleBlazarView(binding.preview);

        if (mEffects != null) {
            // Fallback when both load and create failed, so the calls below have a model; it is
            // built from the blazar path rather than the working image.
            if (mModel == null) {
                mModel = new Model(getContext(), DataManager.getBlazarPath());
            }

            binding.effectsScrollView.addEffects(mEffects);
            // All four strips share this fragment as listener, so a click in any of them goes
            // through the same lock check in onEffectClick.
            binding.effectsScrollView.setOnEffectClickListener(this);
            binding.detailScrollView.setOnEffectClickListener(this);
            binding.mixScrollView.setOnEffectClickListener(this);
            binding.videoScrollView.setOnEffectClickListener(this);


            // Preselection is skipped for an empty list; mSelectedEffect may still be null here
            // when nothing matched.
            if (mEffects.length > 0) {
                binding.effectsScrollView.setSelectedEffect(mSelectedEffect);
            }

            try {
                // A FreeEffectException from refreshing the strip is only printed, and the
                // selected effect is still set afterwards.
                mModel.updateEffectsHorizontalScrollView();
            } catch (FreeEffectException e) {
                e.printStackTrace();
            }
            mModel.setSelectedEffect();
        }
    }

    /**
     * Stores the click in the pending fields first, so effectpass and the reward callback can act
     * on it later. For the six gated modes a stored 0 starts the reward flow without applying; a
     * non-zero flag applies and hides the lock. Other modes apply and rehighlight the video strip.
     * Every path returns true.
     */
    @Override
    public boolean onEffectClick(Effect effect, EffectView clickedView) {
        effectViewtemp = clickedView;
        effecttemp = effect;
        effcetmode = effect.getEffectMode(true);
        Log.e(TAG, "onEffectClick: " + effcetmode);
        if (effcetmode == 707) {
            Log.e(TAG, "onEffectClick70: " + preferenc.get_INT(Constant.is707, 0));

            // Example: mode 707 with is707 stored as 0 goes to ShowRewardDialogorNot and the
            // effect is not applied yet; with 1 stored it is applied at once.
            if (preferenc.get_INT(Constant.is707, 0) == 0) {
                ShowRewardDialogorNot(effect, clickedView);
            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                // An unlocked gated effect hides its lock image here but does not rehighlight the
                // video strip, unlike the unlock path in effectpass.
                clickedView.findViewById(R.id.lockimage).setVisibility(View.GONE);
                return true;
            }
        } else if (effcetmode == 705) {
            Log.e(TAG, "onEffectClick705: " + preferenc.get_INT(Constant.is705, 0));

            if (preferenc.get_INT(Constant.is705, 0) == 0) {
                ShowRewardDialogorNot(effect, clickedView);
            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                clickedView.findViewById(R.id.lockimage).setVisibility(View.GONE);
                return true;
            }

        } else if (effcetmode == 709) {
            Log.e(TAG, "onEffectClick709: " + preferenc.get_INT(Constant.is709, 0));

            if (preferenc.get_INT(Constant.is709, 0) == 0) {
                ShowRewardDialogorNot(effect, clickedView);
            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                clickedView.findViewById(R.id.lockimage).setVisibility(View.GONE);
                return true;
            }

        } else if (effcetmode == 708) {
            Log.e(TAG, "onEffectClick708: " + preferenc.get_INT(Constant.is708, 0));

            if (preferenc.get_INT(Constant.is708, 0) == 0) {
                ShowRewardDialogorNot(effect, clickedView);
            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                clickedView.findViewById(R.id.lockimage).setVisibility(View.GONE);
                return true;
            }

        } else if (effcetmode == 706) {
            Log.e(TAG, "onEffectClick706: " + preferenc.get_INT(Constant.is706, 0));

            if (preferenc.get_INT(Constant.is706, 0) == 0) {
                ShowRewardDialogorNot(effect, clickedView);
            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                clickedView.findViewById(R.id.lockimage).setVisibility(View.GONE);
                return true;
            }
        } else if (effcetmode == 741) {
            Log.e(TAG, "onEffectClick741: " + preferenc.get_INT(Constant.is741, 0));

            if (preferenc.get_INT(Constant.is741, 0) == 0) {
                ShowRewardDialogorNot(effect, clickedView);
            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                clickedView.findViewById(R.id.lockimage).setVisibility(View.GONE);
                return true;
            }
        } else {
            // Ungated modes are applied immediately, then the video strip entry whose mode equals
            // effcetmode is highlighted by the same two-pass loop used in effectpass.
            mSelectedEffect = effect;
            mModel.setEffect(effect);
            EffectsHorizontalScrollView videoScrollView = getActivity().findViewById(R.id.video_scroll_view);
            videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());
            LinearLayout container = videoScrollView.getContainer();
            if (container != null) {
                if (container.getChildCount() > 0) {
                    videoScrollView.update();
                }
            }
            // As in effectpass, index 0 is the fallback and the last matching child wins.
            int index = 0;
            if (container != null && container.getChildCount() > 0) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    EffectView clickedView1 = (EffectView) container.getChildAt(i);
                    if (clickedView1 != null) {
                        clickedView1.findViewById(R.id.selectionView).setVisibility(View.GONE);
                        clickedView1.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);
                        clickedView1.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                        clickedView1.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                        clickedView1.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                        clickedView1.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                        Effect effect1 = clickedView1.getEffect();
                        if (effect1.getEffectMode(true) == effcetmode) {
                            index = i;
                        }
                    }
                }

                Log.e(TAG, "selectVideoButtonAtIndex: " + index);

                EffectView clickedView1 = (EffectView) container.getChildAt(index);
                if (clickedView1 != null) {
                    clickedView1.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                    clickedView1.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);
                    clickedView1.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                    clickedView1.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                    clickedView1.findViewById(R.id.effect_text).setVisibility(View.GONE);
                    clickedView1.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                    clickedView1.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                }
            }
        }

        return true;
    }

    /**
     * Chooses how to offer the unlock from the main ad model: getDialogShow 0 shows the ad
     * directly, 1 shows a sheet first. With any other value, or no ad model, nothing happens and
     * the effect stays locked.
     */
    private void ShowRewardDialogorNot(Effect effect, EffectView clickedView) {
        effecttemp = effect;
        effectViewtemp = clickedView;

        if (MasterCommanAdClass.getMainAdModel()!=null) {
            if (MasterCommanAdClass.getMainAdModel().getDialogShow()==0) {
                funShowRewardAd();
            } else if (MasterCommanAdClass.getMainAdModel().getDialogShow()==1) {
                // getIsRewardOrRewardInterstitial equal to "0" selects the tap-to-watch sheet; any
                // other string selects the sheet that counts down and starts the ad itself.
                if (MasterCommanAdClass.getMainAdModel().getIsRewardOrRewardInterstitial().equals("0")) {
                    rewardVideoDialog(getActivity());
                } else {
                    rewardInterstitialDialog(getActivity());
                }
            }
        }
    }

    /**
     * On completion the flag for effecttemp's mode is stored, then the effect is applied and its
     * lock hidden. The effect read is whatever effecttemp holds when the callback runs, so a click
     * in between changes what gets unlocked. Cancelling leaves every flag and the selection
     * unchanged.
     */
    public void funShowRewardAd() {
        RewardAdHelper.showRewardAd(getActivity(), new RewardAdCallback() {
            @Override
            public void onAdCompleted() {
                // Modes outside the six gated ones store no flag but are still applied below.
                int effectMode = effecttemp.getEffectMode(true);
                if (effectMode == 707) {
                    preferenc.save_INT(Constant.is707, 1);
                } else if (effectMode == 705) {
                    preferenc.save_INT(Constant.is705, 1);
                } else if (effectMode == 709) {
                    preferenc.save_INT(Constant.is709, 1);
                } else if (effectMode == 708) {
                    preferenc.save_INT(Constant.is708, 1);
                } else if (effectMode == 706) {
                    preferenc.save_INT(Constant.is706, 1);
                } else if (effectMode == 741) {
                    preferenc.save_INT(Constant.is741, 1);
                }

                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);
                // The stored entry view may be null, so the lock is hidden only when one exists.
                if (effectViewtemp != null) {
                    effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdCancelled() {

            }
        });
    }

    /**
     * Window.FEATURE_NO_TITLE must be requested before setContentView. On
     * show, the sheet background is made transparent and the sheet is expanded, so the whole
     * layout is visible at once. The layout must contain imgWatchVideo and tvNoThanks.
     */
    public void rewardVideoDialog(Activity activity) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.watch_video_dialog);
        bottomSheetDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (null != bottomSheet) {
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        LinearLayout imgWatchVideo = bottomSheetDialog.findViewById(R.id.imgWatchVideo);
        TextView tvNoThanks = bottomSheetDialog.findViewById(R.id.tvNoThanks);


        // The sheet is dismissed before the ad starts so it does not stay on screen behind the ad.
        imgWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                funShowRewardAd();
            }
        });
        // Declining only closes the sheet; the effect stays locked and can be clicked again.
        tvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Uses the same layout, which must also contain tv_close and tvCounting. The ad starts by
     * itself when the five-second countdown ends, and dismissing the sheet in any way cancels it.
     */
    private void rewardInterstitialDialog(Activity activity) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.watch_video_dialog);
        bottomSheetDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (null != bottomSheet) {
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        TextView tvClose = bottomSheetDialog.findViewById(R.id.tv_close);
        TextView tvCounting = bottomSheetDialog.findViewById(R.id.tvCounting);
        // Five seconds with one-second ticks; each tick shows the whole seconds left, for example
        // 3200 ms remaining shows 3. The timer starts before the sheet is shown.
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCounting.setText(getString(R.string.video_starting_in_5_seconds, (int) (millisUntilFinished / 1000)));

            }

            @Override
            public void onFinish() {
                // Dismissing here also fires the dismiss listener, which cancels a timer that has
                // already finished, before the ad starts.
                bottomSheetDialog.dismiss();
                funShowRewardAd();
            }
        };
        countDownTimer.start();
        // Any dismissal, including back or a swipe down, cancels the countdown so the ad never
        // starts after the sheet is gone.
        bottomSheetDialog.setOnDismissListener(dialog -> countDownTimer.cancel());
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling before dismissing stops onFinish from firing between the two calls.
                countDownTimer.cancel();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }


    /**
     * The demo is shown first, the flag reset is scheduled, then the unlock runs; a
     * FreeEffectException from the unlock is only printed.
     */
    public void purchaseEffect(Effect effect) {
        isShowingIAP = true;
        mModel.showEffectDemo(effect);
        enableShowingIAP();
        try {
            mModel.unlockEffect(effect);
        } catch (FreeEffectException e) {
            e.printStackTrace();
        }
    }

    /**
     * The 500 ms sleep runs on a worker thread and the reset is posted to the handler; an
     * exception during the sleep skips the post and leaves isShowingIAP true.
     */
    public void enableShowingIAP() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            isShowingIAP = false;
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Opened after the share snapshot is ready; each choice records its type in
     * Constant.isfromimage and Constant.isfromvideo, then saves and hands the result screen to the
     * interstitial helper.
     */
    private void showsavedialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.save_dialog);
        bottomSheetDialog.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (null != bottomSheet) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        RelativeLayout rlSaveimage = bottomSheetDialog.findViewById(R.id.rlSaveImage);
        RelativeLayout rlSavevideo = bottomSheetDialog.findViewById(R.id.rlSaveVideo);
        LinearLayout smallNativeContainer = bottomSheetDialog.findViewById(R.id.adsLayout);
        ShimmerFrameLayout shimmerLayout = bottomSheetDialog.findViewById(R.id.shimmerLayout);

        // Same preload-or-normal choice as in onCreateView, but with the popup variants at medium
        // size inside the sheet.
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
                MasterCommanAdClass.showPreloadNativeSequncePopupAd(getActivity(), AdSize.MEDIUM.name(), smallNativeContainer, shimmerLayout, false, false);
            } else {
                MasterCommanAdClass.showNativeNormalSequncePopupAd(getActivity(), AdSize.MEDIUM.name(), smallNativeContainer, shimmerLayout, false, false);
            }
        } else {
            MasterCommanAdClass.showNativeNormalSequncePopupAd(getActivity(), AdSize.MEDIUM.name(), smallNativeContainer, shimmerLayout, false, false);
        }

        rlSaveimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two flags are set as an exclusive pair so later screens see only one source.
                Constant.isfromimage = true;
                Constant.isfromvideo = false;
                saveImage();
                bottomSheetDialog.dismiss();
            }
        });
        rlSavevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.isfromvideo = true;
                Constant.isfromimage = false;

                saveVideo(false);
                // The first check comes one second after saveVideo returns, then isSavingVideo is
                // polled once per second; an exception stops the wait early and the result screen
                // opens anyway.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // wait for the video to finish saving
                            while (mModel.isSavingVideo == true) {
                                Thread.sleep(1000);
                            }
                        } catch (Exception ex) {
                            // do nothing
                        }

                        // open the saved video screen on the main thread
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Built from the export path plus "/Video/" and the model's
                                // current name, for example "/storage/Export" and "clip.mp4" give
                                // "/storage/Export/Video/clip.mp4".
                                shareuri = Uri.parse(DataManager.getExportPath() + "/Video/" + mModel.currentVideoName);
                                Intent _intent = new Intent(getActivity(), SaveToGallaryActivity.class);
                                _intent.putExtra("isfromalbumfrag", false);
                                _intent.putExtra("image_uri_string", shareuri.toString());
                                _intent.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);
                                // The intent goes to the interstitial helper instead of being
                                // started here, with FINISH_MY_ACTIVITY set to true.
                                MasterCommanAdClass.loadInterstitialSequnceAd(getActivity(), _intent);
                            }
                        });
                    }
                }.start();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * mSaveImageToGallery is read right after the save call, so the result screen opens only if
     * the model sets that flag before saveImageToGallery returns.
     */
    public void saveImage() {
        mModel.saveImageToGallery();
        if (mModel.mSaveImageToGallery) {
            // The image URI follows the video pattern with "/Image/" and the model's current JPEG
            // name.
            shareuri = Uri.parse(DataManager.getExportPath() + "/Image/" + mModel.currentJpegName);
            Log.e(TAG, "saveImage---vvvv--vvv: " + shareuri);

            Intent _intent = new Intent(getActivity(), SaveToGallaryActivity.class);
            _intent.putExtra("image_uri_string", shareuri.toString());
            _intent.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);
            _intent.putExtra("isfromalbumfrag", false);

            MasterCommanAdClass.loadInterstitialSequnceAd(getActivity(), _intent);
        }

    }

    /**
     * Delegates to the model; the save dialog's worker thread then watches mModel.isSavingVideo
     * for completion.
     */
    public void saveVideo(boolean shouldShare) {
        mModel.saveVideo(shouldShare);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume clears firstrun2 using commit, which writes synchronously before
        // returning.
        boolean firstrun = sharedpreferences.getBoolean("firstrun2", true);
        if (firstrun) {
            sharedpreferences.edit().putBoolean("firstrun2", false).commit();
            Log.e(TAG, "firstrun2: first");
        }
        // Resets the snapshot state so the next save or share polls hasTakenSnapshot from a reset
        // state.
        if (mModel != null) {
            mModel.resetSnapshot();
        }

    }

    /**
     * May return null if the model was never created or loaded.
     */
    public Model getModel() {
        return mModel;
    }

    /**
     * Static nested class, so the framework can recreate it without this fragment. Delete removes
     * the load_image path recursively when the intent has one, then finishes with RESULT_OK. The
     * negative button only closes the dialog.
     */
    public static class ConfirmDialog extends DialogFragment {

        /**
         * The builder uses the host activity, so the dialog takes that activity's theme context.
         */
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.delete_title);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage(R.string.delete_message);
            builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only a reopened image has a path to delete; for a new photo the dialog just
                    // finishes the activity.
                    if (getActivity().getIntent().hasExtra("load_image")) {
                        File del = new File(getActivity().getIntent().getExtras().get("load_image").toString());
                        StorageHelper.deleteRecursive(del);
                    }
                    // The activity is checked before RESULT_OK is set and it is finished, matching
                    // the save flow's result.
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                    }


                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            });
            return builder.create();
        }
    }


}
