/*
 * Call-end tab of shortcuts. Four of them go through openApp, which builds a main selector intent
 * for an app category; blocked numbers uses the telecom service's own intent. All end in open,
 * which turns a missing handler into a toast.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.databinding.ThirdcallendFragmentBinding;

/**
 * Third call-end tab: shortcuts to the calendar, blocked numbers, messages, mail and browser.
 */
public class ThirdCallendFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ThirdcallendFragmentBinding binding = ThirdcallendFragmentBinding.inflate(inflater, container, false);
        binding.calenderLinearLayout.setOnClickListener(view -> openApp(Intent.CATEGORY_APP_CALENDAR));
        // The telecom service is looked up on each tap, and its intent opens the system screen for
        // managing blocked numbers.
        binding.callBlockLinearLayout.setOnClickListener(view -> open(((TelecomManager) requireContext()
                .getSystemService(Context.TELECOM_SERVICE)).createManageBlockedNumbersIntent()));
        binding.messageLinearLayout.setOnClickListener(view -> openApp(Intent.CATEGORY_APP_MESSAGING));
        binding.sendMailLinearLayout.setOnClickListener(view -> openApp(Intent.CATEGORY_APP_EMAIL));
        binding.webLinearLayout.setOnClickListener(view -> openApp(Intent.CATEGORY_APP_BROWSER));
        return binding.getRoot();
    }

    private void openApp(String category) {
        // The selector form lets the system pick the app that fills the category, for example the
        // default browser for CATEGORY_APP_BROWSER.
        open(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, category));
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), R.string.callend_no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
