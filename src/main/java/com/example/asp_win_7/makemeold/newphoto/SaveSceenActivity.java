/*
 * Previews an image or video given by path, saves it, and then opens ShareActivity. onCreate reads
 * the "shareimagepath" extra: an .mp4 path plays in a looping VideoView, any other non-empty path
 * is shown as an image, and an empty path shows the FatBooth.finalImage bitmap. save waits one
 * second behind a progress dialog, then either moves the video into the export Video folder or
 * writes FatBooth.finalImage as a PNG under Downloads/Image. Both routes record the output in
 * savepath, which the share button reuses to avoid saving again. FatifyResult1 must run before
 * saveBitmapToSDCard because it sets the target folder and file name.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.NewSupportModule.FatBooth;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.datamanager.DataManager;
import com.example.asp_win_7.makemeold.home.ShareActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class SaveSceenActivity extends AppCompatActivity {
    private static final String TAG = "SaveSceenActivity";
    ImageView back, share;
    Button btnsave;
    boolean saved;
    String local_path, file_name;
    ImageView shareimge;
    String imagepath,extension;
    VideoView sharevideo;
    ProgressDialog progressDialog;

    /**
     * Absolute path of the saved copy, set by copyFile or saveBitmapToSDCard; while null, the
     * share button saves instead of sharing.
     */
    String savepath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_sceen);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        shareimge = (ImageView) findViewById(R.id.shareimge);
        sharevideo = (VideoView) findViewById(R.id.sharevideo);
        progressDialog = new ProgressDialog(SaveSceenActivity.this);
        progressDialog.setMessage("Please wait...");
        share = (ImageView) findViewById(R.id.share);
        back = (ImageView) findViewById(R.id.back);
        btnsave = (Button) findViewById(R.id.btnsave);
        // equals is called on this below, so the extra must be present; an empty string selects
        // the FatBooth.finalImage bitmap.
        imagepath = getIntent().getStringExtra("shareimagepath");
        Log.e(TAG, "TTTTTTTonCreateonCreate: " + imagepath);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once a file is saved, sharing reuses it; otherwise this tap only saves, and save
                // opens ShareActivity itself when it succeeds.
                if (savepath != null) {
                    Intent intent = new Intent(SaveSceenActivity.this, ShareActivity.class);
                    intent.putExtra("shareimagepath", savepath);
                    intent.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                    AdsCallMethod.loadSequnceFullscreenAd(SaveSceenActivity.this, intent);
                } else {
                    save();

                }
            }
        });

        if (!imagepath.equals("")) {

            // The extension keeps its dot, e.g. "/x/clip.mp4" gives ".mp4"; the comparison is
            // case-sensitive, so ".MP4" is shown as an image.
            extension = imagepath.substring(imagepath.lastIndexOf("."));

            Log.e(TAG, "TTTTTTTonCreate: " + extension);

            if (extension.equals(".mp4")) {

                shareimge.setVisibility(View.GONE);
                sharevideo.setVisibility(View.VISIBLE);
                sharevideo.setVideoURI(Uri.parse(imagepath));
                sharevideo.start();
                // Restarting on completion makes the preview loop.
                sharevideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        sharevideo.start();
                    }
                });
            } else {
                shareimge.setVisibility(View.VISIBLE);
                sharevideo.setVisibility(View.GONE);
                shareimge.setImageURI(Uri.parse(imagepath));
            }

        } else {
            shareimge.setVisibility(View.VISIBLE);
            sharevideo.setVisibility(View.GONE);
            if (FatBooth.finalImage != null)
                shareimge.setImageBitmap(FatBooth.finalImage);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

    }


    /**
     * Copies srcDir into dstDir under its own name: file "/a/b.mp4" into "/out" becomes
     * "/out/b.mp4", and a directory's entries go under "/out/<dirname>/". Exceptions are only
     * printed, so callers tell success by whether savepath was set.
     */
    public void copyFileOrDirectory(String srcDir, String dstDir) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir + "/" + src.getName());

            if (src.isDirectory()) {

                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyFileOrDirectory(src1, dst1);

                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies through FileChannel.transferFrom and then deletes the source, so this acts as a move;
     * savepath becomes the destination, and for a directory the last file copied wins.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }

        if (sourceFile.exists()) {
            sourceFile.delete();
        }

        savepath = destFile.getAbsolutePath();
    }

    public void save() {
        // One 1000 ms tick: onTick fires once at start to show the dialog, and onFinish does the
        // saving a second later on the main thread.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {

                progressDialog.show();
            }

            public void onFinish() {
                if (!imagepath.equals("")) {

                    if (extension.equals(".mp4")) {
                        String shareapp = DataManager.getExportPath()+"/Video";
                        File source = new File(imagepath);
                        if(source.exists()) {
                            // Opens the share screen only if the source video was copied. The dialog
                            // is dismissed either way.
                            savepath = null;
                            copyFileOrDirectory(source.getAbsolutePath(),shareapp);
                            if (savepath != null) {
                                Intent intent = new Intent(SaveSceenActivity.this, ShareActivity.class);
                                intent.putExtra("shareimagepath", savepath);
                                intent.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                                AdsCallMethod.loadSequnceFullscreenAd(SaveSceenActivity.this, intent);
                            }
                        }
                        progressDialog.dismiss();

                    } else {
                        // Non-mp4 paths still save the in-memory FatBooth.finalImage, not the file
                        // at imagepath.
                        FatifyResult1();
                        saved = saveBitmapToSDCard(FatBooth.finalImage);
                        progressDialog.dismiss();
                        if (saved == true) {
                            // Build.VERSION.SDK is the API level as a string; below 19 a
                            // MEDIA_MOUNTED broadcast for Downloads asks the media scanner to pick
                            // up the new file.
                            if (Integer.valueOf(Build.VERSION.SDK) < 19) {
                                String sp = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + sp)));
                            }

                            progressDialog.dismiss();
                            // Cleared only on success; after a failed save the bitmap stays, so
                            // another tap can retry.
                            FatBooth.finalImage = null;

                            Intent intent = new Intent(SaveSceenActivity.this, ShareActivity.class);
                            intent.putExtra("shareimagepath", savepath);
                            intent.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                            AdsCallMethod.loadSequnceFullscreenAd(SaveSceenActivity.this, intent);
                            
                        }

                    }

                } else {
                    // Same image save as above, for the empty-path case that showed
                    // FatBooth.finalImage.
                    FatifyResult1();
                    saved = saveBitmapToSDCard(FatBooth.finalImage);
                    progressDialog.dismiss();
                    if (saved == true) {
                        if (Integer.valueOf(Build.VERSION.SDK) < 19) {
                            String sp = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + sp)));
                        }

                        progressDialog.dismiss();
                        FatBooth.finalImage = null;

                        Intent intent = new Intent(SaveSceenActivity.this,ShareActivity.class);
                        intent.putExtra("shareimagepath",savepath);
                        intent.putExtra(AdsCallMethod.FINISH_SCREEN,true);
                        AdsCallMethod.loadSequnceFullscreenAd(SaveSceenActivity.this,intent);
                        
                    }
                }
            }

        }.start();
    }


    public void FatifyResult1() {
        local_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + "Image" + "/";

        // The current time in milliseconds makes the name, so each save writes a new file.
        file_name = System.currentTimeMillis() + ".png";

    }
    /**
     * Writes the bitmap as PNG to local_path plus file_name and returns compress's result; it
     * returns false after any exception, including a null bitmap, or with a toast when external
     * storage is not mounted.
     */
    public boolean saveBitmapToSDCard(Bitmap bitmap) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            boolean success = false;

            File f = new File(local_path);
            if (!f.exists()) {
                f.mkdirs();
            }

            try {
                String path = local_path + file_name;
                FileOutputStream out = new FileOutputStream(path);
                // PNG is lossless, so the quality value 100 has no effect.
                success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // Set even when compress returned false, since only exceptions skip it.
                savepath = path;
                return success;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else {

            Toast.makeText(SaveSceenActivity.this, "Please insert SD Card", Toast.LENGTH_LONG).show();

            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
