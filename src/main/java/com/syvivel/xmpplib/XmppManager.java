/*
 * Drives one process-wide XMPP session through a state machine kept in static fields. From idle,
 * checkAlive asks the redirect manager for server addresses (the GIS step). redirListener hands
 * those addresses to the XmppLogin manager (the SIP step), and loginListener stores the connection
 * in the account and reports to the caller's Handler and the event bus. A wakeup alarm delivered
 * to TimerReceiver reschedules itself and calls checkAlive, which restarts the step the state
 * names or pings a logged-in connection. init must run before login or cleanup.
 */
package com.syvivel.xmpplib;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.connection.ConnectionConfig;
import com.syvivel.xmpplib.connection.XmppConnection;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.provider.ProviderManager;

public final class XmppManager {

    /**
     * Set by init; setAlarm needs it for the alarm service and for registering the receiver.
     */
    static Application application;

    static ExecutorService getExecutor() {
        return executor;
    }

    private static CleanUpTask cleanUpTask;
    private static XmppAccount account = new XmppAccount();
    private static int state = XmppManager.State_Ide;

    /**
     * In this class only cleanup submits work here; other package classes reach the pool through
     * getExecutor.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Guards writes made through setState; the reads and checks of state in this class do not take
     * it.
     */
    private static final Object stateLock = new Object();

    /**
     * Uses host as both the XMPP domain and the socket host. port must parse as an int, or
     * Integer.valueOf throws NumberFormatException. The reply timeout and DEBUG are global Smack
     * settings, so each call changes them for every connection. A null or empty user gives a
     * config with no username; otherwise the username is set with a null password.
     */
    static ConnectionConfig createConnectionConfig(String host, String port, String user) {
        SmackConfiguration.setDefaultPacketReplyTimeout(30000);
        final ConnectionConfig.ConnectionConfigBuilder b = ConnectionConfig.builder();
        b.setXmppDomain(org.jxmpp.jid.impl.JidCreate.domainBareFromOrThrowUnchecked(host));
        b.setHost(host);
        b.setPort(Integer.valueOf(port));

        SmackConfiguration.DEBUG = true;
        b.timeout = 5000;

        b.setSendPresence(false);
        if (user == null || user.isEmpty()) {
            b.allowEmptyOrNullUsernames();
        } else {
            b.setUsernameAndPassword(user, null);
        }
        return b.create();
    }

    private static String username;
    private static Handler callbackHandler;

    public static void setState(int s) {
        synchronized (stateLock) {
            Logger.log(XmppManagerTag, "setState " + s);
            state = s;
        }
    }

    /**
     * Registers the custom query IQ provider, then the timer receiver. setAlarm only registers the
     * receiver; the first alarm is set later by the watchdog in checkAlive.
     */
    public static void init(Application a) {
        Logger.log(XmppManagerTag, "init " + a);
        application = a;
        ProviderManager.addIQProvider("query", "http://td-tech/nmr/moc",
                new GisCfgQuery.GisCfgQueryProvider());
        timer.setAlarm();
        setState(State_Ide);
    }

    private static OffLineDataPager callback = null;

    public static void setCallback(OffLineDataPager c) {
        callback = c;
    }

    /**
     * An empty name returns at once, with no callback and no state change. Resetting the redirect
     * attempt count gives each login a fresh series of redirect tries.
     */
    public static void login(String u, Handler handler) {
        Logger.log(XmppManagerTag, "Login " + Logger.format(username, u, handler));

        redirManager.attempts = 0;
        if (TextUtils.isEmpty(u))
            return;
        username = u;
        callbackHandler = handler;
        // After cleanup, ReLogin makes the switch in checkAlive do nothing. Because cleanup zeroed
        // lastFireTime, the watchdog schedules a 3000 ms alarm, and each alarm reschedules at 3000
        // ms until the cleanup task has set idle. The next alarm then starts the GIS step.
        if (state == State_Exit) {
            setState(State_ReLogin);
        }

        checkAlive();
    }

    private static RedirManager redirManager = new RedirManager();

