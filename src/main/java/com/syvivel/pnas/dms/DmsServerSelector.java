/*
 * Builds an ordered list of server address and port pairs and hands them to a callback one at a
 * time, cycling through the list on each retry. createTCFSelector reads two configured server
 * strings and the current server address from AppSettings, parses each with parseServer, and puts
 * the second entry first when it contains the current server address. serverSelect advances a try
 * counter on each call, so a caller retries by calling it again. setMaxCount caps how many
 * selections succeed, and the default of -1 means no cap.
 */
package com.syvivel.pnas.dms;

import android.content.Context;
import android.text.TextUtils;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class DmsServerSelector {

    public interface IServerSelectCallback {
        void serverSelect(ServerItem server);
    }

    public static class ServerItem {
        public String ip;
        public String port;

        public ServerItem(String ip, String port) {
            this.ip = ip;
            this.port = port;
        }
    }

    private final List<ServerItem> mServerList;
    private final IServerSelectCallback mCallback;

    private int mTryCount;
    private int mMaxCount;

    public DmsServerSelector(List<ServerItem> servers, IServerSelectCallback callback) {
        mServerList = servers;
        mTryCount = 0;
        // -1 is the "no limit" value that serverSelect checks until setMaxCount is called.
        mMaxCount = -1;
        mCallback = callback;
    }

    public static DmsServerSelector createTCFSelector(Context ctx, IServerSelectCallback callback) {
        String value_valure_server_dms_tcf1 = AppSettings.getInstance().getStringSetting("shared_pref_valure_server_dms_tcf1");
        String value_valure_server_dms_tcf2 = AppSettings.getInstance().getStringSetting("shared_pref_valure_server_dms_tcf2");
        List<ServerItem> servers = new ArrayList<>();
        String server_ip = AppSettings.getInstance().getStringSetting("shared_pref_valure_server_ip");
        // 优先待选取第二个(可通过设置指定)
        if (!TextUtils.isEmpty(value_valure_server_dms_tcf2) && !TextUtils.isEmpty(server_ip) && value_valure_server_dms_tcf2.contains(server_ip)) {
            // This ordering is taken only when the tcf2 string contains the current server address
            // as a plain substring, so the server already in use is tried first.
            ServerItem item2 = parseServer(value_valure_server_dms_tcf2);
            if (item2 != null) {
                servers.add(item2);
            }
            // Skipping an identical tcf1 string keeps the same server from being listed twice,
            // which would make a retry pick the server that just failed.
            if (!value_valure_server_dms_tcf2.equals(value_valure_server_dms_tcf1)) {
                ServerItem item1 = parseServer(value_valure_server_dms_tcf1);
                if (item1 != null) {
                    servers.add(item1);
                }
            }
        } else {
            ServerItem item1 = parseServer(value_valure_server_dms_tcf1);
            if (item1 != null) {
                servers.add(item1);
            }
            // In this branch an empty tcf2 is skipped before parsing, and an entry equal to tcf1
            // is dropped as a duplicate.
            if (!TextUtils.isEmpty(value_valure_server_dms_tcf2) && !value_valure_server_dms_tcf2.equals(value_valure_server_dms_tcf1)) {
                ServerItem item2 = parseServer(value_valure_server_dms_tcf2);
                if (item2 != null) {
                    servers.add(item2);
                }
            }
        }
        return new DmsServerSelector(servers, callback);
    }

    /**
     * Splits on ':' and keeps only the first two parts. Input without a port part returns null.
     * Returns null on null or empty input.
     */
    public static ServerItem parseServer(String ip_with_port) {
        if (!TextUtils.isEmpty(ip_with_port)) {
            String[] item = ip_with_port.split(":");
            if (item.length < 2) {
                return null;
            }
            // Parts after the second are dropped, e.g. "a:b:c" gives ip "a" and port "b".
            ServerItem server = new ServerItem(item[0], item[1]);
            return server;
        }
        return null;
    }

    public int getServerSize() {
        return mServerList.size();
    }

    public boolean serverSelect() {
        if (mCallback != null && mServerList != null && mServerList.size() > 0) {
            // A cap of 0 or any other value not above the try count blocks every selection.
            // Because the counter only grows, a cap of 3 allows exactly three calls to succeed.
            if (mMaxCount == -1 || mMaxCount > mTryCount) {
                // With one server only the first call selects, and later calls log and return
                // false. With two or more it always proceeds and wraps by modulo, so tries 0, 1, 2
                // on two servers pick index 0, 1, 0.
                if ((mTryCount < mServerList.size()) || mServerList.size() > 1) {
                    mCallback.serverSelect(mServerList.get((mTryCount++) % mServerList.size()));
                    // The reset keeps the counter far from int overflow. It also restarts the
                    // rotation at index 0 and lets a set cap allow selections again.
                    if (mTryCount >= 1000000) {
                        mTryCount = 0;
                    }
                    return true;
                } else {
                    Logger.e("DmsServerSelector", "only one server, can't switch!");
                }
            }
        }
        return false;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }
}
