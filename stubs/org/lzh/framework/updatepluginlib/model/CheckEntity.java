// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: what the check worker
// is asked with: the address set by UpdateConfig.setUrl.
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
