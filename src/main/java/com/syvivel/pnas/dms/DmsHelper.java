/*
 * Fetches a user profile from a DMS server through a DmsManager, writes the returned server
 * addresses, user info and feature flags into AppSettings, UserSettings and the trunking profile
 * database, and then starts TCF server selection. Login and version callers use the
 * ensureDmsConnectFor methods, which reuse a success from the last 30 seconds or from this helper
 * unless the input parameters changed. updateConfig sends a single-attempt update request built
 * from stored settings. Each request replaces the DmsManager and records its tag, and the shared
 * listener drops callbacks whose tag is out of date. Results reach the login callback and connect
 * listener only if they were set before the response arrives.
 */
package com.syvivel.pnas.dms;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnas.dms.param.DmsInputRegParam;
import com.syvivel.pnas.dms.parse.UeProfileBean;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.service.PnasService;
import com.syvivel.utils.Logger;

import java.util.Map;

public class DmsHelper {
    private static final String THIS_FILE = "DmsHelper";

    private final Context mContext;

    // 最后一次获取到的配置
    private UeProfileBean lastConfig;

    // dms 请求回调
    private final DmsManager.IDmsRequestListener mListener = new DmsManager.IDmsRequestListener() {
        @Override
        public void onGetConfig(int tag, boolean isUpdateRequest, UeProfileBean profile) {
            // A new request or updateConfig quits the previous manager and moves mCurTag to the
            // new one's tag, so late results from the old manager carry a stale tag and are
            // dropped here.
            if (mDmsManager == null || mCurTag != tag) {
                Logger.debug(THIS_FILE, "this is old ack, not use!");
                return;
            }
            Logger.debug(THIS_FILE, "DMS onGetConfig " + (profile != null ? "succ" : "failed") + "; isUpdate:" + isUpdateRequest);
            // 假如无法获取到dms的配置，则没必要向下请求
            if (checkConfig(profile)) {
                // Whole seconds, read back by isLastConnectValid; together with the saved
                // parameters this lets a helper created within 30 seconds treat the same input as
                // already connected.
                AppSettings.getInstance().setIntSetting("dms_connect_time", (int) (System.currentTimeMillis() / 1000));
                // 保存上一次dms的请求参数
                AppSettings.getInstance().setStringSetting("dms_connect_last_param", lastInputRegParam.getJsonString());

                // A non-null lastConfig tells the ensureDmsConnectFor methods that this helper
                // already has a usable profile.
                lastConfig = profile;
                // 请求成功，设置最后一次配置信息
                processDMSData(isUpdateRequest, mDmsManager.getDmsBusiness().getName(), profile);

                if (mConnectListener != null) {
                    mConnectListener.onResult(0, "");
                }

                // Only login responses start TCF selection; the selector is kept so
                // tryLoginAfterSwitchServer can move to the next server.
                if (!isUpdateRequest && mLoginCallback != null) {
                    mSelector = DmsServerSelector.createTCFSelector(mContext, mLoginCallback);
                    mSelector.serverSelect();
                }

                // 只有更新，才会需要去通知sdk
                if (isUpdateRequest) {
                    PnasService.getInstance().notifyUserConfigChanged();
                }
            } else {
                // The code comes from the manager's last failure and is mapped to a localized
                // message through ErrorCode.
                if (mConnectListener != null) {
                    mConnectListener.onResult(mDmsManager.getLastErrCode(),
                            mContext.getString(ErrorCode.getErrorStringID(mDmsManager.getLastErrCode())));
                }
            }
        }
    };

    private DmsManager mDmsManager;
    private int mCurTag; // 当前请求的tag
    private DmsServerSelector.IServerSelectCallback mLoginCallback;
    private DmsServerSelector mSelector;
    private IDmsConnectListener mConnectListener;

    // 初始为true, update升级时，也可以通过taping使能多次请求
    private boolean requestMulti = true;

    // reg auth参数，登录时生成mDmsManager，会更新该参数
    private DmsInputRegParam lastInputRegParam;

    public DmsHelper(Context context) {
        mContext = context.getApplicationContext();
        Logger.debug(THIS_FILE, "create DmsHelper");
        // 有效，需要获取上一次登录的参数
        if (isLastConnectValid()) {
            String paramStr = AppSettings.getInstance().getStringOrDefault("dms_connect_last_param", "");
            if (!TextUtils.isEmpty(paramStr)) {
                try {
                    lastInputRegParam = new Gson().fromJson(paramStr, DmsInputRegParam.class);
                } catch (Exception e) {
                    Logger.debug(THIS_FILE, "lastInputRegParam parse err:" + e.toString());
                    lastInputRegParam = null;
                }
            }
        }
    }

