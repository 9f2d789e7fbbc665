/*
 * Turns the class names in the effects string array into Effect objects by reflection, using each
 * class's public no-argument constructor. Every call re-reads the array, builds fresh instances
 * and overwrites the static effects field.
 */
package com.example.asp_win_7.makemeold.model;

import android.content.res.Resources;
import android.util.Log;

import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the effects row from the class names in R.array.effects, in resource order. Names that
 * cannot be made into an Effect are logged and skipped.
 */
public class AppEffectFactory {
    /**
     * Holds the array from the most recent getEffects call; it is written only in this class.
     */
    private static Effect effects[];

    public static Effect[] getEffects() {
        final Resources resources = MyApplication.myApplication.getResources();
        final String[] implementations = resources.getStringArray(R.array.effects);
        final List<Effect> effectList = new ArrayList<Effect>(10);

        for (String impl : implementations) {
            try {
                Class<?> effectClass = Class.forName(impl);
                Constructor<?> constructor = effectClass.getConstructor();
                // A class that is not an Effect fails here with ClassCastException, and a class
                // without a public no-argument constructor fails one line earlier; both are caught
                // below.
                effectList.add((Effect) constructor.newInstance());
            } catch (Exception e) {
                Log.w("AppEffectFactory", "Implementation for Effect " + impl + " not found or is not correct", e);
            }
        }

        // The array is sized to the number of successful builds, so 10 names with 2 failures give
        // 8 effects.
        effects = new Effect[effectList.size()];
        effectList.toArray(effects);
        return effects;
    }
}
