/*
 * Shows a finished image or video received as a URI string, and lets the user copy it into a
 * public Download/Image folder, share it through a chooser, or move to other screens behind ad
 * helpers. onCreate reads the "image_uri_string" extra, uses the static Constant.isfromimage flag
 * to choose between the image view and the video view, and wires the buttons. onResume repeats the
 * display and makes the video loop. saveImage hands the path to copyPathToFile, which streams
 * bytes from a content resolver or a plain file, and records the result in savepath so later taps
 * are skipped.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.duowan.Gallery.ImageAlbumActivity;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.example.asp_win_7.makemeold.newphoto.Activity.MyCreationActivity;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.example.asp_win_7.makemeold.other.ALAppController;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveToGallaryActivity extends BaseActivity {

    String imagePath = "";
    /**
     * Stays empty until a save succeeds or a same-named file is found; saveImage checks it first
     * to skip repeated saves.
     */
    String savepath = "";
    ProgressDialog progressDialog;
    /**
     * Set in onCreate so the home button can finish this screen through the same static reference
     * it uses for NewPhotoActivity and MyCreationActivity.
     */
    public static SaveToGallaryActivity saveToGallaryActivity = null;
    PrefrenceADS preferenc;
    VideoView sharevideo;
    private ImageView shareimge;
    private ImageView ivBack, ivHome;
    private LinearLayout llSaveToGallary, llShare;
    private RelativeLayout rlDisneyFace;
    /**
     * Chooses between the two back-navigation paths in onBackPressed.
     */
    public boolean isfromalbumfrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_to_gallary);
        saveToGallaryActivity = this;
        preferenc = new PrefrenceADS(this);

        isfromalbumfrag = getIntent().getBooleanExtra("isfromalbumfrag", false);

        // Preloaded native ads are used only when the main ad model exists and its flag equals 1;
        // either branch fills adsLayout and uses shimmerLayout as the placeholder.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1) {
            MasterCommanAdClass.showPreloadNativeSequnceAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
        } else {
            MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
        }

        AppManageUtils.showMyAppRateDialog(SaveToGallaryActivity.this);

        // The dialog stays up while the views are looked up and the extra is read, then is
        // dismissed once the URI is parsed and again in onResume.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        shareimge = findViewById(R.id.shareimge);
        sharevideo = findViewById(R.id.sharevideo);
        ivBack = findViewById(R.id.ivBack);
        ivHome = findViewById(R.id.ivHome);

        llSaveToGallary = findViewById(R.id.llSaveToGallary);
        llShare = findViewById(R.id.llShare);
        rlDisneyFace = findViewById(R.id.rlDisneyFace);

        imagePath = getIntent().getStringExtra("image_uri_string"); // String form of a URI
        // A null or empty extra ends the screen with a toast, and the return stops any listener
        // from being wired to an empty path.
        if (imagePath == null || imagePath.isEmpty()) {
            Toast.makeText(this, "Image path not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Uri imageUri = Uri.parse(imagePath);
        progressDialog.dismiss();

        // The same static flag later selects the share MIME type, so display and share always
        // agree on image versus video.
        if(Constant.isfromimage){
            shareimge.setVisibility(View.VISIBLE);
            sharevideo.setVisibility(View.GONE);
            shareimge.setImageURI(imageUri);
        }else{
            shareimge.setVisibility(View.GONE);
            sharevideo.setVisibility(View.VISIBLE);
            sharevideo.setVideoURI(imageUri);
            sharevideo.start();
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and, when their static instances are set, NewPhotoActivity
                // and MyCreationActivity, so all three close together.
                if (saveToGallaryActivity!=null)
                {
                    saveToGallaryActivity.finish();
                }
                if (NewPhotoActivity.newPhotoActivity!=null)
                {
                    NewPhotoActivity.newPhotoActivity.finish();
                }
                if (MyCreationActivity.myCreationActivity!=null)
                {
                    MyCreationActivity.myCreationActivity.finish();
                }


            }
        });

        llSaveToGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();

            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();

            }
        });

        rlDisneyFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intent is built on MainActivity's context and given to
                // loadInterstitialSequnceAd instead of being started here.
                Intent intent = new Intent(MainActivity.getMainActivity(), ImageAlbumActivity.class);
                intent.putExtra("effectModeID", 2);
                intent.putExtra("cameraVisibility", 1);
                intent.putExtra("imageVisibility", 1);

                MasterCommanAdClass.loadInterstitialSequnceAd(SaveToGallaryActivity.this, intent);

            }
        });
    }

    private void saveImage() {
        // A save is skipped only while the earlier copy still exists on disk; if that file was
        // deleted, the save runs again.
        if (savepath != null && !savepath.isEmpty() && new File(savepath).exists()) {
            Toast.makeText(this, "Already Saved in Gallery", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Create 'Download/Image' directory
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // mkdirs creates any missing parents, and its result is not checked; a failed
            // directory shows up as an exception from the copy, which the catch below logs.
            File imageDir = new File(downloadDir, "Image");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            // Extract filename from imagePath or generate a new one
            String fileName = imagePath.contains("/") ? imagePath.substring(imagePath.lastIndexOf("/") + 1)
                    : "IMG_" + System.currentTimeMillis() + ".jpg";

            File destinationFile = new File(imageDir, fileName);
            if (destinationFile.exists()) {
                savepath = destinationFile.getAbsolutePath();
                Toast.makeText(this, "Already Saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // The copy runs before savepath is set and before the scan, so a failed copy leaves
            // savepath unchanged, and the catch only logs without any toast.
            copyPathToFile(imagePath, destinationFile);
            savepath =destinationFile.getAbsolutePath();
            // Scan the file so it appears in gallery
            MediaScannerConnection.scanFile(this,
                    new String[]{savepath},
                    null,
                    null);

            Toast.makeText(this, "Saved Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "saveImage Error: " + e.getMessage());
        }
    }

    public void copyPathToFile(String filePath, File destinationFile) throws IOException {

        InputStream in = null;
        if (filePath.startsWith("content://")) {
            Uri uri = Uri.parse(filePath);
            in = getContentResolver().openInputStream(uri);
        } else {
            File file = new File(filePath);
            in = new FileInputStream(file);
        }


        if (in == null) {
            throw new IOException("Source file not found");
        }
        // try-with-resources closes the output, and the finally closes the input even when a write
        // throws. Bytes move in 1024-byte chunks until read returns -1.
        try (OutputStream out = new FileOutputStream(destinationFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
        }
    }

    private void shareImage() {
        // With an empty or null path, the share tap does nothing.
        if (imagePath != null && !imagePath.isEmpty()) {
            try {
                // A content Uri is sent as is; a path goes through the app's FileProvider, since
                // receivers cannot open a bare path.
                Uri imageUri = imagePath.startsWith("content://") ? Uri.parse(imagePath)
                        : FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(Uri.parse(imagePath).getPath()));

                // Create intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The MIME type follows the same static flag that chose the preview view.
                shareIntent.setType(Constant.isfromimage ? "image/*" : "video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The read grant lets the receiving app open the URI without holding storage
                // permission itself.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Important for file access

                // FileProvider.getUriForFile throws IllegalArgumentException for files outside the
                // provider's configured paths; that and any other failure end in the "Share
                // failed" toast.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Share failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate and every return to the foreground; resetting the URI reloads
        // the preview. The completion listener restarts playback, so the video loops here.
        if(imagePath != null)
        {
            progressDialog.dismiss();
            if(Constant.isfromimage)
            {
                shareimge.setVisibility(View.VISIBLE);
                sharevideo.setVisibility(View.GONE);
                shareimge.setImageURI(Uri.parse(imagePath));
            }
            else
            {
                shareimge.setVisibility(View.GONE);
                sharevideo.setVisibility(View.VISIBLE);
                sharevideo.setVideoURI(Uri.parse(imagePath));
                sharevideo.start();
                sharevideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        sharevideo.start();
                    }
                });
            }
        }
    }


    @Override
    public void onBackPressed() {

        // When the screen was opened from the album, the fullscreen-ad helper handles back;
        // otherwise the code resets shared flags and routes to NewPhotoActivity.
        if (isfromalbumfrag)
        {
            BackButtonGeneralClass.showBackButtonFullscreenAd(this);
        }
        else
        {
            // Static fields on Constant, ALAppController and MainActivity are set before
            // navigating: camera click off, gallery click on, gallery launch on, image captured
            // off, and scroll to top on.
            Constant.iscameraclick = false;
            Constant.isgallerycilck = true;
            ALAppController.shouldLaunchPhotoGallery = true;
            ALAppController.isImageCaptured = false;
            MainActivity.shouldScrollToTop=true;

            Intent intent = new Intent(SaveToGallaryActivity.this, NewPhotoActivity.class);
            // The FINISH_MY_ACTIVITY extra goes to the interstitial helper together with the
            // NewPhotoActivity intent.
            intent.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);

            MasterCommanAdClass.loadInterstitialSequnceAd(SaveToGallaryActivity.this, intent);
        }

    }


}
