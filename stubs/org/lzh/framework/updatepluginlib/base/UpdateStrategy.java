// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: decides whether the update dialog
// shows, whether a download dialog shows and whether the downloaded file installs at once.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateStrategy {
    public abstract boolean isShowUpdateDialog(Update update);

    public abstract boolean isShowDownloadDialog();

    public abstract boolean isAutoInstall();
}
