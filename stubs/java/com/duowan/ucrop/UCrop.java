/*
 * Stand-in for uCrop's UCrop (com.yalantis.ucrop, renamed; the served library needs the old
 * support library): builds the Intent for UCropActivity and reads its result.
 */
package com.duowan.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_INPUT_URI = "com.duowan.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.duowan.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.duowan.ucrop.Error";

    private final Intent mCropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        mCropIntent.putExtra(EXTRA_INPUT_URI, source);
        mCropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mCropIntent.putExtras(options.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        mCropIntent.setClass(context, UCropActivity.class);
        return mCropIntent;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * Crop settings. The app's crop layout has no toolbar or bottom controls, so the toolbar colour
     * and hideBottomControls are kept but change nothing.
     */
    public static class Options {
        public static final String EXTRA_COMPRESSION_QUALITY = "com.duowan.ucrop.CompressionQuality";
        public static final String EXTRA_FREE_STYLE_CROP = "com.duowan.ucrop.FreeStyleCrop";
        public static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.duowan.ucrop.HideBottomControls";
        public static final String EXTRA_TOOL_BAR_COLOR = "com.duowan.ucrop.ToolbarColor";
        public static final String EXTRA_STATUS_BAR_COLOR = "com.duowan.ucrop.StatusBarColor";

        private final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setCompressionQuality(int compressQuality) {
            mOptionBundle.putInt(EXTRA_COMPRESSION_QUALITY, compressQuality);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mOptionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setToolbarColor(int color) {
            mOptionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            mOptionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }
    }
}
