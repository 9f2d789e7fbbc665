/*
 * Describes the combined +80 and +99 aging step through constant answers. It is not free yet
 * rewarded, with the SKU "ultraold", price 0.0 and mode 100 whatever flag is passed. Its year text
 * is "+80&+99".
 */
package com.example.asp_win_7.makemeold.oldify.effects;

import com.example.asp_win_7.makemeold.IAB.PurchasableEffect;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.FreeEffectException;

public class Year80_99 extends PurchasableEffect {
    public boolean isFree() {
        return false;
    }

    public boolean isrewarded() {
        return true;
    }

    public String getTitle() {
        return "+80 & +99 yrs";
    }

    public String getyeartext() {
        return "+80&+99";
    }

    public String getSKU() {
        return "ultraold";
    }

    public int getEffectMode(boolean z) {
        return 100;
    }

    public double getPrice() throws FreeEffectException {
        return 0.0;
    }

    public int getImageResource() {
        return R.drawable.ic_unselect;
    }
}
