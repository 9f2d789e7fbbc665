/*
 * Stand-in for uCrop's UCropActivity: shows the picture in the app's ucrop_activity_photobox, where
 * the crop frame is moved and resized. Done writes the crop (JPEG) to the output Uri and returns it
 * with RESULT_OK; back cancels; a picture that cannot be read ends with UCrop.RESULT_ERROR.
 */
package com.duowan.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.duowan.ucrop.callback.BitmapCropCallback;
import com.duowan.ucrop.callback.BitmapLoadCallback;
import com.duowan.ucrop.model.ExifInfo;
import com.example.asp_win_7.makemeold.databinding.UcropActivityPhotoboxBinding;

public class UCropActivity extends AppCompatActivity {
    private static final int DEFAULT_COMPRESS_QUALITY = 90;

    private UcropActivityPhotoboxBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UcropActivityPhotoboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        int statusBarColor = intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, 0);
        if (statusBarColor != 0) {
            getWindow().setStatusBarColor(statusBarColor);
        }
        binding.ucrop.setFreeStyleCropEnabled(intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        binding.ucrop.setImageUri(inputUri, outputUri, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath) {
            }

            @Override
            public void onFailure(Exception bitmapWorkerException) {
                setResultError(bitmapWorkerException);
            }
        });
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);
        binding.ivDone.setOnClickListener(v -> binding.ucrop.cropAndSaveImage(quality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // The result carries only the output Uri; uCrop's activity also puts the crop's
                // aspect ratio, width, height and offsets into it, which here reach this callback
                // and are dropped.
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri));
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                setResultError(t);
            }
        }));
    }

    private void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
        finish();
    }
}
