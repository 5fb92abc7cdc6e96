// Stand-in for the old support library's AppCompatActivity (android.support.v7.app), which the served JCVideoPlayer
// 5.5.4 asks for on its full-screen path: a stand-in over the app's own activity that hands the player that
// activity's window, orientation and action bar.
package android.support.v7.app;

import android.app.Activity;
import android.view.Window;

public class AppCompatActivity extends Activity {

    private final Activity host;

    public AppCompatActivity(Activity host) {
        this.host = host;
    }

    @Override
    public Window getWindow() {
        return host.getWindow();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        host.setRequestedOrientation(requestedOrientation);
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(host);
    }
}
