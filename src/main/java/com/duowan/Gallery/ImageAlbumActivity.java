/*
 * Lets the user pick one image from the device's photo folders in a four-column grid, or take a
 * new photo, and then sends it on to EnhanceActivity. onCreate loads the folders through
 * ImageFetcher, puts a camera placeholder tile at the front of the first folder's files, and hands
 * that list to ImageAlbumAdapter. The album popup swaps in another folder's files. The Next button
 * crops the selected image with UCrop. onActivityResult then routes either the camera capture or
 * the crop result, falling back to the original path if the crop fails. A banner shown under
 * partial media access re-requests permission, and doNextAction rebuilds the grid afterwards.
 */
package com.duowan.Gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Othe_Option.Activity.EnhanceActivity;
import com.duowan.Othe_Option.Other.Constant;
import com.duowan.ucrop.UCrop;
import com.example.asp_win_7.makemeold.Adapter.AlbumSpinnerAdapter;
import com.example.asp_win_7.makemeold.AdsManage.appopen.GoogleAppOpenAdManager;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.permission.AndroidPermissionManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.AlbumData;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.ArrayList;

public class ImageAlbumActivity extends BaseActivity {

    /**
     * Folder list from ImageFetcher. It is replaced wholesale in onCreate and doNextAction, and
     * read by getAlbumList and loadImagesByAlbum.
     */
    private ArrayList<AlbumFolder> albumFolderArrayList = new ArrayList();
    /**
     * Files of the folder currently shown. When built in onCreate or doNextAction, index 0 is the
     * camera placeholder tile.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList();
    private ImageAlbumAdapter imageAlbumAdapter;
    private RecyclerView recyclerphotos;
    private LinearLayout llAlbumItem;
    private TextView tvAlbumName;
    private ImageView ivDropDownIcon;
    private ImageView ivNext;
    private final boolean showCamera = true;
    /**
     * Read from the "effectModeID" intent extra and forwarded as "vnnModeID" to EnhanceActivity
     * and to saveCameraImage.
     */
    private int vnnModeID = 0;
    private LinearLayout llNoData;
    /**
     * Request code that tells the camera capture result apart from UCrop.REQUEST_CROP in
     * onActivityResult.
     */
    private final int CAMERA = 2;
    /**
     * Index of the folder shown at start. Nothing here changes it from 0, so the first folder
     * ImageFetcher returns is the default.
     */
    private int spPos = 0;
    public static ImageAlbumActivity imageAlbumActivity;
    /**
     * Used both as the permission request code and as the action type checked by
     * giveMultiplePermission and doNextAction.
     */
    private int REQUEST_CODE_IMAGE = 101;
    private LinearLayout permissionLinearLayout;

    private ImageView img_back;
    /**
     * Points at CROP_IMAGE.png in the external cache directory and is set just before cropping
     * starts.
     */
    protected Uri destinationUri;
    private Uri sourceUri;
    /**
     * Kept so that a crop error can still forward the uncropped image.
     */
    private String originalImgPath;

