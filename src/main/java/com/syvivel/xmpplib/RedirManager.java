/*
 * Finds the server to log in to by cycling through the configured addresses until one answers.
 * setGisServerInfo fills the list, and start launches a ConnectThread that connects to one address
 * per pass with a growing delay. The shared stanzaListener ends the loop by reporting either the
 * server that just connected or the see-other-host list it was redirected to. The thread and the
 * listener share attempts, currentServer and running.
 */
package com.syvivel.xmpplib;

import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.connection.TcpConnection;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RedirManager {

    List<XmppManager.ServerAddress> servers = new ArrayList<>();
    /**
     * Counts connection passes and drives both the round-robin choice and the back-off delay; it
     * is reset to 0 on new server info and after each reported result.
     */
    int attempts = 0;
    boolean running = false;
    ConnectThread thread;
    RedirectListener listener;
    /**
     * Holds one TcpConnection per address, created on first use and reused on later passes, which
     * relies on ServerAddress equals and hashCode.
     */
    Map<XmppManager.ServerAddress, TcpConnection> connections = new HashMap<>();
    XmppManager.ServerAddress currentServer;

    void setRdirListener(RedirectListener l) {
        listener = l;
    }

    /**
     * Keeps the non-empty addresses among the first two, all on one port, and restarts the count
     * so the next pass begins at the first entry.
     */
    void setGisServerInfo(String gisIp, String gisIp2, String gisIp3, String port) {
        Logger.log(XmppRdirTag, "setGisServerInfo " + gisIp + "," + gisIp2 + "," + gisIp3 + "," + port);
        servers.clear();
        attempts = 0;
        if (!CollectionUtils.isEmpty(gisIp)) {
            servers.add(new XmppManager.ServerAddress(gisIp, port));
        }

        if (!CollectionUtils.isEmpty(gisIp2)) {
            servers.add(new XmppManager.ServerAddress(gisIp2, port));
        }
        CollectionUtils.isEmpty(gisIp3);
    }

    TcpConnection.StanzaListener stanzaListener = new TcpConnection.StanzaListener() {
        @Override
        public void onStanza(String stanza) {
            if(stanza != null){
                // Stream features or SASL success mean currentServer itself accepted the session,
                // so it is reported alone as a one-entry list.
                if (stanza.contains("</stream:features>")
                        || stanza.contains("<success")) {
                    if (listener != null) {
                        List<XmppManager.ServerAddress> l = new ArrayList<>(1);
                        l.add(currentServer);
                        listener.onServersReceived(l);
                        attempts = 0;
                    }
                    running = false;
                    return;
                }
                // A failure stanza is ignored and running stays true, so the thread tries the next
                // address on its next pass.
                if (stanza.contains("</failure>")) {
                    return;
                }
                // Any other stanza is treated as a redirect; if it lacks a see-other-host element,
                // parseServers throws, the error is only logged and the loop keeps running.
                try {
                    if (listener != null) {
                        listener.onServersReceived(parseServers(stanza));
                        attempts = 0;
                    }
                    running = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(XmppRdirTag, e.toString());
                }
            }

        }
    };

    public interface RedirectListener {
        void onServersReceived(List<XmppManager.ServerAddress> servers);
    }

    // Reads the "host:port;host:port" list of a see-other-host redirect
    private static List<XmppManager.ServerAddress> parseServers(String x) throws Exception {
        List<XmppManager.ServerAddress> l = new ArrayList<>();
        String prefix = "<see-other-host";
        String suffix = "</see-other-host>";
        // For "<see-other-host x='y'>hostA:5222;hostB:5223</see-other-host>" the text between the
        // tag names is cut out, everything up to its first '>' is dropped, and each ';' piece is
        // split into the host before its first ':' and the port after its last ':', giving two
        // addresses; a missing tag makes indexOf return -1 and substring throw.
        String s = x.substring(x.indexOf(prefix) + prefix.length(), x.indexOf(suffix));
        String ips = s.substring(s.indexOf(">") + 1);
        for (String hostAddress : ips.split(";")) {
            l.add(new XmppManager.ServerAddress(hostAddress.substring(0, hostAddress.indexOf(":")),
                    hostAddress.substring(hostAddress.lastIndexOf(":") + 1)));
        }
        return l;
    }

    void start() {
        Logger.e(XmppRdirTag, "start ");
        if (listener == null) {
            Logger.e(XmppRdirTag, "start loginListener == null");
            return;
        }
        if (CollectionUtils.isEmpty(servers)) {
            Logger.e(XmppRdirTag, "start mGisServerAddressList empty");
            return;
        }
        // Because && binds tighter than ||, this returns when a live thread is already running or
        // when XmppManager is not in State_GisLogin.
        if (running && thread != null && thread.isAlive()
                || XmppManager.getState() != XmppManager.State_GisLogin) {
            return;
        }
        try {
            running = true;
            thread = new ConnectThread();
            thread.start();
        } catch (Exception e) {
            Logger.e(XmppRdirTag, "start " + e.toString());
        }
    }

    final class ConnectThread extends Thread {

        @Override
        public void run() {
            while (running) {
                try {
                    if (!CollectionUtils.isEmpty(servers)) {
                        // Picks servers round-robin: with two addresses, attempts 0, 1, 2 select
                        // entries 0, 1, 0.
                        currentServer = servers.get(attempts % servers.size());
                        if (!connections.containsKey(currentServer)) {
                            TcpConnection c = new TcpConnection(XmppManager.createConnectionConfig(currentServer.ip, currentServer.port, XmppManager.getUsername()));
                            c.setPacketReplyTimeout(30000L);
                            c.stanzaListener = stanzaListener;
                            Logger.log(XmppRdirTag, "create " + c);
                            connections.put(currentServer, c);
                        }
                        TcpConnection c = connections.get(currentServer);
                        if (c.isConnected()) {
                            c.closeConnection();
                        }
                        c.connect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(XmppRdirTag, e.toString());
                }
                try {
                    //connect strategy
                    Logger.log(XmppRdirTag, "connectStrategy " + ++attempts);
                    // The back-off depends on the incremented count: 1 waits 1 s, 2 to 9 wait 10
                    // s, 10 to 19 wait 60 s and 20 onward waits 5 minutes; the thread sleeps even
                    // after the pass that succeeded and only then sees running is false.
                    int delay = 1000;
                    if (attempts < 2) {
                        delay = 1000;
                    } else if (attempts < 10) {
                        delay = 10000;
                    } else if (attempts < 20) {
                        delay = 60000;
                    } else {
                        delay = 300000;
                    }
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes every cached connection that is still open and empties the cache and the address
     * list, so start does nothing until setGisServerInfo runs again.
     */
    public void cleanup() {
        Logger.log(XmppRdirTag, "cleanup ");
        for (XmppManager.ServerAddress a : connections.keySet()) {
            if (connections.get(a).isConnected()) {
                connections.get(a).closeConnection();
            }
        }
        connections.clear();
        servers.clear();
        Logger.log(XmppRdirTag, "cleanup ok");
    }

    private static final String XmppRdirTag = "XmppRdir";
}
