/*
 * Call-end tab of quick replies. Each of the three fixed texts has two targets, its row and its
 * send icon, that send the same text, and a fourth send icon sends whatever is typed. Every path
 * goes through sendMessage, which opens a messaging app with the text filled in.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.databinding.SecondcallendFragmentBinding;

/**
 * Second call-end tab: three ready replies and a typed one, each handed to the messaging app.
 */
public class SecondCallendFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SecondcallendFragmentBinding binding = SecondcallendFragmentBinding.inflate(inflater, container, false);
        binding.linfirst.setOnClickListener(view -> sendMessage(binding.txtone.getText()));
        binding.imgsend1.setOnClickListener(view -> sendMessage(binding.txtone.getText()));
        binding.linsecond.setOnClickListener(view -> sendMessage(binding.txttwo.getText()));
        binding.imgsend2.setOnClickListener(view -> sendMessage(binding.txttwo.getText()));
        binding.linthird.setOnClickListener(view -> sendMessage(binding.txtthird.getText()));
        binding.imgsend3.setOnClickListener(view -> sendMessage(binding.txtthird.getText()));
        // The typed text is read at tap time, so edits made before the tap are included.
        binding.imgsend4.setOnClickListener(view -> sendMessage(binding.messageText.getText()));
        return binding.getRoot();
    }

    /**
     * Blank text sends nothing; the user picks the recipient in the messaging app.
     */
    private void sendMessage(CharSequence text) {
        // Whitespace-only text counts as blank; for example, "  " trims to empty and nothing is
        // sent.
        if (text.toString().trim().isEmpty()) {
            return;
        }
        // An smsto URI with no number leaves the recipient empty, and the sms_body extra carries
        // the text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text.toString());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), R.string.callend_no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
