// Stand-in for the old support library's ActionBar (android.support.v7.app), for the served JCVideoPlayer 5.5.4: it
// hides and shows the app activity's AndroidX action bar (or its framework one).
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {

    private final Activity host;

    ActionBar(Activity host) {
        this.host = host;
    }

    public void setShowHideAnimationEnabled(boolean enabled) {
        if (host instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) host).getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(enabled);
            }
        }
    }

    public void show() {
        if (host instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) host).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        } else if (host.getActionBar() != null) {
            host.getActionBar().show();
        }
    }

    public void hide() {
        if (host instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) host).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        } else if (host.getActionBar() != null) {
            host.getActionBar().hide();
        }
    }
}
