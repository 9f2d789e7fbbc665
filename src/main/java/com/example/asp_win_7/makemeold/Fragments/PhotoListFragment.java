/*
 * Builds the home menu. It shows a medium native ad and wires each feature tile to a numeric
 * request code, which openNextAction turns into an intent launched through the interstitial ad
 * helper. Before a tile opens, missing permissions are requested with that same code, and
 * onRequestPermissionsResult checks access again and reuses the code to open the chosen screen or
 * show a rationale dialog. The permission arrays are handed to PermissionUtils when the view is
 * created, before any tile can be tapped. onActivityResult reopens NewPhotoActivity whenever no
 * image folders exist.
 */
package com.example.asp_win_7.makemeold.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.duowan.Gallery.ImageAlbumActivity;
import com.duowan.Gallery.PermissionChecker;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.AllActivity.SettingActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.example.asp_win_7.makemeold.newphoto.Activity.MyCreationActivity;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.example.asp_win_7.makemeold.other.ALAppController;
import com.example.asp_win_7.makemeold.other.PermissionUtils;
import com.example.asp_win_7.makemeold.other.Preferenc;
import com.facebook.shimmer.ShimmerFrameLayout;

public class PhotoListFragment extends Fragment{
    public static final String TAG = "PhotoListFragment";
    /**
     * Permissions for devices before API 33, where storage access uses the external storage
     * permissions.
     */
    public String[] storge_permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Used from API 33, where the broad storage permissions give way to per-media read
     * permissions.
     */
    public String[] storge_permissions_33 = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO};
    /**
     * Overwritten with the tapped tile's code by giveMultiplePermission, then passed as the
     * permission request code.
     */
    private int REQUEST_CODE=101;
    SharedPreferences sharedpreferences;
    ShimmerFrameLayout shimmerLayout;
    LinearLayout adsLayout;
    PrefrenceADS preferenc;
    public Preferenc preferencnew;
    ImageView ivSetting;
    FrameLayout flFaceChanger;
    RelativeLayout rlDisneyFace, rl3DGame, rlComicStyle, rlCartoonStyle, rlMyCreation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View mView = inflater.inflate(R.layout.fragment_photo_list1, container, false);
        sharedpreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        preferenc = new PrefrenceADS(getActivity());
        preferencnew = new Preferenc(getActivity());
        // Both sets are given to PermissionUtils before any tile listener calls
        // checkPermissionsGranted.
        PermissionUtils.setStorge_permissions(storge_permissions);
        PermissionUtils.setStorge_permissions_33(storge_permissions_33);
        shimmerLayout = mView.findViewById(R.id.shimmerLayout);
        adsLayout = mView.findViewById(R.id.adsLayout);
        ivSetting = mView.findViewById(R.id.ivSetting);
        flFaceChanger = mView.findViewById(R.id.flFaceChanger);
        rlDisneyFace = mView.findViewById(R.id.rlDisneyFace);
        rl3DGame = mView.findViewById(R.id.rl3DGame);
        rlComicStyle = mView.findViewById(R.id.rlComicStyle);
        rlCartoonStyle = mView.findViewById(R.id.rlCartoonStyle);
        rlMyCreation = mView.findViewById(R.id.rlMyCreation);

        // A value of exactly 1 uses the preloaded native ad; a null model or any other value loads
        // one normally, with the same size and containers.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(getActivity(), AdSize.MEDIUM.name(), adsLayout, shimmerLayout, false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(getActivity(), AdSize.MEDIUM.name(), adsLayout, shimmerLayout, false, false);
        }



        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // The intent is built on the activity returned by MainActivity.getMainActivity and
                // handed to loadInterstitialSequnceAd instead of being started here.
                Intent intent1 = new Intent(MainActivity.getMainActivity(), SettingActivity.class);
                MasterCommanAdClass.loadInterstitialSequnceAd(MainActivity.getMainActivity(), intent1);
            }
        });

        flFaceChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // checkPermissionsGranted returns the permissions still missing, the same array
                // later passed to requestPermissions, so a length of 0 means all are granted.
                if (PermissionUtils.checkPermissionsGranted(getActivity()).length == 0) {
                    // Creates the user data folders before the photo flow opens; the My Creation
                    // tile does the same.
                    DataManager.mkdirsForUserData();
                    openNextAction(101);
                } else {
                    giveMultiplePermission(101);
                }
            }
        });

        rlDisneyFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (PermissionUtils.checkPermissionsGranted(getActivity()).length == 0) {
                    openNextAction(102);
                } else {
                    giveMultiplePermission(102);
                }
            }
        });

        rl3DGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (PermissionUtils.checkPermissionsGranted(getActivity()).length == 0) {
                    openNextAction(103);
                } else {
                    giveMultiplePermission(103);
                }
            }
        });

        rlComicStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (PermissionUtils.checkPermissionsGranted(getActivity()).length == 0) {
                    openNextAction(104);
                } else {
                    giveMultiplePermission(104);
                }
            }
        });

        rlCartoonStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (PermissionUtils.checkPermissionsGranted(getActivity()).length == 0) {
                    openNextAction(105);
                } else {
                    giveMultiplePermission(105);
                }
            }
        });

        rlMyCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (PermissionUtils.checkPermissionsGranted(getActivity()).length == 0) {
                    DataManager.mkdirsForUserData();
                    openNextAction(106);
                } else {
                    // This tile asks through MainActivity's static request instead of
                    // giveMultiplePermission, so no tile code is stored in REQUEST_CODE here.
                    MainActivity.giveMultiplePermission();
                }
            }
        });

        return mView;
    }


    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 with RESULT_OK refreshes the host's image list; code 5 with any other result
        // finishes the host activity and returns before the folder check.
        if (requestCode == 1){
            if (resultCode == getActivity().RESULT_OK){
                ((MainActivity) getActivity()).imagesChanged();
            }
        } else if (requestCode == 5){
            if (resultCode != getActivity().RESULT_OK){
                getActivity().finish();
                return;
            }
        }

        // With no image folders the photo screen is launched again with code 5. Example: the user
        // backs out of NewPhotoActivity while no folders exist, the result is RESULT_CANCELED, and
        // the branch above finishes the host.
        if (DataManager.getAllImageDirs().length == 0){
            MainActivity.shouldScrollToTop = true;
            startActivityForResult(new Intent(getActivity(), NewPhotoActivity.class), 5);
        }

        getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Maps a request code to a screen. 100 and 101 set the same camera, gallery and scroll flags
     * and target NewPhotoActivity. 102 to 105 open ImageAlbumActivity with effectModeID 2, 3, 16
     * or 17, and 106 opens MyCreationActivity. Any other code keeps the empty Intent created
     * first.
     */
    public static void openNextAction(int request_code) {
        Intent intent = new Intent();

        if (request_code == 100) {
            Constant.iscameraclick = false;
            Constant.isgallerycilck = true;
            ALAppController.shouldLaunchPhotoGallery = true;
            ALAppController.isImageCaptured = false;
            MainActivity.shouldScrollToTop = true;
            intent = new Intent(MainActivity.getMainActivity(), NewPhotoActivity.class);
        } else if (request_code == 101) {
            Constant.iscameraclick = false;
            Constant.isgallerycilck = true;
            ALAppController.shouldLaunchPhotoGallery = true;
            ALAppController.isImageCaptured = false;
            MainActivity.shouldScrollToTop = true;
            intent = new Intent(MainActivity.getMainActivity(), NewPhotoActivity.class);
        } else if (request_code == 102) {
            // Camera and image visibility are 1 for every album tile; only effectModeID differs
            // between them.
            intent = new Intent(MainActivity.getMainActivity(), ImageAlbumActivity.class);
            intent.putExtra("effectModeID", 2);
            intent.putExtra("cameraVisibility", 1);
            intent.putExtra("imageVisibility", 1);
        } else if (request_code == 103) {
            intent = new Intent(MainActivity.getMainActivity(), ImageAlbumActivity.class);
            intent.putExtra("effectModeID", 3);
            intent.putExtra("cameraVisibility", 1);
            intent.putExtra("imageVisibility", 1);
        } else if (request_code == 104) {
            intent = new Intent(MainActivity.getMainActivity(), ImageAlbumActivity.class);
            intent.putExtra("effectModeID", 16);
            intent.putExtra("cameraVisibility", 1);
            intent.putExtra("imageVisibility", 1);
        } else if (request_code == 105) {
            intent = new Intent(MainActivity.getMainActivity(), ImageAlbumActivity.class);
            intent.putExtra("effectModeID", 17);
            intent.putExtra("cameraVisibility", 1);
            intent.putExtra("imageVisibility", 1);
        } else if (request_code == 106) {
            intent = new Intent(MainActivity.getMainActivity(), MyCreationActivity.class);
        }

        // Every code, matched or not, reaches this call, so the interstitial helper always
        // receives an intent.
        MasterCommanAdClass.loadInterstitialSequnceAd(MainActivity.getMainActivity(), intent);
    }

    /**
     * Stores the tile code, then opens the screen at once when the media permission state is
     * ALLOW_ALL or USER_SELECTED. Otherwise it requests only the missing permissions, using the
     * tile code as the request code so the result callback knows which screen to open.
     */
    public void giveMultiplePermission(int key) {
        REQUEST_CODE = key;
        String getPermission_state = PermissionChecker.getCurrentMediaPermissionState(getActivity());
        if (getPermission_state.equals("ALLOW_ALL") || getPermission_state.equals("USER_SELECTED")){
            openNextAction(REQUEST_CODE);
        } else {
            this.requestPermissions(PermissionUtils.checkPermissionsGranted(requireContext()), REQUEST_CODE);
        }
    }



    /**
     * The result is judged by reading the media state and the missing list again, not by
     * grantResults. Example: after a tap on the comic tile the request code is 104; if the state
     * becomes ALLOW_ALL, openNextAction(104) opens ImageAlbumActivity with effectModeID 16, and if
     * permissions are still missing the rationale dialog shows instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String getPermission_state = PermissionChecker.getCurrentMediaPermissionState(getActivity());

        if (getPermission_state.equals("ALLOW_ALL") || getPermission_state.equals("USER_SELECTED")){
            openNextAction(requestCode);

        } else {
            if (PermissionUtils.checkPermissionsGranted(requireContext()).length == 0) {
                openNextAction(requestCode);
            } else {
                PermissionUtils.showPermissionRationaleDialog(requireActivity());
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // firstrun2 defaults to true, so the first resume writes false with commit, which saves
        // synchronously, and logs once; later resumes skip this block.
        if (sharedpreferences.getBoolean("firstrun2", true)) {
            sharedpreferences.edit().putBoolean("firstrun2", false).commit();
            Log.e(TAG, "firstrun2: first");
        }
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
