/*
 * A lazily created singleton that caches the system ConnectivityManager from the application
 * context and reports whether a network is currently connected.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PnasNetworkUtil {
    private static final String THIS_FILE = "SDK_PnasNetworkUtil";

    private Context context = PnasApplicationUtil.getInstance().getApplication();

    private ConnectivityManager connectivityManager;

    private static volatile PnasNetworkUtil instance;

    private PnasNetworkUtil() {
        // Looked up once in the constructor and reused for every check.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static PnasNetworkUtil getInstance() {
        if (instance == null) {
            synchronized (PnasNetworkUtil.class) {
                if (instance == null) {
                    instance = new PnasNetworkUtil();
                }
            }
        }

        return instance;
    }

    public boolean isValidConnectionForIncoming() {
        boolean connectionIsValid = false;
        // False when there is no active network, or when one exists but is not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            connectionIsValid = true;
        }
        return connectionIsValid;
    }
}
