// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: runs the version check and
// returns the response text that the update parser reads.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.CheckEntity;

public abstract class CheckWorker {
    public abstract String check(CheckEntity entity) throws Exception;

    /** Whether check runs on a worker thread (true) or on the caller's. */
    public boolean useAsync() {
        return true;
    }
}
