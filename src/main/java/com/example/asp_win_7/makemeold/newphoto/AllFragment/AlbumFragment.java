/*
 * Lists saved image files in a three-column grid and lets the user open or delete each one.
 * onCreateView fills arrayList through getFromSdcard and gives that same list object to the
 * adapter, so any removal must change the list and then notify the adapter. Deleting runs
 * showdeletedialog, then deleteFileone, which asks the media scanner for a content Uri, then
 * deleteFile, and the outcome arrives in onDeleteResult. deletePosition is the only state carried
 * across that asynchronous chain, and it is set just before the scan starts.
 */
package com.example.asp_win_7.makemeold.newphoto.AllFragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.Adapter.CreationPhotoAdapter;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.AllActivity.SaveToGallaryActivity;
import com.example.asp_win_7.makemeold.Listner.SingleCallback;
import com.example.asp_win_7.makemeold.Listner.SingleCallbackDelete;
import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.model.Constant;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Grid of saved images, newest first, gathered from two folders. On API 30 and above, deletion goes
 * through a MediaStore delete request, so the system asks the user to confirm, and the item is
 * removed only when that confirmation returns RESULT_OK.
 */
public class AlbumFragment extends Fragment {

    RecyclerView imagesrecyclerview;
    public static ArrayList<Uri> tempone;
    /**
     * Static and assigned in onCreateView; the toasts and the content resolver calls go through
     * it, so it refers to whichever activity last created this fragment's view.
     */
    public static Activity activity;
    /**
     * Static and replaced on every onCreateView; onDeleteResult notifies whichever adapter was
     * created last.
     */
    public static CreationPhotoAdapter creationPhotoAdapter;
    /**
     * Absolute file paths shared by reference with the adapter, so an index here is also the
     * adapter position.
     */
    public ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Starts at -1, meaning no pending delete; the bounds check in onDeleteResult turns -1, or an
     * index past the end, into no list change.
     */
    private int deletePosition = -1;
    private LinearLayout llNoData;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started; it delivers the result of the system confirmation into onDeleteResult.
     */
    ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> onDeleteResult(result.getResultCode()));

    /**
     * Reached in two ways: from the launcher on API 30 and above, and directly with RESULT_OK
     * after a successful direct delete below API 30.
     */
    private void onDeleteResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Remove the deleted item from the ArrayList and the RecyclerView adapter
            if (deletePosition >= 0 && deletePosition < arrayList.size()) {
                arrayList.remove(deletePosition);
                creationPhotoAdapter.notifyItemRemoved(deletePosition);
                // Rebinds the rows that shifted down, so positions captured at bind time match the
                // list again; removing index 2 from six paths rebinds from index 2 on.
                creationPhotoAdapter.notifyItemRangeChanged(deletePosition, arrayList.size());
                updateNoDataVisibility();
            }
            // The success toast appears for any RESULT_OK, even when the index check above skipped
            // the list update.
            Toast.makeText(activity, "File Deleted Successfully :)", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Delete Cancelled", Toast.LENGTH_SHORT).show();
        }
    }



    public AlbumFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.albumfragment_layout, container, false);
        imagesrecyclerview = view.findViewById(R.id.imagesrecyclerview);
        llNoData = view.findViewById(R.id.llNoData);

        // Converts 4 dp to pixels for the grid spacing.
        imagesrecyclerview.addItemDecoration(new BaseActivity.SpaceItemDecoration(BaseActivity.pxFromDp(getActivity(), 4)));
        imagesrecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        activity = getActivity();

        // Must run before the adapter is built, because the adapter takes this list object, and
        // after the two findViewById calls, because updateNoDataVisibility needs both views.
        getFromSdcard();
        creationPhotoAdapter = new CreationPhotoAdapter(getActivity(), arrayList);
        imagesrecyclerview.setAdapter(creationPhotoAdapter);

        creationPhotoAdapter.setItemClickCallback(new SingleCallback<View, Integer>() {
            @Override
            public void onSingleCallback(View view, Integer position) {
                // Marks the item as coming from an image rather than a video in shared static
                // flags before the next screen opens.
                Constant.isfromvideo = false;
                Constant.isfromimage = true;

                String file = arrayList.get(position);
                Intent goToNext = new Intent(getContext(), SaveToGallaryActivity.class);
                goToNext.putExtra("image_uri_string", file);
                goToNext.putExtra("isfromalbumfrag", true);
                // The intent is passed to the ad helper rather than started here.
                MasterCommanAdClass.loadInterstitialSequnceAd(getActivity(),goToNext);
            }
        });

        creationPhotoAdapter.setItemClickCallbackdelete(new SingleCallbackDelete<View, Integer, String>() {
            @Override
            public void onSingleCallbackdelete(View view, Integer position, String img) {
                showdeletedialog(position, img);
            }
        });


        return view;
    }

    /**
     * Rebuilds arrayList from nothing: it clears the list, adds each entry of the export folder
     * and then of DCIM/AiEnhance with no filter by file type, and sorts the result. The export
     * folder is Downloads/Image when MyApplication.is64Bit is set and otherwise the Image folder
     * under DataManager's export path.
     */
    public void getFromSdcard() {
        arrayList.clear();
        File mediaStorageDir;
        if (MyApplication.is64Bit) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Image");
        } else {
            mediaStorageDir = new File(DataManager.getExportPath(), "Image");
        }
        if (mediaStorageDir.exists() && mediaStorageDir.isDirectory()) {
            File[] files = mediaStorageDir.listFiles();
            // listFiles returns null on an I/O error, so an unreadable folder adds nothing.
            if (files != null) {
                for (File file : files) {
                    arrayList.add(file.getAbsolutePath());
                }
            }
        }


        File aiEnhanceDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "AiEnhance");
        if (aiEnhanceDir.exists() && aiEnhanceDir.isDirectory()) {
            File[] files = aiEnhanceDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    arrayList.add(file.getAbsolutePath());
                }
            }
        }

        // Sorts by last modified time in descending order: a file stamped 2000 ms comes before one
        // stamped 1000 ms. Each comparison reads both timestamps from the file system again.
        Collections.sort(arrayList, (path1, path2) -> {
            File file1 = new File(path1);
            File file2 = new File(path2);
            return Long.compare(file2.lastModified(), file1.lastModified());
        });

        // Update UI based on ArrayList content
        updateNoDataVisibility();
    }

    private void updateNoDataVisibility() {
        if (arrayList.isEmpty()) {
            // Show no data layout and hide RecyclerView
            llNoData.setVisibility(View.VISIBLE);
            imagesrecyclerview.setVisibility(View.GONE);
        } else {
            // Hide no data layout and show RecyclerView
            llNoData.setVisibility(View.GONE);
            imagesrecyclerview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The scan turns the file path into a MediaStore content Uri, which both delete paths need.
     * Its callback can run off the UI thread, which is why the direct delete path posts its result
     * back to that thread.
     */
    public void deleteFileone(File file) {

        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, (path, uri) -> deleteFile(uri));

    }

    /**
     * Any exception is only printed, so the list stays as it was and no toast appears.
     */
    public void deleteFile(Uri uri) {
        try {
            // On API levels below 30 the entry is deleted directly through the content resolver,
            // and the list is updated on the UI thread.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(uri);
                // The returned PendingIntent opens the system dialog that asks the user to
                // confirm, and the launcher routes its result to onDeleteResult.
                PendingIntent requestedDelete = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
                launcher.launch(new IntentSenderRequest.Builder(requestedDelete.getIntentSender()).build());
            } else if (activity.getContentResolver().delete(uri, null, null) > 0) {
                activity.runOnUiThread(() -> onDeleteResult(Activity.RESULT_OK));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showdeletedialog(int position, String image) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.delete_dialog);
        // On show, the sheet is made transparent and expanded so the whole dialog appears at once
        // instead of at peek height.
        bottomSheetDialog.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        TextView btnNo = bottomSheetDialog.findViewById(R.id.no);
        TextView btnYes = bottomSheetDialog.findViewById(R.id.yes);

        LinearLayout adsLayout = bottomSheetDialog.findViewById(R.id.adsLayout);
        ShimmerFrameLayout shimmerlayout = bottomSheetDialog.findViewById(R.id.shimmerLayout);

        // A null ad model takes the normal native ad branch.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequncePopupAd(activity, AdSize.MEDIUM.name(), adsLayout, shimmerlayout, false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequncePopupAd(activity, AdSize.MEDIUM.name(), adsLayout, shimmerlayout, false, false);
        }

        btnNo.setOnClickListener(v -> bottomSheetDialog.dismiss());

        btnYes.setOnClickListener(v -> {
            File toDelete = new File(image);

            // If the file is already gone, nothing is deleted and the grid keeps that entry.
            // deletePosition is set only here, just before the asynchronous scan.
            if (toDelete.exists()) {
                deletePosition = position;
                deleteFileone(toDelete);
            }
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

}
