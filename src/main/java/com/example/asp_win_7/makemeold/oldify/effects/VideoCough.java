/*
 * Describes the cough video effect as free but not rewarded, with an empty SKU, null year text,
 * price 0.0 and mode 709 for either flag value. Its image is a dedicated button drawable.
 */
package com.example.asp_win_7.makemeold.oldify.effects;

import com.example.asp_win_7.makemeold.IAB.PurchasableEffect;
import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.FreeEffectException;

public class VideoCough extends PurchasableEffect {
    public String getSKU() {
        return "";
    }

    public boolean isFree() {
        return true;
    }

    public boolean isrewarded() {
        return false;
    }

    /**
     * Needs the static application instance set first, since it is dereferenced directly to
     * resolve the title string.
     */
    public String getTitle() {
        return MyApplication.myApplication.getString(R.string.video_cough);
    }

    public String getyeartext() {
        return null;
    }

    public int getEffectMode(boolean z) {
        return 709;
    }

    public double getPrice() throws FreeEffectException {
        return 0.0;
    }

    public int getImageResource() {
        return R.drawable.fobb_video_cough_bttn;
    }
}
