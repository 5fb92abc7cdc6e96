// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: the dialog that offers to install
// the downloaded file; its buttons call sendToInstall, sendCheckIgnore or sendUserCancel.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

public abstract class InstallNotifier {
    protected Update update;
    private UpdateBuilder builder;
    private File file;

    public abstract Dialog create(Activity context);

    /** Called by UpdateBuilder before create. */
    public final void bind(UpdateBuilder builder, Update update, File file) {
        this.builder = builder;
        this.update = update;
        this.file = file;
    }

    public final void sendToInstall() {
        builder.install(file);
    }

    public final void sendCheckIgnore() {
        builder.ignore(update);
    }

    public final void sendUserCancel() {
        // the file stays downloaded; nothing is installed
    }
}
