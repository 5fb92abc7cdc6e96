package com.syvivel.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.syvivel.pnaslibraryapi.PnasApplicationUtil;

/** Whether the device routes through a VPN, which the dual terminals need before connecting. */
public final class VpnManager {
    private static VpnManager instance;
    /** True while a VPN network is up. */
    public boolean connected;

    private VpnManager() {
    }

    public static synchronized VpnManager getInstance() {
        if (instance == null) {
            instance = new VpnManager();
        }
        instance.connected = isVpnEnabled();
        return instance;
    }

    /** True when one of the device's networks is a VPN. */
    public static boolean isVpnEnabled() {
        ConnectivityManager cm = (ConnectivityManager) PnasApplicationUtil.getInstance().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }
}
