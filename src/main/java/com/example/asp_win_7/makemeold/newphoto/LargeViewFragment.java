/*
 * Sizes a given view as a square from the default display's size, less a band reserved for
 * surrounding UI, then writes the size into the view's layout params. Each method also stores the
 * final height in the static blazarViewHeight. The three methods differ only in how much height
 * they reserve and whether they apply a bottom-margin check. All of them reach the display and
 * resources through getActivity() and getResources(), so the fragment must already be attached.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

public class LargeViewFragment extends Fragment {
    private static final String TAG = "large";

    /**
     * Static, so all instances share it and the last scale call wins; it stays 400 until one of
     * the methods runs.
     */
    public static int blazarViewHeight = 400;

    public void scaleLargeView(View view) {
        ViewGroup.LayoutParams cubeViewLayoutParams = view.getLayoutParams();

        int height = 0;
        int width = 0;

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        double additionalHeight = 80 + 22;  //this is to account for the height of the action bar, in dp.
        final float scale = getResources().getDisplayMetrics().density;
        // The reserve is in dp, so it is converted to pixels: 102dp at density 2.0 becomes 204px.
        additionalHeight = additionalHeight * scale;


        // API 13 and up use Display.getSize(); older versions fall back to the deprecated
        // getHeight()/getWidth().
        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            display.getSize(size);
            height = size.y - (int) additionalHeight;
            width = size.x;
        } else {
            height = display.getHeight() - (int) additionalHeight;
            width = display.getWidth();
        }

        // Square the viewsize using the larger side
        if (height >= width) {
            width = height;
        } else {
            height = width;
        }
        // Because the square takes the larger side, it can exceed the screen width. Example: at
        // 1080x1920 and density 2, height 1920-204=1716 is at least width 1080, so both become
        // 1716.
        cubeViewLayoutParams.width = width;
        cubeViewLayoutParams.height = height;


        DisplayMetrics displayMetrics = this.getActivity().getResources().getDisplayMetrics();


        int screenHeight = 0;

        Point size = new Point();
        display.getSize(size);

        // The longer screen side is taken as screenHeight whatever the orientation.
        if (size.x > size.y) {
            // landscape mode
            screenHeight = size.x;
        } else {
            //portrait mode
            screenHeight = size.y;
        }


        TypedValue tv = new TypedValue();
        int statusBarHeight = 0;
        int actionBarHeight = 0;


        // Both bar heights stay 0, so this is (screenHeight - height) / density, truncated to
        // whole dp. With the 1716px example: (1920-1716)/2 = 102dp, which is not below 100, so
        // nothing changes.
        double amountLeft = (int) ((screenHeight - height + statusBarHeight - actionBarHeight) / displayMetrics.density);

        // Leave at least 100dp below the view
        if (amountLeft < 100) {
            // Only the height is reduced here, so the view stops being square. Example: landscape
            // 1920x1080 at density 2 gives height 876 and width 1920, which squares to 1920. The
            // leftover is 0dp, so height becomes 1920-200 = 1720 while width stays 1920.
            amountLeft = (screenHeight + statusBarHeight - actionBarHeight) - (100 * displayMetrics.density);
            height = (int) amountLeft;
            cubeViewLayoutParams.height = height;
        }

        blazarViewHeight = height;

        view.setLayoutParams(cubeViewLayoutParams);
    }

    /**
     * Reserved UI height in pixels, overwritten on every scaleBlazarView call.
     */
    double UIHeight;

    /**
     * Same squaring as scaleLargeView but with no bottom-margin check, so the square can run past
     * the screen edge.
     */
    public void scaleBlazarView(View view) {
        ViewGroup.LayoutParams cubeViewLayoutParams = view.getLayoutParams();


        int height = 0;
        int width = 0;

        Display display = getActivity().getWindowManager().getDefaultDisplay();


        // SDK level exactly 21 reserves 142dp and every other level reserves 212dp. At density 3
        // that is 426px or 636px.
        if (Build.VERSION.SDK_INT == 21) {
            Log.e(TAG, "scaleBlazarView: 1");
            UIHeight = 142;  //this is to account for the height of the surrounding UI, in dp.
            final float scale = getResources().getDisplayMetrics().density;
            UIHeight = UIHeight * scale;
        } else {
            Log.e(TAG, "scaleBlazarView: 2");
            UIHeight = 212;  //this is to account for the height of the surrounding UI, in dp.
            final float scale = getResources().getDisplayMetrics().density;
            UIHeight = UIHeight * scale;
        }

        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            display.getSize(size);
            height = size.y - (int) UIHeight;
            width = size.x;
        } else {
            height = display.getHeight() - (int) UIHeight;
            width = display.getWidth();
        }

        // Square the viewsize using the larger side
        if (height >= width) {
            width = height;
        } else {
            height = width;
        }
        cubeViewLayoutParams.width = width;
        cubeViewLayoutParams.height = height;


        DisplayMetrics displayMetrics = this.getActivity().getResources().getDisplayMetrics();

        Point size = new Point();
        display.getSize(size);


        blazarViewHeight = height;

        view.setLayoutParams(cubeViewLayoutParams);
    }

    /**
     * Identical to scaleBlazarView except that the reserve is a fixed 142dp for every SDK level.
     */
    public void scaleBlazarVieweyesmouth(View view) {
        ViewGroup.LayoutParams cubeViewLayoutParams = view.getLayoutParams();


        int height = 0;
        int width = 0;

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        double additionalHeight = 142;  //this is to account for the height of the surrounding UI, in dp.
        final float scale = getResources().getDisplayMetrics().density;
        additionalHeight = additionalHeight * scale;

        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            display.getSize(size);
            height = size.y - (int) additionalHeight;
            width = size.x;
        } else {
            height = display.getHeight() - (int) additionalHeight;
            width = display.getWidth();
        }

        // Square the viewsize using the larger side
        if (height >= width) {
            width = height;
        } else {
            height = width;
        }
        cubeViewLayoutParams.width = width;
        cubeViewLayoutParams.height = height;


        DisplayMetrics displayMetrics = this.getActivity().getResources().getDisplayMetrics();

        Point size = new Point();
        display.getSize(size);


        blazarViewHeight = height;

        view.setLayoutParams(cubeViewLayoutParams);
    }

}
