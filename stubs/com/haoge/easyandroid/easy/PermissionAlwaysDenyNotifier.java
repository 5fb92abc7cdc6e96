// Stand-in for EasyAndroid's PermissionAlwaysDenyNotifier (com.haoge.easyandroid), which no registry serves: told
// of the permissions that the user denied for good; goSetting opens the app's settings page and calls back the
// result found on return, cancel ends the request as not granted.
package com.haoge.easyandroid.easy;

import android.app.Activity;

public abstract class PermissionAlwaysDenyNotifier {
    EasyPermissions owner;

    public abstract void onAlwaysDeny(String[] permissions, Activity activity);

    public void goSetting(Activity activity) {
        if (owner != null) owner.openSettings(activity);
    }

    public void cancel(Activity activity) {
        if (owner != null) owner.finish(false);
    }
}