    public static void setGisServerInfo(String gisServer, String gisServer2, String gisServer3, String gisPort) {
        Logger.log(XmppManagerTag, "setGisServerInfo " + Logger.format(gisServer, gisServer2, gisServer3, gisPort));

        redirManager.setGisServerInfo(gisServer, gisServer2, gisServer3, gisPort);
    }

    public static String getUsername() {
        return username;
    }

    /**
     * Acts only while the state is still GisLogin, so addresses that arrive after cleanup or an
     * error are dropped.
     */
    private static RedirManager.RedirectListener redirListener = new RedirManager.RedirectListener() {
        @Override
        public void onServersReceived(List<ServerAddress> servers) {
            Logger.log(XmppManagerTag, "RdirListener onSuccess " + Logger.format(state, servers));

            if (state == State_GisLogin) {
                setState(State_SipLogin);
                loginManager.addressList = servers;
                loginManager.loginListener = loginListener;
                loginManager.startLogin();
            }
        }
    };

    /**
     * One instance is reused; checkAlive restarts it in the SIP state with the address list and
     * listener set here.
     */
    private static XmppLogin loginManager = new XmppLogin();

    private static XmppLogin.LoginListener loginListener = new XmppLogin.LoginListener() {
        @Override
        public void onLoggedIn(XmppConnection xmppConnection) {
            Logger.log(XmppManagerTag, "LoginListener onSuccess " + Logger.format(state, xmppConnection));

            // Only a login still in the SIP state is accepted; a late success after cleanup leaves
            // the state as it is.
            if (state == State_SipLogin) {
                account.setConnection(xmppConnection);
                account.subscribe();
                setState(State_Logged);
                // Code 0 marks success, in the same channel that onError uses for its error codes.
                CollectionUtils.sendEmpty(callbackHandler, 0);
                EventBus.getDefault().post(new XEvent.LoginEvent(0));
            }
        }

        @Override
        public void onError(int errorCode) {
            Logger.log(XmppManagerTag, "LoginListener onSuccess " + errorCode);

            // Dropping to idle lets the next checkAlive, from the timer or a new login, start
            // again from the redirect step.
            setState(State_Ide);
            CollectionUtils.sendEmpty(callbackHandler, errorCode);
        }
    };

    public static XmppAccount getAccount() {
        return account;
    }

    public static int getState() {
        return state;
    }

    public static boolean isLoggedIn() {
        return state == State_Logged;
    }

    private static final class TimerReceiver extends BroadcastReceiver {
        static AlarmManager alarmManager;
        static PendingIntent pendingIntent;
        static IntentFilter intentFilter = new IntentFilter("com.xmppManager.timer");

        /**
         * Wall-clock time of the last scheduling and the delay used then; checkAlive uses both to
         * detect a lost alarm.
         */
        long lastFireTime = 0;
        long interval = 0;

        void setAlarm() {
            alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            Intent it = new Intent("com.xmppManager.timer");
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this request code and
            // action, so only the newest stays live.
            pendingIntent = PendingIntent.getBroadcast(application, 558, it, PendingIntent.FLAG_CANCEL_CURRENT);
            application.registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(XmppManagerTag, "MyBroadcastReceiver onReceive ");

            if (state == State_Exit) {
                Logger.log(XmppManagerTag, "onReceive state == State_Exit");
                return;
            }

            // setExact fires once, so rescheduling here is what keeps the periodic wakeups going.
            scheduleNext();

            checkAlive();

            if (isLoggedIn()) {
                account.sendPing();
            }
        }

