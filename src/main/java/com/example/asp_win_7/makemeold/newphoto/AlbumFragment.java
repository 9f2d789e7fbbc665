/*
 * Shows the images saved in an Image folder as a two-column grid and opens ShareActivity for a
 * tapped image. onCreateView registers a broadcast receiver, calls getFromSdcard to fill the photo
 * list, and only then builds the adapter over that same list, so the grid shows whatever
 * getFromSdcard collected. A tap sets the Constant flags and, when a connection is present, hands
 * the share intent to AdsCallMethod to start after a full-screen ad; otherwise it shows a
 * no-internet dialog. The receiver registered here is unregistered in onDestroyView.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.Adapter.CreationPhotoAdapter;
import com.example.asp_win_7.makemeold.ApptlyApplication;
import com.example.asp_win_7.makemeold.Listner.SingleCallback;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.home.ShareActivity;
import com.example.asp_win_7.makemeold.model.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class AlbumFragment extends Fragment {
    private static final String TAG = "AlbumFragment";
    RecyclerView imagesrecyclerview;
    CreationPhotoAdapter adapter;
    int pos;
    /**
     * Absolute paths of the listed files; the adapter is built over this list, and click positions
     * index into it.
     */
    public ArrayList<String> photo = new ArrayList<>();
    File[] list;

    /**
     * Registered in onCreateView for the action made of the package name plus ".AlbumFrag_event";
     * its onReceive does nothing with the intent.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.albumfragmnet_layout, container, false);
        getLifecycleActivity().registerReceiver(broadcastReceiver, new IntentFilter(getLifecycleActivity().getPackageName() + ".AlbumFrag_event"));

        imagesrecyclerview = view.findViewById(R.id.imagesrecyclerview);
        imagesrecyclerview.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2));
        // Fills photo before the adapter is created, so the adapter starts with the current folder
        // contents.
        getFromSdcard();
        adapter = new CreationPhotoAdapter(getLifecycleActivity(), photo);
        imagesrecyclerview.setAdapter(adapter);
        adapter.setItemClickCallback(new SingleCallback<View, Integer>() {
            @Override
            public void onSingleCallback(View state, Integer position) {
                pos = position;

                Constant.isfromvideo = false;
                Constant.isfromimage = true;

                // With no connection, ShareActivity is not started at all and only the dialog
                // appears.
                if (AdsCallMethod.isConnected(getLifecycleActivity())) {
                    Intent in = new Intent(AlbumFragment.this.getContext(), ShareActivity.class);
                    in.putExtra("shareimagepath", photo.get(position));
                    in.putExtra("isfromalbumfrag", true);
                    AdsCallMethod.loadSequnceFullscreenAd(getLifecycleActivity(), in);
                } else {
                    Constant.showNoInternetDialog(getLifecycleActivity());
                }
            }
        });
        return view;
    }

    /**
     * Rebuilds photo from scratch; clearing it first keeps repeated calls from duplicating
     * entries.
     */
    public void getFromSdcard() {
        photo.clear();
        File file;
        // The folder is Downloads/Image when ApptlyApplication.is64Bit is set, else Image under
        // DataManager.getExportPath().
        if (ApptlyApplication.is64Bit) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            sb.append("/");
            sb.append("Image");
            sb.append("/");
            file = new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + "Image" + "/"));
        } else {
            file = new File(DataManager.getExportPath() + "/" + "Image");
        }
        // listFiles returns null when the folder doesn't exist or can't be read; photo then stays
        // empty and the grid shows nothing.
        list = file.listFiles();
        if (list != null) {
            for (File file2 : list) {
                photo.add(file2.getAbsolutePath());
            }
        }
        // Descending string order of the full paths, compared character by character, so
        // .../img_3.jpg comes before .../img_20.jpg because '3' is greater than '2'.
        Collections.sort(photo, Collections.reverseOrder());
        Log.e(TAG, "getFromSdcard: " + photo.size());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerReceiver call in onCreateView, so a recreated view registers
        // again without a receiver left over from the old one.
        getLifecycleActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }
}
