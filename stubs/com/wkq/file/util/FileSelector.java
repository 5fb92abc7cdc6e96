// Stand-in for the file picker com.wkq.file, not the library itself: starts FilePickerActivity, which answers the request code with the
// given result code and a FilePickerResult.
package com.wkq.file.util;

import android.app.Activity;
import android.content.Intent;

import com.wkq.file.FilePickerActivity;

public class FileSelector {

    private FileSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void startActivity(Activity activity, int requestCode, int resultCode) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_RESULT_CODE, resultCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static class Builder {

        public FileSelector bulid() {
            return new FileSelector();
        }
    }
}
