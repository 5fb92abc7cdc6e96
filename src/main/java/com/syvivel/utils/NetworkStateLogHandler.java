/*
 * Logs the current network type and cell signals periodically, driven by its own messages. Each
 * handled message, whatever its code, checks the log_network_state setting. When the setting is
 * on, the handler classifies the connection, logs it after "NetworkInfo:", asks the
 * CellInfoReporter to log cell signals and sends itself message 1 ten seconds later. When the
 * setting is off, nothing is resent, so the cycle stops until a new message arrives.
 */
package com.syvivel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.syvivel.callsupport.AppSettings;

/**
 * 周期性记录当前网络类型和小区信号
 */
public final class NetworkStateLogHandler extends Handler {

    /**
     * Supplies both the context used to get the connectivity service and the cell-signal logging.
     */
    final CellInfoReporter reporter;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so it
     * must be built on a thread that has one, or construction throws.
     */
    public NetworkStateLogHandler(CellInfoReporter reporter) {
        super();
        this.reporter = reporter;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        AppSettings appsettings = AppSettings.getInstance();
        // The setting defaults to off, so an unset key stops the cycle at once.
        if (appsettings.getBooleanOrDefault("log_network_state", false)) {
            StringBuilder sb = new StringBuilder("NetworkInfo:");
            ConnectivityManager connectivity = (ConnectivityManager) reporter.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // This default is kept for the listed 3G subtypes, whose case only breaks, and for
            // unlisted subtypes whose subtype name is TD-SCDMA, WCDMA or CDMA2000.
            String networkType = "NETWORK_3G";
            if (connectivity != null) {
                NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
                // No active network, or one that is not available, gives NETWORK_NONE.
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo.State state;
                    // A Wi-Fi network that is connected or connecting takes precedence over
                    // mobile, whatever the active network's subtype.
                    if (wifiInfo != null && (state = wifiInfo.getState()) != null
                            && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                        networkType = "NETWORK_WIFI";
                    } else {
                        NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        if (mobileInfo != null) {
                            NetworkInfo.State mobileState = mobileInfo.getState();
                            String subName = mobileInfo.getSubtypeName();
                            if (mobileState != null
                                    && (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                                // The subtype comes from the active network, while the state and
                                // subtype name come from the mobile NetworkInfo. For example, LTE
                                // gives NETWORK_4G, EDGE gives NETWORK_2G and HSPA keeps
                                // NETWORK_3G.
                                switch (activeNetInfo.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE: // 移动联通的2G
                                    case TelephonyManager.NETWORK_TYPE_CDMA: // 电信的2g
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                        networkType = "NETWORK_2G";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS: // 移动和联通的3G
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD: // 电信的3G
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE: // LTE 是 3g 到 4g 的过渡，也可以称为 3.9G 的全球标准
                                        networkType = "NETWORK_4G";
                                        break;
                                    // For example, an unlisted subtype named "wcdma" matches,
                                    // because case is ignored, and stays NETWORK_3G; any other
                                    // name, including null, gives NETWORK_MOBILE.
                                    default:
                                        // 中国移动 联通 电信 三种3G制式
                                        if (!"TD-SCDMA".equalsIgnoreCase(subName)
                                                && !"WCDMA".equalsIgnoreCase(subName)
                                                && !"CDMA2000".equalsIgnoreCase(subName)) {
                                            networkType = "NETWORK_MOBILE";
                                        }
                                        break;
                                }
                            } else {
                                networkType = "NETWORK_NONE";
                            }
                        } else {
                            networkType = "NETWORK_NONE";
                        }
                    }
                } else {
                    networkType = "NETWORK_NONE";
                }
            } else {
                networkType = "NETWORK_NONE";
            }
            Logger.info("SDK_PnasNetworkInfo", sb.append(networkType).toString());
            reporter.logCellSignals();
            // The resend sits inside the setting check, so turning the setting off ends the loop
            // after the next message.
            sendEmptyMessageDelayed(1, 10000L);
        }
    }
}
