/*
 * Describes the +80 years aging step through constant answers. It is free and rewarded, with an
 * empty SKU, price 0.0 and mode 303 whatever flag is passed. Its year text "+80" repeats the
 * prefix of its title.
 */
package com.example.asp_win_7.makemeold.oldify.effects;

import com.example.asp_win_7.makemeold.IAB.PurchasableEffect;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.FreeEffectException;

public class Year80 extends PurchasableEffect {
    public boolean isFree() {
        return true;
    }

    public boolean isrewarded() {
        return true;
    }

    public String getTitle() {
        return "+80 Years";
    }

    public String getyeartext() {
        return "+80";
    }

    public String getSKU() {
        return "";
    }

    public int getEffectMode(boolean z) {
        return 303;
    }

    public double getPrice() throws FreeEffectException {
        return 0.0;
    }

    public int getImageResource() {
        return R.drawable.ic_unselect;
    }
}
