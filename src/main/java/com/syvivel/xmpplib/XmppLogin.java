/*
 * Logs in by trying configured server addresses in turn on a background thread, keeping one
 * connection per address so retries reuse it. Each attempt connects, logs in and, on success,
 * stops the loop and passes the connection to the listener. A failure moves on to the next
 * address, with a 3 s pause between attempts; after two full rounds the thread stops and reports
 * error 2. startLogin needs a listener and XmppManager state 2, and does nothing while a login
 * thread is still running.
 */
package com.syvivel.xmpplib;

import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.connection.XmppConnection;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.SmackException;

public final class XmppLogin {
    List<XmppManager.ServerAddress> addressList = new ArrayList<>();
    /**
     * Advanced only on failure, and taken modulo the list size, so the index wraps across the
     * addresses.
     */
    int addressIndex = 0;
    LoginListener loginListener;
    /**
     * Both keeps the login thread looping and stops startLogin from starting a second thread.
     */
    boolean loggingIn = false;
    Map<XmppManager.ServerAddress, XmppConnection> connections = new HashMap<>();
    private LoginThread loginThread;

    public final void startLogin() {
        Logger.debug("XmppLogin", "start ");
        if (loginListener == null) {
            Logger.e("XmppLogin", "start loginListener == null");
            return;
        }
        // An empty list reports error 0, but execution still continues to the checks below.
        if (CollectionUtils.isEmpty(addressList)) {
            Logger.e("XmppLogin", "start mAddressList empty");
            loginListener.onError(0);
        }
        if (loggingIn && loginThread != null && loginThread.isAlive()) {
            return;
        }
        Logger.debug("XmppLogin", "start " + Logger.join(loggingIn,
                loginThread, XmppManager.getState()));
        // A login thread is started only when XmppManager reports state 2.
        if (XmppManager.getState() != 2) {
            return;
        }
        try {
            loggingIn = true;
            loginThread = new LoginThread();
            loginThread.start();
        } catch (Exception e) {
            Logger.e("XmppLogin", "start " + e.toString());
        }
    }

    public final void cleanup() {
        Logger.debug("XmppLogin", "cleanup ");
        for (final XmppManager.ServerAddress server : connections.keySet()) {
            // Only connected entries are disconnected, but the whole map is cleared afterwards.
            if (connections.get(server).isConnected()) {
                connections.get(server).disconnectQuietly();
            }
        }
        connections.clear();
        Logger.debug("XmppLogin", "cleanup ok");
    }

    public interface LoginListener {
        void onLoggedIn(XmppConnection connection);
        void onError(int error);
    }

    final class LoginThread extends Thread {
        @Override
        public void run() {
            while (loggingIn) {
                try {
                    if (!CollectionUtils.isEmpty(addressList)) {
                        XmppManager.ServerAddress address = addressList
                                .get(addressIndex % addressList.size());

                        if (!connections.containsKey(address)) {
                            XmppConnection created = new XmppConnection(
                                    XmppManager.createConnectionConfig(address.ip, address.port, XmppManager.getUsername()));
                            // Waits up to 30000 ms for replies on this connection.
                            created.setReplyTimeout(30000L);
                            Logger.debug("XmppLogin", "create " + created);
                            connections.put(address, created);
                        }
                        XmppConnection connection = connections.get(address);
                        // A connection left connected by an earlier attempt is dropped first, so
                        // connect starts fresh.
                        if (connection.isConnected()) {
                            connection.disconnectQuietly();
                        }
                        connection.connect();
                        try {
                            connection.login();
                        } catch (SmackException.AlreadyLoggedInException e) {
                            e.printStackTrace();
                        }
                        loggingIn = false;
                        // The listener runs on the login thread.
                        loginListener.onLoggedIn(connection);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("XmppLogin", e.toString());
                    // give up after two rounds over all addresses
                    if (++addressIndex >= addressList.size() * 2) {
                        // With two addresses, the fourth failure brings the index to 4 and ends
                        // the loop; the reset lets a later startLogin begin at the first address.
                        loggingIn = false;
                        addressIndex = 0;
                        loginListener.onError(2);
                    }
                }
                try {
                    // Sleeps only while still trying, so a success or giving up ends the thread
                    // without delay.
                    if (loggingIn)
                        Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
