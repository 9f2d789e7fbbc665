/*
 * Pairs an effect with a male flag and keeps both in one file. writeFile writes the effect object
 * and then the boolean, and read must take them back in that same order.
 */
package com.example.asp_win_7.makemeold.blazar;

import android.util.Log;

import com.example.asp_win_7.makemeold.model.AppEffectFactory;
import com.example.asp_win_7.makemeold.model.Effect;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The effect of the working image and whether the face is male, stored with Java serialization.
 */
public class EffectFile {
    public Effect effect;
    public boolean isMale;

    public EffectFile(Effect effect, boolean isMale) {
        this.effect = effect;
        this.isMale = isMale;
    }

    public void writeFile(String effectFilePath) {
        // writeObject requires the effect to be Serializable. Any failure is only logged, so the
        // caller cannot tell that the write failed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(effectFilePath))) {
            out.writeObject(effect);
            out.writeBoolean(isMale);
        } catch (Exception e) {
            Log.e("EffectFile", "Could not record effect", e);
        }
    }

    /**
     * A missing or unreadable file gives the first effect of the row, male.
     */
    public static EffectFile read(String effectFilePath) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(effectFilePath))) {
            // Java evaluates arguments left to right, so the effect is read before the boolean,
            // matching the order of writeFile.
            return new EffectFile((Effect) in.readObject(), in.readBoolean());
        } catch (Exception e) {
            Log.e("EffectFile", "Could not read effect file", e);
            return new EffectFile(AppEffectFactory.getEffects()[0], true);
        }
    }
}
