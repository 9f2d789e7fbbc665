/*
 * Shows the device's images in a four-column grid, one album at a time, with a dropdown popup for
 * switching albums and a camera tile as the first cell. Album data is fetched on a background
 * thread into albumFolders. loadImagesByAlbum fills the shared imageList that the grid adapter
 * displays. The result goes back to the caller either as the selected image path under "result" or
 * as "action" = "open_camera". A banner, shown when media access is only partly granted, starts
 * the permission request. The handling of that request reloads the albums or counts a denial in
 * preferences, and once the count passes 2 it switches to a settings dialog.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Gallery.AlbumFile;
import com.duowan.Gallery.AlbumFolder;
import com.duowan.Gallery.ImageFetcher;
import com.duowan.Gallery.PermissionChecker;
import com.example.asp_win_7.makemeold.Adapter.AlbumSpinnerAdapter;
import com.example.asp_win_7.makemeold.Adapter.AllImageAdapter;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.permission.AndroidPermissionManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.Listner.RecyclerTouchListener;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.AlbumData;
import com.example.asp_win_7.makemeold.model.Constant;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class PhotoGalleryActivity extends BaseActivity {
    public static PhotoGalleryActivity photoGalleryActivity;
    /**
     * Media-read permissions from Android 13 onward; both this array and the older storage array
     * are handed to AndroidPermissionManage when the banner is tapped.
     */
    public static String[] storagePermissionsFor33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public AllImageAdapter allImageAdapter;
    LinearLayout llPhotosSpinnerItem, llNoData, permissionLinearLayout;
    TextView tvAlbumName;
    ImageView ivBack, ivDropDownIcon, ivNext;
    RecyclerView recyclerphotos;
    /**
     * Request code shared by giveMultiplePermission, onRequestPermissionsResult and doNextAction;
     * each of them acts only when given this value.
     */
    private int REQUEST_CODE_IMAGE = 101;
    /**
     * Denial counter for this instance, starting at 0; each denial increments it and writes it to
     * the "permissionDeniedImageVideo" preference.
     */
    public int permissionDeniedImageVideo = 0;
    /**
     * One list object is reused for the whole activity: the adapter holds this reference, so it is
     * cleared and refilled in place, never replaced.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Replaced as a whole on each background fetch and read on the UI thread by the album popup
     * and by loadImagesByAlbum.
     */
    ArrayList<AlbumFolder> albumFolders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        photoGalleryActivity = this;
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(PhotoGalleryActivity.this, AdSize.MEDIUM.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(PhotoGalleryActivity.this, AdSize.MEDIUM.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false, false);
        }
        recyclerphotos = findViewById(R.id.recyclerphotos);
        llPhotosSpinnerItem = findViewById(R.id.llAlbumItem);
        tvAlbumName = findViewById(R.id.tvAlbumName);
        ivDropDownIcon = findViewById(R.id.ivDropDownIcon);
        ivBack = findViewById(R.id.ivBack);
        ivNext = findViewById(R.id.ivNext);
        llNoData = findViewById(R.id.llNoData);
        permissionLinearLayout = findViewById(R.id.permissionLinearLayout);
        // The banner is visible only for the "USER_SELECTED" state; "ALLOW_ALL" and "DENIED" hide
        // it, and any other state leaves it as the layout declares.
        String currentMediaPermissionState = PermissionChecker.getCurrentMediaPermissionState(PhotoGalleryActivity.this);
       switch (currentMediaPermissionState)
       {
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
        // Four columns, with the camera tile taking the first cell.
        recyclerphotos.setLayoutManager(new GridLayoutManager(this, 4));
        // The fetch runs asynchronously, so the grid is still empty when the click listeners below
        // are attached.
        loadGalleryData();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        llPhotosSpinnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlbumPopup(v);
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before the first album load has created the adapter; with an
                // adapter but no selected image, a toast asks for one instead.
                if (allImageAdapter != null) {
                    String selectedImagePath = allImageAdapter.getSelectedImage();
                    if (selectedImagePath != null) {
                        Intent returnIntent = new Intent();
                        // The chosen file path is returned under "result" with RESULT_OK, and the
                        // activity finishes.
                        returnIntent.putExtra("result", selectedImagePath);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        Toast.makeText(PhotoGalleryActivity.this, "Please select an image first", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        permissionLinearLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Both permission sets are registered before the request so
                // AndroidPermissionManage has them when it works out which ones are still missing.
                AndroidPermissionManage.setStoragePermissions(storagePermissions);
                AndroidPermissionManage.setStoragePermissionsFor33(storagePermissionsFor33);
                giveMultiplePermission(REQUEST_CODE_IMAGE);
            }
        });
    }

    /**
     * isPermissionsGranted returns the permissions still to be requested, since its result goes
     * straight into requestPermissions, so a length of 0 means everything needed is granted.
     */
    public void giveMultiplePermission(int requestCode) {
        PermissionChecker.getCurrentMediaPermissionState(PhotoGalleryActivity.this);
        if (requestCode == REQUEST_CODE_IMAGE) {
            // After more than 2 stored denials, the system prompt is no longer requested: a full
            // grant loads the images, and anything missing opens the denied-permission dialog.
            if (PrefrenceManage.readIntegerFromPrefrences(PhotoGalleryActivity.this, "permissionDeniedImageVideo", 0) > 2) {
                if (AndroidPermissionManage.isPermissionsGranted(PhotoGalleryActivity.this).length == 0) {
                    doNextAction(requestCode);
                } else {
                    AndroidPermissionManage.showDeniedPermissionDialog(PhotoGalleryActivity.this);
                }
            } else if (AndroidPermissionManage.isPermissionsGranted(PhotoGalleryActivity.this).length != 0) {
                // When some permissions are missing and the denial count is still 2 or less, the
                // system prompt is asked for, and the answer arrives in onRequestPermissionsResult
                // with the same request code.
                requestPermissions(AndroidPermissionManage.isPermissionsGranted(PhotoGalleryActivity.this), requestCode);
            } else {
                doNextAction(requestCode);
            }
        }
    }

    private void loadGalleryData() {
        // The media query runs off the main thread, and all view changes are posted back with
        // runOnUiThread.
        new Thread(() -> {
            albumFolders = ImageFetcher.getAllImage(this, true);
            runOnUiThread(() -> {
                if (albumFolders == null || albumFolders.isEmpty()) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerphotos.setVisibility(View.GONE);
                } else {
                    tvAlbumName.setText("All Images");
                    // The grid starts with the folder named "All Images"; if no fetched folder has
                    // that exact name, only the camera tile is collected and the no-data view is
                    // shown.
                    loadImagesByAlbum("All Images");
                }
            });
        }).start();
    }

    public void showAlbumPopup(View anchorView) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.dialog_photos_album, null);
        // Building the popup is posted to the anchor so that it runs after layout; before that,
        // getWidth can still return 0 and the popup would have no width.
        anchorView.post(() -> {
            // The popup matches the anchor's width, wraps its content's height and is focusable,
            // so it takes input focus while shown.
            final PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    anchorView.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );
            // The arrow points up while the popup is open and is set back to down in the dismiss
            // listener.
            ivDropDownIcon.setImageResource(R.drawable.ic_dropdown_arrow_up);
            RecyclerView rvAlbum = popupView.findViewById(R.id.rvPhotosAlbum);
            rvAlbum.setLayoutManager(new LinearLayoutManager(this));
            ArrayList<AlbumData> albumList = getAlbumList();
            AlbumSpinnerAdapter albumSpinnerAdapter = new AlbumSpinnerAdapter(
                    this,
                    albumList,
                    albumName -> {
                        tvAlbumName.setText(albumName);
                        loadImagesByAlbum(albumName);
                        popupWindow.dismiss();
                    }
            );
            rvAlbum.setAdapter(albumSpinnerAdapter);
            popupWindow.showAsDropDown(anchorView);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivDropDownIcon.setImageResource(R.drawable.ic_dropdown_arrow_down);
                    popupWindow.dismiss();
                }
            });
        });
    }


    private ArrayList<AlbumData> getAlbumList() {
        ArrayList<AlbumData> list = new ArrayList<>();
        // Empty folders are left out; each remaining entry uses its first file as the cover image
        // and its file count as the size.
        for (AlbumFolder folder : albumFolders) {
            if (folder.getAlbumFiles() != null && !folder.getAlbumFiles().isEmpty()) {
                String imagePath = folder.getAlbumFiles().get(0).getPath();
                list.add(new AlbumData(folder.getName(), folder.getAlbumFiles().size(), imagePath));
            }
        }
        return list;
    }

    private void loadImagesByAlbum(String albumName) {
        imageList.clear();
        // First grid cell is the camera tile
        imageList.add("ACTION_CAMERA");
        for (AlbumFolder folder : albumFolders) {
            // Albums are matched by exact name, and only the first match is used; for example, an
            // album with three files gives a list of four.
            if (folder.getName().equals(albumName)) {
                for (AlbumFile file : folder.getAlbumFiles()) {
                    imageList.add(file.getPath());
                }
                break;
            }
        }
        if (imageList.size() <= 1) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerphotos.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerphotos.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter and attaches the spacing decoration and touch
        // listener once; later calls only notify the adapter, so decorations and listeners are not
        // stacked.
        if (allImageAdapter == null) {
            int spacingInPixels = pxFromDp(PhotoGalleryActivity.this, 4);
            recyclerphotos.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            allImageAdapter = new AllImageAdapter(this, imageList);
            recyclerphotos.setAdapter(allImageAdapter);

            recyclerphotos.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerphotos, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Only the camera tile is handled here: it sets the camera and gallery flags
                    // in Constant, returns "action" = "open_camera" with RESULT_OK and finishes,
                    // while other positions are left to the adapter.
                    if (position == 0) {
                        Constant.iscameraclick = true;
                        Constant.isgallerycilck = false;
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("action", "open_camera");
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
        } else {
            // imageList was changed in place above, so a full refresh is enough for the existing
            // adapter.
            allImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_IMAGE) {
            String currentMediaPermissionState = PermissionChecker.getCurrentMediaPermissionState(PhotoGalleryActivity.this);
            // Partial and full access both reload the images, and the banner stays visible only
            // for partial access; states other than the three listed are ignored.
            switch (currentMediaPermissionState) {
                case "USER_SELECTED":
                    permissionLinearLayout.setVisibility(View.VISIBLE);
                    doNextAction(requestCode);
                    break;
                case "ALLOW_ALL":
                    permissionLinearLayout.setVisibility(View.GONE);
                    doNextAction(requestCode);
                    break;
                case "DENIED":
                    // On denial, the back handling runs first, then the counter is stored, and a
                    // stored value above 2 opens the settings dialog.
                    onBackPressed();
                    permissionDeniedImageVideo++;
                    PrefrenceManage.writeIntegerInPrefrences(PhotoGalleryActivity.this, "permissionDeniedImageVideo", permissionDeniedImageVideo);
                    if (PrefrenceManage.readIntegerFromPrefrences(PhotoGalleryActivity.this, "permissionDeniedImageVideo", 0) > 2) {
                        AndroidPermissionManage.showDeniedPermissionDialog(PhotoGalleryActivity.this);
                    }
                    break;
            }
        }
    }

    /**
     * Does the same reload as loadGalleryData, but also sets both views' visibility explicitly,
     * because it can run after the no-data view was already shown.
     */
    private void doNextAction(int requestCode) {
        if (requestCode == REQUEST_CODE_IMAGE) {
            new Thread(() -> {
                albumFolders = ImageFetcher.getAllImage(this, true);
                runOnUiThread(() -> {
                    if (albumFolders == null || albumFolders.isEmpty()) {
                        llNoData.setVisibility(View.VISIBLE);
                        recyclerphotos.setVisibility(View.GONE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        recyclerphotos.setVisibility(View.VISIBLE);
                        tvAlbumName.setText("All Images");
                        loadImagesByAlbum("All Images");
                    }
                });
            }).start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses, including the ones called from this class, go through the fullscreen ad
        // helper instead of the default back behaviour.
        BackButtonGeneralClass.showBackButtonFullscreenAd(this);
    }
}
