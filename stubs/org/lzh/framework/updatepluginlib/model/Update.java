// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: the version that the check found,
// as the update parser reads it (Gson names: forced, ignore, versionCode, versionName, updateUrl, updateContent).
package org.lzh.framework.updatepluginlib.model;

public class Update {
    private boolean forced;
    private boolean ignore;
    private int versionCode;
    private String versionName;
    private String updateUrl;
    private String updateContent;

    public boolean isForced() {
        return forced;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