        /**
         * Picks the delay from the state: logged uses the ping interval, relogin retries fast at
         * 3000 ms, and every other state uses 30000 ms.
         */
        public void scheduleNext() {
            if (state == State_Exit) {
                Logger.log(XmppManagerTag, "fireTimer state == State_Exit");
                return;
            }
            if (isLoggedIn()) {
                // pingInterval is multiplied by 1000 because setExact takes milliseconds.
                timerDelay = XmppAccount.pingInterval * 1000;
            } else if (state == State_ReLogin) {
                timerDelay = 3000;
            } else {
                timerDelay = 30000;
            }
            Logger.log(XmppManagerTag, "MyBroadcastReceiver fireTimer " + timerDelay);
            // Measured from boot time and able to wake the device, so the check still runs while
            // the device sleeps.
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timerDelay, pendingIntent);
            // Uses the wall clock, unlike the alarm, because the watchdog in checkAlive compares
            // against System.currentTimeMillis.
            lastFireTime = System.currentTimeMillis();
            interval = timerDelay;
        }
    }

    private static long timerDelay = 30000;
    private static TimerReceiver timer = new TimerReceiver();

    /**
     * Each teardown has its own try, so one failure does not skip the rest, and the state always
     * ends at idle.
     */
    private static final class CleanUpTask implements Runnable {

        @Override
        public void run() {
            com.syvivel.xmpplib.util.Logger.getInstance().write("CleanUpRunnable run : " + this);
            try {
                redirManager.cleanup();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                loginManager.cleanup();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                account.cleanup();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setState(State_Ide);
        }
    }

    /**
     * Idle or GisLogin starts the redirect step, and SipLogin restarts the login attempt. Logged
     * pings a connected, authenticated connection, or otherwise calls restartXmpp(0). Exit and
     * ReLogin take no action in the switch.
     */
    public static void checkAlive() {
        Logger.log(XmppManagerTag, "checkAlive state = " + state);
        int cs = state;
        switch (cs) {
            case State_Ide:
            case State_GisLogin: {
                setState(State_GisLogin);
                redirManager.setRdirListener(redirListener);
                redirManager.start();
            }
            break;
            case State_SipLogin:
                loginManager.startLogin();
                break;
            case State_Logged: {
                if (account.connection != null && account.connection.isConnected()
                        && account.connection.isAuthenticated()) {
                    account.sendPing();
                } else {
                    account.restartXmpp(0);
                }
            }
            break;
        }
        // Watchdog for a lost alarm. With an interval of 30000, more than 60000 ms since the last
        // scheduling triggers a new one. After init or cleanup, lastFireTime and interval start at
        // 0, so the first call always schedules.
        if (state != State_Exit && System.currentTimeMillis() - timer.lastFireTime > timer.interval + 30000) {
            timer.scheduleNext();
        }
    }

    public static void cleanup() {
        Logger.log(XmppManagerTag, "cleanup " + state);
        // The exit state is set before the cleanup task starts, so the task's idle, which lets the next
        // login go on, always comes after it.
        boolean running = state >= State_Ide;
        setState(State_Exit);
        if (running) {
            executor.execute(cleanUpTask == null ? cleanUpTask = new CleanUpTask() : cleanUpTask);
        }
        // Zeroing lastFireTime makes the next checkAlive after a new login reschedule at once.
        TimerReceiver.alarmManager.cancel(TimerReceiver.pendingIntent);
        timer.lastFireTime = 0;
    }

    private static final String XmppManagerTag = "XmppManagerXmpp2_V1.3";

    /**
     * Active states are 0 and above; cleanup relies on this ordering.
     */
    public final static int State_GisLogin = 1;
    public final static int State_SipLogin = 2;
    public final static int State_Logged = 3;
    public final static int State_Exit = -1;
    public final static int State_Ide = 0;
    public final static int State_ReLogin = -2;

    public static final class ServerAddress {
        String ip;
        String port;

        public ServerAddress(String i, String p) {
            ip = i;
            port = p;
        }

        @Override
        public boolean equals(Object o) {
            // A null ip or port on the other object throws inside the try and yields false.
            if (o != null && o instanceof ServerAddress) {
                try {
                    return ((ServerAddress) o).ip.equals(ip) && ((ServerAddress) o).port.equals(port);
                } catch (Exception ignored) {
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            try {
                return Integer.valueOf(port);
            } catch (Exception ignored) {
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ip:" + ip + ",port:" + port;
        }
    }

    public static OffLineDataPager getCallback() {
        return callback;
    }
}
