/*
 * Shows the files in the export folder's Video subdirectory as a three-column grid and lets the
 * user open or delete each one. onCreateView fills the photo list from disk and builds the adapter
 * with it, and the click callbacks read that same list by position. Deleting goes through a
 * bottom-sheet confirmation. Below API 30 the file is removed directly; on API 30 and above the
 * file's MediaStore URI is found by a media scan, and a system delete request is launched whose
 * answer comes back through launcher. A finished delete attempt on either path reaches
 * onDeleteResult, which reloads the list and toggles the empty-state view.
 */
package com.example.asp_win_7.makemeold.newphoto.AllFragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.Adapter.CreationVideoAdapter;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.AllActivity.SaveToGallaryActivity;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.model.Constant;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideoFragment extends Fragment {
    private static final String TAG = "VideoFragment";
    RecyclerView imagesrecyclerview;
    private CreationVideoAdapter creationVideoAdapter;
    private LinearLayout llNoData;
    /**
     * Absolute paths of the listed files. getFromSdcard clears and refills this object in place,
     * and onDeleteResult then calls notifyDataSetChanged on the adapter that was constructed with
     * it.
     */
    private ArrayList<String> photo = new ArrayList<>();
    /**
     * Static and set in onCreateView; the delete path, the toasts and the ad calls use it as their
     * Context.
     */
    public static Activity activity;
    /**
     * URIs for the current MediaStore delete request; deleteFileScoped replaces it with a new list
     * for each delete.
     */
    public static ArrayList<Uri> tempone;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is started. It receives the user's answer to the system delete confirmation.
     */
    ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            new ActivityResultCallback<ActivityResult>() {
                public void onActivityResult(ActivityResult result) {
                    onDeleteResult(result.getResultCode());
                }
            }
    );

    /**
     * RESULT_OK rereads the folder so the removed file drops out of the grid. Any other code,
     * including the user declining the system dialog, leaves the list as it is. The empty-state
     * toggle runs in both cases.
     */
    private void onDeleteResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            getFromSdcard();
            creationVideoAdapter.notifyDataSetChanged();
            Toast.makeText(activity, "File deleted successfully.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "File not deleted.", Toast.LENGTH_SHORT).show();
        }
        updateNoDataVisibility();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.albumfragment_layout, container, false);
        imagesrecyclerview = view.findViewById(R.id.imagesrecyclerview);
        // llNoData and imagesrecyclerview must be assigned before getFromSdcard runs, because it
        // ends in updateNoDataVisibility, which uses both.
        llNoData = (LinearLayout) view.findViewById(R.id.llNoData);
        imagesrecyclerview.addItemDecoration(new BaseActivity.SpaceItemDecoration(BaseActivity.pxFromDp(getActivity(), 4)));
        imagesrecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        activity = getActivity();
        getFromSdcard();
        creationVideoAdapter = new CreationVideoAdapter(getActivity(), photo);
        imagesrecyclerview.setAdapter(creationVideoAdapter);

        // Opening a video sets the shared Constant flags to video mode and passes the path as a
        // string extra. The intent goes to MasterCommanAdClass.loadInterstitialSequnceAd, not to
        // startActivity.
        creationVideoAdapter.setItemClickCallback((v, position) -> {
            Constant.isfromvideo = true;
            Constant.isfromimage = false;
            String path = photo.get(position);
            Intent intent = new Intent(getActivity(), SaveToGallaryActivity.class);
            intent.putExtra("image_uri_string", path);
            intent.putExtra("isfromalbumfrag", true);
            MasterCommanAdClass.loadInterstitialSequnceAd(getActivity(), intent);
        });

        creationVideoAdapter.setItemClickCallbackdelete((v, position, path) -> showdeletedialog(position, path));
        return view;
    }

    /**
     * Lists every entry directly inside the export Video folder, with no recursion and no type
     * filter, then sorts the paths in descending string order. The comparison is by character, so
     * VID_2 comes before VID_10 because '2' is greater than '1'. A missing folder makes listFiles
     * return null, and the list stays empty.
     */
    private void getFromSdcard() {
        photo.clear();
        File file = new File(DataManager.getExportPath() + "/Video");
        File[] listFile = file.listFiles();
        if (listFile != null) {
            for (File file1 : listFile) {
                photo.add(file1.getAbsolutePath());
            }
            Collections.sort(photo, Collections.reverseOrder());
        }
        updateNoDataVisibility();
    }

    private void updateNoDataVisibility() {
        if (photo.isEmpty()) {
            llNoData.setVisibility(View.VISIBLE);
            imagesrecyclerview.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            imagesrecyclerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * On API 30 and above the path is first scanned so that the scan callback provides its content
     * URI, and that URI drives the system delete request.
     */
    private void deleteFileScoped(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Before API 30 the file is removed directly and the list is reloaded here.
            boolean deleted = file.delete();
            if (deleted) {
                // After a successful delete the path is scanned again so the media index drops its
                // entry.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            }
            onDeleteResult(deleted ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            return;
        }
        // A new list each time keeps an earlier request's URI from being sent again.
        tempone = new ArrayList<>();
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null,
                (path, uri) -> {
                    tempone.add(uri);
                    deleteWithMediaStore(tempone);
                });
    }

    /**
     * createDeleteRequest returns a PendingIntent for a system dialog that asks the user to
     * confirm. Launching it through launcher sends the answer to onDeleteResult. The version check
     * matches the caller's because this API exists only from API 30.
     */
    private void deleteWithMediaStore(ArrayList<Uri> urisToDelete) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), urisToDelete);
                IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build();
                launcher.launch(request);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void showdeletedialog(int position, String path) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(getActivity());
        sheetDialog.setContentView(R.layout.delete_dialog);

        // When the sheet is shown, its container is made transparent and set to STATE_EXPANDED, so
        // the whole layout is shown instead of the default peek height.
        sheetDialog.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        TextView no = sheetDialog.findViewById(R.id.no);
        TextView yes = sheetDialog.findViewById(R.id.yes);
        LinearLayout adsLayout = sheetDialog.findViewById(R.id.adsLayout);
        ShimmerFrameLayout shimmerLayout = sheetDialog.findViewById(R.id.shimmerLayout);

        // The preload variant is chosen only when the ad model exists and its isPreloadNativeAds
        // flag equals 1. A null model falls through to the normal native ad.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequncePopupAd(activity, AdSize.MEDIUM.name(), adsLayout, shimmerLayout, false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequncePopupAd(activity, AdSize.MEDIUM.name(), adsLayout, shimmerLayout, false, false);
        }

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the file no longer exists, nothing is deleted; the sheet still closes and the
                // list stays as it is.
                File file = new File(path);
                if (file.exists()) {
                    deleteFileScoped(file);
                }
                // On API 30 and above the row stays until the system confirmation; on success the
                // launcher callback reloads the list from disk.
                sheetDialog.dismiss();
            }
        });

        sheetDialog.show();
    }

}
