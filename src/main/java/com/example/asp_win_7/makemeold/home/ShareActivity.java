/*
 * Shows the saved image or video whose path arrives in the "shareimagepath" extra, with buttons
 * that send it to fixed target apps or to any app through ACTION_SEND. The static
 * Constant.isfromimage flag chooses between the image route and the video route. It is read when
 * the media is shown and again inside each click handler, so whoever launches this screen must set
 * it to match the file. Images are shared by parsing the path straight into a Uri, while videos
 * are first wrapped in a FileProvider content Uri. Going home or back passes the next screen's
 * intent to the ad helpers.
 */
package com.example.asp_win_7.makemeold.home;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.example.asp_win_7.makemeold.ALAppController;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.BackButtonAd;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.PrefrenceADS;
import com.example.asp_win_7.makemeold.newphoto.NewPhotoActivity;

import java.io.File;
import java.util.List;
import java.util.Random;

public class ShareActivity extends AppCompatActivity {


    private static final String TAG = "ShareActivity";
    /**
     * Only one of sharevideo and shareimge is visible at a time; each time the media is shown, the
     * other is set to GONE.
     */
    VideoView sharevideo;
    ImageView shareimge;
    ImageView whatsappshare;
    ImageView instagramshare;
    ImageView facebookshare;
    ImageView twittershare;
    ImageView snapshare;
    ImageView moreshare;

    ImageView home;
    /**
     * Holds the string from the "shareimagepath" extra, or null if the extra is missing. For
     * images it is parsed as a Uri as it stands. For videos it is handed to new File, so it must
     * be a plain file path that FileProvider can map.
     */
    String imagepath;
    /**
     * Set from the "isfromalbumfrag" extra, defaulting to false when absent, and read only by
     * onBackPressed to pick the back-navigation route.
     */
    public boolean isfromalbumfrag = false;
    FrameLayout adView;

