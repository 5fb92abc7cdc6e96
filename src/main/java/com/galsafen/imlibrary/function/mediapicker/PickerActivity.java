package com.galsafen.imlibrary.function.mediapicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures and videos from the device's media store. The intent gives "select_mode" (100 pictures, 101
 * pictures and videos, 102 videos), "max_select_count" and "max_select_size" (bytes of one file); the picked
 * ones come back with RESULT_OK in "select_result".
 */
public class PickerActivity extends AppCompatActivity {
    public static final int PICKER_IMAGE = 100;
    public static final int PICKER_IMAGE_VIDEO = 101;
    public static final int PICKER_VIDEO = 102;

    private final List<Media> mMedias = new ArrayList<>();
    private final ArrayList<Media> mSelected = new ArrayList<>();
    private int mMaxCount;
    private long mMaxSize;
    private Button mDone;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = maxCount();
        mMaxSize = getIntent().getLongExtra("max_select_size", Long.MAX_VALUE);
        loadMedias();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new Button(this);
        mDone.setOnClickListener(v -> {
            deliver(mSelected);
            finish();
        });
        root.addView(mDone);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, PickerConfig.GridSpanCount));
        mAdapter = new MediaAdapter();
        grid.setAdapter(mAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    protected int maxCount() {
        return getIntent().getIntExtra("max_select_count", 40);
    }

    /**
     * @return the rows of the media store to offer; with selectionArgs, its values
     */
    protected String selection() {
        int mode = getIntent().getIntExtra("select_mode", PICKER_IMAGE_VIDEO);
        String selection;
        if (mode == PICKER_IMAGE) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (mode == PICKER_VIDEO) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        }
        return selection;
    }

    protected String[] selectionArgs() {
        return null;
    }

    protected void deliver(ArrayList<Media> selected) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", selected));
    }

    private void loadMedias() {
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.SIZE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection(),
                selectionArgs(), MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mMedias.add(new Media(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getLong(3)));
            }
        }
    }

    private void toggle(Media media) {
        if (mSelected.contains(media)) {
            mSelected.remove(media);
        } else if (mSelected.size() >= mMaxCount) {
            Toast.makeText(this, "最多选择" + mMaxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        } else if (media.size > mMaxSize) {
            Toast.makeText(this, "文件过大", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(media);
        }
        updateDone();
        mAdapter.notifyDataSetChanged();
    }

    private void updateDone() {
        mDone.setText("确定(" + mSelected.size() + "/" + mMaxCount + ")");
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            int side = parent.getResources().getDisplayMetrics().widthPixels / PickerConfig.GridSpanCount;
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Media media = mMedias.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            Glide.with(cell).load(media.path).into((ImageView) cell.getChildAt(0));
            TextView mark = (TextView) cell.getChildAt(1);
            boolean selected = mSelected.contains(media);
            mark.setBackgroundColor(selected ? 0x880078D7 : Color.TRANSPARENT);
            mark.setText(selected ? "✓" : media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? "▶" : "");
            cell.setOnClickListener(v -> toggle(media));
        }

        @Override
        public int getItemCount() {
            return mMedias.size();
        }
    }
}
