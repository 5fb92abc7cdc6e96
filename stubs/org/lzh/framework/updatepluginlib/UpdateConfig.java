// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: the app-wide update setup: the
// check address, the worker that checks, the parser of its answer and the two dialogs.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

public final class UpdateConfig {
    private static final UpdateConfig CONFIG = new UpdateConfig();

    final CheckEntity checkEntity = new CheckEntity();
    CheckNotifier checkNotifier;
    InstallNotifier installNotifier;
    Class<? extends CheckWorker> checkWorker;
    private UpdateParser updateParser;

    public static UpdateConfig getConfig() {
        ActivityTracker.start();
        return CONFIG;
    }

    public UpdateConfig setUrl(String url) {
        checkEntity.setUrl(url);
        return this;
    }

    public UpdateConfig setCheckWorker(Class<? extends CheckWorker> checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    public UpdateConfig setCheckNotifier(CheckNotifier checkNotifier) {
        this.checkNotifier = checkNotifier;
        return this;
    }

    public UpdateConfig setInstallNotifier(InstallNotifier installNotifier) {
        this.installNotifier = installNotifier;
        return this;
    }

    public UpdateParser getUpdateParser() {
        return updateParser;
    }

    public void setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
    }
}
