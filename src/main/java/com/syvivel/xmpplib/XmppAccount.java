/*
 * Manages one logged-in connection and the state built on it. Incoming chat messages are
 * classified and either forwarded to handler or, for results, drive the batch upload loop. GIS
 * configuration set IQs update the report interval, count and ping interval. Subscriptions and
 * locations are sent on XmppManager's executor. Failed sends and pings, and connection errors, go
 * to restartXmpp, which calls XmppManager.checkAlive after a delay on a static timer.
 * setConnection must run first, since sending reads connection and serverName. sendPendingGis
 * loads a page from the callback and sends it as a GpsBatchMessage; a result of 0 deletes that
 * page so the next call loads another.
 */
package com.syvivel.xmpplib;

import android.os.Handler;

import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.connection.XmppConnection;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;

public final class XmppAccount {
    /**
     * In seconds (sendPing multiplies by 1000). Static, so a configuration IQ on any account
     * changes it for all: 600 with fast reporting on, 1200 otherwise.
     */
    static int pingInterval = 20 * 60;
    /**
     * Shared by every account, created lazily in restartXmpp and cancelled and cleared in cleanup.
     */
    private static Timer reconnectTimer;
    public long reportInterval;
    public int reportCount;
    public boolean fastReport = false;
    public Gis_Gis lastGisLocation = new Gis_Gis(Gis_Gis.Gps_Search_Type.Fail, 0.0, 0.0, 0.0, 0L, Gis_Gis.GISMsgType.Regular, 0, 0.0);
    /**
     * 0 while uploading or after an acknowledged page, 1 when no callback exists or loading has
     * finished, 2 once retries for one page run out.
     */
    public int loadState = 0;
    public int subscribeRange = 30;
    public Handler handler = null;
    /**
     * Kept across logins so subscribe() with no arguments can replay the subscriptions after a
     * reconnect.
     */
    Set<String> subscribedUdns = new HashSet<>();
    private ChatMessageListener chatListener = new ChatMessageListener() {
        @Override
        public void processMessage(final Chat chat, final Message message) {
            CollectionUtils.logInfo("ChatMessageListener", "chat ThreadId:" + chat.getThreadID() + ",Message:" + message.toString());
            // A null result means the message is not one of the recognised types, so the raw
            // Message is forwarded instead.
            Gis_base g = Gis_base.new_Gis(message);
            if (g != null) {
                if (g instanceof SubscribeAckMessage) {
                    CollectionUtils.sendObject(handler, g);
                } else if (g instanceof ResultMessage) {
                    // A non-zero result keeps pendingGis, so the sendPendingGis call below resends
                    // the same page and counts one more retry.
                    if (((ResultMessage) g).result == 0 && XmppManager.getCallback() != null) {
                        XmppManager.getCallback().DelCurPage();
                        pendingGis = null;
                        loadState = 0;
                        retryCount = 0;
                    }
                    sendPendingGis();
                } else {
                    CollectionUtils.sendObject(handler, g);
                }
            } else {
                CollectionUtils.sendObject(handler, message);
            }
        }
    };
    ReconnectionManager reconnectionManager;
    String serverName;
    XmppConnection connection;
    private long lastPingTime = 0;
    IQRequestHandler iqHandler = new IQRequestHandler() {
        @Override
        public IQ handleIQRequest(IQ iq) {
            try {
                if (iq != null) {
                    // A request of another class throws ClassCastException, which the empty catch
                    // swallows, and the result reply below is still sent.
                    GisCfgQuery g = (GisCfgQuery) iq;
                    if (g.cfg != null) {
                        com.syvivel.xmpplib.util.Logger.getInstance().write("recv Gis cfg : " + g.cfg.toString());
                        // Multiplied by 1000, so a period of 30 becomes 30000.
                        reportInterval = g.cfg.GISRptPrd * 1000;
                        reportCount = g.cfg.GISRptDis;
                        // Only a switch value of exactly 1 turns fast reporting on.
                        fastReport = g.cfg.GISRptSwt == 1;
                        CollectionUtils.sendObject(handler, g.cfg);
                        if (fastReport) {
                            pingInterval = 10 * 60;
                            EventBus.getDefault().post(new XEvent.ReportCfg(1, g.cfg.GISRptPrd, g.cfg.GISRptDis));

                        } else {
                            pingInterval = 20 * 60;
                            EventBus.getDefault().post(new XEvent.ReportCfg(0, g.cfg.GISRptPrd, g.cfg.GISRptDis));
                        }
                    }
                }
            } catch (Exception e) {
            }

            // The reply reuses the request's stanza id so the server can match it, and it is sent
            // even when reading the configuration failed.
            IQ result = new GisCfgQuery();
            result.setTo(toJid("node"));
            result.setType(IQ.Type.result);
            if (iq != null) {
                result.setStanzaId(iq.getStanzaId());

            }
            return result;
        }

        @Override
        public IQRequestHandler.Mode getMode() {
            // Sync mode makes Smack handle these requests one after another rather than in
            // parallel.
            return IQRequestHandler.Mode.sync;
        }

        @Override
        public IQ.Type getType() {
            return IQ.Type.set;
        }

        @Override
        public String getElement() {
            return "query";
        }

        @Override
        public String getNamespace() {
            return "http://td-tech/nmr/moc";
        }
    };

