/*
 * Generic row-click callback with four values whose types the implementer chooses.
 */
package com.example.asp_win_7.makemeold.crop;

/**
 * Click on a row of a list: the list, the position, a text and the activity.
 */
public interface OnClickCallback<L, P, T, A> {
    void onClickCallBack(L list, P position, T text, A activity);
}
