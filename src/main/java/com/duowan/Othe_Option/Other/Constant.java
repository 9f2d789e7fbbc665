/*
 * Runs two background save jobs that share one static progress dialog, shown before the work and
 * hidden afterwards. saveCameraImage decodes a photo file, turns it upright from its EXIF
 * orientation, and writes a PNG copy into the app's external files directory. If that copy exists,
 * it builds an intent for EnhanceActivity with the path and the caller's flags. saveBitMapToSdCard
 * writes a bitmap as a PNG through MediaStore into DCIM/AiEnhance, then marks the
 * SavePhotoActivity as saved and shows a toast when the expected file exists.
 */
package com.duowan.Othe_Option.Other;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.duowan.Othe_Option.Activity.EnhanceActivity;
import com.duowan.Othe_Option.Activity.SavePhotoActivity;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Constant {
    private static final String TAG = "Constant";
    /**
     * Both tasks use this one instance, and each show replaces its dialog reference, so getDialog
     * only reaches the latest dialog.
     */
    private static CustomProgressBar progressBar = new CustomProgressBar();


    /**
     * Creates the AiEnhance folder under the public DCIM directory on first use and returns the
     * folder object in either case.
     */
    public static File getFolder() {
        File folder = new File(Constant.getStorepath() + "/"+"AiEnhance"+"/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }


    public static String getStorepath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
    }


    public static class saveCameraImage extends AsyncTask<String, String, String> {

        public File file;
        public Activity activity;
        /**
         * These three values play no part in saving; they are only forwarded as intent extras once
         * the temp file exists.
         */
        public int vnnModeID;
        public boolean apienhancer;
        public boolean colorized;

        public saveCameraImage(File file, Activity activity, int vnnModeID, boolean apienhancer, boolean colorized) {
            this.file = file;
            this.activity = activity;
            this.vnnModeID = vnnModeID;
            this.apienhancer = apienhancer;
            this.colorized = colorized;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.show(activity, "Wait...");
        }


        @Override
        protected String doInBackground(String... strings) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                if (bm != null) {
                    // If EXIF reading fails, the bitmap passed on is null, so saveTempFile throws
                    // and the catch below turns that into an empty result.
                    return saveTempFile(manageBitmapOrintation(bm, file.getPath()), activity);
                } else {
                    // Decoding failed; an empty path names no existing file, so onPostExecute
                    // skips the launch.
                    return "";
                }

            } catch (Exception e) {
                Log.e(TAG, "saveBitMapToSdCard: " + e.getMessage());
                return "";
            }
        }

        @Override
        protected void onPostExecute(String url) {
            super.onPostExecute(url);
            if (progressBar.getDialog() != null && progressBar.getDialog().isShowing()) {
                progressBar.getDialog().hide();
            }

            // The launch depends only on this file existing, not on which branch of doInBackground
            // produced the path.
            File tempFile = new File(url);
            if (tempFile.exists()) {

                Intent intent = null;
                intent = new Intent(activity, EnhanceActivity.class);
                intent.putExtra("vnnModeID", vnnModeID);
                intent.putExtra("streamType", "image");
                intent.putExtra("apienhancer", apienhancer);
                intent.putExtra("colorized", colorized);
                intent.putExtra("path", url);
                // The intent goes to MasterCommanAdClass.loadInterstitialSequnceAd rather than
                // being started here.
                MasterCommanAdClass.loadInterstitialSequnceAd(activity, intent);

            }
        }


        /**
         * Writes a PNG into getExternalFilesDir(null). On IOException the trace is printed and the
         * path is still returned, so the caller's existence check decides what happens next.
         */
        public static String saveTempFile(Bitmap bitmap, Context context) {
            // A millisecond timestamp keeps names distinct across calls made at different times.
            String fileName = System.currentTimeMillis() + "_temp.png";
            File tempFile = null;
            tempFile = new File(context.getExternalFilesDir(null), fileName);


            try {
                OutputStream fos = new FileOutputStream(tempFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return tempFile.getAbsolutePath();
        }


        public static Bitmap manageBitmapOrintation(Bitmap bitmap, String imagePath) {
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                // A missing tag yields ORIENTATION_UNDEFINED, which falls to default with the
                // bitmap unchanged; the mirrored orientations also fall there and are not flipped.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return rotateImage(bitmap, 90);
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return rotateImage(bitmap, 180);
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return rotateImage(bitmap, 270);
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        return bitmap;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        public static Bitmap rotateImage(Bitmap bitmap, float degrees) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Rotating by 90 or 270 swaps the dimensions, so a 4000x3000 bitmap becomes 3000x4000;
            // the final true turns on filtering while resampling.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }


    }











    public static class saveBitMapToSdCard extends AsyncTask<String, String, String> {

        public Bitmap bitmap;
        public SavePhotoActivity activity;


        public saveBitMapToSdCard(Bitmap bitmap, SavePhotoActivity activity) {
            this.bitmap = bitmap;
            this.activity = activity;

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.show(activity, "Saving...");
        }


        @Override
        protected String doInBackground(String... strings) {
            File file = null;
            try {
                File folder = getFolder();
                String fileName = "IMG_" + System.currentTimeMillis() + ".png";
                file = new File(folder, fileName);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // On Android 10 (Q) and later, the location is given as RELATIVE_PATH and
                // MediaStore places the file; before that, the DATA column names the absolute path
                // inside getFolder().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_DCIM + File.separator + "AiEnhance");
                } else {
                    values.put(MediaStore.MediaColumns.DATA,
                            file.getAbsolutePath());
                }
                // insert creates the MediaStore entry, and the PNG bytes are then streamed to its
                // Uri, with try-with-resources closing the stream.
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream outputStream = activity.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "saveBitMapToSdCard: " + e.getMessage());
            }
            // The path returned is the getFolder() file in either branch, and onPostExecute checks
            // that this file exists before setting the saved flag.
            return file.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String url) {
            super.onPostExecute(url);
            if (progressBar.getDialog() != null && progressBar.getDialog().isShowing()) {
                progressBar.getDialog().hide();
            }
            File tempFile = new File(url);
            if (tempFile.exists()) {

                activity.isImageSaved=true;
                Toast.makeText(activity, "Image Saved", Toast.LENGTH_SHORT).show();
            }
        }


    }


}
