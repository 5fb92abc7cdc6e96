// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: the dialog that offers a found
// update; its buttons call sendDownloadRequest, sendUserIgnore or sendUserCancel.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class CheckNotifier {
    protected Update update;
    private UpdateBuilder builder;

    public abstract Dialog create(Activity context);

    /** Called by UpdateBuilder before create. */
    public final void bind(UpdateBuilder builder, Update update) {
        this.builder = builder;
        this.update = update;
    }

    public final void sendDownloadRequest() {
        builder.download(update);
    }

    public final void sendUserIgnore() {
        builder.ignore(update);
    }

    public final void sendUserCancel() {
        // the user keeps the installed version this time
    }
}
