/*
 * Shows the current photo in a touch view that holds eye, ear and mouth points, then moves to the
 * effects screen after a gender or skin tone choice. onViewCreated reads the bitmap from the host
 * NewPhotoActivity, sizes the touch view and the preview to the same square, and records the
 * bitmap height. Each button ends in nextStep, which reads the five points, scales them with the
 * view and bitmap heights, stores them and a bitmap on the activity, and replaces the content with
 * a new EffectsFragment. Both methods cast the host to NewPhotoActivity, so no other activity can
 * host this fragment.
 */
package com.example.asp_win_7.makemeold.newphoto.AllFragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.databinding.FragmentEyesAndMouthBinding;
import com.example.asp_win_7.makemeold.model.FaceVectors;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.example.asp_win_7.makemeold.other.ALAppController;

public class EyesAndMouthFragment extends LargeViewFragment {

    //This fragment is for adjusting eyes and mouth locations. It appears after selecting new image for editing.
    private int bitmapHeight;
    private FragmentEyesAndMouthBinding binding;

    public EyesAndMouthFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentEyesAndMouthBinding.inflate(inflater, container, false);

        // A null ad model takes the normal native ad branch.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(getActivity(), AdSize.MEDIUM.name(), binding.adsLayout, binding.shimmerLayout, false, false);

        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(getActivity(), AdSize.MEDIUM.name(), binding.adsLayout, binding.shimmerLayout, false, false);
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through the fullscreen ad helper, unlike btnBack, which calls
                // backClicked.
                BackButtonGeneralClass.showBackButtonFullscreenAd(getActivity());
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NewPhotoActivity mainActivity = (NewPhotoActivity) getActivity();
        Bitmap currentBitmap = mainActivity.getCurrentBitmap();
        Log.e("TAG", "onViewCreated: " + currentBitmap);
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            // Recorded for the scaling in nextStep; if there is no usable bitmap, it stays 0.
            bitmapHeight = currentBitmap.getHeight();
            binding.eyesAndMouthTouchView.setPreviewImageBitmap(currentBitmap);
            // Both views get the same square size, so the points drawn on the touch view sit over
            // the same pixels of the preview.
            scaleBlazarVieweyesmouth(binding.eyesAndMouthTouchView);
            scaleBlazarVieweyesmouth(binding.previewImage);
        } else {
            Toast.makeText(getActivity(), "Please retake photo", Toast.LENGTH_SHORT).show();
            // Without a usable bitmap, the screen asks for a new photo and pops the activity's
            // back stack; the colour and listener setup below still runs.
            getActivity().getFragmentManager().popBackStack();
        }

        ((TextView) getActivity().findViewById(R.id.next_button_text)).setTextColor(Color.rgb(0, 121, 223));
        ((TextView) getActivity().findViewById(R.id.place_features_text)).setTextColor(Color.BLACK);

        // The Handler uses the main looper, so clearing the not-touchable flag waits until the
        // current pass ends. The null check covers the fragment having been detached by then.
        final Handler handler = new Handler();
        handler.post(() -> {
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });

        setButtonListeners();
    }


    private void setButtonListeners() {
        binding.btnBack.setOnClickListener(v -> backClicked());
        binding.btnHeWolf.setOnClickListener(v -> onHeWolfClick());
        binding.btnSheWolf.setOnClickListener(v -> onSheWolfClick());
        binding.btnNext.setOnClickListener(v -> onNextClick());

        // The six tone buttons set skin tone in pairs (0 and 1 LIGHT, 2 and 3 MEDIUM, 4 and 5
        // DARK), and each one proceeds with isMale false.
        binding.selectionImageButton0.setOnClickListener(view -> {
            ALAppController.skinTone = ALAppController.SkinTone.LIGHT;
            nextStep(false);
        });
        binding.selectionImageButton1.setOnClickListener(view -> {
            ALAppController.skinTone = ALAppController.SkinTone.LIGHT;
            nextStep(false);
        });
        binding.selectionImageButton2.setOnClickListener(view -> {
            ALAppController.skinTone = ALAppController.SkinTone.MEDIUM;
            nextStep(false);
        });
        binding.selectionImageButton3.setOnClickListener(view -> {
            ALAppController.skinTone = ALAppController.SkinTone.MEDIUM;
            nextStep(false);
        });
        binding.selectionImageButton4.setOnClickListener(view -> {
            ALAppController.skinTone = ALAppController.SkinTone.DARK;
            nextStep(false);
        });
        binding.selectionImageButton5.setOnClickListener(view -> {
            ALAppController.skinTone = ALAppController.SkinTone.DARK;
            nextStep(false);
        });
    }


    /**
     * Sets static flags that ask for the gallery and clear the captured state, then starts
     * NewPhotoActivity again instead of popping this fragment.
     */
    private void backClicked() {
        ALAppController.shouldLaunchPhotoGallery = true;
        ALAppController.isImageCaptured = false;
        MainActivity.shouldScrollToTop = true;
        startActivity(new Intent(getActivity(), NewPhotoActivity.class));
    }

    /**
     * The only button that passes true to nextStep.
     */
    private void onHeWolfClick() {
        nextStep(true);
    }

    private void onSheWolfClick() {
        nextStep(false);

    }

    private void onNextClick() {
        nextStep(false);
    }

    /**
     * The order of steps matters: the points must be read and scaled while the touch view is still
     * laid out, before the transaction replaces it.
     */
    private void nextStep(boolean isMale) {
        NewPhotoActivity mainActivity = (NewPhotoActivity) getActivity();

        mainActivity.setIsMale(isMale);
        // Argument order is left eye, left ear, right eye, right ear, mouth.
        FaceVectors faceVectors = new FaceVectors(binding.eyesAndMouthTouchView.getLeftEyePoint(), binding.eyesAndMouthTouchView.getLeftEarPoint(), binding.eyesAndMouthTouchView.getRightEyePoint(), binding.eyesAndMouthTouchView.getRightEarPoint(), binding.eyesAndMouthTouchView.getMouthPoint());

        // Uses the on-screen view height and the bitmap height recorded in onViewCreated.
        faceVectors.scale(binding.eyesAndMouthTouchView.getHeight(), bitmapHeight);

        mainActivity.setCurrentFaceVectors(faceVectors);
        // Replaces the activity's current bitmap with mBitmap_tmp before EffectsFragment is
        // created.
        mainActivity.setCurrentBitmap(mainActivity.mBitmap_tmp);
        Log.e("montu", "nextStep: " + mainActivity.mBitmap_tmp);
        EffectsFragment effectsFragment = new EffectsFragment();
        mainActivity.setEffectsFragment(effectsFragment);


        // Adds the transaction to the back stack, so Back returns to this screen.
        getFragmentManager().beginTransaction().replace(android.R.id.content, effectsFragment).addToBackStack(null).commit();
    }
}
