/*
 * Adds no behaviour to AppCompatImageView; the two constructors let it be created from code and
 * from layout XML.
 */
package com.example.asp_win_7.makemeold.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The info image of the effects screen, sized by the screen to the display width.
 */
public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