    /**
     * 开启dms请求，实际请求通过DmsManager完成
     */
    private void asynGetDmsConfig(DmsInputRegParam inputParam) {
        // 每次都置空，就是为了当前登录操作发生后，连接状态只能基于本次登录结果
        lastConfig = null;

        // quit only sets a flag; the old manager stops its thread at its next callback, and the
        // tag check in mListener discards whatever it still reports.
        if (mDmsManager != null) {
            mDmsManager.quit();
        }
        mDmsManager = new DmsManager(mContext, mListener);
        mCurTag = mDmsManager.getTag();

        this.lastInputRegParam = inputParam;

        // requestMulti starts true and is set false by ensureDmsConnectForVersion; this class
        // never sets it back, so after a version request later login requests also make a single
        // attempt.
        mDmsManager.setReqMultiCount(requestMulti, Integer.MAX_VALUE);
        mDmsManager.asynGetDmsConfig(inputParam);
    }

    /**
     * 判断当前配置中,使能的服务器设置是否有效
     */
    private boolean checkConfig(UeProfileBean bean) {
        // A profile with no serverIP section is treated as a failed fetch.
        if (bean == null || bean.serverIP == null) {
            return false;
        }

        if (isIpAddr(bean.serverIP.tcf_server_1) || isIpAddr(bean.serverIP.tcf_server_2)) {
            return true;
        }

        return false;
    }

    private boolean isEncryptChange(int encryptType, int encryptAlgorithm) {
        // Missing settings read as zero, so a first run counts as changed unless both mapped
        // values are zero.
        int code_mode = UserSettings.getIntSettingOrZero("code_mode");
        int code_type = UserSettings.getIntSettingOrZero("code_type");
        if (code_mode != encryptType || code_type != encryptAlgorithm) {
            return true;
        }
        return false;
    }