    private boolean colorized, apienhancer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_album);

        // Static reference to the running instance, set on every creation.
        imageAlbumActivity = this;

        // Native ad: preloaded when enabled, otherwise loaded normally
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
                MasterCommanAdClass.showPreloadNativeSequnceAd(this, AdSize.MEDIUM.name(),
                        (LinearLayout) findViewById(R.id.adsLayout),
                        (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
            } else {
                MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.MEDIUM.name(),
                        (LinearLayout) findViewById(R.id.adsLayout),
                        (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
            }
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.MEDIUM.name(),
                    (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
        }

        img_back = findViewById(R.id.ivBack);
        ivNext = findViewById(R.id.ivNext);
        recyclerphotos = findViewById(R.id.recyclerphotos);
        llAlbumItem = findViewById(R.id.llAlbumItem);
        tvAlbumName = findViewById(R.id.tvAlbumName);
        ivDropDownIcon = findViewById(R.id.ivDropDownIcon);
        llNoData = findViewById(R.id.llNoData);
        permissionLinearLayout = findViewById(R.id.permissionLinearLayout);

        // These flags are only passed through unchanged to EnhanceActivity and saveCameraImage.
        colorized = getIntent().getBooleanExtra("colorized", false);
        apienhancer = getIntent().getBooleanExtra("apienhancer", false);
        vnnModeID = getIntent().getIntExtra("effectModeID", 0);

        // The banner is shown only under partial ("USER_SELECTED") access so the user can widen
        // it. A state string matching no case leaves the layout's own visibility.
        switch (PermissionChecker.getCurrentMediaPermissionState(this)) {
            case "USER_SELECTED":
                permissionLinearLayout.setVisibility(View.VISIBLE);
                break;

            case "ALLOW_ALL":
                permissionLinearLayout.setVisibility(View.GONE);
                break;

            case "DENIED":
                permissionLinearLayout.setVisibility(View.GONE);
                break;
        }

        // Loaded once here. doNextAction reloads the folders after the permission state changes.
        albumFolderArrayList = new ArrayList<>(ImageFetcher.getAllImage(this, true));

        //<-------  Add Camera Option ------------ >
        if (!albumFolderArrayList.isEmpty()) {
            // A folder with a null file list leaves mAlbumFiles as the empty initial list, so
            // noDataShow shows the empty state.
            if (albumFolderArrayList.get(spPos).getAlbumFiles() != null) {
                mAlbumFiles = new ArrayList<>();

                AlbumFile cameraItem = new AlbumFile();
                // The adapter and the click callback recognise the camera tile only by the name
                // "CameraFixPos", so every place that builds or checks it must use the same
                // string.
                cameraItem.setName("CameraFixPos");
                cameraItem.setId(0);
                mAlbumFiles.add(cameraItem);

                //<------------ Add Image List in Array List --------------->
                mAlbumFiles.addAll(albumFolderArrayList.get(spPos).getAlbumFiles());
                // Falls back to "No name" when the folder has no name.
                tvAlbumName.setText(albumFolderArrayList.get(spPos).getName() != null ? albumFolderArrayList.get(spPos).getName() : "No name");
            }
        }

        // The true passed here is replaced on every setMusicInfoArrayList call, and each call in
        // this class passes true again.
        imageAlbumAdapter = new ImageAlbumAdapter(this, true);
        recyclerphotos.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerphotos.setHasFixedSize(false);
        recyclerphotos.setAdapter(imageAlbumAdapter);
        recyclerphotos.addItemDecoration(new SpaceItemDecoration(10));
        // The adapter calls back only for the camera tile. Ordinary images are selected inside the
        // adapter itself.
        imageAlbumAdapter.setClickCallBack(new ImageAlbumAdapter.onClickCallBack() {
            @Override
            public void onItemClick(int i, String Url, AlbumFile musicFile) {
                if (musicFile.getName().equals("CameraFixPos")) {
                    //<-------------- On Open Camera -------------------->
                    GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings = true;

                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Fixed capture target in the app's external files directory. It is deleted
                    // first so that the exists() check in onActivityResult only finds a file
                    // written by this capture.
                    File photoFile = new File(getExternalFilesDir(null) + File.separator + "IMAGE.png");
                    if (photoFile.exists()) {
                        photoFile.delete();
                    }

                    // The authority, package name plus ".provider", must match a FileProvider
                    // declared for the app, or getUriForFile throws.
                    Uri photoURI = FileProvider.getUriForFile(ImageAlbumActivity.this,
                            getApplicationContext().getPackageName() + ".provider", photoFile);

                    takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                    startActivityForResult(takePicture, CAMERA);
                }
            }
        });

        // setVideoAdapter copies the list into the adapter. noDataShow then chooses between the
        // grid and the empty view.
        setVideoAdapter(mAlbumFiles);
        noDataShow(mAlbumFiles);

        llAlbumItem.setOnClickListener(v -> showAlbumPopup(v));

        img_back.setOnClickListener(v -> onBackPressed());

        ivNext.setOnClickListener(v -> {
            // This is null when nothing is selected, including right after any list reload,
            // because the adapter resets its selection.
            AlbumFile selectedFile = imageAlbumAdapter.getSelectedItem();

            if (selectedFile != null) {
                String path = selectedFile.getPath();

                // The previous crop output is removed so the crop writes a fresh file at the same
                // path.
                File photoFile = new File(getExternalCacheDir() + File.separator + "CROP_IMAGE.png");
                if (photoFile.exists()) {
                    photoFile.delete();
                }

                originalImgPath = path;
                sourceUri = Uri.fromFile(new File(path));
                destinationUri = Uri.fromFile(photoFile);

                if (sourceUri != null && destinationUri != null) {
                    startCrop(ImageAlbumActivity.this, sourceUri);
                }
            } else {
                Toast.makeText(ImageAlbumActivity.this, "Please select image", Toast.LENGTH_SHORT).show();
            }
        });

        // Registers both permission sets with AndroidPermissionManage before asking, since the
        // request reads them from there.
        permissionLinearLayout.setOnClickListener(view -> {
            AndroidPermissionManage.setStoragePermissions(storagePermissions);
            AndroidPermissionManage.setStoragePermissionsFor33(storagePermissionsFor33);

            giveMultiplePermission(REQUEST_CODE_IMAGE);
        });
    }

    /**
     * isPermissionsGranted is treated as the list of still-missing permissions, where an empty
     * array means everything is granted. After more than two recorded denials the settings dialog
     * replaces the system prompt. For example, a count of 3 with one permission missing shows the
     * dialog, while a count of 1 requests it again. If nothing is missing, the grid is reloaded
     * either way.
     */
    public void giveMultiplePermission(int type) {

        PermissionChecker.getCurrentMediaPermissionState(this);

        if (type == REQUEST_CODE_IMAGE) {
            if (PrefrenceManage.readIntegerFromPrefrences(ImageAlbumActivity.this, "permissionDeniedImageVideo", 0) > 2) {
                if (!(AndroidPermissionManage.isPermissionsGranted(ImageAlbumActivity.this).length == 0)) {
                    AndroidPermissionManage.showDeniedPermissionDialog(ImageAlbumActivity.this);
                } else {
                    doNextAction(type);
                }
            } else {
                if (!(AndroidPermissionManage.isPermissionsGranted(ImageAlbumActivity.this).length == 0)) {
                    requestPermissions(AndroidPermissionManage.isPermissionsGranted(ImageAlbumActivity.this), type);
                } else {
                    doNextAction(type);
                }
            }
        }
    }

    /**
     * Sets a fresh four-column layout manager on every call. The adapter copies the list and
     * clears its selection.
     */
    private void setVideoAdapter(ArrayList<AlbumFile> mAlbumFiles) {
        recyclerphotos.setLayoutManager(new GridLayoutManager(this, 4));
        imageAlbumAdapter.setMusicInfoArrayList(mAlbumFiles, true);
    }

    /**
     * Shows the album list as a focusable dropdown under the header, so a tap outside closes it.
     * Choosing an album reloads the grid by that album's name and updates the header text.
     */
    public void showAlbumPopup(View anchorView) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_photos_album, null);
        // Posting defers the build until the anchor has been laid out, so getWidth gives the popup
        // a real width.
        anchorView.post(() -> {
            PopupWindow popupWindow = new PopupWindow(popupView, anchorView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            ivDropDownIcon.setImageResource(R.drawable.ic_dropdown_arrow_up);
            RecyclerView recyclerView = popupView.findViewById(R.id.rvPhotosAlbum);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            ArrayList<AlbumData> albumDataList = getAlbumList();
            AlbumSpinnerAdapter adapter = new AlbumSpinnerAdapter(this, albumDataList, selectedAlbum -> {
                loadImagesByAlbum(selectedAlbum);
                tvAlbumName.setText(selectedAlbum);
                popupWindow.dismiss();
            });
            recyclerView.setAdapter(adapter);
            popupWindow.showAsDropDown(anchorView);
            // Puts the arrow back to "down" however the popup is closed, either by a selection or
            // by a tap outside.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivDropDownIcon.setImageResource(R.drawable.ic_dropdown_arrow_down);
                    popupWindow.dismiss();
                }
            });
        });
    }

    /**
     * Skips folders with null or empty file lists. The cover is the first file, and the count is
     * the folder's own size without the camera tile.
     */
    private ArrayList<AlbumData> getAlbumList() {
        ArrayList<AlbumData> albumDataList = new ArrayList<>();

        for (AlbumFolder albumFolder : albumFolderArrayList) {
            if (albumFolder.getAlbumFiles() != null && !albumFolder.getAlbumFiles().isEmpty()) {
                String coverImagePath = albumFolder.getAlbumFiles().get(0).getPath();
                albumDataList.add(new AlbumData(albumFolder.getName(),
                        albumFolder.getAlbumFiles().size(),
                        coverImagePath));
            }
        }
        return albumDataList;
    }

    /**
     * Matches folders by name and takes only the first match. If no folder matches, the list holds
     * only the camera tile and noDataShow shows the empty state.
     */
    private void loadImagesByAlbum(String albumName) {
        ArrayList<AlbumFile> filteredList = new ArrayList<>();

        AlbumFile cameraItem = new AlbumFile();
        cameraItem.setName("CameraFixPos");
        cameraItem.setId(0);
        filteredList.add(cameraItem);

        for (AlbumFolder folder : albumFolderArrayList) {
            if (folder.getName().equals(albumName)) {
                filteredList.addAll(folder.getAlbumFiles());
                break;
            }
        }
        imageAlbumAdapter.setMusicInfoArrayList(filteredList, true);
        noDataShow(filteredList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Activity.RESULT_CANCELED is 0, so cancelled camera or crop results are ignored entirely.
        if (!String.valueOf(resultCode).equals("0")) {
            if (requestCode == CAMERA) {

                // Same fixed path the camera intent was given. Processing goes ahead only if the
                // capture actually wrote the file.
                File photoFile = new File(getExternalFilesDir(null) + File.separator + "IMAGE.png");
                if (photoFile.exists()) {
                    new Constant.saveCameraImage(photoFile, ImageAlbumActivity.this, vnnModeID, apienhancer, colorized).execute();
                }
            }

            if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
                // For a successful crop, the output is the destinationUri set before cropping, a
                // file URI, so getPath yields a file path.
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {

                    String path = resultUri.getPath();
                    // Needs a network connection. The intent is handed to the interstitial ad
                    // helper rather than started directly here.
                    if (AppManageUtils.isNextworkConnected(ImageAlbumActivity.this)) {
                        Intent i = new Intent(ImageAlbumActivity.this, EnhanceActivity.class);
                        i.putExtra("vnnModeID", vnnModeID);
                        i.putExtra("streamType", "image");
                        i.putExtra("apienhancer", apienhancer);
                        i.putExtra("colorized", colorized);
                        i.putExtra("path", path);
                        MasterCommanAdClass.loadInterstitialSequnceAd(ImageAlbumActivity.this, i);
                    } else {
                        showNoInternetDialog(ImageAlbumActivity.this, true);
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
                if (AppManageUtils.isNextworkConnected(ImageAlbumActivity.this)) {
                    Intent i = new Intent(ImageAlbumActivity.this, EnhanceActivity.class);
                    i.putExtra("vnnModeID", vnnModeID);
                    i.putExtra("streamType", "image");
                    i.putExtra("apienhancer", apienhancer);
                    i.putExtra("colorized", colorized);
                    i.putExtra("path", originalImgPath);

                    MasterCommanAdClass.loadInterstitialSequnceAd(ImageAlbumActivity.this, i);
                } else {
                    showNoInternetDialog(ImageAlbumActivity.this, true);
                }
            }
        }
    }

    /**
     * A size of 1 means only the camera tile is present, so that also counts as empty and the
     * camera tile is hidden along with the grid.
     */
    private void noDataShow(ArrayList<AlbumFile> mAlbumFiles) {
        if (mAlbumFiles == null || mAlbumFiles.isEmpty() || mAlbumFiles.size() == 1) {
            recyclerphotos.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerphotos.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_IMAGE) {
            // The state is re-read instead of parsing grantResults, so partial access is handled
            // like full access apart from keeping the banner.
            switch (PermissionChecker.getCurrentMediaPermissionState(this)) {
                case "USER_SELECTED":
                    permissionLinearLayout.setVisibility(View.VISIBLE);
                    doNextAction(requestCode);
                    break;

                case "ALLOW_ALL":
                    permissionLinearLayout.setVisibility(View.GONE);
                    doNextAction(requestCode);
                    break;

                case "DENIED":
                    // On denial, leaves via the back handler and increments the stored denial
                    // count. The third denial, where the count 3 is greater than 2, also shows the
                    // settings dialog.
                    onBackPressed();

                    // Count denials; after repeated denials point the user to the settings dialog
                    PrefrenceManage.writeIntegerInPrefrences(ImageAlbumActivity.this, "permissionDeniedImageVideo",
                            permissionDeniedImageVideo = PrefrenceManage.readIntegerFromPrefrences(ImageAlbumActivity.this, "permissionDeniedImageVideo", 0) + 1);

                    if (PrefrenceManage.readIntegerFromPrefrences(ImageAlbumActivity.this, "permissionDeniedImageVideo", 0) > 2) {
                        AndroidPermissionManage.showDeniedPermissionDialog(ImageAlbumActivity.this);
                    }

                    break;
            }
        }
    }

    /**
     * Unlike onCreate, this always adds the camera tile and shows "No Images" when there is no
     * usable first folder.
     */
    public void doNextAction(int requestCode) {
        if (requestCode == REQUEST_CODE_IMAGE) {
            albumFolderArrayList = new ArrayList<>(ImageFetcher.getAllImage(this, true));

            mAlbumFiles = new ArrayList<>();
            AlbumFile cameraItem = new AlbumFile();
            cameraItem.setName("CameraFixPos");
            cameraItem.setId(0);
            mAlbumFiles.add(cameraItem);

            if (!albumFolderArrayList.isEmpty() && albumFolderArrayList.get(spPos).getAlbumFiles() != null) {
                mAlbumFiles.addAll(albumFolderArrayList.get(spPos).getAlbumFiles());
                tvAlbumName.setText(albumFolderArrayList.get(spPos).getName() != null ? albumFolderArrayList.get(spPos).getName() : "No name");
            } else {
                tvAlbumName.setText("No Images");
            }

            imageAlbumAdapter.setMusicInfoArrayList(mAlbumFiles, true);
            noDataShow(mAlbumFiles);
        }
    }

    /**
     * Both sets are handed to AndroidPermissionManage from the banner's click listener.
     */
    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public static String[] storagePermissionsFor33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
    };

    /**
     * Mirrors the stored denial count and is updated each time a denial is recorded.
     */
    public int permissionDeniedImageVideo = 0;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so leaving the screen goes through
        // BackButtonGeneralClass.
        BackButtonGeneralClass.showBackButtonFullscreenAd(ImageAlbumActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The 100 ms delay keeps the suppression flag set while this resume is handled, then
        // clears it.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            public void run() {
                GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings = false;
            }
        }, 100);
    }
}
