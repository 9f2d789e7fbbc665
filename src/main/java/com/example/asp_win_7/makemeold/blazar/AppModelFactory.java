/*
 * Builds a Model by reflection from the class name held in a string resource, so the
 * implementation is picked by resources rather than by a compile-time reference. create and load
 * call different constructors of that class, and every reflection failure propagates to the
 * caller.
 */
package com.example.asp_win_7.makemeold.blazar;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.Effect;
import com.example.asp_win_7.makemeold.model.FaceVectors;

/**
 * Makes the app's Model, whose class is named by R.string.model_implementation.
 */
public class AppModelFactory {

    private static Class<?> getModelImplementation(Context context) throws Exception {
        return Class.forName(context.getResources().getString(R.string.model_implementation));
    }

    /**
     * A model for a new photo with its placed face points.
     */
    public static Model create(Context context, String filePath, Bitmap bitmap, FaceVectors face, Effect effect, boolean isMale) throws Exception {
        // The class needs a public constructor taking exactly these six types, with boolean as a
        // primitive. Without one, getConstructor throws NoSuchMethodException.
        return (Model) getModelImplementation(context)
                .getConstructor(Context.class, String.class, Bitmap.class, FaceVectors.class, Effect.class, boolean.class)
                .newInstance(context, filePath, bitmap, face, effect, isMale);
    }

    /**
     * A model restored from the working image saved in filePath.
     */
    public static Model load(Context context, String filePath) throws Exception {
        // Same as create, but with the two-argument constructor. A class that is not a Model fails
        // at the cast with ClassCastException.
        return (Model) getModelImplementation(context).getConstructor(Context.class, String.class).newInstance(context, filePath);
    }
}