    private boolean isIp(String ip) {
        if (!TextUtils.isEmpty(ip)) {
            String ipRegex = "^" + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])" + "\\."
                    + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)" + "\\."
                    + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)" + "\\."
                    + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)" + "$";

            return ip.matches(ipRegex);
        }

        return false;
    }

    private boolean isIpAddr(String ipAddr) {
        try {
            if (!TextUtils.isEmpty(ipAddr)) {
                if (ipAddr.contains(":")) {
                    String[] parts = ipAddr.split(":");
                    if (parts.length == 2) {
                        if (isIp(parts[0])) {
                            int port = Integer.valueOf(parts[1]);
                            if (port <= 0) {
                                Logger.error(THIS_FILE, "ipAddr port is error!");
                                return false;
                            }
                            return true;
                        }
                    }
                }

                // Logged for any non-empty value that is not a valid IPv4 with a port, including a
                // bad address before the colon.
                Logger.error(THIS_FILE, "ipAddr format error");
            }
        } catch (Exception e) {
            Logger.error(THIS_FILE, "ipAddr parse error");
        }

        return false;
    }

    /**
     * Uses the absolute difference, so a clock set backwards by under 30 seconds still counts.
     * Example: stored 1000, now 1025 gives 25 and true; the default 0 gives a huge gap and false.
     */
    private boolean isLastConnectValid() {
        int last_time = AppSettings.getInstance().getIntSetting("dms_connect_time", 0);
        long now_time = System.currentTimeMillis() / 1000;
        int subTime = (int) Math.abs(now_time - last_time);
        if (subTime < 30) {
            return true;
        }

        return false;
    }

    /**
     * Called only after checkConfig, so serverIP is non-null. Invalid addresses are written as
     * empty strings or zero ports so values from an earlier profile do not survive.
     */
    private void processDMSData(boolean isUpdateRequest, String dms_server, UeProfileBean profile) {
        AppSettings.getInstance().setStringSetting("shared_pref_valure_server_dms_tcf1", isIpAddr(profile.serverIP.tcf_server_1) ? profile.serverIP.tcf_server_1 : "");
        AppSettings.getInstance().setStringSetting("shared_pref_valure_server_dms_tcf2", isIpAddr(profile.serverIP.tcf_server_2) ? profile.serverIP.tcf_server_2 : "");

        if (isIpAddr(profile.serverIP.gis_server_1)) {
            // Splitting is safe because isIpAddr has already confirmed exactly two parts with a
            // numeric port.
            String[] gisSplit = profile.serverIP.gis_server_1.split(":");
            AppSettings.getInstance().setStringSetting("Key_GISServerIp1", gisSplit[0]);
            AppSettings.getInstance().setStringSetting("Key_GISServerPort", gisSplit[1]);
        } else {
            // The shared port key is left as it was when an address is invalid.
            AppSettings.getInstance().setStringSetting("Key_GISServerIp1", "");
        }
        if (isIpAddr(profile.serverIP.gis_server_2)) {
            String[] gisSplit = profile.serverIP.gis_server_2.split(":");
            AppSettings.getInstance().setStringSetting("Key_GISServerIp2", gisSplit[0]);
            // Both GIS servers write the same port key, so when both are valid the port of server
            // 2 is the one kept.
            AppSettings.getInstance().setStringSetting("Key_GISServerPort", gisSplit[1]);
        } else {
            AppSettings.getInstance().setStringSetting("Key_GISServerIp2", "");
        }

        if (isIpAddr(profile.serverIP.log_server)) {
            String[] logServerConfig = profile.serverIP.log_server.split(":");
            AppSettings.getInstance().setStringSetting("log_server", logServerConfig[0]);
            AppSettings.getInstance().setIntSetting("log_port", Integer.valueOf(logServerConfig[1]));
        } else {
            AppSettings.getInstance().setStringSetting("log_server", "");
            AppSettings.getInstance().setIntSetting("log_port", 0);
        }
        if (isIpAddr(profile.serverIP.app_version_server)) {
            String[] app_version_server = profile.serverIP.app_version_server.split(":");
            AppSettings.getInstance().setStringSetting("app_version_server", app_version_server[0]);
            AppSettings.getInstance().setIntSetting("app_version_port", Integer.valueOf(app_version_server[1]));
        } else {
            AppSettings.getInstance().setStringSetting("app_version_server", "");
            AppSettings.getInstance().setIntSetting("app_version_port", 0);
        }

        if (profile.userInfo != null) {
            // Creates the row when none exists yet, then fills it the same way an existing row is
            // updated.
            TrunkingProfile trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
            if (trunkingProfile == null) {
                trunkingProfile = new TrunkingProfile();
                trunkingProfile.setStun_status(0);
                trunkingProfile.setUsername(dms_server);
                TrunkingProfile.insertProfileToDB(trunkingProfile);
            }
            if (trunkingProfile != null) {
                trunkingProfile.setUsername(dms_server);
                trunkingProfile.setDisplay_name(profile.userInfo.user_name);
                trunkingProfile.setDutyReportServer(profile.userInfo.service_reporting_num);
                trunkingProfile.setEmergencyNumber(profile.userInfo.emergency_num);
                trunkingProfile.setEmergencyGroupNumber(profile.userInfo.emergency_group_num);
                trunkingProfile.setEmergencyAlarmNumber(profile.userInfo.emergency_alarm_num);
                trunkingProfile.setUcPriority(profile.userInfo.CallPriority);
                trunkingProfile.setRegroupFlag(profile.userInfo.DGNA);
                TrunkingProfile.updateProfileToDB(trunkingProfile);
            }

            // The priority is written only when it differs from the stored value; a missing
            // setting reads as zero.
            int iPriority = profile.userInfo.CallPriority;

            int source = UserSettings.getIntSettingOrZero("Key_MyPriority");
            Logger.error("PS_Event", "setMyPriority: " + source + " to " + iPriority);
            if (iPriority != source) {
                UserSettings.setIntSetting("Key_MyPriority", iPriority);
            }
            // DGNA is also copied into the trunking profile above as the regroup flag.
            AppSettings.getInstance().setBooleanSetting("UseDynamicGroup", profile.userInfo.DGNA != 0);
        }
        if (profile.versionFeatures != null) {
            processVersionFeatures(isUpdateRequest, profile.versionFeatures);
        }
        // Optional features are passed on only when the map has entries.
        Map<String, String> optional_features = profile.getOptionFeatures();
        if ((optional_features != null) && (optional_features.size() > 0)) {
            processOptionFeatures(isUpdateRequest, optional_features);
        }
    }

    private void processOptionFeatures(boolean isUpdateRequest, Map<String, String> features) {
        // 可选特性目前不做处理
    }

    private void processVersionFeatures(boolean isUpdateRequest, UeProfileBean.VersionFeatures features) {
        // gps_map is written only for login responses; update responses leave it alone but still
        // go through processE2EE.
        if (!isUpdateRequest) {
            int gpsMap = features.GPS_map;
            if (features.Loc_type > 0) {
                // Bit 4 is set for any Loc_type above 1. Example: GPS_map 1 with Loc_type 2 gives
                // 1 | 16 = 17; with Loc_type 1 it stays 1.
                gpsMap |= ((features.Loc_type == 1) ? 0 : 1) << 4;
                Logger.debug(THIS_FILE, "GPS_MAP:" + gpsMap);
            } else {
                if (gpsMap == 2) {
                    // With no Loc_type, a GPS_map of 2 becomes 18 and other values are kept.
                    gpsMap |= 0x10;
                }
                Logger.debug(THIS_FILE, "GPS_MAP:" + gpsMap);
            }
            
            AppSettings.getInstance().setIntSetting("gps_map", gpsMap);
        }

        processE2EE(features);
    }

    private void processE2EE(UeProfileBean.VersionFeatures features) {
        int encryptType;
        int encryptAlgorithm;

        // encrypt_type 1 maps to code_mode 2 and 2 to 3; encrypt_algorithm 1, 2, 3 map to
        // code_type 0, 1, 2, and other algorithms give 0. Example: type 2 with algorithm 3 stores
        // mode 3 and type 2.
        if (features.encrypt_type == 1 || features.encrypt_type == 2) {
            encryptType = (features.encrypt_type == 1) ? 2 : 3;
            encryptAlgorithm = 0;

            if (features.encrypt_algorithm == 1) {
                encryptAlgorithm = 0;
            } else if (features.encrypt_algorithm == 2) {
                encryptAlgorithm = 1;
            } else if (features.encrypt_algorithm == 3) {
                encryptAlgorithm = 2;
            }

            // Settings are written only when they differ from the stored pair.
            if(isEncryptChange(encryptType, encryptAlgorithm)){
                UserSettings.setIntSetting("code_mode", encryptType);
                UserSettings.setIntSetting("code_type", encryptAlgorithm);
            }
            return;
        }else{
            // Any other encrypt_type stores mode 4 and type 2 without comparing first.
            encryptType = 4;
            encryptAlgorithm = 2;
            UserSettings.setIntSetting("code_mode", encryptType);
            UserSettings.setIntSetting("code_type", encryptAlgorithm);
        }
    }


    /**
     * 启动dms，并登陆后面的tcf
     * 在登录时调用
     */
    public void ensureDmsConnectForLogin(DmsInputRegParam inputParam) {
        // 传入的输入参数：
        // 0. 相同则表示为使用上一次的输入参数
        // 1. 不是同一个输入参数，可能会在登录时有变化

        boolean changed = !(inputParam == null || inputParam.equals(lastInputRegParam));

        // dms连接无效了，并且前面没有登录成功过，或者参数有变动
        if ((!isLastConnectValid() && lastConfig == null) || changed) {
            // 参数没有改变，如果当前的连接没有结束，也满足条件
            // 则只能等待
            if (!changed) {
                // dms正在连接中，则等待
                if (mDmsManager != null && mDmsManager.getState() != DmsManager.DMS_NONE) {
                    // Parameters are the same and the manager has not returned to DMS_NONE, which
                    // it does only after its final failure, so a request or its retries are still
                    // running and a second one is not started.
                    Logger.error(THIS_FILE, "dms connecting...");
                    return;
                }
            }
            // Reached when the parameters changed, or when there was no success within 30 seconds
            // and this helper has none. A null input counts as unchanged and falls back to the
            // last parameters.
            Logger.error(THIS_FILE, "ensureDmsConnectForLogin dms no connect, now connecting...");
            asynGetDmsConfig(inputParam != null ? inputParam : lastInputRegParam);
            return;
        }

        // The cached profile is treated as current, so TCF selection starts without contacting the
        // DMS server.
        if (mLoginCallback != null) {
            Logger.error(THIS_FILE, "dms connected! now connect tcf server!");
            mSelector = DmsServerSelector.createTCFSelector(mContext, mLoginCallback);
            mSelector.serverSelect();
        }
    }

    /**
     * 在获取sdk版本时调用
     */
    public void ensureDmsConnectForVersion(DmsInputRegParam inputParam) {
        // Unlike the login variant, a null input is not handled and throws NullPointerException.
        boolean changed = !(inputParam.equals(lastInputRegParam));

        // dms连接无效了，并且前面没有登录成功过，或者参数有变动
        if ((!isLastConnectValid() && lastConfig == null) || changed) {
            // 参数没有改变，如果当前的连接没有结束，也满足条件
            // 则只能等待
            if (!changed) {
                // dms正在连接中，则等待
                if (mDmsManager != null && mDmsManager.getState() != DmsManager.DMS_NONE) {
                    // A request for the same parameters is still running, so this call waits for
                    // its result through the listener.
                    Logger.error(THIS_FILE, "dms connecting...");
                    return;
                }
            }
            Logger.error(THIS_FILE, "ensureDmsConnectForVersion dms no connect, now connecting...");
            // 版本查询时不进行多次尝试连接
            requestMulti = false;
            asynGetDmsConfig(inputParam);
            return;
        }

        // A cached success is reported straight away with code 0 and no DMS request.
        if (mConnectListener != null) {
            Logger.error(THIS_FILE, "dms connected! notify connected!");
            mConnectListener.onResult(0, "");
        }
    }

    /**
     * Returns 0 when no parameters have been recorded, either from a request or restored in the
     * constructor.
     */
    public int getLastRegBusinessType() {
        if (lastInputRegParam != null) {
            return lastInputRegParam.getRegBusinessType();
        }
        return 0;
    }

    /**
     * Returns 0 when no parameters have been recorded.
     */
    public int getLastRegType() {
        if (lastInputRegParam != null) {
            return lastInputRegParam.getRegType();
        }
        return 0;
    }

    public void setConnectListener(IDmsConnectListener connectListener) {
        mConnectListener = connectListener;
    }

    public void setLoginCallback(DmsServerSelector.IServerSelectCallback loginCallback) {
        mLoginCallback = loginCallback;
    }

    /**
     * 增加对于TCF的连接切换，在切换失败时会调用
     */
    public boolean tryLoginAfterSwitchServer() {
        // Fails when no selector exists yet, meaning no login-type success has started TCF
        // selection, or when the selector has no further server to try.
        if (mSelector == null || !mSelector.serverSelect()) {
            Logger.error(THIS_FILE, "switch server failed");
            return false;
        }

        return true;
    }

    /**
     * 只请求一次，调用这个接口时，需要清理上一次的
     * 开启dms请求
     */
    public void updateConfig() {
        if (mDmsManager != null) {
            mDmsManager.quit();
        }
        mDmsManager = new DmsManager(mContext, mListener);
        mCurTag = mDmsManager.getTag();

        // Zero retries, and with the flag false no handler thread is created, so the first failure
        // is final.
        mDmsManager.setReqMultiCount(false, 0);

        DmsInputRegParam inputParam;
        // The request is built from stored login settings rather than from caller input.
        String dmsip = AppSettings.getInstance().getStringOrDefault("shared_pref_valure_server_ip", "");
        String srcport = AppSettings.getInstance().getStringOrDefault("shared_pref_valure_server_port", "");
        boolean snFlag = AppSettings.getInstance().getBooleanOrDefault("shared_pref_valure_sn_flag", false);
        boolean prj3000 = PnasConfigUtil.getInstance().getPrj3000();
        // With the prj3000 setting the register type is 4 when a serial number is used and 3 for
        // account login; otherwise it is 0. The manager picks its credentials from this type.
        if (prj3000) {
            if (snFlag) {
                String sn = AppSettings.getInstance().getStringSetting("shared_pref_valure_sn");
                inputParam = new DmsInputRegParam(0,4,
                        dmsip,srcport,sn);
            } else {
                String badge = AppSettings.getInstance().getStringOrDefault("zhike_id", "");
                String username = AppSettings.getInstance().getStringOrDefault("shared_pref_valure_account_name", "");
                String password = AppSettings.getInstance().getStringOrDefault("shared_pref_valure_password", "");
                inputParam = new DmsInputRegParam(0,3,
                        dmsip,srcport,username,password);
            }
        } else {
            String username = AppSettings.getInstance().getStringOrDefault("shared_pref_valure_account_name", "");
            String password = AppSettings.getInstance().getStringOrDefault("shared_pref_valure_password", "");
            inputParam = new DmsInputRegParam(0,0,
                    dmsip,srcport,username,password);
        }

        if (mDmsManager != null) {
            // Recording the parameters makes later ensureDmsConnectFor calls compare against this
            // request; unlike asynGetDmsConfig, lastConfig is not cleared.
            lastInputRegParam = inputParam;

            // The response arrives with isUpdateRequest true: the profile is saved, gps_map and
            // TCF selection are skipped, and PnasService is told the user config changed.
            mDmsManager.updateDmsConfig(inputParam);
        }
    }

    /**
     * Receives code 0 with an empty message on success, or the manager's last error code with its
     * localized text.
     */
    public interface IDmsConnectListener {
        void onResult(int code, String msg);
    }
}
