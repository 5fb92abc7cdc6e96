// Stand-in for the file picker com.wkq.file, not the library itself: the picked files, handed back in the result's "result" extra.
package com.wkq.file.util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilePickerResult implements Serializable {

    private final ArrayList<File> fileList;

    public FilePickerResult(List<File> fileList) {
        this.fileList = new ArrayList<>(fileList);
    }

    public List<File> getFileList() {
        return fileList;
    }
}
