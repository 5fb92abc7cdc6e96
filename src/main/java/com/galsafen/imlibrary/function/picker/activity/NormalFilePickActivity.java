package com.galsafen.imlibrary.function.picker.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.galsafen.imlibrary.function.mediapicker.PickerActivity;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;
import com.galsafen.imlibrary.function.picker.filter.entity.NormalFile;

import java.util.ArrayList;

/**
 * Picks up to "MaxNumber" documents (files that are no picture, video or audio), of the endings in "Suffix" when
 * it names any; they come back with RESULT_OK in "ResultPickFILE".
 */
public class NormalFilePickActivity extends PickerActivity {

    @Override
    protected int maxCount() {
        return getIntent().getIntExtra("MaxNumber", 9);
    }

    private ArrayList<String> suffixes() {
        ArrayList<String> suffixes = getIntent().getStringArrayListExtra("Suffix");
        return suffixes == null ? new ArrayList<>() : suffixes;
    }

    @Override
    protected String selection() {
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
        for (int i = 0; i < suffixes().size(); i++) {
            selection.append(i == 0 ? " AND (" : " OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
        }
        return suffixes().isEmpty() ? selection.toString() : selection.append(")").toString();
    }

    @Override
    protected String[] selectionArgs() {
        ArrayList<String> args = new ArrayList<>();
        for (String suffix : suffixes()) {
            args.add("%." + suffix);
        }
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }

    @Override
    protected void deliver(ArrayList<Media> selected) {
        ArrayList<NormalFile> files = new ArrayList<>();
        for (Media media : selected) {
            files.add(new NormalFile(media));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
    }
}
