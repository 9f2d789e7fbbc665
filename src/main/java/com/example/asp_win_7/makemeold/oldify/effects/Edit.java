/*
 * Describes the face-adjust effect as free and rewarded, with an empty SKU, null year text, price
 * 0.0 and mode 200 for either flag value. Its title is looked up in the app's string resources,
 * not fixed in code.
 */
package com.example.asp_win_7.makemeold.oldify.effects;

import com.example.asp_win_7.makemeold.IAB.PurchasableEffect;
import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.FreeEffectException;

public class Edit extends PurchasableEffect {
    public boolean isFree() {
        return true;
    }

    public boolean isrewarded() {
        return true;
    }

    /**
     * Dereferences the static application instance directly, so a call made before that field is
     * set throws NullPointerException.
     */
    public String getTitle() {
        return MyApplication.myApplication.getString(R.string.adjust_face);
    }

    public String getyeartext() {
        return null;
    }

    public String getSKU() {
        return "";
    }

    public int getEffectMode(boolean z) {
        return 200;
    }

    public double getPrice() throws FreeEffectException {
        return 0.0;
    }

    public int getImageResource() {
        return R.drawable.ic_edit_face_unselect;
    }
}
