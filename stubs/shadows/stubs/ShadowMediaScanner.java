// Stand-in for the host's media scanner (Robolectric shadow; see the class comment).
package stubs;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

/**
 * Stand-in for the host's media scanner behind MediaScannerConnection.scanFile. Robolectric's
 * shadow only records the paths (still done, getSavedPaths works); this one also asks the media
 * store for each file's content Uri, as the platform does (MediaStore.scanFile, the "scan_file"
 * call), and answers the callback on the main looper; the Uri is null when the store has no entry.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner extends ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        if (paths == null || callback == null) {
            return;
        }
        for (String path : paths) {
            Uri uri = null;
            try {
                uri = MediaStore.scanFile(context.getContentResolver(), new File(path));
            } catch (RuntimeException noEntry) {
                // no media store, or it does not answer the call
            }
            Uri found = uri;
            // The platform runs each callback on a background thread; here it waits until the main
            // looper runs.
            new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, found));
        }
    }
}
