/*
 * Shows a non-dismissable progress dialog built from the progress_bar layout, with an optional
 * message. It keeps the latest dialog and message view so callers can reach or dismiss them later.
 * Every shorter show overload passes false for cancelable and no cancel listener to the
 * four-argument version.
 */
package com.duowan.Othe_Option.Other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.R;

public final class CustomProgressBar {
    private TextView textView;
    private Dialog dialog;

    public Dialog show(Context context) {
        return show(context, null, false, null);
    }

    public Dialog show(Context context, CharSequence message) {
        return show(context, message, false, null);
    }

    public Dialog show(Context context, CharSequence message, boolean cancelable) {
        return show(context, message, cancelable, null);
    }

    public Dialog show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // No dialog is created for a non-Activity context or for an activity that is finishing or
        // destroyed; null is returned instead.
        if (!(context instanceof Activity)) return null;
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) return null;

        View view = activity.getLayoutInflater().inflate(R.layout.progress_bar, null);
        // With a null message the layout's own title text stays, and textView keeps whatever it
        // held before.
        if (message != null) {
            textView = view.findViewById(R.id.id_title);
            textView.setText(message);
        }

        // Each call creates a new dialog and overwrites the field without dismissing the earlier
        // one.
        dialog = new Dialog(activity, R.style.NewDialog);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
    public void dismiss() {
        // A dialog that was only hidden, as Constant's tasks do, is no longer showing, so this
        // returns early and the reference is kept.
        if (dialog == null || !dialog.isShowing()) return;
        try {
           dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;
    }
    public Dialog getDialog() {
        return dialog;
    }
    public TextView getTextView() {
        return textView;
    }

}
