package com.galsafen.imlibrary.function.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo or records a video with the device's camera. The result code tells which: 100 with the file in
 * "PhotoPath", 101 with it in "VideoPath".
 */
public class CameraActivity extends AppCompatActivity {
    public static final int RESULT_PHOTO = 100;
    public static final int RESULT_VIDEO = 101;
    private static final String KEY_FILE = "file";
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(KEY_FILE) != null) {
            mFile = new File(savedInstanceState.getString(KEY_FILE));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button photo = new Button(this);
        photo.setText("拍照");
        photo.setOnClickListener(v -> capture(MediaStore.ACTION_IMAGE_CAPTURE, Environment.DIRECTORY_PICTURES, ".jpg", RESULT_PHOTO));
        Button video = new Button(this);
        video.setText("录像");
        video.setOnClickListener(v -> capture(MediaStore.ACTION_VIDEO_CAPTURE, Environment.DIRECTORY_MOVIES, ".mp4", RESULT_VIDEO));
        root.addView(photo);
        root.addView(video);
        setContentView(root);
    }

    private void capture(String action, String folder, String suffix, int requestCode) {
        mFile = new File(getExternalFilesDir(folder), System.currentTimeMillis() + suffix);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", mFile);
        Intent intent = new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFile != null) {
            outState.putString(KEY_FILE, mFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || mFile == null || !mFile.exists()) {
            return;
        }
        String key = requestCode == RESULT_VIDEO ? "VideoPath" : "PhotoPath";
        setResult(requestCode, new Intent().putExtra(key, mFile.getAbsolutePath()));
        finish();
    }
}
