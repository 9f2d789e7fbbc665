/*
 * Lists saved videos from the export Video folder in a two-column grid, sorted by path in reverse
 * alphabetical order, and opens ShareActivity for a tapped item when a network connection exists.
 * getFromSdcard fills photo before the adapter is built, and the click callback reads the path
 * from the same list by position. A broadcast receiver for the package's ".VideoFrag_event" action
 * is registered in onCreateView and unregistered in onDestroyView; its onReceive does nothing.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.Adapter.CreationVideoAdapter;
import com.example.asp_win_7.makemeold.Listner.SingleCallback;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.home.ShareActivity;
import com.example.asp_win_7.makemeold.model.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideoFragmnet extends Fragment {


    private static final String TAG = "AlbumFragment";
    RecyclerView imagesrecyclerview;
    /**
     * Absolute paths in display order; the click callback indexes this list with the adapter
     * position.
     */
    public ArrayList<String> photo = new ArrayList<>();
    CreationVideoAdapter adapter;
    int pos;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.albumfragmnet_layout, container, false);
        imagesrecyclerview = view.findViewById(R.id.imagesrecyclerview);
        imagesrecyclerview.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2));


        // Each view creation registers once and onDestroyView unregisters, so one registration
        // exists per view lifetime.
        getLifecycleActivity().registerReceiver(broadcastReceiver, new IntentFilter(getLifecycleActivity().getPackageName() + ".VideoFrag_event"));

        getFromSdcard();
        adapter = new CreationVideoAdapter(getLifecycleActivity(), photo);
        imagesrecyclerview.setAdapter(adapter);


        adapter.setItemClickCallback(new SingleCallback<View, Integer>() {
            @Override
            public void onSingleCallback(View v, Integer position) {
                pos = position;

                // Marks the share as coming from a video before ShareActivity opens.
                Constant.isfromvideo = true;
                Constant.isfromimage = false;

                // Without a connection a dialog is shown and ShareActivity does not open.
                if (AdsCallMethod.isConnected(getLifecycleActivity())) {

                    Intent intent = new Intent(getLifecycleActivity(), ShareActivity.class);
                    intent.putExtra("shareimagepath", photo.get(position));
                    intent.putExtra("isfromalbumfrag",true);
                    AdsCallMethod.loadSequnceFullscreenAd(getLifecycleActivity(), intent);

                } else {
                    Constant.showNoInternetDialog(getLifecycleActivity());
                }

            }
        });


        return view;
    }


    /**
     * Clears and refills photo from the folder's direct entries; a missing folder makes listFiles
     * return null and leaves the list empty.
     */
    public void getFromSdcard() {
        photo.clear();

        String path = DataManager.getExportPath()+"/Video";
        File file = new File(path);

        File[] files = file.listFiles();
        if (files != null) {
            for (File file1 : files) {
                photo.add(file1.getAbsolutePath());
            }
        }
        Log.e(TAG, "getFromSdcard: " + photo.size());
        // Sorts full paths in reverse string order: with names "100.mp4" and "200.mp4", "200.mp4"
        // comes first.
        Collections.sort(photo, Collections.reverseOrder());


    }


    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getLifecycleActivity().unregisterReceiver(broadcastReceiver);
    }


    /**
     * onReceive is empty, so the event has no effect on the list.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };
}
