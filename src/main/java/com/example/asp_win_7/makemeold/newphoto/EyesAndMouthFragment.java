/*
 * Screen where the user marks eyes, ears and mouth on the current photo and then picks gender or
 * skin tone to move on to EffectsFragment. onCreateView inflates the layout, starts the banner
 * and, if online, a full-screen ad, and binds the annotated fields with ButterKnife; onViewCreated
 * then loads the bitmap from NewPhotoActivity into the touch view. Every forward button ends in
 * nextStep, which blocks touches on the window, hands the marked points as FaceVectors to the
 * activity and replaces the screen with a new EffectsFragment. onViewCreated posts a step that
 * clears that touch block.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.asp_win_7.makemeold.ALAppController;
import com.example.asp_win_7.makemeold.EyesAndMouthView;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.home.MainActivity;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.FaceVectors;

public class EyesAndMouthFragment extends LargeViewFragment {
    LinearLayout adView;
    LinearLayout adsLayout;
    /**
     * Height in pixels of the loaded bitmap, passed by nextStep to FaceVectors.scale; it stays 0
     * if no usable bitmap was loaded.
     */
    private int bitmapHeight;
    @BindView(R.id.eyes_and_mouth_touch_view)
    EyesAndMouthView mEyesAndMouthTouchView;

    LinearLayout back;
    @BindView(R.id.preview_image)
    ImageView previewImageView;
    @BindView(R.id.selectionBottomTextView)
    TextView selectionBottomTextView;
    @BindView(R.id.selectionImageButton0)
    ImageButton selectionImageButton0;
    @BindView(R.id.selectionImageButton1)
    ImageButton selectionImageButton1;
    @BindView(R.id.selectionImageButton2)
    ImageButton selectionImageButton2;
    @BindView(R.id.selectionImageButton3)
    ImageButton selectionImageButton3;
    @BindView(R.id.selectionImageButton4)
    ImageButton selectionImageButton4;
    @BindView(R.id.selectionImageButton5)
    ImageButton selectionImageButton5;
    @BindView(R.id.selectionTitleTextView)
    TextView selectionTitleTextView;
    @BindView(R.id.selectionView)
    FrameLayout selectionView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_eyes_and_mouth, container, false);
        adsLayout = root.findViewById(R.id.adsLayout);
        AdsCallMethod.showBannerSequnceAdWithView(getActivity(), adsLayout);
        // The full-screen ad request carries an intent whose only extra marks this fragment as the
        // source; offline, a no-internet dialog shows instead, but the screen is still built.
        if (AdsCallMethod.isConnected(getActivity())) {
            final Intent in2 = new Intent();
            in2.putExtra("EyesAndMouthFragment", true);
            AdsCallMethod.loadSequnceFullscreenAdFrag(getActivity(), in2);
        } else {
            Constant.showNoInternetDialog(getActivity());
        }
        // back is found by id rather than by @BindView, and finishes the whole activity rather
        // than popping this fragment.
        back = root.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The @BindView fields stay null until this call, so they must not be used earlier in
        // onCreateView.
        ButterKnife.bind(this, root);

        return root;
    }

    /**
     * Runs after onCreateView, so the bound fields are already set here.
     */
    public void onViewCreated(View root, Bundle savedInstanceState) {
        Bitmap bitmap = ((NewPhotoActivity) getActivity()).getCurrentBitmap();
        // A null or recycled bitmap cannot be drawn; the user is told to retake the photo and the
        // back stack of the activity's platform fragment manager is popped.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmapHeight = bitmap.getHeight();
            mEyesAndMouthTouchView.setPreviewImageBitmap(bitmap);
            scaleBlazarVieweyesmouth(mEyesAndMouthTouchView);
            scaleBlazarVieweyesmouth(previewImageView);
        } else {
            Toast.makeText(getActivity(), "Please retake photo", Toast.LENGTH_LONG).show();
            getActivity().getFragmentManager().popBackStack();
        }
        ((TextView) getActivity().findViewById(R.id.next_button_text)).setTextColor(Color.rgb(0, 121, 223));
        ((TextView) getActivity().findViewById(R.id.place_features_text)).setTextColor(Color.BLACK);
        // Posted to the main thread's queue, so the flag is cleared after the current work
        // finishes; this removes any FLAG_NOT_TOUCHABLE left on the window, such as the one
        // nextStep sets, and the null check covers the fragment having been detached before the
        // post runs.
        android.os.Handler handler = new android.os.Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void backClicked() {
        // Sets app-wide flags read elsewhere, then starts a new NewPhotoActivity.
        ALAppController.shouldLaunchPhotoGallery = true;
        ALAppController.isImageCaptured = false;
        MainActivity.shouldScrollToTop = true;
        startActivity(new Intent(getActivity(), NewPhotoActivity.class));
    }

    /**
     * The he and she buttons differ only in the value passed to setIsMale; onNextClick behaves
     * exactly like the she button.
     */
    @OnClick({R.id.btn_he_wolf})
    public void onHeWolfClick() {
        nextStep(true);
    }

    @OnClick({R.id.btn_she_wolf})
    public void onSheWolfClick() {
        nextStep(false);
    }

    @OnClick({R.id.btn_next})
    public void onNextClick() {
        nextStep(false);
    }

    private void nextStep(boolean isHe) {
        // Touches are blocked at once, so further taps while the transaction runs cannot start
        // nextStep again.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        NewPhotoActivity activity = (NewPhotoActivity) getActivity();
        activity.setIsMale(isHe);
        // Reads the five marked points from the touch view in the order FaceVectors' constructor
        // takes them.
        FaceVectors faceVectors = new FaceVectors(mEyesAndMouthTouchView.getLeftEyePoint(), mEyesAndMouthTouchView.getLeftEarPoint(), mEyesAndMouthTouchView.getRightEyePoint(), mEyesAndMouthTouchView.getRightEarPoint(), mEyesAndMouthTouchView.getMouthPoint());
        // The points come from the touch view; scale is given the view height and the bitmap
        // height, for example 800 and 1600, and bitmapHeight is 0 when onViewCreated found no
        // usable bitmap.
        faceVectors.scale(mEyesAndMouthTouchView.getHeight(), bitmapHeight);
        activity.setCurrentFaceVectors(faceVectors);
        // The current bitmap is replaced by the activity's mBitmap_tmp before EffectsFragment is
        // created.
        activity.setCurrentBitmap(activity.mBitmap_tmp);
        EffectsFragment effectsFragment = new EffectsFragment();
        activity.setEffectsFragment(effectsFragment);
        // Replacing the root content view and adding the transaction to the back stack lets Back
        // return to this screen.
        getFragmentManager().beginTransaction().replace(android.R.id.content, effectsFragment).addToBackStack((String) null).commit();
    }

    /**
     * Six buttons map to three tones in pairs: 0 and 1 LIGHT, 2 and 3 MEDIUM, 4 and 5 DARK; each
     * then continues as female through nextStep(false).
     */
    @OnClick({R.id.selectionImageButton0})
    public void onSkinTone0Click() {
        ALAppController.SkinTone skinTone = ALAppController.skinTone;
        ALAppController.skinTone = ALAppController.SkinTone.LIGHT;
        nextStep(false);
    }

    @OnClick({R.id.selectionImageButton1})
    public void onSkinTone1Click() {
        ALAppController.SkinTone skinTone = ALAppController.skinTone;
        ALAppController.skinTone = ALAppController.SkinTone.LIGHT;
        nextStep(false);
    }

    @OnClick({R.id.selectionImageButton2})
    public void onSkinTone2Click() {
        ALAppController.SkinTone skinTone = ALAppController.skinTone;
        ALAppController.skinTone = ALAppController.SkinTone.MEDIUM;
        nextStep(false);
    }

    /**
     * MEDIUM, the same tone as button 2.
     */
    @OnClick({R.id.selectionImageButton3})
    public void onSkinTone3Click() {
        ALAppController.SkinTone skinTone = ALAppController.skinTone;
        ALAppController.skinTone = ALAppController.SkinTone.MEDIUM;
        nextStep(false);
    }

    @OnClick({R.id.selectionImageButton4})
    public void onSkinTone4Click() {
        ALAppController.SkinTone skinTone = ALAppController.skinTone;
        ALAppController.skinTone = ALAppController.SkinTone.DARK;
        nextStep(false);
    }

    /**
     * DARK, the same tone as button 4.
     */
    @OnClick({R.id.selectionImageButton5})
    public void onSkinTone5Click() {
        ALAppController.SkinTone skinTone = ALAppController.skinTone;
        ALAppController.skinTone = ALAppController.SkinTone.DARK;
        nextStep(false);
    }
}
