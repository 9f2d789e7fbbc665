/*
 * Call-end tab whose four tiles share one click listener that forwards to the host
 * CallendActivity's app icon, so every tile opens the app the same way.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.asp_win_7.makemeold.databinding.FirstcallendFragmentBinding;

/**
 * First call-end tab: the app's tiles; each opens the app the way the screen's app icon does.
 */
public class FirstCallendFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirstcallendFragmentBinding binding = FirstcallendFragmentBinding.inflate(inflater, container, false);
        // The cast requires the fragment to be hosted by CallendActivity. requireActivity is
        // called at click time, not when the view is created.
        View.OnClickListener openApp = view -> ((CallendActivity) requireActivity()).ivAppIcon.performClick();
        binding.flFaceChanger.setOnClickListener(openApp);
        binding.rlDisneyFace.setOnClickListener(openApp);
        binding.rl3DGame.setOnClickListener(openApp);
        binding.rlStart.setOnClickListener(openApp);
        return binding.getRoot();
    }
}