    ChatManagerListener chatManagerListener = new ChatManagerListener() {
        @Override
        public void chatCreated(final Chat chat, final boolean create) {
            CollectionUtils.logInfo("ChatManagerListener", (create ? "Locally chat ThreadId:" : "Incoming chat ThreadId:") + chat.getThreadID());
            // Chats created locally and remotely both get the same listener, so every chat message
            // passes through one routing path.
            chat.addMessageListener(chatListener);
        }
    };
    /**
     * Builds one entry per user with the current subscribeRange and subscribeFlag; a null or empty
     * collection gives an empty list.
     */
    private List<SubscribeData> buildSubscribeData(Collection<String> udns) {
        List<SubscribeData> datalist = new ArrayList<>();
        if (udns != null && !udns.isEmpty()) {
            for (String udn : udns) {
                datalist.add(SubscribeData.newUdnData(udn, subscribeRange, subscribeFlag));
            }
        }
        if (!CollectionUtils.isEmpty((String) null))
            datalist.add(SubscribeData.newGdnData(null, subscribeRange, subscribeFlag));
        return datalist;
    }

    /**
     * The broadcast address depends on the message class; a null message or any other class gets
     * sendEmpty(hd, 3) and nothing is sent.
     */
    public final void sendGis(Gis_base g, Handler hd) {
        if (g == null) {
            CollectionUtils.sendEmpty(hd, 3);
            return;
        }

        String to = "";
        if (g instanceof Gis_Subscribe || g instanceof SubscribeAckMessage) {
            to = "subscribe@broadcast." + serverName;
        } else if (g instanceof Gis_Gis || g instanceof GpsBatchMessage) {
            to = "gislocator@broadcast." + serverName;
        }

        if (to != null && !to.isEmpty() && g != null) {
            // A new runnable is made on every call, so queued sends never share state; the field
            // only keeps the latest one.
            sendRunnable = new SendGisRunnable();
            sendRunnable.to = toJid(to);
            sendRunnable.gis = g;
            sendRunnable.handler = hd;
            XmppManager.getExecutor().execute(sendRunnable);
        } else
            CollectionUtils.sendEmpty(hd, 3);
    }

