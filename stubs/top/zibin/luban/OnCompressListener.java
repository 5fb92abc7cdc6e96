// Stand-in for Luban (top.zibin.luban), which no registry serves: told when a compression starts, succeeds with the
// smaller file, or fails.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
