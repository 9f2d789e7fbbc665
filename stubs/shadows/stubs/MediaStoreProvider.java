/*
 * Stand-in for Android's media store provider (authority "media"), which Robolectric lacks: answers
 * MediaStore.Images queries from the picture files under external storage (Android/ left out;
 * bucket = folder name, newest first) and keeps inserted images (MediaStore.Images.Media.insertImage)
 * in Pictures/ or their RELATIVE_PATH. Device.setUp() installs MediaRequestProvider, which extends it.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE};
    // A file's id is its index here plus one.
    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private void scan(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory() && !child.getName().equals("Android")) {
                scan(child);
            } else if (mimeType(child) != null && !files.contains(child)) {
                files.add(child);
            }
        }
    }

    /**
     * Recognizes only jpg, png and webp by extension; the real media store also lists other image
     * types such as gif.
     */
    private static String mimeType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".webp")) return "image/webp";
        return null;
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        try {
            File file = files.get((int) ContentUris.parseId(uri) - 1);
            if (file.exists()) {
                return file;
            }
        } catch (RuntimeException ignored) {
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan(Environment.getExternalStorageDirectory());
        List<File> rows = new ArrayList<>();
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            try {
                rows.add(fileOf(uri));
            } catch (FileNotFoundException ignored) {
            }
        } else {
            for (File file : files) {
                if (file.exists()) rows.add(file);
            }
            // Selection, its arguments and sortOrder are ignored, so every list query returns all
            // pictures newest first; the real provider applies them.
            rows.sort(Comparator.comparingLong(File::lastModified).reversed());
        }
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : rows) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    // Ids come from list position, not from a database row as in the real store.
                    case MediaStore.Images.Media._ID: row[i] = files.indexOf(file) + 1; break;
                    case MediaStore.Images.Media.DATA: row[i] = file.getAbsolutePath(); break;
                    case MediaStore.Images.Media.DISPLAY_NAME: row[i] = file.getName(); break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = file.getParentFile().getName(); break;
                    case MediaStore.Images.Media.MIME_TYPE: row[i] = mimeType(file); break;
                    // Taken from the file's modification time, whereas the real store records when
                    // the item was added.
                    case MediaStore.Images.Media.DATE_ADDED: row[i] = file.lastModified() / 1000; break;
                    case MediaStore.Images.Media.SIZE: row[i] = file.length(); break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String title = values != null && values.getAsString(MediaStore.Images.Media.DISPLAY_NAME) != null
                ? values.getAsString(MediaStore.Images.Media.DISPLAY_NAME) : "Image";
        // A RELATIVE_PATH (API 29+) places the file there; a name with its extension keeps it.
        String rel = values != null ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : null;
        File dir = rel != null ? new File(Environment.getExternalStorageDirectory(), rel)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String ext = mimeType(new File(title)) != null ? "" : ".jpg";
        dir.mkdirs();
        File file = new File(dir, title + ext);
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, title + "_" + n + ext);
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        files.add(file);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeType(fileOf(uri));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row changed but changes nothing; the real provider updates the matching
        // rows.
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileOf(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
