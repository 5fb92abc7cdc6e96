// Stand-in for the file picker com.wkq.file, not the library itself: lists the folders and files of the shared storage; a tap opens a folder or
// checks a file, and the confirm button returns the checked files as a FilePickerResult.
package com.wkq.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wkq.file.util.FilePickerResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerActivity extends Activity {

    public static final String EXTRA_RESULT_CODE = "com.wkq.file.resultCode";

    private final List<File> checked = new ArrayList<>();
    private final List<File> shown = new ArrayList<>();
    private File folder;
    private TextView path;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(this);
        root.addView(path);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = shown.get(position);
            if (file.isDirectory()) {
                open(file);
            } else if (!checked.remove(file)) {
                checked.add(file);
            }
            refreshChecks(list);
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("result", new FilePickerResult(checked));
            setResult(getIntent().getIntExtra(EXTRA_RESULT_CODE, RESULT_OK), data);
            finish();
        });
        root.addView(confirm);
        setContentView(root);
        open(Environment.getExternalStorageDirectory());
        refreshChecks(list);
    }

    private void open(File dir) {
        folder = dir;
        path.setText(dir.getAbsolutePath());
        shown.clear();
        if (dir.getParentFile() != null && dir.getParentFile().canRead()) {
            shown.add(dir.getParentFile());
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            shown.addAll(Arrays.asList(files));
        }
        adapter.clear();
        for (File file : shown) {
            adapter.add(file.equals(dir.getParentFile()) ? ".." : file.isDirectory() ? file.getName() + "/" : file.getName());
        }
    }

    private void refreshChecks(ListView list) {
        for (int i = 0; i < shown.size(); i++) {
            list.setItemChecked(i, checked.contains(shown.get(i)));
        }
    }

    @Override
    public void onBackPressed() {
        File parent = folder == null ? null : folder.getParentFile();
        if (parent != null && parent.canRead() && !folder.equals(Environment.getExternalStorageDirectory())) {
            open(parent);
        } else {
            super.onBackPressed();
        }
    }
}
