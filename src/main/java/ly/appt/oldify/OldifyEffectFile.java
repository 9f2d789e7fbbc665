/*
 * Saves an effect choice as a Java-serialized record: the Effect, an int old level and a
 * Model.CrossEffects, written and read back in that exact order. read rebuilds the object from the
 * file. If the file is missing or any read step fails, read writes and returns a default made from
 * the first app effect, a fixed level and an empty CrossEffects. writeFile replaces any existing
 * file and logs failures instead of throwing them.
 */
package ly.appt.oldify;

import android.util.Log;

import com.example.asp_win_7.makemeold.blazar.EffectFile;
import com.example.asp_win_7.makemeold.blazar.Model;
import com.example.asp_win_7.makemeold.model.AppEffectFactory;
import com.example.asp_win_7.makemeold.model.Effect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

class OldifyEffectFile extends EffectFile {

    /**
     * Holds the default created after a failed read; the missing-file path doesn't set it.
     */
    static OldifyEffectFile createDefaultEffectFile;
    /**
     * Reassigned on each writeFile call.
     */
    ObjectOutputStream objectOutputStream;
    protected int oldlevel;

    protected Model.CrossEffects crossEffects;


    OldifyEffectFile(Effect effect, int oldlevel, Model.CrossEffects crossEffects) {
        super(effect, true);
        this.oldlevel = oldlevel;
        this.crossEffects = crossEffects;
    }

    public int getOldlevel() {
        return oldlevel;
    }


    @Override
    public void writeFile(String effectFilePath) {
        Log.e("checkpath2", "writeFile: " + effectFilePath);
        File file = new File(effectFilePath);
        // Any earlier record is removed before the new one is written.
        if (file.exists()) {
            file.delete();
        }

        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            try {
                // Field order must match read: object, then int, then object.
                objectOutputStream.writeObject(effect);
                objectOutputStream.writeInt(oldlevel);
                objectOutputStream.writeObject(crossEffects);
                objectOutputStream.flush();
            } catch (Exception e) {
                Log.e("OldifyEffectFile", "Could not record effect", e);
            } finally {
                if (objectOutputStream != null) {
                    try {
                        // Closing the object stream also closes the underlying FileOutputStream.
                        objectOutputStream.close();
                    } catch (Exception e) {
                        Log.e("OldifyEffectFile", "Could not close ObjectInputStream", e);
                    }
                }
            }
        } catch (Exception e) {
            // Reached when the stream can't be opened, for example when the parent directory
            // doesn't exist.
            Log.e("OldifyEffectFile", "Could not record effect", e);
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (Exception ex) {
                    Log.e("OldifyEffectFile", "Could not close ObjectInputStream", ex);
                }
            }
        }
    }

    private static OldifyEffectFile createDefaultEffectFile(String effectFilePath) {


        Log.e("checkpath", "createDefaultEffectFile: " + effectFilePath);

        // Requires AppEffectFactory.getEffects() to return at least one effect, or the index
        // throws.
        OldifyEffectFile effectFile = new OldifyEffectFile(AppEffectFactory.getEffects()[0], 302, new Model.CrossEffects());
        // Persisting the default means the next read finds a valid file.
        effectFile.writeFile(effectFilePath);
        return effectFile;
    }

    public static OldifyEffectFile read(String effectFilePath) {
        File file = new File(effectFilePath);
        if (file.exists()) {
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(new FileInputStream(file));
                // Java evaluates arguments left to right, so the three reads happen in written
                // order; a wrong type or changed class throws here and falls to the catch.
                OldifyEffectFile e = new OldifyEffectFile((Effect) objectInputStream.readObject(), objectInputStream.readInt(), (Model.CrossEffects) objectInputStream.readObject());
                return e;
            } catch (Exception e) {
                Log.e("OldifyEffectFile", "Could not read effect file", e);
                // An unreadable file is overwritten by the default, so its old contents are lost.
                return createDefaultEffectFile = createDefaultEffectFile(effectFilePath);

            } finally {
                // Runs after the return value is computed, so the stream is closed before the
                // caller receives the result.
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (Exception e) {
                        Log.e("OldifyEffectFile", "Could not close ObjectInputStream", e);
                    }
                }
            }
        } else {
            Log.i("OldifyEffectFile", "Could not find an effect file. Setting defaults.");
            // Unlike the failed-read path, this default isn't stored in the static field.
            return createDefaultEffectFile(effectFilePath);

        }
    }

}
