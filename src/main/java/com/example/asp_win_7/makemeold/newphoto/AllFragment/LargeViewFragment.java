/*
 * Sizes a view to a square from the screen size and stores the side in the static blazarViewHeight
 * for other code to read. The two methods differ only in the height they reserve for surrounding
 * controls: 212 dp or 142 dp.
 */
package com.example.asp_win_7.makemeold.newphoto.AllFragment;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LargeViewFragment extends Fragment {

    double UIHeight;
    /**
     * Stays 400 until either method runs; each call overwrites it.
     */
    public static int blazarViewHeight = 400;

    public void scaleBlazarView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        UIHeight = (212.0 * getResources().getDisplayMetrics().density);

        Point size = new Point();
        display.getSize(size);
        // The side is the larger of the screen height minus the reserved height and the screen
        // width. At density 2, 424 px are reserved; on a 1080x2340 screen, 2340 - 424 = 1916,
        // which is at least 1080, so the side is 1916.
        layoutParams.width = size.y - (int) UIHeight >= size.x ? size.y - (int) UIHeight : size.x;
        layoutParams.height = layoutParams.width;
        display.getSize(size);
        blazarViewHeight = layoutParams.height;
        view.setLayoutParams(layoutParams);
    }


    public void scaleBlazarVieweyesmouth (View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        // Reserves 142 dp; at density 3 that is 426 px.
        double eyesMouthUIHeight = (142.0 * getResources().getDisplayMetrics().density);

        Point size = new Point();
        display.getSize(size);
        layoutParams.width = size.y - (int) eyesMouthUIHeight >= size.x ? size.y - (int) eyesMouthUIHeight : size.x;
        layoutParams.height = layoutParams.width;
        display.getSize(size);
        blazarViewHeight = layoutParams.height;
        view.setLayoutParams(layoutParams);
    }

}
