/*
 * Builds the cross-effect and video-effect lists by reading class names from two string-array
 * resources and instantiating each one through its public no-argument constructor. Any name whose
 * class can't be loaded, lacks that constructor, throws while constructing, or isn't an Effect is
 * logged and skipped. The returned array can therefore be shorter than the resource list, or
 * empty. Each call makes fresh instances and overwrites the matching static field, and both
 * methods need MyApplication.myApplication to be set first.
 */
package ly.appt.oldify;

import android.content.res.Resources;
import android.util.Log;

import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.Effect;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class OldifyEffectFactory {
    private static Effect cross_effects[];
    private static Effect video_effects[];

    // instantiate every cross effect class listed in the resources
    public static Effect[] getCrossEffects() {
        final Resources resources = MyApplication.myApplication.getResources();
        final String[] implementations = resources.getStringArray(R.array.cross_effects);
        // The capacity of 10 is only a starting size; the list grows if more classes load.
        final List<Effect> effectfList = new ArrayList<Effect>(10);

        for (String impl : implementations) {
            try {
                Class<?> effectClass = Class.forName(impl);
                Constructor<?> constructor = effectClass.getConstructor();
                // A class that isn't an Effect fails this cast, and the catch below handles it
                // like any other failure.
                Effect effect = (Effect) constructor.newInstance();
                effectfList.add(effect);
            } catch (Exception e) {
                Log.w("BaldEffectFactory", "Implementation for " + "CrossEffect" + " " + impl + " not found or is not correct", e);
            }
        }

        // Sized to the successes only: five names with one bad entry give four effects, kept in
        // resource order.
        cross_effects = new Effect[effectfList.size()];
        effectfList.toArray(cross_effects);

        return cross_effects;
    }


    // instantiate every video effect class listed in the resources
    public static Effect[] getVideoEffects() {
        final Resources resources = MyApplication.myApplication.getResources();
        final String[] implementations = resources.getStringArray(R.array.video_effects);
        final List<Effect> effectfList = new ArrayList<Effect>(10);

        for (String impl : implementations) {
            try {
                Class<?> effectClass = Class.forName(impl);
                Constructor<?> constructor = effectClass.getConstructor();
                // Same reflective rule as the cross effects, so each class needs a public
                // no-argument constructor.
                Effect effect = (Effect) constructor.newInstance();
                effectfList.add(effect);
            } catch (Exception e) {
                Log.w("OldifyEffectFactory", "Implementation for " + "VideoEffect" + " " + impl + " not found or is not correct", e);
            }
        }

        // Replaces any array built by an earlier call.
        video_effects = new Effect[effectfList.size()];
        effectfList.toArray(video_effects);

        return video_effects;
    }

}
