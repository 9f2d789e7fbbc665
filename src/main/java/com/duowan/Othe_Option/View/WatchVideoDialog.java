/*
 * Shows a bottom sheet that neither the back key nor an outside touch can cancel. It opens fully
 * expanded and cannot be dragged or collapsed. The "no thanks" view only dismisses it, while the
 * watch-video view dismisses it and then calls the listener. The listener is read at click time,
 * so it can be set before or after the sheet is shown.
 */
package com.duowan.Othe_Option.View;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class WatchVideoDialog extends BottomSheetDialog {

    private WatchVideoListener watchVideoListener;

    public WatchVideoDialog(Activity activity) {
        super(activity, R.style.BottomSheetDialogTheme);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.watch_video_dialog);

        // design_bottom_sheet is the Material bottom sheet container, looked up after
        // setContentView; the null check skips the behavior settings if it is absent.
        FrameLayout bottomSheet = findViewById(com.example.asp_win_7.makemeold.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            behavior.setDraggable(false);
        }
        TextView tvNoThanks = findViewById(R.id.tvNoThanks);
        LinearLayout imgWatchVideo = findViewById(R.id.imgWatchVideo);

        if (tvNoThanks != null) {
            tvNoThanks.setOnClickListener(v -> dismiss());
        }


        if (imgWatchVideo != null) {
            imgWatchVideo.setOnClickListener(v -> {

                // The sheet is dismissed before the callback runs, so the listener acts after the
                // prompt has closed.
                dismiss();
                if (watchVideoListener != null) {
                    watchVideoListener.watchVideoClick();
                }

            });
        }


    }


    public void setWatchVideoListener(WatchVideoListener watchVideoListener) {
        this.watchVideoListener=watchVideoListener;
    }

    public interface WatchVideoListener {
        void watchVideoClick();
    }
}
