/*
 * The abstract contract for every effect class named in the effects array. AppEffectFactory
 * creates these classes reflectively, so each subclass needs a public no-argument constructor, and
 * its fields must be serializable to be saved with the effect.
 */
package com.example.asp_win_7.makemeold.model;

import java.io.Serializable;

/**
 * One button of the effect rows. The mode is the number the model routes a tap on. The chosen
 * effect is written with the working image into the effect file, hence Serializable.
 */
public abstract class Effect implements Serializable {

    public abstract String getTitle();

    /**
     * Year label of an age effect, null for the others.
     */
    public abstract String getyeartext();

    public abstract int getImageResource();

    public abstract int getEffectMode(boolean z);

    public abstract boolean isFree();

    public abstract boolean isrewarded();

    /**
     * Store product of the effect, "" when there is none.
     */
    public abstract String getSKU() throws FreeEffectException;
}
