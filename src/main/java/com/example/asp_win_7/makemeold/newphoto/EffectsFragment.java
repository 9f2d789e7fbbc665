/*
 * Runs the photo-aging editor screen. onCreateView either loads a saved model from the
 * "load_image" extra or builds a new one from NewPhotoActivity's bitmap and face vectors, then
 * gives it to the GL view; onActivityCreated fills the effect strip and makes this fragment the
 * click listener of all four strips. Every effect tap goes through onEffectClick: ordinary effects
 * apply at once, but six effect modes stay locked until a persisted flag is set, which happens in
 * effectpass after a rewarded Google or Unity ad. The fields effecttemp, effectViewtemp and
 * effcetmode carry the tapped effect from the click to that later ad callback. Save and share
 * start a snapshot on the model, poll it from a worker thread, and post the follow-up through the
 * shared handler.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.asp_win_7.makemeold.ALAppController;
import com.example.asp_win_7.makemeold.GLView;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.blazar.AppModelFactory;
import com.example.asp_win_7.makemeold.blazar.Model;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.datamanager.StorageHelper;
import com.example.asp_win_7.makemeold.effectpicker.EffectView;
import com.example.asp_win_7.makemeold.effectpicker.EffectsHorizontalScrollView;
import com.example.asp_win_7.makemeold.home.MainActivity;
import com.example.asp_win_7.makemeold.home.ShareActivity;
import com.example.asp_win_7.makemeold.model.AppEffectFactory;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.Effect;
import com.example.asp_win_7.makemeold.model.FreeEffectException;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.io.File;
import java.util.List;

import ly.appt.oldify.OldifyEffectFactory;

/**
 * Implements the strip click callback so that taps from the effects, mix, video and detail strips
 * all reach onEffectClick. scaleBlazarView, used on the GL view and the placeholder, is inherited
 * rather than declared here.
 */
public class EffectsFragment extends LargeViewFragment implements EffectsHorizontalScrollView.OnEffectClickListener {


    private final static String TAG = EffectsFragment.class.getSimpleName();
    @BindView(R.id.glTestView)
    GLView mGlView;
    /**
     * Public and scaled in onActivityCreated, after the view tree exists.
     */
    @BindView(R.id.preview)
    public View mPlaceHolder;
    /**
     * The main effect strip. onActivityCreated fills it from mEffects and sets its preselected
     * entry.
     */
    @BindView(R.id.effects_scroll_view)
    EffectsHorizontalScrollView mEffectsHorizontalScrollView;
    /**
     * Gets this fragment as its click listener in onActivityCreated. Its contents are managed by
     * the model.
     */
    @BindView(R.id.mix_scroll_view)
    EffectsHorizontalScrollView mMixHorizontalScrollView;
    /**
     * The same strip that the ad and unlock callbacks look up again by id through the activity
     * (R.id.video_scroll_view) to refresh and highlight.
     */
    @BindView(R.id.video_scroll_view)
    EffectsHorizontalScrollView mVideoHorizontalScrollView;
    /**
     * goBack checks whether this strip is visible and, if so, only closes the detail view instead
     * of leaving the screen.
     */
    @BindView(R.id.detail_scroll_view)
    EffectsHorizontalScrollView mDetailHorizontalScrollView;
    @BindView(R.id.edit_apply_button)
    Button editApplyButton;


    /**
     * The three mode tabs work as a group: checking one clears the background of the other two and
     * tells the model which mode was tapped.
     */
    @BindView(R.id.videoEffectRadioButton)
    RadioButton videoEffectRadioButton;
    @BindView(R.id.effectRadioButton)
    RadioButton effectRadioButton;
    @BindView(R.id.crossEffectRadioButton)
    RadioButton crossEffectRadioButton;

    @BindView(R.id.buttonDelete)
    ImageButton buttonDelete;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    String shareSubject, shareBody;
    AlertDialog shareDialog;
    @BindView(R.id.shareButton)
    FrameLayout shareButton;
    @BindView(R.id.infoImageView)
    ImageView infoImageVidew;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Every worker thread in this class posts its UI work here.
     */
    Handler handler = new Handler();
    /**
     * Set once in onCreateView, either by AppModelFactory.load or AppModelFactory.create. Almost
     * every click and lifecycle method calls into it, so those calls depend on that step having
     * produced a model.
     */
    public Model mModel;
    /**
     * The effect currently applied to the model. It starts as the strip entry whose class equals
     * effectClass, and is replaced on each applied click or unlock.
     */
    private Effect mSelectedEffect;
    /**
     * Non-null only when the activity was started with a "load_image" extra. It decides whether
     * saves and feature-point writes go to that existing path or to DataManager's default
     * location.
     */
    private String mPathFromIntent;
    /**
     * Filled from AppEffectFactory.getEffects() in onCreateView. If it is null, onActivityCreated
     * skips all strip setup.
     */
    private Effect[] mEffects;
    /**
     * Raised by purchaseEffect and lowered about 500 ms later on the handler thread by
     * enableShowingIAP.
     */
    private boolean isShowingIAP = false;
    public boolean mShared = false;
    /**
     * Copied into the loaded model in onCreateView. A new model created for a fresh photo does not
     * receive it here.
     */
    public boolean shouldLaunchShareMenu = false;
    TextView effecttext;
    ImageView lockimage;
    Uri imgUri;
    enum ShareMode {
        PHOTO,
        VIDEO,
        GIF
    }
    LinearLayout back;
    LinearLayout adView;
    LinearLayout adsLayout;
    String sharepath;
    /**
     * Pairs a bitmap with a label for one CustomAdapter row. It has no setters, so only code in
     * the enclosing class, which can reach the private fields, can fill it.
     */
    public class CustomData {
        private Bitmap imageData_;
        private String textData_;
        public Bitmap getImageData() { return imageData_; }
        public String getTextData()  { return textData_;  }
    }

    /**
     * List adapter that shows CustomData items as image_list_view rows.
     */
    public class CustomAdapter extends ArrayAdapter<CustomData> {
        private LayoutInflater layoutInflater_;

        /**
         * Takes the inflater from the context's system service once, so getView does not look it
         * up for every row.
         */
        public CustomAdapter(Context context, int textViewResourceId, List<CustomData> objects) {
            super(context, textViewResourceId, objects);
            layoutInflater_ = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as is, and a new row is inflated only when none is
            // passed in. Both the image and the text are written on every call, so a reused row
            // never keeps data from its previous item.
            final CustomData item = getItem(position);

            if (convertView == null)
                convertView = layoutInflater_.inflate(R.layout.image_list_view, null);

            ((ImageView)convertView.findViewById(R.id.image)).setImageBitmap(item.getImageData());
            ((TextView)convertView.findViewById(R.id.text)).setText(item.getTextData());

            return convertView;
        }
    }
    /**
     * Mode of the most recently tapped effect, from getEffectMode(true). It selects the gated
     * branch in onEffectClick and effectpass, and it is the value the video strip loops compare
     * each child's mode against to choose the highlighted entry.
     */
    int effcetmode;

