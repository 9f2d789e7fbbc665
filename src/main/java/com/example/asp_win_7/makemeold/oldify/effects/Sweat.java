/*
 * Describes the sweat effect through constant answers: not free yet rewarded, with the SKU
 * "oldsweat", mode 102 whatever flag is passed in, a price of 0.0, null year text and the shared
 * ic_select drawable.
 */
package com.example.asp_win_7.makemeold.oldify.effects;

import com.example.asp_win_7.makemeold.IAB.PurchasableEffect;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.FreeEffectException;

public class Sweat extends PurchasableEffect {
    public boolean isFree() {
        return false;
    }

    public boolean isrewarded() {
        return true;
    }

    public String getTitle() {
        return "Sweat";
    }

    public String getyeartext() {
        return null;
    }

    public String getSKU() {
        return "oldsweat";
    }

    public int getEffectMode(boolean z) {
        return 102;
    }

    public double getPrice() throws FreeEffectException {
        return 0.0;
    }

    public int getImageResource() {
        return R.drawable.ic_select;
    }
}
