/*
 * Account-session facade that forwards login, logout, relogin and E2EE settings to the service
 * obtained from `PnasSDK`. It also caches the current `TrunkingProfile` and
 * `TrunkingProfileState`. The profile is loaded lazily from the greenDAO table as its single row.
 * The state is pushed in from outside through its setter, and `isLogin` reads it. `cleanup` stops
 * log capture by broadcast, drops both cached objects and tears down the XMPP, message,
 * conversation, call-log, GIS and contact helpers. `logout` runs `cleanup` after the service
 * logout, and `quitAndDestroy` runs it before the SDK teardown. Every service call swallows
 * exceptions and only prints the stack trace.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;
import android.content.Intent;

import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.XmppManager;

public class PnasUserUtil {
    private static final String TAG = "SDK_PnasUserUtil";
    private static volatile PnasUserUtil instance;
    private Context context;
    /**
     * Null until first read or set. `cleanup` resets it to null, so the next read queries the
     * database again.
     */
    private TrunkingProfile trunkingProfile;
    private TrunkingProfileState trunkingProfileState;

    private PnasUserUtil() {
        context = PnasApplicationUtil.getInstance().getApplication();
    }

    public static PnasUserUtil getInstance() {
        // 双重校验锁
        if (instance == null) {
            synchronized (PnasUserUtil.class) {
                if (instance == null) {
                    instance = new PnasUserUtil();
                }
            }
        }
        return instance;
    }

    /**
     * After this runs, `isLogin` returns false because the state is null. The stored UDN and the
     * "CrashNeedRelogin" flag are cleared too.
     */
    public void cleanup() {
        Intent intent = new Intent(
                "com.hytera.service.LOG_CATCH_STOPED");
        PnasApplicationUtil.getInstance().getApplication().sendBroadcast(intent);
        Intent entrancelogintent = new Intent(
                "com.hytera.service.ENTRANCE_LOG_CATCH_STOPED");
        PnasApplicationUtil.getInstance().getApplication().sendBroadcast(entrancelogintent);
        trunkingProfileState = null;
        trunkingProfile = null;
        XmppManager.cleanup();
        PnasMessageUtil.getInstance().onDestroy();
        PnasConversationUtil.getInstance().onDestroy();
        PnasCallLogUtil.getInstance().onDestroy();
        PnasGisUtil.getInstance().cleanUp();
        PnasContactUtil.getInstance().clearCache();
        UserSettings.clearUdn();
        AppSettings.getInstance().setBooleanSetting("CrashNeedRelogin", false);
    }

    public String getDeviceSnNumber() {
        Logger.debug(TAG, "getDeviceSnNumber() called ");
        try {
            return PnasSDK.getInstance().getService().getDeviceSnNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string is returned whenever the service call throws.
        return "";
    }

    public TrunkingProfile getTrunkingProfile() {
        if (null == trunkingProfile) {
            // greenDAO's `unique()` returns null when the table is empty, and that null is not
            // cached. Each call therefore re-queries until a row exists.
            trunkingProfile = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingProfileDao.queryBuilder().build().unique();
        }
        return trunkingProfile;
    }

    public TrunkingProfileState getTrunkingProfileState() {
        if (null == trunkingProfileState) {
            // Creates an empty state on first access so callers of this getter never get null.
            // `isLogin` reads the field directly, so a state created here still has to report
            // itself ready for calls.
            trunkingProfileState = new TrunkingProfileState();
        }
        return trunkingProfileState;
    }

    public String getUdn() {
        TrunkingProfile profile = getTrunkingProfile();
        if (profile != null) {
            return profile.getUsername();
        } else {
            Logger.debug(TAG, "getUdn null");
        }
        // An empty string means no profile row is stored or set.
        return "";
    }

    public String getZHIKEID() {
        // A non-empty id is returned only when the Prj3000 configuration flag is set.
        if (PnasConfigUtil.getInstance().getPrj3000()) {
            return AppSettings.getInstance().getZhikeId();
        }
        return "";
    }

    public boolean isLogin() {
        return (null != trunkingProfileState && trunkingProfileState.isReadyForCall());
    }

    public void login(String serviceIP, String username, String password, int provisioningPort) {
        Logger.debug(TAG, "login() called");
        try {
            // Each login variant clears the stored UDN before asking the service. The outcome is
            // not returned here, and a thrown exception is only printed.
            UserSettings.clearUdn();
            PnasSDK.getInstance().getService().login(0, username, password, serviceIP, provisioningPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginUsingSN(String serviceIP, String serialNumber, int provisioningPort) {
        Logger.debug(TAG, "loginUsingSN() called ");
        try {
            UserSettings.clearUdn();
            PnasSDK.getInstance().getService().loginUsingSN(0, serialNumber, serviceIP, provisioningPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginWithHomeId(String serviceIP, String username, String password, String HomeID, int provisioningPort) {
        Logger.debug(TAG, "loginWithHomeId() called ");
        try {
            UserSettings.clearUdn();
            PnasSDK.getInstance().getService().loginWithHomeId(0, username, password, HomeID, serviceIP, provisioningPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        Logger.debug(TAG, "logout() called");
        try {
            PnasSDK.getInstance().getService().logout(0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the service logout throws, so local state is always cleared.
        cleanup();
    }

    public void quitAndDestroy() {
        Logger.debug(TAG, "quitAndDestroy() called");
        // Local cleanup happens first. `setDestroy(true)` is set before the service quits, and if
        // `quitAndDestroy` throws, `destroy` is skipped.
        cleanup();
        try {
            PnasSDK.getInstance().setDestroy(true);
            PnasSDK.getInstance().getService().quitAndDestroy();
            PnasSDK.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void relogin() {
        Logger.debug(TAG, "relogin() called");
        try {
            UserSettings.clearUdn();
            PnasSDK.getInstance().getService().relogin(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendE2eeConfig(int encryptionMode, int fecCountRatio) {
        Logger.debug(TAG, "sendE2eeConfig() called  " );
        try {
            PnasSDK.getInstance().getService().sendE2eeConfig(encryptionMode, fecCountRatio);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTrunkingProfile(TrunkingProfile trunkingProfile) {
        Logger.debug(TAG, "setTrunkingProfile() called with: trunkingProfile = [" + trunkingProfile
                + "]");
        this.trunkingProfile = trunkingProfile;
    }

    public void setTrunkingProfileState(TrunkingProfileState trunkingProfileState) {
        Logger.debug(TAG, "setTrunkingProfileState() called with: trunkingProfileState = ["
                + trunkingProfileState + "]");
        this.trunkingProfileState = trunkingProfileState;
    }

    /**
     * Integer status codes 0, 1 and 2; nothing in this class reads them.
     */
    public static class StunStatus {
        public static final int NORMAL = 0;
        public static final int STUN = 1;
        public static final int KILLED = 2;
    }
}