    /**
     * The tapped effect and its strip view, kept until a rewarded ad finishes. effectpass applies
     * effecttemp and toggles the lock icon on effectViewtemp, so both must come from the same
     * onEffectClick call.
     */
    Effect effecttemp;
    EffectView effectViewtemp;
    Intent shareIntent;
    /**
     * Static nested class, so the framework can recreate the dialog without an outer fragment
     * instance. Its positive button deletes the loaded item and finishes the host activity, and
     * its negative button only closes the dialog.
     */
    public static class ConfirmDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.delete_title);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage(R.string.delete_message);
            builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Delete
                    if (getActivity().getIntent().getExtras() != null) {
                        // The "load_image" extra's string form is the path of the saved item,
                        // which is removed recursively. This runs before the activity finishes, so
                        // the caller receives RESULT_OK only after the deletion has run.
                        StorageHelper.deleteRecursive(new File(getActivity().getIntent().getExtras().get("load_image").toString()));
                    }
                    if (getActivity() != null) {
                        // RESULT_OK with an empty intent is what the caller receives after a
                        // delete.
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                    }
                }

            });
            // Nothing runs here; AlertDialog closes itself when one of its buttons is pressed.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            return builder.create();
        }
    }
    /**
     * The class of the effect to preselect. It comes from the loaded model's effect, or from the
     * class name in the default_effect string resource for a new photo. If it stays null, nothing
     * is preselected.
     */
    Class effectClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * preferenc holds the per-mode unlock flags (Constant.is707 and the others) that gate effects.
     * sharedpreferences is the "MyPrefs" file that holds the firstrun2 flag.
     */
    PrefrenceADS preferenc;
    SharedPreferences sharedpreferences;
    /**
     * Builds the screen in a fixed order: receiver and ad setup, manual view lookups, ButterKnife
     * binding, model load or creation, preselection, and finally renderer start. The model must
     * exist before initRenderer and before the lifecycle callbacks that follow.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstancestate) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_effects, container, false);

        // Listens for the action formed from the package name plus ".EffectsFrag_event"; the
        // receiver's onReceive takes no action.
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter(getActivity().getPackageName() + ".EffectsFrag_event"));

        // Writes Constant.ADS_GOOGLE_Reward under Constant.type_ads every time the view is
        // created, replacing any earlier value.
        new PrefrenceADS(getActivity()).save_STRING(Constant.type_ads, Constant.ADS_GOOGLE_Reward);

        sharedpreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        preferenc = new PrefrenceADS(getActivity());

        // The full-screen ad sequence runs only with a connection. The intent it is given carries
        // "EyesAndMouthFragment" = true; offline, a no-internet dialog is shown instead.
        if (AdsCallMethod.isConnected(getActivity())) {
            Intent intent = new Intent();
            intent.putExtra("EyesAndMouthFragment", true);
            AdsCallMethod.loadSequnceFullscreenAdFrag(getActivity(), intent);
        } else {
            Constant.showNoInternetDialog(getActivity());
        }



        // Reads the 707 unlock flag only to log it; 0 is the default when the flag was never
        // saved.
        int effect77 = preferenc.get_INT(Constant.is707, 0);
        Log.e(TAG, "onEffectClick70: " + effect77);

        // The banner goes into this layout's adsLayout. A different, local adsLayout in
        // showsavedialog holds the native ad.
        adsLayout = (LinearLayout) view.findViewById(R.id.adsLayout);
        AdsCallMethod.showBannerSequnceAdWithView(getActivity(), adsLayout);
        AdsCallMethod.showRateDialog(getActivity());


        // firstrun2 defaults to true and onResume writes false, so this log runs only on view
        // creations after the first resume.
        if (!sharedpreferences.getBoolean("firstrun2", true)) {
            Log.e("EffectFrag", "onCreateShowrate: " + Constant.showrateflag);
        }


        // These views are looked up by hand, not through @BindView, and the back row's click goes
        // straight to goBack.
        back = view.findViewById(R.id.back);
        lockimage = view.findViewById(R.id.lockimage);
        effecttext = view.findViewById(R.id.effect_text);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Binding has to come before any use of the @BindView fields: the next lines already use
        // mGlView and infoImageVidew.
        ButterKnife.bind(this, view);
        scaleBlazarView(mGlView);

        // Sets the info image's layout width to the display width in pixels, for example 1080 on a
        // 1080 by 1920 display. The params object is changed in place.
        ViewGroup.LayoutParams params=infoImageVidew.getLayoutParams();
        Point point=new Point();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(point);
        int width=point.x;
        params.width=width;

        // Two start paths: a saved item named by "load_image", or a fresh photo already held by
        // NewPhotoActivity, which is handled after effect preselection.
        if (getActivity().getIntent().getExtras() != null
                && getActivity().getIntent().getExtras().containsKey("load_image")) {
            mPathFromIntent = getActivity().getIntent().getExtras().getString("load_image");
            Log.e(TAG, "onCreateViewrrrr: "+mPathFromIntent );
            // loadWorkingImage runs before AppModelFactory.load reads
            // DataManager.getWorkingImagePath(). A failed load is only printed.
            DataManager.loadWorkingImage(mPathFromIntent);
            try {
                mModel = AppModelFactory.load(getActivity(), DataManager.getWorkingImagePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The saved effect's class becomes effectClass, so the same effect is highlighted when
            // the strip is rebuilt.
            if (mModel.getEffect() != null) {
                effectClass = mModel.getEffect().getClass();
            }
            mModel.shouldLaunchShareMenu = shouldLaunchShareMenu;
        } else {
            // The resource holds a fully qualified class name. When it is blank, effectClass stays
            // null and no default is preselected.
            String effectClassStr = getResources().getString(R.string.default_effect);
            if (!effectClassStr.equals("")) {
                try {
                    // A name that cannot be resolved is only printed, and effectClass stays null.
                    effectClass = Class.forName(effectClassStr);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }


        // Preselection uses exact class equality and stops at the first hit. For example, if
        // effectClass is B and mEffects is [A, B, C], mSelectedEffect becomes the element at index
        // 1; a subclass of B would not match.
        mEffects = AppEffectFactory.getEffects();
        mSelectedEffect = null;
        if (effectClass != null) {
            for (Effect effect : mEffects) {
                if (effect.getClass().equals(effectClass)) {
                    mSelectedEffect = effect;
                    break;
                }
            }
        }

        // Only the fresh-photo path builds a model here. The host must be NewPhotoActivity, since
        // its bitmap, face vectors and isMale flag are passed together with the preselected
        // effect.
        if (mPathFromIntent == null) {
            NewPhotoActivity activity = (NewPhotoActivity) getActivity();
            try {
                mModel = AppModelFactory.create(getActivity(), DataManager.getWorkingImagePath(),
                        activity.getCurrentBitmap(), activity.getCurrentFaceVectors(), mSelectedEffect,
                        ((NewPhotoActivity) getActivity()).isMale());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after both start paths, so the renderer gets whichever model was loaded or created.
        mGlView.initRenderer(mModel);
        return view;
    }

    /**
     * Opens the app's store page through a market URI. The activity is started only if at least
     * one activity resolves the intent, because startActivity throws ActivityNotFoundException
     * when none does.
     */
    public void toGooglePlay() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + getActivity().getPackageName())); //the market uri of this application
        if (getActivity().getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) // we check if an activity can handle this intent
        {startActivity(i); }// if such market exists, we start it
    }

    /**
     * Runs after onCreateView has returned the view. It notifies the model, creates the activity's
     * progress bar, wires the three mode tabs, and finally makes sure the effect tab is checked.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstancestate) {

        if (mModel != null) {
            mModel.onViewCreated();
        }

        ((NewPhotoActivity)getActivity()).createProgressBar();
        // Each checked-change listener acts only on the newly checked button. Background resource
        // 0 removes the other two buttons' backgrounds before the model is told which tab was
        // tapped.
        effectRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    crossEffectRadioButton.setBackgroundResource(0);
                    videoEffectRadioButton.setBackgroundResource(0);

                    mModel.effectRadioButtonTapped();
                }
            }
        });

        crossEffectRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    effectRadioButton  .setBackgroundResource(0);
                    videoEffectRadioButton .setBackgroundResource(0);
                    mModel.crossEffectRadioButtonTapped();

                }
            }
        });


        videoEffectRadioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    effectRadioButton  .setBackgroundResource(0);
                    crossEffectRadioButton .setBackgroundResource(0);
                    mModel.videoEffectRadioButtonTapped();

                }
            }
        });

        // Returning false leaves the touch unconsumed, so the radio button still handles it and
        // checks itself normally.
        effectRadioButton.setOnTouchListener(new RadioButton.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                }
                else if(motionEvent.getAction() == MotionEvent.ACTION_UP ||  motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    if(effectRadioButton.isChecked())
                    {

                    }
                }
                return false;
            }

        });


        // Same pattern as the effect tab: the touch passes through because false is returned.
        crossEffectRadioButton.setOnTouchListener(new RadioButton.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                }
                else if(motionEvent.getAction() == MotionEvent.ACTION_UP ||  motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    if(crossEffectRadioButton.isChecked())
                    {

                    }
                }
                return false;
            }

        });

        // The listeners are already set, so checking the effect tab here fires
        // effectRadioButtonTapped on the model. If the tab was already checked, no change event
        // fires and the model is not called.
        if (!effectRadioButton.isChecked())
            effectRadioButton.setChecked(true);

    }


    //====================================== Google  Rewarded Video Ad ========================================
    private void showexitdialog() {

        // Builds the prompt shown before a locked effect can be unlocked. setCancelable(false)
        // blocks back and outside taps, so the user must pick watch or no-thanks.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.showrewardeddialog);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button btnYes = dialog.findViewById(R.id.img_watchvideo);
        RelativeLayout btnCancel = dialog.findViewById(R.id.rel_nothnks);




        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the ad network from the ad response's show_reward value: "g" and "gs"
                // load a Google rewarded ad with the id for that key, and "u" loads Unity. Any
                // other value, or a null response or field, loads nothing. The dialog is dismissed
                // in every case.
                if (AdsCallMethod.isConnected(getActivity())) {

                    if (AdsCallMethod.getAdResponse() != null) {
                        if (AdsCallMethod.getAdResponse().getShow_reward() != null) {
                            if (AdsCallMethod.getAdResponse().getShow_reward().equals("g")) {
                                loadGoogleRewardVideoAd(getActivity(), AdsCallMethod.getGoogleRewardAdID(getActivity(), "g"));
                            }
                            if (AdsCallMethod.getAdResponse().getShow_reward().equals("gs")) {
                                loadGoogleRewardVideoAd(getActivity(), AdsCallMethod.getGoogleRewardAdID(getActivity(), "gs"));
                            } else if (AdsCallMethod.getAdResponse().getShow_reward().equals("u")) {
                                loadUnityRewardVideoAd(getActivity());
                            }
                        }
                    }
                } else {
                    Constant.showNoInternetDialog(getActivity());
                }

                // Runs after the chosen load has only been started, so the prompt closes while the
                // ad's own loading dialog takes over.
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }




    /**
     * Loads one Google rewarded ad and shows it as soon as it arrives. The unlock happens on
     * dismissal and only if the reward callback fired first, which links it to effectpass and the
     * fields set in onEffectClick. A null or blank id returns before any dialog is shown.
     */
    public void loadGoogleRewardVideoAd(final Activity activity, String adId) {

        if (adId == null || adId.trim().length() <= 0) {
            Log.e(TAG, "loadGoogleRewardVideoAd: no ad id found");
            return;
        }
         // Clears the shared reward flag so that a reward earned with an earlier ad cannot unlock
         // the effect when this ad is dismissed.
         AdsCallMethod.rewardComplate = false;
         AdsCallMethod.showAdDialog(activity);
        RewardedAd.load(activity, adId,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback(){
                    // A failed load only closes the loading dialog, so the tapped effect stays
                    // locked.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                       Log.e(TAG, "onAdFailedToLoad: Google RewardedAd");

                         AdsCallMethod.dismissDialog();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                       Log.e(TAG, "onAdLoaded: Google RewardedAd");
                        // The full-screen callback is attached before show so that the show, fail
                        // and dismiss events of this ad reach it.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad was shown.");

                                // When the ad appears, the video strip is refilled with
                                // OldifyEffectFactory's video effects, update() runs if it has
                                // children, and then the child whose mode equals effcetmode is
                                // highlighted.
                                final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                                LinearLayout container = videoScrollView.getContainer();
                                if (container != null && container.getChildCount() > 0) {
                                    videoScrollView.update();
                                }

                                if (container != null && container.getChildCount() > 0) {
                                    // The loop first puts every child in the unselected look
                                    // (selection overlay and selected texts gone, plain year and
                                    // name text visible) and records the last index whose mode
                                    // matches. For example, modes [10, 707, 20] with effcetmode
                                    // 707 give index 1; with no match, index 0 is highlighted.
                                    int videoEffect = 0;
                                    for (int index = 0; index < container.getChildCount(); index++) {
                                        EffectView v = (EffectView) container.getChildAt(index);
                                        if (v != null) {
                                            v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                                            v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                                            v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                                            v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                                            v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                                            v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                                            if (v.getEffect().getEffectMode(true) == effcetmode) {
                                                videoEffect = index;
                                            }
                                        }
                                    }
                                    Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                                    // The chosen child gets the selected look, the exact reverse
                                    // of the reset above, with its effect image also made visible.
                                    EffectView v = (EffectView) container.getChildAt(videoEffect);
                                    if (v != null) {
                                        v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                                        v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                                        v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                                        v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                                        v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                                        v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                                    }
                                }

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d(TAG, "Ad failed to show.");
                                // If the ad cannot be shown, the reward flag is cleared, so the
                                // later dismissal logic cannot unlock anything.
                                AdsCallMethod.rewardComplate = false;
                             }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d(TAG, "Ad was dismissed.");
                                // Dismissal is where the unlock happens, and only when
                                // onUserEarnedReward set the flag during this ad. effectpass then
                                // uses effecttemp, effectViewtemp and effcetmode from the last
                                // onEffectClick.
                                AdsCallMethod.dismissDialog();
                                if (AdsCallMethod.rewardComplate)
                                effectpass();
                            }
                        });

                       // The loading dialog closes just before the ad opens full screen.
                       AdsCallMethod.dismissDialog();
                        // Earning the reward only sets the flag; the effect is applied later, when
                        // the ad is dismissed.
                        ad.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                Log.e(TAG, "onUserEarnedReward: true");
                                AdsCallMethod.rewardComplate = true;
                           }
                        });
                    }
                });
    }

    /**
     * Uses shared state in AdsCallMethod: it stores the activity and marks the request as a reward
     * rather than an interstitial. If the "rewardedVideo" placement is ready, the ad is shown
     * after a three-second loading dialog; otherwise unityLoadProgress is set and loadUnityAd
     * initializes the SDK.
     */
    public void loadUnityRewardVideoAd(Activity activity) {
        AdsCallMethod.activitySomeTime = activity;
        AdsCallMethod.unityRequestTypeInterstitial = false;
        AdsCallMethod.unityRequestTypeReward = true;

        if (UnityAds.isReady("rewardedVideo")) {

            AdsCallMethod.showAdDialog(activity);
            // Only one shared countdown may run, so any earlier timer is cancelled and dropped
            // before a new one is made.
            if (AdsCallMethod.countDownTimer != null) {
                AdsCallMethod.countDownTimer.cancel();
                AdsCallMethod.countDownTimer = null;
            }
            // 3000 ms total with a tick every 1000 ms. The integer division logs whole seconds,
            // for example 2 for 2,990 ms left.
            AdsCallMethod.countDownTimer = new CountDownTimer(3000, 1000) {

                public void onTick(long millisUntilFinished) {

                    long timeleft = millisUntilFinished / 1000;

                    Log.e(TAG, "loadUnityRewardVideoAd onTick: " + timeleft);

                }

                // When the countdown ends, the loading dialog is closed and the ad is shown on the
                // activity passed to this method.
                public void onFinish() {
                    AdsCallMethod.dismissDialog();
                    AdsCallMethod.countDownTimer.cancel();

                    UnityAds.show(activity, "rewardedVideo");
                }
            };

            AdsCallMethod.countDownTimer.start();

        } else {
            AdsCallMethod.unityLoadProgress = true;
            loadUnityAd();
        }
    }


    /**
     * Initializes Unity Ads with the game id from the ad response and registers a listener that
     * handles readiness, completion and errors. With no non-blank game id, it logs and calls
     * effectpass directly, so the stored effect is unlocked without an ad.
     */
    public void loadUnityAd() {
        if (AdsCallMethod.getAdResponse().getUnity_game_id() != null && AdsCallMethod.getAdResponse().getUnity_game_id().trim().length() > 0) {

            // The loading dialog uses the activity stored by loadUnityRewardVideoAd, so that
            // method has to run first to set activitySomeTime.
            AdsCallMethod.showAdDialog(AdsCallMethod.activitySomeTime);
            AdsCallMethod.discontinueAd = false;

            if (AdsCallMethod.countDownTimer != null) {
                AdsCallMethod.countDownTimer.cancel();
                AdsCallMethod.countDownTimer = null;
            }

            // A 30-second guard timer. When it ends, it unlocks only for a non-reward interstitial
            // request with a load in progress. loadUnityRewardVideoAd sets unityRequestTypeReward
            // to true, so a reward request never unlocks from this timer.
            AdsCallMethod.countDownTimer = new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {

                    long timeleft = millisUntilFinished / 1000;

                    Log.e(TAG, "loadUnityAd onTick: " + timeleft);

                }

                public void onFinish() {
                    AdsCallMethod.dismissDialog();
                    AdsCallMethod.countDownTimer.cancel();
                    if (!AdsCallMethod.unityRequestTypeReward) {
                        if (AdsCallMethod.unityRequestTypeInterstitial && AdsCallMethod.unityLoadProgress) {
                            AdsCallMethod.discontinueAd = true;
                            effectpass();
                        }
                    }
                }
            };
            AdsCallMethod.countDownTimer.start();

            // The third argument is the test-mode flag, passed as false. The application context
            // is used for initialization.
            UnityAds.initialize(AdsCallMethod.activitySomeTime.getApplicationContext(),
                    AdsCallMethod.getAdResponse().getUnity_game_id(), false);
            UnityAds.addListener(new IUnityAdsExtendedListener() {


                public void onUnityAdsClick(String placementId) {
                    AdsCallMethod.showLog(TAG, "onUnityAdsClick: ");


                }

                public void onUnityAdsPlacementStateChanged(String placementId, com.unity3d.ads.UnityAds.PlacementState oldState, com.unity3d.ads.UnityAds.PlacementState newState) {
                    AdsCallMethod.showLog(TAG, "onUnityAdsPlacementStateChanged: " + placementId);


                }

                // When a placement becomes ready, the video strip is refilled and highlighted the
                // same way as in the Google onAdShowedFullScreenContent path. Any exception is
                // only logged.
                public void onUnityAdsReady(String placementId) {
                    AdsCallMethod.showLog(TAG, "onUnityAdsReady: " + placementId);

                    try {

                        final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                        videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                        LinearLayout container = videoScrollView.getContainer();
                        if (container != null && container.getChildCount() > 0) {
                            videoScrollView.update();
                        }

                        if (container != null && container.getChildCount() > 0) {
                            int videoEffect = 0;
                            for (int index = 0; index < container.getChildCount(); index++) {
                                EffectView v = (EffectView) container.getChildAt(index);
                                if (v != null) {
                                    v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                                    v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                                    v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                                    v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                                    if (v.getEffect().getEffectMode(true) == effcetmode) {
                                        videoEffect = index;
                                    }
                                }
                            }
                            Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                            EffectView v = (EffectView) container.getChildAt(videoEffect);
                            if (v != null) {
                                v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                                v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                            }
                        }


                    } catch (Exception e) {
                        e.getMessage();
                        Log.e("EffectsFragment", "" + e.getMessage());
                    }


                }

                public void onUnityAdsStart(String placementId) {
                    AdsCallMethod.showLog(TAG, "onUnityAdsStart: ");


                }


                // Only COMPLETED unlocks through effectpass. SKIPPED and ERROR leave the effect
                // locked and its lock icon unchanged.
                public void onUnityAdsFinish(String placementId, com.unity3d.ads.UnityAds.FinishState result) {


                    if (result == UnityAds.FinishState.COMPLETED) {
                        Log.e(TAG, "onUnityAdsFinish: complete");
                      effectpass();
                    } else if (result == UnityAds.FinishState.SKIPPED) {

                    } else if (result == UnityAds.FinishState.ERROR) {

                    }

                }

                // An error closes the loading dialog; the guard timer, if still running, finishes
                // on its own.
                public void onUnityAdsError(com.unity3d.ads.UnityAds.UnityAdsError error, String message) {
                    AdsCallMethod.showLog(TAG, "onUnityAdsError: " + message);
                    AdsCallMethod.dismissDialog();


                }
            });
        } else {
            Log.e(TAG, "loadUnityAd: no ad id found");
        effectpass();

        }
    }

    /**
     * Finishes an unlock after an ad. For the tapped effect's gated mode it saves flag 1 under
     * that mode's key, reads it back through a fresh PrefrenceADS, and if it is non-zero hides the
     * lock, applies effecttemp and refreshes the video strip. Modes outside the six gated values
     * do nothing here. It needs effecttemp and effectViewtemp from the same onEffectClick call.
     */
    public void effectpass()
    {
        if (effcetmode == 707) {
            // Saved value 1 marks mode 707 as unlocked. The read through a new PrefrenceADS
            // instance decides the lock icon, so a stored value that reads back as 0 keeps the
            // lock visible and nothing is applied.
            preferenc.save_INT(Constant.is707, 1);
            preferenc = new PrefrenceADS(getActivity());
            int is707 = preferenc.get_INT(Constant.is707, 0);
            if (is707 == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                // Updates both the fragment's selection and the model, so later code that reads
                // mSelectedEffect agrees with what is rendered.
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);

                // The video strip is found through the activity, refilled, and highlighted with
                // the same reset-then-select loop used in the ad callbacks, matching on
                // effcetmode.
                final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                LinearLayout container = videoScrollView.getContainer();
                if (container != null && container.getChildCount() > 0) {
                    videoScrollView.update();
                }

                if (container != null && container.getChildCount() > 0) {
                    int videoEffect = 0;
                    for (int index = 0; index < container.getChildCount(); index++) {
                        EffectView v = (EffectView) container.getChildAt(index);
                        if (v != null) {
                            v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                            v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            if (v.getEffect().getEffectMode(true) == effcetmode) {
                                videoEffect = index;
                            }
                        }
                    }
                    Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                    EffectView v = (EffectView) container.getChildAt(videoEffect);
                    if (v != null) {
                        v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        else if (effcetmode == 705) {
            // Same sequence as the 707 branch, using the Constant.is705 key.
            preferenc.save_INT(Constant.is705, 1);
            preferenc = new PrefrenceADS(getActivity());
            int is705 = preferenc.get_INT(Constant.is705, 0);
            if (is705 == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);

                final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                LinearLayout container = videoScrollView.getContainer();
                if (container != null && container.getChildCount() > 0) {
                    videoScrollView.update();
                }

                if (container != null && container.getChildCount() > 0) {
                    int videoEffect = 0;
                    for (int index = 0; index < container.getChildCount(); index++) {
                        EffectView v = (EffectView) container.getChildAt(index);
                        if (v != null) {
                            v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                            v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            if (v.getEffect().getEffectMode(true) == effcetmode) {
                                videoEffect = index;
                            }
                        }
                    }
                    Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                    EffectView v = (EffectView) container.getChildAt(videoEffect);
                    if (v != null) {
                        v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }

            }
        }


        else if (effcetmode == 709) {
            // Same sequence, using the Constant.is709 key.
            preferenc.save_INT(Constant.is709, 1);
            preferenc = new PrefrenceADS(getActivity());
            int is709 = preferenc.get_INT(Constant.is709, 0);
            if (is709 == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);

                final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                LinearLayout container = videoScrollView.getContainer();
                if (container != null && container.getChildCount() > 0) {
                    videoScrollView.update();
                }

                if (container != null && container.getChildCount() > 0) {
                    int videoEffect = 0;
                    for (int index = 0; index < container.getChildCount(); index++) {
                        EffectView v = (EffectView) container.getChildAt(index);
                        if (v != null) {
                            v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                            v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            if (v.getEffect().getEffectMode(true) == effcetmode) {
                                videoEffect = index;
                            }
                        }
                    }
                    Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                    EffectView v = (EffectView) container.getChildAt(videoEffect);
                    if (v != null) {
                        v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }

            }
        }

        else if (effcetmode == 708) {
            // Same sequence, using the Constant.is708 key.
            preferenc.save_INT(Constant.is708, 1);
            preferenc = new PrefrenceADS(getActivity());
            int is708 = preferenc.get_INT(Constant.is708, 0);
            if (is708 == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);

                final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                LinearLayout container = videoScrollView.getContainer();
                if (container != null && container.getChildCount() > 0) {
                    videoScrollView.update();
                }

                if (container != null && container.getChildCount() > 0) {
                    int videoEffect = 0;
                    for (int index = 0; index < container.getChildCount(); index++) {
                        EffectView v = (EffectView) container.getChildAt(index);
                        if (v != null) {
                            v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                            v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            if (v.getEffect().getEffectMode(true) == effcetmode) {
                                videoEffect = index;
                            }
                        }
                    }
                    Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                    EffectView v = (EffectView) container.getChildAt(videoEffect);
                    if (v != null) {
                        v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }

            }
        }

        else if (effcetmode == 706) {
            // Same sequence, using the Constant.is706 key.
            preferenc.save_INT(Constant.is706, 1);
            preferenc = new PrefrenceADS(getActivity());
            int is706 = preferenc.get_INT(Constant.is706, 0);
            if (is706 == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);

                final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                LinearLayout container = videoScrollView.getContainer();
                if (container != null && container.getChildCount() > 0) {
                    videoScrollView.update();
                }

                if (container != null && container.getChildCount() > 0) {
                    int videoEffect = 0;
                    for (int index = 0; index < container.getChildCount(); index++) {
                        EffectView v = (EffectView) container.getChildAt(index);
                        if (v != null) {
                            v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                            v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            if (v.getEffect().getEffectMode(true) == effcetmode) {
                                videoEffect = index;
                            }
                        }
                    }
                    Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                    EffectView v = (EffectView) container.getChildAt(videoEffect);
                    if (v != null) {
                        v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        else if (effcetmode == 741) {
            // Same sequence, using the Constant.is741 key, the last of the six gated modes.
            preferenc.save_INT(Constant.is741, 1);
            preferenc = new PrefrenceADS(getActivity());
            int is741 = preferenc.get_INT(Constant.is741, 0);
            if (is741 == 0) {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
            } else {
                effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                mSelectedEffect = effecttemp;
                mModel.setEffect(effecttemp);

                final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                LinearLayout container = videoScrollView.getContainer();
                if (container != null && container.getChildCount() > 0) {
                    videoScrollView.update();
                }

                if (container != null && container.getChildCount() > 0) {
                    int videoEffect = 0;
                    for (int index = 0; index < container.getChildCount(); index++) {
                        EffectView v = (EffectView) container.getChildAt(index);
                        if (v != null) {
                            v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                            v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            if (v.getEffect().getEffectMode(true) == effcetmode) {
                                videoEffect = index;
                            }
                        }
                    }
                    Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                    EffectView v = (EffectView) container.getChildAt(videoEffect);
                    if (v != null) {
                        v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }

            }
        }

    }
    // ====================================== Google  Rewarded Video Ad ========================================

    public boolean goBack() {

        // Checks in order and stops at the first that applies: an open detail strip is closed; a
        // visible edit control cancels the native edit and leaves edit mode; otherwise the effect
        // change is committed and NewPhotoActivity is restarted after this activity finishes.
        // Every path returns true, so the caller always treats back as handled.
        final Activity activity = getActivity();
        if (mDetailHorizontalScrollView.getVisibility() == View.VISIBLE) {
            mModel.closeDetailView();
            return true;
        }

        if (activity != null) {
            if (activity.findViewById(R.id.edit_control_view) != null &&
                    activity.findViewById(R.id.edit_control_view).getVisibility() == View.VISIBLE) {
                mModel.getEngine().getGl2jniLib().cancelEditResult();
                mModel.exitEditMode();
                return true;
            }
        }

        // These model calls run even when the activity is already gone, before the null check
        // below.
        mModel.didChangeEffect();
        mModel.prepareToGoBackToScrollView();

        if (activity == null) {
            return true;
        }
        // A worker sleeps 50 ms and then posts the restart to the handler. Constant.iscameraclick
        // chooses the flags: true sets isImageCaptured and clears shouldLaunchPhotoGallery, false
        // does the reverse, and both set shouldScrollToTop.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Constant.iscameraclick == true) {
                            ALAppController.shouldLaunchPhotoGallery = false;
                            ALAppController.isImageCaptured = true;
                            MainActivity.shouldScrollToTop = true;
                            startActivity(new Intent(getActivity(), NewPhotoActivity.class));
                        } else {
                            ALAppController.shouldLaunchPhotoGallery = true;
                            ALAppController.isImageCaptured = false;
                            MainActivity.shouldScrollToTop = true;
                            startActivity(new Intent(getActivity(), NewPhotoActivity.class));
                        }
                    }
                });
            }
        };
        thread.start();
        // The thread is started before finish, so the restart is already queued when this activity
        // closes with RESULT_OK and a fade transition.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        return true;
    }

    /**
     * Fills the strips once the activity exists. If mEffects is null, everything after the
     * placeholder scaling is skipped. The selection is set only for a non-empty list, and a
     * FreeEffectException while updating the strips is only printed before the model selects its
     * effect.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        scaleBlazarView(mPlaceHolder);

        if (mEffects == null) {
            return;
        }

        mEffectsHorizontalScrollView.addEffects(mEffects);
        // The same listener on all four strips means any tap goes through onEffectClick and its
        // lock checks.
        mEffectsHorizontalScrollView.setOnEffectClickListener(this);
        mDetailHorizontalScrollView.setOnEffectClickListener(this);
        mMixHorizontalScrollView.setOnEffectClickListener(this);
        mVideoHorizontalScrollView.setOnEffectClickListener(this);
        if (mEffects.length > 0) {
            mEffectsHorizontalScrollView.setSelectedEffect(mSelectedEffect);
        }
        try {
            mModel.updateEffectsHorizontalScrollView();
        } catch (FreeEffectException e) {
            e.printStackTrace();
        }
        mModel.setSelectedEffect();



    }




    /**
     * Stores the tapped effect, its view and its mode for effectpass, then picks a branch. For a
     * gated mode with flag 0 it opens the reward prompt and applies nothing yet; with the flag set
     * it applies the effect and hides the lock. Other modes apply at once and refresh the video
     * strip. It always returns true.
     */
    @Override
    public boolean onEffectClick(final Effect effect, EffectView effectView) {
        effectViewtemp = effectView;
        effecttemp = effect;
        effcetmode = effect.getEffectMode(true);
        Log.e(TAG, "onEffectClick: " + effcetmode);
        // Locked effects need a watched rewarded ad before they can be applied
        if (effcetmode == 707) {
            // The flag is read twice, once for the log and once for the test; both reads default
            // to 0 when it was never saved.
            int effect77 = preferenc.get_INT(Constant.is707, 0);
            Log.e(TAG, "onEffectClick70: " + effect77);
            if (preferenc.get_INT(Constant.is707, 0) == 0) {
                showexitdialog();

            } else {
                // An already unlocked gated effect is applied without the video strip refresh that
                // the ungated branch below performs.
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                effectView.findViewById(R.id.lockimage).setVisibility(View.GONE);
            }
        }
        else if (effcetmode == 705) {
            int effect7 = preferenc.get_INT(Constant.is705, 0);
            Log.e(TAG, "onEffectClick705: " + effect7);
            if (preferenc.get_INT(Constant.is705, 0) == 0) {
                showexitdialog();

            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                effectView.findViewById(R.id.lockimage).setVisibility(View.GONE);
            }
        }


        else if (effcetmode == 709) {
            int effect9 = preferenc.get_INT(Constant.is709, 0);
            Log.e(TAG, "onEffectClick709: " + effect9);
            if (preferenc.get_INT(Constant.is709, 0) == 0) {
                showexitdialog();

            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                effectView.findViewById(R.id.lockimage).setVisibility(View.GONE);
            }
        }

        else if (effcetmode == 708) {
            int effect8 = preferenc.get_INT(Constant.is708, 0);
            Log.e(TAG, "onEffectClick708: " + effect8);
            if (preferenc.get_INT(Constant.is708, 0) == 0) {
                showexitdialog();

            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                effectView.findViewById(R.id.lockimage).setVisibility(View.GONE);
            }
        }
        else if (effcetmode == 706) {
            int effect6 = preferenc.get_INT(Constant.is706, 0);
            Log.e(TAG, "onEffectClick706: " + effect6);
            if (preferenc.get_INT(Constant.is706, 0) == 0) {
                showexitdialog();

            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                effectView.findViewById(R.id.lockimage).setVisibility(View.GONE);
            }
        }
        else if (effcetmode == 741) {
            int effect41 = preferenc.get_INT(Constant.is741, 0);
            Log.e(TAG, "onEffectClick741: " + effect41);
            if (preferenc.get_INT(Constant.is741, 0) == 0) {
                showexitdialog();

            } else {
                mSelectedEffect = effect;
                mModel.setEffect(effect);
                effectView.findViewById(R.id.lockimage).setVisibility(View.GONE);
            }
        }
        else {
            // Ungated modes: applies the effect, refills the video strip and highlights the child
            // whose mode equals effcetmode, with the same loop used after ads.
            mSelectedEffect = effect;
            mModel.setEffect(effect);

            final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
            videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

            LinearLayout container = videoScrollView.getContainer();
            if (container != null && container.getChildCount() > 0) {
                videoScrollView.update();
            }

            if (container != null && container.getChildCount() > 0) {
                int videoEffect = 0;
                for (int index = 0; index < container.getChildCount(); index++) {
                    EffectView v = (EffectView) container.getChildAt(index);
                    if (v != null) {
                        v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                        v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                        if (v.getEffect().getEffectMode(true) == effcetmode) {
                            videoEffect = index;
                        }
                    }
                }
                Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                EffectView v = (EffectView) container.getChildAt(videoEffect);
                if (v != null) {
                    v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                    v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                    v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                    v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                }
            }

        }

        return true;
    }

    /**
     * Marks the purchase UI as showing, shows the effect demo, schedules the flag reset, and
     * unlocks the effect on the model. A FreeEffectException from unlocking is only printed.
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
     * A worker thread sleeps 500 ms, then lowers isShowingIAP on the handler thread. If the sleep
     * is interrupted, the post is skipped and the flag stays true.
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

    @OnClick(R.id.buttonDelete)
    public void buttonDeleteClick() {
        // Shows ConfirmDialog under the "confirm_delete_dialog" tag; the delete itself happens
        // only in the dialog's positive button.
        new ConfirmDialog().show(getFragmentManager(), "confirm_delete_dialog");
    }

    @OnClick(R.id.edit_apply_button)
    public void editApplyButtonClick() {
        // With enough edits, the feature points are saved and the native edit applied while the
        // progress bar shows. For a loaded item they are also written to its path and didEdit is
        // set. Otherwise edit mode is left, the native edit cancelled, and FLAG_NOT_TOUCHABLE
        // cleared so the window takes touches again.
        if (mModel.didEditEnough()) {
            mModel.showProgressBar();
            mModel.saveFeaturePoints();
            mModel.getEngine().getGl2jniLib().applyEditResult();
            // Write feature points after applying edit.
            if (mPathFromIntent != null) {
                File dst = new File(mPathFromIntent);
                DataManager.saveWorkingFeaturePoints(dst);
                mModel.didEdit = true;
            }
            mModel.shouldExitEditMode = true;
            mModel.hideProgressBar();
        } else {
            mModel.exitEditMode();
            mModel.getEngine().getGl2jniLib().cancelEditResult();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }


    @OnClick(R.id.buttonSave)
    public void buttonSaveClick() {
        // Starts the snapshot, then a worker polls hasTakenSnapshot every 50 ms with no time
        // limit. Only after the snapshot exists is the working image saved, to the loaded path
        // when there is one or to DataManager's default otherwise.
        mModel.takeSnapshot();
        Thread thread = new Thread() {
            @Override
            public void run() {
                while (!mModel.hasTakenSnapshot()) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                    }
                }

                if (mPathFromIntent != null) {
                    File dst = new File(mPathFromIntent);
                    DataManager.saveWorkingImage(dst);
                } else {
                    DataManager.saveWorkingImage();
                }
                // Called after the save and before the activity is finished on the handler thread
                // with RESULT_OK and a fade transition.
                mModel.getEngine().getGl2jniLib().stopWolfifyFullMoon();


                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, new Intent());
                            getActivity().finish();
                            getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                        }
                    }
                });
            }
        };

        thread.start();
    }


    @OnClick(R.id.shareButton)
    public void shareButtonClick() {
        // Same snapshot-and-poll pattern as saving, but the share snapshot is requested and the
        // follow-up is the save-or-share dialog posted to the handler.
        mModel.takeSnapshotForShare();
        Thread thread = new Thread() {
            @Override
            public void run() {
                while (!mModel.hasTakenSnapshot()) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showsavedialog();

                    }
                });
            }
        };

        thread.start();
    }

    /**
     * The export path of the last saved image or video; saveImage and the video save thread each
     * set it before opening ShareActivity.
     */
    Uri shareuri;
    /**
     * Offers saving as an image or a video, with a native ad inside the dialog. It cannot be
     * cancelled by back or outside taps, so the close icon or a save button is the only way out.
     */
    private void showsavedialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.savedialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button saveimage = dialog.findViewById(R.id.saveimage);
        Button savevideo = dialog.findViewById(R.id.savevideo);


        ImageView cancelBTN = dialog.findViewById(R.id.close);


        cancelBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // This local adsLayout is the dialog's own container, not the field filled with the banner
        // in onCreateView.
        LinearLayout adsLayout = (LinearLayout) dialog.findViewById(R.id.adsLayout);
        AdsCallMethod.showNativeSequnceAdwithview(getActivity(),true,adsLayout);


        saveimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two Constant flags are set as a mutually exclusive pair before saving.
                Constant.isfromimage = true;
                Constant.isfromvideo = false;

                saveImage();

                dialog.dismiss();
            }
        });

        savevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Starts the model's video save, then a worker waits one second and keeps polling
                // isSavingVideo each second. When saving stops, the handler builds the video path
                // and opens ShareActivity through the full-screen ad sequence, or shows the
                // no-internet dialog when offline.
                Constant.isfromvideo = true;
                Constant.isfromimage = false;

                saveVideo(false);



                Thread thread = new Thread() {
                    @Override
                    public void run() {


                        try {
                            Thread.sleep(1000);

                            while (mModel.isSavingVideo) {
                                Thread.sleep(1000);
                            }
                        } catch (Exception e) {
                        }


                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The path is the export path plus "/Video/" plus
                                // currentVideoName, which the model sets during the save just
                                // polled.
                                shareuri = Uri.parse(DataManager.getExportPath() + "/" + "Video" + "/" + mModel.currentVideoName);

                                if (AdsCallMethod.isConnected(getActivity())) {
                                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                                    intent.putExtra("isfromalbumfrag", false);
                                    intent.putExtra("shareimagepath",shareuri.toString());
                                    // FINISH_SCREEN true and "isfromalbumfrag" false are passed
                                    // along with the path; both are read by ShareActivity or the
                                    // ad sequence.
                                    intent.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                                    AdsCallMethod.loadSequnceFullscreenAd(getActivity(), intent);

                                } else {
                                    Constant.showNoInternetDialog(getActivity());
                                }



                            }
                        });
                    }
                };

                thread.start();
                // The dialog closes at once while the worker keeps polling in the background.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saves to the gallery first; the share screen opens only when the model reports
     * mSaveImageToGallery as true. The path is built from the export path, "/Image/" and
     * currentJpegName.
     */
    public void saveImage() {
        mModel.saveImageToGallery();
        if (mModel.mSaveImageToGallery) {

            shareuri = Uri.parse(DataManager.getExportPath() + "/" + "Image" + "/" + mModel.currentJpegName);
            Log.e(TAG, "saveImage---vvvv--vvv: "+shareuri );

            if (AdsCallMethod.isConnected(getActivity())) {

                Intent intent = new Intent(getActivity(), ShareActivity.class);
                intent.putExtra("shareimagepath",shareuri.toString());
                intent.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                intent.putExtra("isfromalbumfrag", false);
                AdsCallMethod.loadSequnceFullscreenAd(getActivity(), intent);

            } else {
                Constant.showNoInternetDialog(getActivity());
            }
        }


    }

    /**
     * Forwards the share flag to the model; showsavedialog passes false.
     */
    public void saveVideo(boolean share) {
        mModel.saveVideo(share);

    }


    /**
     * Registered in onCreateView for the ".EffectsFrag_event" action; onReceive takes no action on
     * what it receives.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    /**
     * Flips firstrun2 to false with a synchronous commit on the first resume, and clears the
     * model's snapshot state on every resume so the hasTakenSnapshot polls start from a reset
     * model.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (sharedpreferences.getBoolean("firstrun2", true)) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("firstrun2", false).commit();
             Log.e(TAG, "firstrun2: first");
        }
        if (mModel != null) {
            mModel.resetSnapshot();
        }
    }


    public Model getModel() {
        return mModel;
    }





    /**
     * Older-style Unity listener. On a ready placement it refreshes the video strip like the
     * extended listener; on COMPLETED it repeats effectpass's six per-mode unlock branches inline
     * instead of calling effectpass.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        public void onUnityAdsReady(String placementId) {


            try {

                final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                LinearLayout container = videoScrollView.getContainer();
                if (container != null && container.getChildCount() > 0) {
                    videoScrollView.update();
                }

                if (container != null && container.getChildCount() > 0) {
                    int videoEffect = 0;
                    for (int index = 0; index < container.getChildCount(); index++) {
                        EffectView v = (EffectView) container.getChildAt(index);
                        if (v != null) {
                            v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                            v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                            v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                            v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                            if (v.getEffect().getEffectMode(true) == effcetmode) {
                                videoEffect = index;
                            }
                        }
                    }
                    Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                    EffectView v = (EffectView) container.getChildAt(videoEffect);
                    if (v != null) {
                        v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                        v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                        v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception e) {
                e.getMessage();
                Log.e("EffectsFragment", "" + e.getMessage());
            }


        }

        public void onUnityAdsStart(String placementId) {
        }

        /**
         * Only COMPLETED unlocks; SKIPPED and ERROR leave the stored effect locked.
         */
        public void onUnityAdsFinish(String placementId, com.unity3d.ads.UnityAds.FinishState result) {


            if (result == UnityAds.FinishState.COMPLETED) {
                Log.e(TAG, "onUnityAdsFinish: complete");



                if (effcetmode == 707) {
                    // Same save, read-back and apply steps as effectpass for mode 707, including
                    // the video strip highlight loop.
                    preferenc.save_INT(Constant.is707, 1);
                    preferenc = new PrefrenceADS(getActivity());
                    int is707 = preferenc.get_INT(Constant.is707, 0);
                    if (is707 == 0) {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
                    } else {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                        mSelectedEffect = effecttemp;
                        mModel.setEffect(effecttemp);


                        final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                        videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                        LinearLayout container = videoScrollView.getContainer();
                        if (container != null && container.getChildCount() > 0) {
                            videoScrollView.update();
                        }

                        if (container != null && container.getChildCount() > 0) {
                            int videoEffect = 0;
                            for (int index = 0; index < container.getChildCount(); index++) {
                                EffectView v = (EffectView) container.getChildAt(index);
                                if (v != null) {
                                    v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                                    v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                                    v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                                    v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                                    if (v.getEffect().getEffectMode(true) == effcetmode) {
                                        videoEffect = index;
                                    }
                                }
                            }
                            Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                            EffectView v = (EffectView) container.getChildAt(videoEffect);
                            if (v != null) {
                                v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                                v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }


                else if (effcetmode == 705) {
                    // Mode 705 through the Constant.is705 key, with the same steps.
                    preferenc.save_INT(Constant.is705, 1);
                    preferenc = new PrefrenceADS(getActivity());
                    int is705 = preferenc.get_INT(Constant.is705, 0);
                    if (is705 == 0) {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
                    } else {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                        mSelectedEffect = effecttemp;
                        mModel.setEffect(effecttemp);


                        final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                        videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                        LinearLayout container = videoScrollView.getContainer();
                        if (container != null && container.getChildCount() > 0) {
                            videoScrollView.update();
                        }

                        if (container != null && container.getChildCount() > 0) {
                            int videoEffect = 0;
                            for (int index = 0; index < container.getChildCount(); index++) {
                                EffectView v = (EffectView) container.getChildAt(index);
                                if (v != null) {
                                    v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                                    v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                                    v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                                    v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                                    if (v.getEffect().getEffectMode(true) == effcetmode) {
                                        videoEffect = index;
                                    }
                                }
                            }
                            Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                            EffectView v = (EffectView) container.getChildAt(videoEffect);
                            if (v != null) {
                                v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                                v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }

                else if (effcetmode == 709) {
                    // Mode 709 through the Constant.is709 key, with the same steps.
                    preferenc.save_INT(Constant.is709, 1);
                    preferenc = new PrefrenceADS(getActivity());
                    int is709 = preferenc.get_INT(Constant.is709, 0);
                    if (is709 == 0) {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
                    } else {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                        mSelectedEffect = effecttemp;
                        mModel.setEffect(effecttemp);


                        final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                        videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                        LinearLayout container = videoScrollView.getContainer();
                        if (container != null && container.getChildCount() > 0) {
                            videoScrollView.update();
                        }

                        if (container != null && container.getChildCount() > 0) {
                            int videoEffect = 0;
                            for (int index = 0; index < container.getChildCount(); index++) {
                                EffectView v = (EffectView) container.getChildAt(index);
                                if (v != null) {
                                    v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                                    v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                                    v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                                    v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                                    if (v.getEffect().getEffectMode(true) == effcetmode) {
                                        videoEffect = index;
                                    }
                                }
                            }
                            Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                            EffectView v = (EffectView) container.getChildAt(videoEffect);
                            if (v != null) {
                                v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                                v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }

                else if (effcetmode == 708) {
                    // Mode 708 through the Constant.is708 key, with the same steps.
                    preferenc.save_INT(Constant.is708, 1);
                    preferenc = new PrefrenceADS(getActivity());
                    int is708 = preferenc.get_INT(Constant.is708, 0);
                    if (is708 == 0) {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
                    } else {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                        mSelectedEffect = effecttemp;
                        mModel.setEffect(effecttemp);


                        final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                        videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                        LinearLayout container = videoScrollView.getContainer();
                        if (container != null && container.getChildCount() > 0) {
                            videoScrollView.update();
                        }

                        if (container != null && container.getChildCount() > 0) {
                            int videoEffect = 0;
                            for (int index = 0; index < container.getChildCount(); index++) {
                                EffectView v = (EffectView) container.getChildAt(index);
                                if (v != null) {
                                    v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                                    v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                                    v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                                    v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                                    if (v.getEffect().getEffectMode(true) == effcetmode) {
                                        videoEffect = index;
                                    }
                                }
                            }
                            Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                            EffectView v = (EffectView) container.getChildAt(videoEffect);
                            if (v != null) {
                                v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                                v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }

                else if (effcetmode == 706) {
                    // Mode 706 through the Constant.is706 key, with the same steps.
                    preferenc.save_INT(Constant.is706, 1);
                    preferenc = new PrefrenceADS(getActivity());
                    int is706 = preferenc.get_INT(Constant.is706, 0);
                    if (is706 == 0) {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
                    } else {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                        mSelectedEffect = effecttemp;
                        mModel.setEffect(effecttemp);


                        final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                        videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                        LinearLayout container = videoScrollView.getContainer();
                        if (container != null && container.getChildCount() > 0) {
                            videoScrollView.update();
                        }

                        if (container != null && container.getChildCount() > 0) {
                            int videoEffect = 0;
                            for (int index = 0; index < container.getChildCount(); index++) {
                                EffectView v = (EffectView) container.getChildAt(index);
                                if (v != null) {
                                    v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                                    v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                                    v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                                    v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                                    if (v.getEffect().getEffectMode(true) == effcetmode) {
                                        videoEffect = index;
                                    }
                                }
                            }
                            Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                            EffectView v = (EffectView) container.getChildAt(videoEffect);
                            if (v != null) {
                                v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                                v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }

                else if (effcetmode == 741) {
                    // Mode 741 through the Constant.is741 key, with the same steps.
                    preferenc.save_INT(Constant.is741, 1);
                    preferenc = new PrefrenceADS(getActivity());
                    int is741 = preferenc.get_INT(Constant.is741, 0);
                    if (is741 == 0) {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.VISIBLE);
                    } else {
                        effectViewtemp.findViewById(R.id.lockimage).setVisibility(View.GONE);
                        mSelectedEffect = effecttemp;
                        mModel.setEffect(effecttemp);


                        final EffectsHorizontalScrollView videoScrollView = (EffectsHorizontalScrollView) ((NewPhotoActivity) getActivity()).findViewById(R.id.video_scroll_view);
                        videoScrollView.addEffects(OldifyEffectFactory.getVideoEffects());

                        LinearLayout container = videoScrollView.getContainer();
                        if (container != null && container.getChildCount() > 0) {
                            videoScrollView.update();
                        }

                        if (container != null && container.getChildCount() > 0) {
                            int videoEffect = 0;
                            for (int index = 0; index < container.getChildCount(); index++) {
                                EffectView v = (EffectView) container.getChildAt(index);
                                if (v != null) {
                                    v.findViewById(R.id.selectionView).setVisibility(View.GONE);
                                    v.findViewById(R.id.effect_imageselected).setVisibility(View.GONE);

                                    v.findViewById(R.id.effectyeartextselectd).setVisibility(View.GONE);
                                    v.findViewById(R.id.effectyeartext).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_text).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.effect_textselected).setVisibility(View.GONE);
                                    if (v.getEffect().getEffectMode(true) == effcetmode) {
                                        videoEffect = index;
                                    }
                                }
                            }
                            Log.e(TAG, "selectVideoButtonAtIndex: " + videoEffect);
                            EffectView v = (EffectView) container.getChildAt(videoEffect);
                            if (v != null) {
                                v.findViewById(R.id.selectionView).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_imageselected).setVisibility(View.VISIBLE);

                                v.findViewById(R.id.effectyeartextselectd).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effectyeartext).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_text).setVisibility(View.GONE);
                                v.findViewById(R.id.effect_textselected).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.effect_image).setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }
            } else if (result == UnityAds.FinishState.SKIPPED) {

            } else if (result == UnityAds.FinishState.ERROR) {

            }

        }

        /**
         * Errors reported to this listener are ignored, so no dialog is closed here.
         */
        public void onUnityAdsError(com.unity3d.ads.UnityAds.UnityAdsError error, String message) {

        }
    }

}
