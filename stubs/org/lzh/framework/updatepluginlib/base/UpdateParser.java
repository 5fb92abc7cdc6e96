// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: turns the check's response into
// an Update.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateParser {
    public abstract Update parse(String response) throws Exception;
}
