/*
 * Shows the progress of StorageHelper's copying while DataManager is initialized in the
 * background, then swaps this fragment for PhotoListFragment. A plain thread polls StorageHelper
 * every 100 ms and moves the progress bar until copying is reported finished. At the same time an
 * AsyncTask started in onActivityCreated runs the initialization off the main thread. The swap
 * happens only when the device is online and the fragment is still attached.
 */
package com.example.asp_win_7.makemeold.home;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.example.asp_win_7.makemeold.AdData;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.datamanager.StorageHelper;
import com.example.asp_win_7.makemeold.model.Constant;

import java.io.File;

public class SplashScreenFragment extends Fragment {
    private static final String TAG = SplashScreenFragment.class.getSimpleName();
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_splash_screen,container,false);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The loop ends only when getFinishedCopying returns true. An interrupted sleep is
        // ignored, so polling goes on.
        new Thread(){
            public void run(){
                while(!StorageHelper.getFinishedCopying()){
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    progressBar.setProgress(StorageHelper.getProgress());
                }
            }
        }.start();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new AsyncTask<Void, Void, File[]>() {
            @Override
            public void onPreExecute() {
            }
            @Override
            public File[] doInBackground(Void... params) {
                // isAdded guards getActivity, which is null once the fragment is detached; the
                // directory list is requested either way.
                if(SplashScreenFragment.this.isAdded()){
                    DataManager.initialize(getActivity());
                }
                return DataManager.getAllImageDirs();
            }
            @Override
            public void onPostExecute(File[] dirList) {
                // When offline, nothing happens and the splash stays on screen.
                if(Constant.isOnline(SplashScreenFragment.this.getActivity())) {
                    Log.e(TAG, "onPostExecute: "+ AdData.extraparameter );
                    if(SplashScreenFragment.this.isAdded()) {
                        // commitAllowingStateLoss lets the replacement go through even after the
                        // activity has saved its state, where commit would throw.
                        getFragmentManager().beginTransaction()
                                .replace(android.R.id.content, new PhotoListFragment(), "PhotoListFragment")
                                .commitAllowingStateLoss();
                    }
                }
            }
        }.execute();

    }

    public static final int REQUEST_CODE_NO_PHOTOS = 5;


}
