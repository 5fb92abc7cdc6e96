// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: told how the download of the new
// version goes.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadProgress(long current, long total);

    void onDownloadComplete(File file);

    void onDownloadError(Throwable t);
}
