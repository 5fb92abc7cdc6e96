/*
 * Requests a network through ConnectivityManager, adding extra capability and transport
 * requirements when the special mode is on, and binds the whole process to that network once it
 * becomes available. setSpecialVpnEnabled stores the choice and calls onApnSwitchEvent, which
 * re-registers one reused callback. ApnNetworkCallback.onAvailable then binds the process and sets
 * apnConnected. When a request waits for settings, a five-second timeout on the main thread toasts
 * a failure unless onAvailable cancels it first and toasts success instead. The public context and
 * connectivityManager fields are never assigned here and must be set before use.
 */
package com.syvivel.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

public class ApnManager {
    public Context context;
    public ConnectivityManager connectivityManager;
    private ApnNetworkCallback networkCallback;
    private String tag = "ApnNetworkManager";
    public boolean apnConnected;
    private boolean awaitingSettings;
    /**
     * Only message 1, the timeout scheduled by onApnSwitchEvent, does anything. Its toast appears
     * only in a UI process, and returning false lets Handler fall through to its own
     * handleMessage.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger.info(tag, "vpn setting timeout failed");
                if (PnasApplicationUtil.getInstance().isUIProcesses()) {
                    ToastUtil2.showToastDelayed(context, R.string.vpn_setting_timeout_failed);
                }
            }
            return false;
        }
    });

    /**
     * onAvailable reads the same key directly instead of going through this method.
     */
    public static boolean isSpecialVpnEnabled() {
        return UserSettings.getBooleanStrict("shared_pref_value_special_vpn");
    }

    public final void setSpecialVpnEnabled(boolean enable) {
        UserSettings.setBooleanSetting("shared_pref_value_special_vpn", enable);
        // waitForSettings is always true from here, so every toggle arms the five-second timeout.
        onApnSwitchEvent(new ApnManager.ApnRequest(enable, true));
    }

    private static volatile ApnManager instance;

    private ApnManager() {
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock mean
     * concurrent first calls create only one instance.
     */
    public static ApnManager getInstance() {
        if (instance == null) {
            synchronized (ApnManager.class) {
                if (instance == null) {
                    instance = new ApnManager();
                }
            }
        }
        return instance;
    }

    public final void onApnSwitchEvent(ApnManager.ApnRequest request) {
        Logger.info(tag, "eventBusApnSwitchEvent progress: " + PnasApplicationUtil.getInstance().getCurrentProcessName());
        try {
            // Cleared before the new request, so it stays false until onAvailable runs for the new
            // network. It also stays false if any step below throws.
            apnConnected = false;
            boolean special = request.special;
            if (networkCallback == null) {
                networkCallback = new ApnNetworkCallback();
            } else {
                // Unregistering the previous request lets the same callback object be passed to
                // requestNetwork again, since ConnectivityManager rejects a callback that is
                // already registered.
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException ignored) {
                    // The callback was not registered, because the previous request did not complete.
                }
            }
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // The capability number differs by SDK level (above 26 versus 26 and below). Without
            // the special flag the request carries only the builder's defaults.
            if (special) {
                if (Build.VERSION.SDK_INT > 26) {
                    builder.addCapability(23);
                } else {
                    builder.addCapability(19);
                }

                builder.addTransportType(0);
            }

            connectivityManager.requestNetwork(builder.build(), networkCallback);
            // Set only after requestNetwork returns, so a request that throws leaves the previous
            // waiting state and timer untouched.
            awaitingSettings = request.waitForSettings;
            if (awaitingSettings) {
                // Removing a pending timeout first restarts the five-second window. Quick repeated
                // toggles therefore give at most one failure toast, timed from the last toggle.
                timeoutHandler.removeMessages(1);
                timeoutHandler.sendEmptyMessageDelayed(1, 5000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a non-static inner class, so building one needs an ApnManager instance. Its
     * package-private fields are read only by onApnSwitchEvent.
     */
    public final class ApnRequest {
        boolean special;
        boolean waitForSettings;

        public ApnRequest(boolean special, boolean waitForSettings) {
            this.special = special;
            this.waitForSettings = waitForSettings;
        }
    }

    /**
     * Collects NetworkInfo for every known network first, then logs each connected one whose extra
     * info is "mcptt". Entries that come back null, such as a network that disappeared between the
     * two calls, are skipped. The output is for diagnostics only.
     */
    public final void logSpecialApnNetworks() {
        if (connectivityManager == null) {
            return;
        }
        Network[] networks = connectivityManager.getAllNetworks();
        if (networks == null) {
            return;
        }

        Logger.error(tag, "network size: " + networks.length);
        if (networks.length!=0){
            NetworkInfo[] networkInfos = new NetworkInfo[networks.length];
            for (int i = 0; i < networks.length; i++) {
                networkInfos[i] = connectivityManager.getNetworkInfo(networks[i]);
            }

            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getExtraInfo() != null && networkInfo.getExtraInfo().equals("mcptt")) {
                        Logger.error(tag, "Include special apn connection: " + networkInfo.getExtraInfo());
                    }
                }
            }
        }

    }

    /**
     * Created lazily once and reused across requests. It reads and writes the outer manager's
     * fields, so its effects are process-wide. Only onAvailable changes state; the other callbacks
     * just log.
     */
    private final class ApnNetworkCallback extends ConnectivityManager.NetworkCallback {
        private ApnNetworkCallback() {
        }

        @Override
        public final void onAvailable(Network network) {
            super.onAvailable(network);
            Logger.error(tag, "McpttNetworkCallback onAvailable:" + network.toString());

            // A null NetworkInfo skips everything below, so the process is not bound and
            // apnConnected stays false.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo != null) {
                logSpecialApnNetworks();

                // Read only for the log line; the binding below happens whether the flag is on or
                // off.
                boolean special = UserSettings.getBooleanStrict("shared_pref_value_special_vpn");
                Logger.error(tag, "networkInfo: " + networkInfo + ",special: " + special);

                // Binding makes every socket the process opens afterwards use this network. Below
                // API 23 the older static method does the same.
                if (Build.VERSION.SDK_INT >= 23) {
                    connectivityManager.bindProcessToNetwork(network);
                } else {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }

                // Cancels the pending timeout so the failure toast never follows the success
                // toast. Clearing the flag keeps later onAvailable calls from toasting again.
                if (awaitingSettings) {
                    timeoutHandler.removeMessages(1);
                    if (PnasApplicationUtil.getInstance().isUIProcesses()) {
                        ToastUtil2.showToastDelayed(context, R.string.vpn_settings_are_in_effect);
                    }
                    awaitingSettings = false;
                }
                apnConnected = true;
            }
        }

        @Override
        public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            Logger.error(tag, "McpttNetworkCallback onCapabilitiesChanged: " + networkCapabilities.toString() + ", network: " + network.toString());
        }

        @Override
        public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
            Logger.error(tag, "McpttNetworkCallback onLinkPropertiesChanged: " + linkProperties.toString() + ", network: " + network.toString());
        }

        @Override
        public final void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
            Logger.error(tag, "McpttNetworkCallback onLosing: " + network.toString());
        }

        @Override
        public final void onLost(Network network) {
            super.onLost(network);
            Logger.error(tag, "McpttNetworkCallback onLost: " + network.toString());
        }
    }
}