    public final void sendPing() {
        // Sends only when more than pingInterval seconds have passed since the last successful
        // ping; 1200 gives a gap of 1,200,000 ms.
        if (System.currentTimeMillis() - this.lastPingTime > pingInterval * 1000) {
            XmppManager.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        XmppAccount.this.connection.sendStanza(new PingIQ(serverName));
                        // Updated only after a successful send, so a failed ping is tried again on
                        // the next call.
                        XmppAccount.this.lastPingTime = System.currentTimeMillis();
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                        Logger.e("XmppAccountXmpp2_V1.3", ex.toString());
                        // A failed ping is treated as a lost connection.
                        XmppAccount.this.restartXmpp(0L);
                    }
                }
            });
        }
    }

    private String toJid(String JID) {
        return CollectionUtils.addDomain(CollectionUtils.stripDomain(JID), serverName);
    }

    private List<FunctionItem> pendingGis;

    int retryCount = 0;

    /**
     * A non-empty pendingGis is reused instead of loading a new page, so an unacknowledged page is
     * resent as it was.
     */
    public final void sendPendingGis() {
        if (XmppManager.getCallback() == null) {
            loadState = 1;
            return;
        }
        if (CollectionUtils.isEmpty(pendingGis))
            pendingGis = XmppManager.getCallback().LoadCurPage();
        if (CollectionUtils.isEmpty(pendingGis)) {
            if (XmppManager.getCallback().isLoadDataFinish())
                loadState = 1;
        } else {
            // The post-increment allows sends while retryCount was 0 to 3, so a page is sent four
            // times; the fifth unacknowledged call sets loadState to 2.
            if (retryCount++ <= 3) {
                sendGis(new GpsBatchMessage(pendingGis), null);
            } else
                loadState = 2;
        }
    }

    /** Takes over a logged-in connection: its state, its chats and the GIS configuration queries. */
    final void setConnection(XmppConnection c) {
        connection = c;
        // Set before the IQ handler is registered, because the handler's reply address comes from
        // toJid, which uses serverName.
        serverName = c.getXMPPServiceDomain().toString();
        c.addConnectionListener(new ConnectionStateListener());
        org.jivesoftware.smack.chat.ChatManager.getInstanceFor(c).addChatListener(chatManagerListener);
        c.registerIQRequestHandler(iqHandler);
        reconnectionManager = ReconnectionManager.getInstanceFor(c);
    }

    /** Subscribes again to the users that were subscribed before the (re)login. */
    final void subscribe() {
        // Copies the set so buildSubscribeData and addAll do not iterate and change the same
        // collection; no handler is passed.
        subscribe(new ArrayList<>(subscribedUdns), null);
    }

    /** Closes the connection and stops the retries. */
    final void cleanup() {
        if (connection != null) {
            connection.disconnectQuietly();
            connection = null;
        }
        // A cancelled Timer cannot schedule again, so it is cleared so that restartXmpp builds a
        // new one.
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    public final void subscribe(Collection<String> udns, Handler hd) {
        // The set changes before sending, whatever the outcome of the send.
        if (!CollectionUtils.isEmpty(udns))
            subscribedUdns.addAll(udns);
        List<SubscribeData> datalist = buildSubscribeData(udns);
        if (!datalist.isEmpty())
            sendGis(new Gis_Subscribe(Gis_Subscribe.Gis_Type.Subscribe, datalist), hd);
        else
            CollectionUtils.sendEmpty(hd, 3);
    }

    public final void unsubscribe(Collection<String> udns, Handler hd) {
        if (!CollectionUtils.isEmpty(udns))
            subscribedUdns.removeAll(udns);
        List<SubscribeData> datalist = buildSubscribeData(udns);
        if (!datalist.isEmpty())
            sendGis(new Gis_Subscribe(Gis_Subscribe.Gis_Type.UnSubscribe, datalist), hd);
        else
            CollectionUtils.sendEmpty(hd, 3);
    }

    /**
     * Sets XmppManager's state to 0 and posts a login event at once; delays of 3000 ms or less are
     * raised to 3000, so a request for 1000 ms waits 3000.
     */
    final void restartXmpp(final long delay) {
        Logger.e("XmppAccountXmpp2_V1.3", "reStartXmpp " );
        XmppManager.setState(0);
        EventBus.getDefault().post(new XEvent.LoginEvent(1));
        TimerTask tst = new TimerTask() {
            @Override
            public void run() {
                Logger.e("XmppAccountXmpp2_V1.3", "reStartXmpp run ");
                XmppManager.checkAlive();
            }
        };
        if (reconnectTimer == null)
            reconnectTimer = new Timer("XmppAccountXmpp2_V1.3");
        if (delay <= 3000L)
            reconnectTimer.schedule(tst, 3000L);
        else
            reconnectTimer.schedule(tst, delay);
    }

    final class ConnectionStateListener implements ConnectionListener {
        private int attempts = 0;
        /**
         * Time of the previous error; a gap of more than ten minutes resets attempts, so the
         * backoff starts over.
         */
        private long lastErrorTime = 0;

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            String from = connection.getUser() + "123";
            CollectionUtils.logInfo("authenticated", from + resumed);
        }

        @Override
        public void connected(XMPPConnection connection) {
            String from = connection.getUser() + "123";
            CollectionUtils.logInfo("connected", from + connection.isAuthenticated());
        }

        @Override
        public void connectionClosed() {
        }

        @Override
        public void connectionClosedOnError(final Exception e) {
            CollectionUtils.logInfo("connectionClosedOnError", e.toString());
            if (System.currentTimeMillis() - lastErrorTime > 10 * 60 * 1000) {// 10 minutes
                attempts = 0;
            }
            lastErrorTime = System.currentTimeMillis();

            // Backoff by attempt number: 0 and 1 ask for 1 s (which becomes 3 s), 2 to 9 wait 10
            // s, 10 to 19 wait 60 s, and 20 or more wait 300 s.
            int attempt = attempts++;
            restartXmpp(attempt < 2 ? 1000L :
                    (attempt < 10 ? 10000L : (attempt < 20 ? 60000L : 300000L)));
        }

        public void reconnectingIn(int seconds) {
        }

        public void reconnectionFailed(Exception e) {
            e.printStackTrace();
            Logger.e("XmppAccountXmpp2_V1.3", e.toString());
            CollectionUtils.logInfo("reconnectionFailed", e.getClass().toString());
        }

        public void reconnectionSuccessful() {
            CollectionUtils.logInfo("reconnectionSuccessful", "reconnectionSuccessful");
        }
    }

    private int subscribeFlag = 0;

    private SendGisRunnable sendRunnable;

    private final class SendGisRunnable implements Runnable {
        String to;
        Gis_base gis;
        Handler handler;

        @Override
        public final void run() {
            com.syvivel.xmpplib.util.Logger.getInstance().write("sendGisRunnable run : " + this);

            Message msg = new Message();
            msg.setType(Message.Type.normal);
            msg.setTo(to);
            // The Gis_base is attached as an extension; subclasses such as GpsBatchMessage fill
            // their properties when toXML is called.
            msg.addExtension(gis);

            try {
                connection.sendStanza(msg);
            } catch (final Exception e) {
                e.printStackTrace();
                Logger.e("XmppAccountXmpp2_V1.3", e.toString());
                // A failed send schedules a reconnect in the minimum delay.
                restartXmpp(0L);
            }

            // Runs after the try whether or not the send succeeded.
            CollectionUtils.sendEmpty(handler, 0);
        }
    }
}
