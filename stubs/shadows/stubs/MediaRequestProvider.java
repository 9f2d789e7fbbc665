/*
 * Stand-in for the media store's calls behind MediaStore.scanFile and MediaStore.createDeleteRequest,
 * on top of MediaStoreProvider: "scan_file" answers the content Uri of a picture under external
 * storage; "create_delete_request" answers a PendingIntent for the host's confirmation, which
 * answer() plays: on allow it deletes the files, then it returns the result to the activity.
 * install() registers it for the "media" authority.
 */
package stubs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class MediaRequestProvider extends MediaStoreProvider {
    private static final List<Uri> toDelete = new ArrayList<>();

    public static MediaRequestProvider install() {
        toDelete.clear();
        return Robolectric.setupContentProvider(MediaRequestProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        if ("scan_file".equals(method)) {
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            try (Cursor c = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
                while (c.moveToNext()) {
                    // Only a file already listed as a picture gets a Uri here, while the real scan
                    // first indexes the file.
                    if (new File(c.getString(1)).getAbsolutePath().equals(new File(arg).getAbsolutePath())) {
                        out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)));
                    }
                }
            }
        } else if ("create_delete_request".equals(method)) {
            ClipData clip = extras.getParcelable("clip_data");
            synchronized (toDelete) {
                toDelete.clear();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    toDelete.add(clip.getItemAt(i).getUri());
                }
            }
            Intent confirm = new Intent("stubs.media.CONFIRM_DELETE"); confirm.setClipData(clip);
            out.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
        }
        return out;
    }

    /** The user's answer to the last delete request that activity launched. */
    public static void answer(Activity activity, boolean allow) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        synchronized (toDelete) {
            if (allow) {
                for (Uri uri : toDelete) {
                    activity.getContentResolver().delete(uri, null, null);
                }
            }
            toDelete.clear();
        }
        shadowOf(activity).callOnActivityResult(request.requestCode, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }
}
