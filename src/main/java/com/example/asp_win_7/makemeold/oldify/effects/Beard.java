/*
 * Describes the aging beard effect through constant answers: not free yet rewarded, with the SKU
 * "ripvanwinkle", mode 101 whatever flag is passed in, a price of 0.0, null year text and an
 * unselected-state drawable as its image.
 */
package com.example.asp_win_7.makemeold.oldify.effects;

import com.example.asp_win_7.makemeold.IAB.PurchasableEffect;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.FreeEffectException;

public class Beard extends PurchasableEffect {
    public boolean isFree() {
        return false;
    }

    public boolean isrewarded() {
        return true;
    }

    public String getTitle() {
        return "Aging Beard";
    }

    public String getyeartext() {
        return null;
    }

    public String getSKU() {
        return "ripvanwinkle";
    }

    public int getEffectMode(boolean z) {
        return 101;
    }

    /**
     * Declares FreeEffectException but returns 0.0 without throwing.
     */
    public double getPrice() throws FreeEffectException {
        return 0.0;
    }

    public int getImageResource() {
        return R.drawable.ic_aging_beard_unselect;
    }
}
