package com.example.asp_win_7.makemeold.IAB;

import com.example.asp_win_7.makemeold.model.Effect;

/**
 * Base of the effects offered in the store: each names its product with getSKU().
 */
public abstract class PurchasableEffect extends Effect {
}
