/*
 * Describes the Fatify effect through constant answers. It is free and rewarded, with an empty SKU
 * and effect mode 0 whatever the boolean argument. Its price is 0.0, its year text is null, and
 * its image is the shared ic_select drawable.
 */
package com.example.asp_win_7.makemeold.oldify.effects;

import com.example.asp_win_7.makemeold.IAB.PurchasableEffect;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.FreeEffectException;

public class CrossEffectFatify extends PurchasableEffect {
    public String getSKU() {
        return "";
    }

    public boolean isFree() {
        return true;
    }

    public boolean isrewarded() {
        return true;
    }

    public String getTitle() {
        return "Fatify";
    }

    public String getyeartext() {
        return null;
    }

    public int getEffectMode(boolean z) {
        return 0;
    }

    public double getPrice() throws FreeEffectException {
        return 0.0;
    }

    public int getImageResource() {
        return R.drawable.ic_select;
    }
}
