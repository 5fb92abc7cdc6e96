/*
 * Keeps one process-wide object that tracks whose locations are subscribed over XMPP and caches
 * the latest position received from each sender, keyed by UDN. After init and login,
 * xmppLoginHandler attaches xmppMsgRcvHandler to the account. Incoming subscribe and unsubscribe
 * acknowledgements and location messages then update gisMap and are re-posted as EventBus events.
 * subscribe and unSubscribe send requests through SubHandler, which changes subContactSet only
 * when the reply reports success. Showing the map, hiding it and priority changes prune contacts
 * ranked above the user, and uploadGis either sends the user's own fix or, while logged out,
 * queues it offline.
 */
package com.syvivel.pnaslibraryapi;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnaslibraryapi.callback.GisConfigChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.GisReceiveMemberInfoCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.GisSubscribeCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.GisUnsubscribeCallbackEvent;
import com.syvivel.utils.ContactUtils;
import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.GisOffLineData;
import com.syvivel.xmpplib.Gis_Gis;
import com.syvivel.xmpplib.Gis_base;
import com.syvivel.xmpplib.SubscribeAckMessage;
import com.syvivel.xmpplib.SubscribeData;
import com.syvivel.xmpplib.XEvent;
import com.syvivel.xmpplib.XmppAccount;
import com.syvivel.xmpplib.XmppManager;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PnasGisUtil {

    private final static String TAG = "SDK_PnasGisUtil";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private volatile static PnasGisUtil instance;
    private Context context;
    /**
     * Contacts whose subscription the server confirmed, added and removed by SubHandler and pruned
     * by priority; a plain HashSet, so callers share and mutate this same set through
     * getSubContactSet.
     */
    private Set<TrunkingLocalContact> subContactSet;
    /**
     * Latest accepted Gis_Gis per sender UDN; getGisMap and the member-info events hand out this
     * live map, not a snapshot.
     */
    private Map<String, Gis_Gis> gisMap;

    /**
     * When true, the next onShowMap skips re-subscribing and then resets the flag, so exactly one
     * show is affected.
     */
    public boolean isJustClick = false;

    /**
     * The context comes from PnasApplicationUtil at the first getInstance; registering with
     * EventBus is what lets onReportCfg receive XEvent.ReportCfg.
     */
    private PnasGisUtil() {
        subContactSet = new HashSet<>();
        gisMap = new ConcurrentHashMap<>();

        context = PnasApplicationUtil.getInstance().getApplication();

        EventBus.getDefault().register(this);
    }


        /**
         * Receives the login result: what 0 while logged in installs the message handler on the
         * account; any other what schedules XmppManager.checkAlive after 10,000 ms.
         */
        private Handler xmppLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                if (XmppManager.isLoggedIn()) {
                    XmppManager.getAccount().handler = xmppMsgRcvHandler;
                }
            } else {
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        XmppManager.checkAlive();
                    }

                }, 10000l);
            }

        }
    };


    /**
     * Dispatches only messages whose obj is a Gis_base and ignores the rest; any exception is
     * printed and swallowed so one bad message does not stop later ones.
     */
    private Handler xmppMsgRcvHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            try {
                //获取接收到的结果
                if (message.obj != null && message.obj instanceof Gis_base) {
                    Gis_base gis = (Gis_base) message.obj;
                    if (gis instanceof SubscribeAckMessage) {
                        SubscribeAckMessage subGis = (SubscribeAckMessage) gis;
                        List<SubscribeData> dataList = subGis.subscribeData.getUdnDataList();

                        // A type "4" reply posts dataList as-is and touches neither subContactSet
                        // nor gisMap.
                        if ("4".equals(subGis.getMsgType())) {
                            //订阅确认
                            EventBus.getDefault().post(new GisSubscribeCallbackEvent(dataList));

                        } else if ("5".equals(subGis.getMsgType())) {
                            //取消订阅确认
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).isSuccess) {
                                    removeUdnGis(dataList.get(i).UDN_or_GDN);
                                }
                            }
                            EventBus.getDefault().post(new GisUnsubscribeCallbackEvent(dataList));
                            EventBus.getDefault().post(new GisReceiveMemberInfoCallbackEvent(gisMap));
                        }
                    } else if (gis instanceof Gis_Gis) {
                        Gis_Gis locationMessage = (Gis_Gis) gis;
                        // The sender's time is overwritten with the local receive time, so
                        // refreshGisMap ages entries by arrival, not by when the fix was taken.
                        locationMessage.setTime(System.currentTimeMillis());
                        String fromUdn = gis.getFromUer();
                        putUdnGis(fromUdn, locationMessage);

                        EventBus.getDefault().post(new GisReceiveMemberInfoCallbackEvent(gisMap));
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public static PnasGisUtil getInstance() {
        if (instance == null) {
            synchronized (PnasGisUtil.class) {
                if (instance == null) {
                    instance = new PnasGisUtil();
                }
            }
        }
        return instance;
    }


    /**
     * On API 19 and above, any LOCATION_MODE other than OFF counts as enabled and a failed read
     * counts as disabled; older releases treat a non-empty allowed-providers string as enabled.
     */
    private boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= 19) {
            int locationMode;

            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.toString());

                Logger.error(TAG, "isLocationEnabled " + e.toString());
                return false;
            }

            if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
                return true;
            }
        } else {
            if (!TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Empty UDNs, null messages and fixes in state Fail are dropped, so a failed fix never
     * replaces the last good position.
     */
    private void putUdnGis(String UDN, Gis_Gis gis) {
        if (!TextUtils.isEmpty(UDN) && gis != null && gis.getGpsState() != Gis_Gis.Gps_Search_Type.Fail) {
            gisMap.put(UDN, gis);
        }
    }

    /**
     * 3 * 60 * 1000 = 180,000 ms, the age after which a cached position is discarded.
     */
    private static final long refreshGisTime = 3 * 60 * 1000;

    /**
     * Drops an entry if it is older than refreshGisTime or, when myPriority is above 0, if that
     * contact's priority exceeds the user's. Example: at 1,000,000 ms deadTime is 820,000, so a
     * fix stamped 800,000 goes; with myPriority 3 a contact at 5 goes, with myPriority 0 none are
     * dropped for priority.
     */
    private void refreshGisMap() {

        long deadTime = System.currentTimeMillis() - refreshGisTime;
        Logger.debug(TAG, "refreshGisMap deadTime " + deadTime);
        // Matches are collected first and removed in a second pass; a UDN hit by both rules is
        // stored once because this is a set.
        Set<String> removeSet = new HashSet<>();

        int myPriority = PnasUserUtil.getInstance().getTrunkingProfile().getUcPriority();

        for (String UDN : gisMap.keySet()) {
            if (gisMap.get(UDN).getTime() < deadTime) {
                removeSet.add(UDN);
            }
            if (myPriority > 0 && PnasContactUtil.getInstance().getContactPriority(UDN) > myPriority) {
                removeSet.add(UDN);
            }
        }

        for (String UDN : removeSet) {
            Logger.debug(TAG, "refreshGisMap remove " + Logger.formatRemoval(UDN, gisMap.get(UDN).getTime()));
            gisMap.remove(UDN);
        }
    }

    private void removeUdnGis(String UDN) {
        if (!TextUtils.isEmpty(UDN)) {
            gisMap.remove(UDN);
        }
    }

    /**
     * Returns null rather than an empty list for a null or empty set; order follows the set's
     * iteration order.
     */
    private List<String> toUdnList(Set<TrunkingLocalContact> contactSet) {
        if (contactSet != null && !contactSet.isEmpty()) {
            List<String> udnList = new ArrayList<>(contactSet.size());
            for (TrunkingLocalContact contact : contactSet) {
                udnList.add(contact.getUdn());
            }
            return udnList;
        }
        return null;
    }

    /**
     * Description: 清空订阅列表和位置数据
     */
    public void cleanUp() {
        // Only local state is cleared; no unsubscribe request is sent to the server.
        Logger.debug(TAG, "cleanUp() called");
        subContactSet.clear();
        gisMap.clear();
    }

    public Map<String, Gis_Gis> getGisMap() {
        return gisMap;
    }

    public Set<TrunkingLocalContact> getSubContactSet() {
        return subContactSet;
    }

    /**
     * Casts the stored context to Application, and registers MyGisOffLineDataDBHelper as the
     * XmppManager callback.
     */
    public void init() {
        Application application = (Application) context;
        XmppManager.init(application);
        XmppManager.setCallback(MyGisOffLineDataDBHelper.getInstance());
    }

    public boolean isGisEnable() {
        return XmppManager.isLoggedIn();
    }

    /**
     * Server addresses and port come from AppSettings, the MQTT address is passed as empty, and
     * the login result arrives at xmppLoginHandler.
     */
    public void login() {
        Logger.debug(TAG, "login() called");
        String GisServerIP = AppSettings.getInstance().getStringSetting("Key_GISServerIp1");
        String GisServerIPBackup = AppSettings.getInstance().getStringSetting("Key_GISServerIp2");
        String GisServerIPMqtt = "";
        String GisServerXmppPort = AppSettings.getInstance().getStringSetting("Key_GISServerPort");
        XmppManager.setGisServerInfo(GisServerIP, GisServerIPBackup, GisServerIPMqtt, GisServerXmppPort);
        XmppManager.login(PnasUserUtil.getInstance().getUdn(), xmppLoginHandler);
    }

    /**
     * Runs on the main thread and forwards swtFlag, timeSec and dis unchanged as a
     * GisConfigChangedCallbackEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportCfg(XEvent.ReportCfg event) {
        Logger.debug(TAG, "onReportCfg() called with: event = [" + event.toString() + "]");
        EventBus.getDefault().post(new GisConfigChangedCallbackEvent(event.swtFlag, event.timeSec, event.dis));
    }

    //----------------Gis操作----------------

    public void onHideMap() {
        // Unsubscribes every tracked contact without a reply handler but keeps subContactSet, so a
        // later onShowMap can subscribe the same contacts again.
        Logger.debug(TAG, "onHideMap() ");
        if (!CollectionUtils.isEmpty(subContactSet)) {
            XmppManager.getAccount().unsubscribe(ContactUtils.extractUdns(subContactSet), null);
        }
    }

    public void onMyPriorityChange() {
        // Contacts now ranked above the user are unsubscribed on the server and dropped from
        // subContactSet in the same step.
        Logger.debug(TAG, "onMyPriorityChange() called");
        if (!CollectionUtils.isEmpty(subContactSet)) {
            Set<TrunkingLocalContact> remove = getHighPrioritySubContactSet();
            if (!CollectionUtils.isEmpty(remove)) {
                XmppManager.getAccount().unsubscribe(ContactUtils.extractUdns(remove), null);
                subContactSet.removeAll(remove);
            }
        }
    }

    /**
     * As in refreshGisMap, a myPriority of 0 or less disables the filter. Otherwise any contact
     * priority above the user's is selected.
     */
    private Set<TrunkingLocalContact> getHighPrioritySubContactSet() {
        Set<TrunkingLocalContact> remove = new HashSet<>();
        int myPriority = PnasUserUtil.getInstance().getTrunkingProfile().getUcPriority();

        for (TrunkingLocalContact contact : subContactSet) {
            int priority = PnasContactUtil.getInstance().getContactPriority(contact.getUdn());

            if (myPriority > 0 && priority > myPriority) {
                remove.add(contact);
            }
        }
        return remove;
    }

    public void onShowMap() {
        // Expired and out-of-priority positions are pruned first. Out-of-priority contacts are
        // then removed from subContactSet locally, with no unsubscribe sent, and the rest are
        // re-subscribed unless isJustClick is set. Example: with isJustClick true, nothing is sent
        // and the flag becomes false, so the next call subscribes.
        Logger.debug(TAG, "onShowMap() " + isJustClick);
        refreshGisMap();

        if (!CollectionUtils.isEmpty(subContactSet)) {
            Set<TrunkingLocalContact> remove = getHighPrioritySubContactSet();
            if (!remove.isEmpty()) {
                subContactSet.removeAll(remove);
            }
            if (!isJustClick) {
                if (!CollectionUtils.isEmpty(subContactSet)) {
                    XmppManager.getAccount().subscribe(ContactUtils.extractUdns(subContactSet), null);
                }
            }
        }
        if (isJustClick) {
            isJustClick = false;
        }
    }

    public interface GisSubscribeCallback {

        void subscribeCallback(Set<TrunkingLocalContact> dataSet, boolean isSuccess);

        void unSubscribeCallback(Set<TrunkingLocalContact> dataSet, boolean isSuccess);
    }

    /**
     * Carries the requested set to the reply: what 0 adds or removes it in the shared
     * subContactSet and reports success, any other what reports failure and leaves the set
     * untouched. Being static, it reaches the outer object only through getInstance.
     */
    private static class SubHandler extends Handler {
        GisSubscribeCallback callback;
        Set<TrunkingLocalContact> set;
        boolean isSub;

        SubHandler(Set<TrunkingLocalContact> set, boolean isSub, GisSubscribeCallback callback) {
            this.set = set;
            this.isSub = isSub;
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (isSub) {
                    getInstance().getSubContactSet().addAll(set);
                    if (callback != null)
                        callback.subscribeCallback(set, true);
                } else {
                    getInstance().getSubContactSet().removeAll(set);
                    if (callback != null)
                        callback.unSubscribeCallback(set, true);
                }
            } else {
                if (isSub) {
                    if (callback != null)
                        callback.subscribeCallback(set, false);
                } else {
                    if (callback != null)
                        callback.unSubscribeCallback(set, false);
                }
            }
        }
    }

    /**
     * The value is written straight onto the current account's subscribeRange field.
     */
    public void setSubTimeSec(int timeSec) {
        XmppManager.getAccount().subscribeRange = timeSec;
    }

    /**
     * When not logged in, no request is sent and the callback, if any, is told false at once.
     */
    public void subscribe(Set<TrunkingLocalContact> set, GisSubscribeCallback callback) {
        Logger.debug(TAG, "subscribe() called with: set = [" + set + "], callback = [" + callback + "]");

        if (isGisEnable()) {
            XmppManager.getAccount().subscribe(toUdnList(set), new SubHandler(set, true, callback));
        } else {
            if (callback != null)
                callback.subscribeCallback(set, false);
        }
    }

    /**
     * Mirrors subscribe: offline calls fail immediately through the callback and subContactSet
     * changes only on a successful reply.
     */
    public void unSubscribe(Set<TrunkingLocalContact> set, GisSubscribeCallback callback) {
        Logger.debug(TAG, "unSubscribe() called with: set = [" + set + "], callback = [" + callback + "]");
        if (isGisEnable()) {
            XmppManager.getAccount().unsubscribe(toUdnList(set), new SubHandler(set, false, callback));
        } else {
            if (callback != null)
                callback.unSubscribeCallback(set, false);
        }
    }

    /**
     * Logged in, the fix is stored as the account's lastGisLocation with state Normal, type
     * Regular and the current time. It is sent at once only when fastReport is set, then a ping
     * goes out and pending fixes are flushed when loadState is 0. Logged out, the fix is cached
     * only if isCacheGis; the result is false on an exception or an uncached offline call.
     */
    public boolean uploadGis(double lon, double lat, double height, int dir, double speed, boolean isCacheGis) {
        boolean result = false;
        Logger.debug(TAG, "uploadGis() called with: lon = [" + lon + "], lat = [" + lat + "], height = [" + height + "], dir = [" + dir + "], speed = [" + speed + "], isCacheGis = [" + isCacheGis + "]");

        if (XmppManager.isLoggedIn()) {
            try {
                XmppAccount xmpp = XmppManager.getAccount();

                com.syvivel.xmpplib.util.Logger.getInstance().write(
                        "setGpsInfo : lon=" + lon + ",lat=" + lat
                                + ",height=" + height + ",dir=" + dir
                                + ",speed=" + speed);
                xmpp.lastGisLocation.setUeLongitude(lon);
                xmpp.lastGisLocation.setUeLatitude(lat);

                xmpp.lastGisLocation.setUeHeight(height);
                xmpp.lastGisLocation.setDirection(dir);
                xmpp.lastGisLocation.setSpeed(speed);

                xmpp.lastGisLocation.setGpsState(Gis_Gis.Gps_Search_Type.Normal);
                xmpp.lastGisLocation.setGisMsgType(Gis_Gis.GISMsgType.Regular);
                xmpp.lastGisLocation.setTime(System.currentTimeMillis());

                XmppManager.checkAlive();
                Logger.debug("XmppAccountXmpp2_V1.3", "onTimer " + CollectionUtils.joinValues(xmpp.fastReport, xmpp.reportInterval, xmpp.reportCount));

                // The state was set to Normal just above, so in practice only fastReport decides
                // whether the fix is sent here.
                if (xmpp.fastReport && xmpp.lastGisLocation.getGpsState() == Gis_Gis.Gps_Search_Type.Normal) {
                    xmpp.sendGis(xmpp.lastGisLocation, null);
                }

                xmpp.sendPing();

                if (xmpp.loadState == 0) {
                    xmpp.sendPendingGis();
                }
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (isCacheGis) {
                // The arguments are narrowed to float and the order is lat, lon, height, time,
                // speed, dir, with latitude before longitude.
                GisOffLineData data = new GisOffLineData(
                        (float) lat,
                        (float) lon, (float) height,
                        System.currentTimeMillis(),
                        (float) speed, dir);

                MyGisOffLineDataDBHelper.InsertData(data);
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }
}