    PrefrenceADS preferenc;
    /**
     * Shown at the start of onCreate and dismissed only once imagepath is known to be non-null. It
     * is not cancelable, so a missing path leaves it on screen.
     */
    ProgressDialog progressDialog;
    private int getRandomNumber(int min, int max)
    {
        Random random = new Random();
        return random.nextInt(max-min)+1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The full-screen window flag hides the status bar while the preview is shown.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        preferenc = new PrefrenceADS(ShareActivity.this);

        isfromalbumfrag = getIntent().getBooleanExtra("isfromalbumfrag",false);

        Log.e(TAG, "onCreateShowrate: "+Constant.showrateflag );
        AdsCallMethod.showRateDialog(ShareActivity.this);


        AdsCallMethod.showNativeSequnceAd(ShareActivity.this,true);

        // Blocks the screen until the media is bound below. onResume dismisses it again, which has
        // no effect once it is already gone.
        progressDialog = new ProgressDialog(ShareActivity.this);
        progressDialog.setMessage("please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        shareimge = (ImageView) findViewById(R.id.shareimge);
        sharevideo = (VideoView) findViewById(R.id.sharevideo);
        whatsappshare = (ImageView) findViewById(R.id.whatsappshare);
        instagramshare = (ImageView) findViewById(R.id.instagramshare);
        facebookshare = (ImageView) findViewById(R.id.facebookshare);
        twittershare = (ImageView) findViewById(R.id.twittershare);
        snapshare = (ImageView) findViewById(R.id.snapshare);
        moreshare = (ImageView) findViewById(R.id.moreshare);
        home = (ImageView) findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the user gets the no-internet dialog and stays here. With
                // one, the MainActivity intent, marked with the FINISH_SCREEN extra, is handed to
                // the fullscreen ad helper instead of being started directly.
                if (AdsCallMethod.isConnected(ShareActivity.this)) {
                    Intent i = new Intent(ShareActivity.this, MainActivity.class);
                    i.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                    AdsCallMethod.loadSequnceFullscreenAd(ShareActivity.this, i);
                }
                else {
                    Constant.showNoInternetDialog(ShareActivity.this);
                }
            }
        });


        imagepath = getIntent().getStringExtra("shareimagepath");
        Log.e(TAG, "onCreate: "+imagepath);
        // Same display logic as onResume, and onResume follows onCreate on first launch, so the
        // media is bound twice at start-up.
        if (imagepath != null) {
                progressDialog.dismiss();
            // True shows the still image; false treats the path as a video.
            if (Constant.isfromimage == true) {
                shareimge.setVisibility(View.VISIBLE);
                sharevideo.setVisibility(View.GONE);
                shareimge.setImageURI(Uri.parse(imagepath));
            } else {
                shareimge.setVisibility(View.GONE);
                sharevideo.setVisibility(View.VISIBLE);
                sharevideo.setVideoURI(Uri.parse(imagepath));
                sharevideo.start();
                // Restarting on completion makes the preview loop until the activity leaves.
                sharevideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        sharevideo.start();
                    }
                });
            }
        }


        // Each per-app button follows one pattern. It builds an ACTION_SEND intent limited to a
        // fixed package, attaches the media as EXTRA_STREAM with read permission granted, and
        // turns ActivityNotFoundException into a toast. That exception comes when the package is
        // not installed or cannot take the type.
        whatsappshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isfromimage == true) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.whatsapp");

                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagepath));
                    share.setType("image/*");
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity open a content
                    // Uri owned by this app.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ShareActivity.this, "Whatsapp doesn't installed", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    // Video branch: the authority is the package name plus ".fileprovider" and
                    // must match the provider declared for this app. For example, package a.b
                    // gives authority a.b.fileprovider. getUriForFile throws
                    // IllegalArgumentException if the file lies outside that provider's configured
                    // paths, and that exception leaves the click handler.
                    final Uri mediaFileUri = FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(imagepath));
                    Log.e(TAG, "onCreate: " +mediaFileUri );
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.whatsapp");

                    share.putExtra(Intent.EXTRA_STREAM, mediaFileUri);
                    share.setType("video/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ShareActivity.this, "Whatsapp doesn't installed", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // This handler, and the ones set on facebookshare and snapshare, repeat the pattern above
        // with a different target package and toast text.
        instagramshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isfromimage == true) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.instagram.android");

                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagepath));
                    share.setType("image/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    final Uri mediaFileUri = FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(imagepath));
                    Log.e(TAG, "onCreate: " +mediaFileUri );
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.instagram.android");

                    share.putExtra(Intent.EXTRA_STREAM, mediaFileUri);
                    share.setType("video/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        facebookshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isfromimage == true) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.facebook.katana");

                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagepath));
                    share.setType("image/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    final Uri mediaFileUri = FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(imagepath));
                    Log.e(TAG, "onCreate: " +mediaFileUri );
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.facebook.katana");

                    share.putExtra(Intent.EXTRA_STREAM, mediaFileUri);
                    share.setType("video/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Unlike the others, this handler first checks that the app is installed by asking
        // PackageManager for the package's launch intent. A null result gives a toast, and nothing
        // is sent.
        twittershare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isfromimage == true) {
                    try {
                        PackageManager pack = getApplicationContext().getPackageManager();
                        Intent intent = pack.getLaunchIntentForPackage("com.twitter.android");
                        if (intent != null) {
                            Intent tweetIntent = new Intent(Intent.ACTION_SEND);
                            tweetIntent.setType("video/*");
                            tweetIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagepath));
                            PackageManager pm = getPackageManager();
                            // MATCH_DEFAULT_ONLY keeps only activities that accept implicit
                            // intents. The list covers every installed app that handles this send
                            // type, not just the target package.
                            List<ResolveInfo> activityList = pm.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);
                            // Send straight to the first Twitter activity that accepts the share
                            for (final ResolveInfo app : activityList) {
                                // An activity matches when its class name contains "twitter", and
                                // String.contains is case-sensitive. If no activity in the list
                                // matches, the loop ends without starting anything and no message
                                // is shown.
                                if ((app.activityInfo.name).contains("twitter")) {
                                    // setClassName makes the intent explicit, so it goes to that
                                    // one activity without a chooser.
                                    tweetIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);

                                    ShareActivity.this.startActivity(tweetIntent);
                                    break;
                                }
                            }
                        } else {
                            Toast.makeText(ShareActivity.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                        }

                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                else {
                    // Video variant of the same lookup; it differs only in the FileProvider Uri
                    // attached as the stream.
                    final Uri mediaFileUri = FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(imagepath));
                    Log.e(TAG, "onCreate: " +mediaFileUri );
                    try {
                        PackageManager pack = getApplicationContext().getPackageManager();
                        Intent intent = pack.getLaunchIntentForPackage("com.twitter.android");
                        if (intent != null) {
                            Intent tweetIntent = new Intent(Intent.ACTION_SEND);
                            tweetIntent.setType("video/*");
                            tweetIntent.putExtra(Intent.EXTRA_STREAM, mediaFileUri);
                            PackageManager pm = getPackageManager();
                            List<ResolveInfo> activityList = pm.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (final ResolveInfo app : activityList) {
                                if ((app.activityInfo.name).contains("twitter")) {
                                    tweetIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);

                                    ShareActivity.this.startActivity(tweetIntent);
                                    break;
                                }
                            }
                        } else {
                            Toast.makeText(ShareActivity.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                        }

                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        });
        snapshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isfromimage == true) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.snapchat.android");

                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagepath));
                    share.setType("image/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ShareActivity.this, "Snapchat doesn't installed", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    final Uri mediaFileUri = FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(imagepath));
                    Log.e(TAG, "onCreate: " +mediaFileUri );
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.snapchat.android");

                    share.putExtra(Intent.EXTRA_STREAM, mediaFileUri);
                    share.setType("video/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ShareActivity.this, "Snapchat doesn't installed", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // With no package set, the system picks the receiving app, or asks the user to pick, from
        // every app that accepts the MIME type. A failure here is only logged, with no toast.
        moreshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isfromimage == true) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);

                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagepath));
                    share.setType("image/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }
                else {
                    // Same FileProvider conversion as the per-app video branches.
                    final Uri mediaFileUri = FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(imagepath));
                    Log.e(TAG, "onCreate: " +mediaFileUri );
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);

                    share.putExtra(Intent.EXTRA_STREAM, mediaFileUri);
                    share.setType("video/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Re-binds the media each time the activity comes back to the foreground, such as after a
     * share target closes, so the video preview plays again. For an image it just reloads the same
     * Uri.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (imagepath != null) {
            progressDialog.dismiss();
            if (Constant.isfromimage == true) {
                shareimge.setVisibility(View.VISIBLE);
                sharevideo.setVisibility(View.GONE);
                shareimge.setImageURI(Uri.parse(imagepath));
            } else {
                shareimge.setVisibility(View.GONE);
                sharevideo.setVisibility(View.VISIBLE);
                sharevideo.setVideoURI(Uri.parse(imagepath));
                sharevideo.start();
                sharevideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        sharevideo.start();
                    }
                });
            }
        }
    }

    /**
     * There are two routes. When opened from the album fragment, back handling is handed entirely
     * to BackButtonAd and this method does not call finish itself. Otherwise static flags are
     * reset and NewPhotoActivity becomes the next screen.
     */
    @Override
    public void onBackPressed() {
        if(isfromalbumfrag)
        {
            BackButtonAd.showBackButtonFullscreenAd(this);


        }
        else{
            // Sets static flags shared with other screens before leaving: gallery click on, camera
            // click and captured-image off, with both gallery launch and scroll-to-top requested.
            Constant.iscameraclick = false;
            Constant.isgallerycilck = true;

            ALAppController.shouldLaunchPhotoGallery = true;
            ALAppController.isImageCaptured = false;
            MainActivity.shouldScrollToTop = true;

            // The NewPhotoActivity intent goes to the ad helper only when connected; offline, the
            // no-internet dialog is shown instead.
            if (AdsCallMethod.isConnected(ShareActivity.this)) {

                AdsCallMethod.loadSequnceFullscreenAd(ShareActivity.this, new Intent(ShareActivity.this, NewPhotoActivity.class));
            } else {
                Constant.showNoInternetDialog(ShareActivity.this);
            }
            // finish runs after both connectivity outcomes, so this screen leaves the back stack
            // either way.
            finish();
        }

    }
}
