package com.galsafen.imlibrary.function.picker.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.galsafen.imlibrary.function.mediapicker.PickerActivity;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;
import com.galsafen.imlibrary.function.picker.filter.entity.ImageFile;

import java.util.ArrayList;

/**
 * Picks up to "MaxNumber" pictures; they come back with RESULT_OK in "ResultPickImage".
 */
public class ImagePickActivity extends PickerActivity {

    @Override
    protected int maxCount() {
        return getIntent().getIntExtra("MaxNumber", 9);
    }

    @Override
    protected String selection() {
        return MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    }

    @Override
    protected void deliver(ArrayList<Media> selected) {
        ArrayList<ImageFile> files = new ArrayList<>();
        for (Media media : selected) {
            files.add(new ImageFile(media));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", files));
    }
}
