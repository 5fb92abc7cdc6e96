// Stand-in for JCVideoPlayer's JCUtils (fm.jiecao.jcvideoplayer_lib), put before the served 5.5.4's copy, whose
// getAppCompActivity finds only an old support AppCompatActivity: this one finds the app's activity and hands the
// player the support stand-in over it, so the full-screen path works. The other helpers do what their names say.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

public class JCUtils {

    private static final String PROGRESS_PREFERENCES = "JCVD_PROGRESS";

    public static String stringForTime(int timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static AppCompatActivity getAppCompActivity(Context context) {
        Activity activity = scanForActivity(context);
        return activity == null ? null : new AppCompatActivity(activity);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void saveProgress(Context context, String url, int progress) {
        if (!JCVideoPlayer.SAVE_PROGRESS) {
            return;
        }
        context.getSharedPreferences(PROGRESS_PREFERENCES, Context.MODE_PRIVATE).edit().putInt(url, progress).apply();
    }

    public static int getSavedProgress(Context context, String url) {
        if (!JCVideoPlayer.SAVE_PROGRESS) {
            return 0;
        }
        return context.getSharedPreferences(PROGRESS_PREFERENCES, Context.MODE_PRIVATE).getInt(url, 0);
    }

    public static void clearSavedProgress(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(PROGRESS_PREFERENCES, Context.MODE_PRIVATE);
        if (url == null) {
            preferences.edit().clear().apply();
        } else {
            preferences.edit().putInt(url, 0).apply();
        }
    }
}
