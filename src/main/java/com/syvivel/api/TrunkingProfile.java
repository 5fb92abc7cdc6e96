/*
 * Holds one trunking account's registration, server and emergency settings as a plain bean.
 * Android can pass it between components as a Parcelable, and greenDAO stores it through
 * TrunkingProfileDao. Values come in through the setters, the all-field constructor or the Parcel
 * constructor. They go out through the getters, toString or writeToParcel, and the Parcel
 * constructor reads them back in the same order writeToParcel writes them. The static helpers
 * fetch the DAO from the GreenDaoDatabaseUtil singleton on every call and treat the table as
 * holding a single profile, since reading and deleting both call unique() on an unfiltered query.
 * Column-name and content-URI constants for the status table sit alongside the bean.
 */
package com.syvivel.api;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.greendao.entity.TrunkingProfileDao;

public class TrunkingProfile implements Parcelable {
    private static final String THIS_FILE = "TrunkingProfile";

    public static final long INVALID_ID = -1;

    /**
     * ACCOUNTS_STATUS_TABLE_NAME is also the last path segment of both content URIs below, so
     * renaming it changes those addresses as well.
     */
    public static final String ACCOUNTS_TABLE_NAME = "accounts";
    public static final String ACCOUNTS_STATUS_TABLE_NAME = "accounts_status";

    /**
     * These MIME types follow the Android cursor convention: the dir form describes a result with
     * many status rows, and the item form describes a single row.
     */
    public static final String ACCOUNT_STATUS_CONTENT_TYPE = "vnd.android.cursor.dir/"
            + "vnd.hytera.account_status";
    public static final String ACCOUNT_STATUS_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
            + "vnd.hytera.account_status";

    /**
     * Parsed once when the class loads. The content authority plus the status table name address
     * the whole status collection.
     */
    public static final Uri ACCOUNT_STATUS_URI = Uri.parse(
            "content://com.hytera.ocean.db/" + ACCOUNTS_STATUS_TABLE_NAME);

    /**
     * The same address with a trailing slash, so appending a row id as text gives an item address;
     * for id 5 the path ends in accounts_status/5.
     */
    public static final Uri ACCOUNT_STATUS_ID_URI_BASE = Uri.parse(
            "content://com.hytera.ocean.db/" + ACCOUNTS_STATUS_TABLE_NAME + "/");

    /**
     * Column names for status rows. Only some members have a constant here; members such as
     * gisServer, pucNumber or encryptType have no column name in this class.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_DISPLAY_NAME = "display_name";
    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_REG_URI = "reg_uri";
    public static final String FIELD_USERNAME = "username";
    public static final String FIELD_SERVER_REJECT_CAUSE = "server_reject_cause";
    public static final String FIELD_STUN_STATUS = "stun_status";
    public static final String FIELD_ACCOUNT_TYPE = "account_type";
    public static final String FIELD_TRUNKING_CAPABILITY = "trunking_capability";
    public static final String FIELD_REGISTER_UETYPE = "register_ue_type";
    public static final String FIELD_REGISTER_SERVICE_TYPE = "register_service_type";
    public static final String FIELD_EMERGENCY_NUMBER = "emergency_number";
    public static final String FIELD_EMERGENCY_GROUP_NUMBER = "emergency_group_number";
    public static final String FIELD_EMERGENCY_ALARM_NUMBER = "emergency_alarm_number";
    public static final String FIELD_UE_IP_ADDRESS = "ue_ip_address";
    public static final String FIELD_UE_PORT = "ue_port";
    public static final String FIELD_DIALING_RULE = "dialing_rule";
    public static final String FIELD_WWW_AUTHENTICATE = "www_authenticate";
    public static final String FIELD_ESN_AUTHENTICATE = "esn_authenticate";

    /**
     * Defaults: numbers start at 0, active starts at true and every string starts at "". A profile
     * built with the no-argument constructor therefore holds no null strings, but the Parcel and
     * all-field constructors can still store null.
     */
    private long id = 0;
    private String display_name = "";
    private boolean active = true;
    private String reg_uri = "";
    private String username = "";
    private String zhikeid = "";
    /**
     * A plain int; nothing in this class limits it to the StunStatus values or checks it when it
     * is set.
     */
    private int stun_status = 0;

    /**
     * Named int values 0, 1 and 2. The private constructor stops code outside this file from
     * creating instances, so the nested class serves only as a holder of constants.
     */
    public static class StunStatus {
        public static final int STUN_STATUS_0 = 0;
        public static final int STUN_STATUS_1 = 1;
        public static final int STUN_STATUS_2 = 2;

        private StunStatus() {}
    }

    private int account_type = 0;
    private String DevID = "";
    private int UEType = 0;
    private int RegisterServiceType = 0;
    private int trunkingCapability = 0;
    private String emergencyNumber = "";
    private String emergencyGroupNumber = "";
    private String emergencyAlarmNumber = "";
    /**
     * Addresses and ports are kept as text, so nothing here checks that a port is numeric or
     * within the 0 to 65535 range.
     */
    private String ueIP = "";
    private String uePort = "";
    private String gisServer = "";
    private String gisPort = "";
    private String logServer = "";
    private String logPort = "";
    private String presenceServer = "";
    private String presencePort = "";
    private String appversionServer = "";
    private String appversionPort = "";
    private String dutyReportServer = "";
    private String pucNumber = "";
    private String dialingRule = "";
    private String wwwAuth = "";
    private String esnAuth = "";

    private int userPasswordLimitedTime = 0;

    private int ucPriority = 0;
    private int regroupFlag = 0;
    private int gpsMap = 0;

    private int encryptType = 0;
    private int encryptAlgorithm = 0;

    private int rejectCause = 0;

    /**
     * This getter and setter, like the others below, store and return values unchanged with no
     * validation, so callers may set null strings or negative numbers and later readers must cope
     * with them.
     */
    public int getUserPasswordLimitedTime() {
        return userPasswordLimitedTime;
    }

    public void setUserPasswordLimitedTime(int userPasswordLimitedTime) {
        this.userPasswordLimitedTime = userPasswordLimitedTime;
    }

    public String getWwwAuth() {
        return wwwAuth;
    }

    public void setWwwAuth(String wwwAuth) {
        this.wwwAuth = wwwAuth;
    }

    public String getEsnAuth() {
        return esnAuth;
    }

    public void setEsnAuth(String esnAuth) {
        this.esnAuth = esnAuth;
    }

    public String getDialingRule() {
        return dialingRule;
    }

    public void setDialingRule(String dialingRule) {
        this.dialingRule = dialingRule;
    }

    public String getPucNumber() {
        return pucNumber;
    }

    public void setPucNumber(String pucNumber) {
        this.pucNumber = pucNumber;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public int getEncryptAlgorithm() {
        return encryptAlgorithm;
    }

    public void setEncryptAlgorithm(int encryptAlgorithm) {
        this.encryptAlgorithm = encryptAlgorithm;
    }

    public int getGpsMap() {
        return gpsMap;
    }

    public void setGpsMap(int gpsMap) {
        this.gpsMap = gpsMap;
    }

    public int getRegroupFlag() {
        return regroupFlag;
    }

    public void setRegroupFlag(int regroupFlag) {
        this.regroupFlag = regroupFlag;
    }

    public int getUcPriority() {
        return ucPriority;
    }

    public void setUcPriority(int ucPriority) {
        this.ucPriority = ucPriority;
    }

    public String getGisPort() {
        return gisPort;
    }

    public void setGisPort(String gisPort) {
        this.gisPort = gisPort;
    }

    public String getAppversionPort() {
        return appversionPort;
    }

    public void setAppversionPort(String appversionPort) {
        this.appversionPort = appversionPort;
    }

    public String getAppversionServer() {
        return appversionServer;
    }

    public void setAppversionServer(String appversionServer) {
        this.appversionServer = appversionServer;
    }

    public String getGisServer() {
        return gisServer;
    }

    public void setGisServer(String gisServer) {
        this.gisServer = gisServer;
    }

    public String getUePort() {
        return uePort;
    }

    public void setUePort(String uePort) {
        this.uePort = uePort;
    }

    public int getRejectCause() {
        return rejectCause;
    }

    public void setRejectCause(int rejectCause) {
        this.rejectCause = rejectCause;
    }

    public String getDevID() {
        return DevID;
    }

    public void setDevID(String devID) {
        this.DevID = devID;
    }

    public String getZhikeid() {
        return zhikeid;
    }

    public void setZhikeid(String zhikeid) {
        this.zhikeid = zhikeid;
    }

    public int getUEType() {
        return UEType;
    }

    public void setUEType(int uEType) {
        this.UEType = uEType;
    }

    public int getRegisterServiceType() {
        return RegisterServiceType;
    }

    public void setRegisterServiceType(int registerServiceType) {
        this.RegisterServiceType = registerServiceType;
    }

    public int getTrunkingCapability() {
        return trunkingCapability;
    }

    public void setTrunkingCapability(int trunkingCapability) {
        this.trunkingCapability = trunkingCapability;
    }

    public String getEmergencyNumber() {
        return emergencyNumber;
    }

    public void setEmergencyNumber(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
    }

    public String getEmergencyGroupNumber() {
        return emergencyGroupNumber;
    }

    public void setEmergencyGroupNumber(String emergencyGroupNumber) {
        this.emergencyGroupNumber = emergencyGroupNumber;
    }

    public String getEmergencyAlarmNumber() {
        return emergencyAlarmNumber;
    }

    public void setEmergencyAlarmNumber(String emergencyAlarmNumber) {
        this.emergencyAlarmNumber = emergencyAlarmNumber;
    }

    public String getUeIP() {
        return ueIP;
    }

    public void setUeIP(String ueIP) {
        this.ueIP = ueIP;
    }

    public String getLogServer() {
        return logServer;
    }

    public void setLogServer(String logServer) {
        this.logServer = logServer;
    }

    public String getLogPort() {
        return logPort;
    }

    public void setLogPort(String logPort) {
        this.logPort = logPort;
    }

    public String getPresenceServer() {
        return presenceServer;
    }

    public void setPresenceServer(String presenceServer) {
        this.presenceServer = presenceServer;
    }

    public String getPresencePort() {
        return presencePort;
    }

    public void setPresencePort(String presencePort) {
        this.presencePort = presencePort;
    }

    public String getDutyReportServer() {
        return dutyReportServer;
    }

    public void setDutyReportServer(String dutyReportServer) {
        this.dutyReportServer = dutyReportServer;
    }

    /**
     * Assigns the same values as the field initialisers. A new profile therefore has an empty
     * display name, is active and has id 0; getDisplay_name then returns the username, which is
     * also "".
     */
    public TrunkingProfile() {
        display_name = "";
        active = true;
    }

    /**
     * Sets every instance field from its arguments, taking them in the same order writeToParcel
     * uses. Arguments are stored exactly as given, so null strings stay null here instead of
     * becoming "".
     */
    public TrunkingProfile(long id, String display_name, boolean active,
                           String reg_uri, String username, String zhikeid,
                           int stun_status, int account_type, String DevID, int UEType,
                           int RegisterServiceType, int trunkingCapability,
                           String emergencyNumber, String emergencyGroupNumber,
                           String emergencyAlarmNumber, String ueIP, String uePort,
                           String gisServer, String gisPort,
                           String logServer, String logPort,
                           String presenceServer, String presencePort,
                           String appversionServer, String appversionPort,
                           String dutyReportServer, String pucNumber,
                           String dialingRule, String wwwAuth,
                           String esnAuth, int ucPriority, int regroupFlag,
                           int gpsMap, int encryptType, int encryptAlgorithm,
                           int userPasswordLimitedTime, int rejectCause) {
        this.id = id;
        this.display_name = display_name;
        this.active = active;
        this.reg_uri = reg_uri;
        this.username = username;
        this.zhikeid = zhikeid;
        this.stun_status = stun_status;
        this.account_type = account_type;
        this.DevID = DevID;
        this.UEType = UEType;
        this.RegisterServiceType = RegisterServiceType;
        this.trunkingCapability = trunkingCapability;
        this.emergencyNumber = emergencyNumber;
        this.emergencyGroupNumber = emergencyGroupNumber;
        this.emergencyAlarmNumber = emergencyAlarmNumber;
        this.ueIP = ueIP;
        this.uePort = uePort;
        this.gisServer = gisServer;
        this.gisPort = gisPort;
        this.logServer = logServer;
        this.logPort = logPort;
        this.presenceServer = presenceServer;
        this.presencePort = presencePort;
        this.appversionServer = appversionServer;
        this.appversionPort = appversionPort;
        this.dutyReportServer = dutyReportServer;
        this.pucNumber = pucNumber;
        this.dialingRule = dialingRule;
        this.wwwAuth = wwwAuth;
        this.esnAuth = esnAuth;
        this.ucPriority = ucPriority;
        this.regroupFlag = regroupFlag;
        this.gpsMap = gpsMap;
        this.encryptType = encryptType;
        this.encryptAlgorithm = encryptAlgorithm;
        this.userPasswordLimitedTime = userPasswordLimitedTime;
        this.rejectCause = rejectCause;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    // Falls back to the user name when no display name is set.
    public String getDisplay_name() {
        // TextUtils.isEmpty is true for both null and "", so a profile whose display_name came
        // back null from a Parcel still shows its username. If username is also null or empty,
        // that value is returned as it is.
        if (TextUtils.isEmpty(display_name)) {
            return username;
        }
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    /**
     * Reads the same field as isActive below; both accessors return identical results.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getReg_uri() {
        return reg_uri;
    }

    public void setReg_uri(String reg_uri) {
        this.reg_uri = reg_uri;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getStun_status() {
        return stun_status;
    }

    public void setStun_status(int stun_status) {
        this.stun_status = stun_status;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        // Lists the fields in Parcel order but leaves out ucPriority, regroupFlag, gpsMap,
        // encryptType, encryptAlgorithm and userPasswordLimitedTime. Null strings print as 'null'
        // inside the quotes, so the output cannot tell a null from the literal text null.
        return "TrunkingProfile{"
                + "id=" + id
                + ", display_name='" + display_name + '\''
                + ", active=" + active
                + ", reg_uri='" + reg_uri + '\''
                + ", username='" + username + '\''
                + ", zhikeid='" + zhikeid + '\''
                + ", stun_status=" + stun_status
                + ", account_type=" + account_type
                + ", DevID='" + DevID + '\''
                + ", UEType=" + UEType
                + ", RegisterServiceType=" + RegisterServiceType
                + ", trunkingCapability=" + trunkingCapability
                + ", emergencyNumber='" + emergencyNumber + '\''
                + ", emergencyGroupNumber='" + emergencyGroupNumber + '\''
                + ", emergencyAlarmNumber='" + emergencyAlarmNumber + '\''
                + ", ueIP='" + ueIP + '\''
                + ", uePort='" + uePort + '\''
                + ", gisServer='" + gisServer + '\''
                + ", gisPort='" + gisPort + '\''
                + ", logServer='" + logServer + '\''
                + ", logPort='" + logPort + '\''
                + ", presenceServer='" + presenceServer + '\''
                + ", presencePort='" + presencePort + '\''
                + ", appversionServer='" + appversionServer + '\''
                + ", appversionPort='" + appversionPort + '\''
                + ", dutyReportServer='" + dutyReportServer + '\''
                + ", pucNumber='" + pucNumber + '\''
                + ", dialingRule='" + dialingRule + '\''
                + ", wwwAuth='" + wwwAuth + '\''
                + ", esnAuth='" + esnAuth + '\''
                + ", rejectCause=" + rejectCause
                + '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only special content this
        // bit mask reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Writes every field in a fixed order that the Parcel constructor reads back one for one.
        // Parcel stores no field names, so reordering, adding or removing a write without the
        // matching read shifts every later value. The flag argument is not consulted, so the
        // output is the same in every case.
        parcel.writeLong(id);
        parcel.writeString(display_name);
        // The boolean is sent as a single byte, 1 for true and 0 for false, and is read back by
        // comparing against zero.
        parcel.writeByte((byte) (active ? 1 : 0));
        parcel.writeString(reg_uri);
        parcel.writeString(username);
        parcel.writeString(zhikeid);
        // Each int field takes four bytes in the stream. Writing a number where a string is
        // expected, or the reverse, would desynchronise the reader.
        parcel.writeInt(stun_status);
        parcel.writeInt(account_type);
        parcel.writeString(DevID);
        parcel.writeInt(UEType);
        parcel.writeInt(RegisterServiceType);
        parcel.writeInt(trunkingCapability);
        parcel.writeString(emergencyNumber);
        parcel.writeString(emergencyGroupNumber);
        parcel.writeString(emergencyAlarmNumber);
        parcel.writeString(ueIP);
        parcel.writeString(uePort);
        parcel.writeString(gisServer);
        parcel.writeString(gisPort);
        parcel.writeString(logServer);
        parcel.writeString(logPort);
        parcel.writeString(presenceServer);
        parcel.writeString(presencePort);
        parcel.writeString(appversionServer);
        parcel.writeString(appversionPort);
        parcel.writeString(dutyReportServer);
        parcel.writeString(pucNumber);
        parcel.writeString(dialingRule);
        parcel.writeString(wwwAuth);
        parcel.writeString(esnAuth);
        parcel.writeInt(ucPriority);
        parcel.writeInt(regroupFlag);
        parcel.writeInt(gpsMap);
        parcel.writeInt(encryptType);
        parcel.writeInt(encryptAlgorithm);
        parcel.writeInt(userPasswordLimitedTime);
        parcel.writeInt(rejectCause);
    }

    /**
     * Rebuilds a profile by reading in exactly the order writeToParcel wrote. It is protected, so
     * code outside this package and its subclasses reaches it through CREATOR.
     */
    protected TrunkingProfile(Parcel parcel) {
        id = parcel.readLong();
        // readString returns null wherever null was written, so string fields can come back null
        // even though their defaults are "".
        display_name = parcel.readString();
        // Any nonzero byte reads back as true. The 1 from writeToParcel gives true and 0 gives
        // false.
        active = parcel.readByte() != 0;
        reg_uri = parcel.readString();
        username = parcel.readString();
        zhikeid = parcel.readString();
        stun_status = parcel.readInt();
        account_type = parcel.readInt();
        DevID = parcel.readString();
        UEType = parcel.readInt();
        RegisterServiceType = parcel.readInt();
        trunkingCapability = parcel.readInt();
        emergencyNumber = parcel.readString();
        emergencyGroupNumber = parcel.readString();
        emergencyAlarmNumber = parcel.readString();
        ueIP = parcel.readString();
        uePort = parcel.readString();
        gisServer = parcel.readString();
        gisPort = parcel.readString();
        logServer = parcel.readString();
        logPort = parcel.readString();
        presenceServer = parcel.readString();
        presencePort = parcel.readString();
        appversionServer = parcel.readString();
        appversionPort = parcel.readString();
        dutyReportServer = parcel.readString();
        pucNumber = parcel.readString();
        dialingRule = parcel.readString();
        wwwAuth = parcel.readString();
        esnAuth = parcel.readString();
        // The trailing ints must stay in the same relative order as the writes from ucPriority to
        // rejectCause; swapping two of them would silently exchange their values without any
        // error.
        ucPriority = parcel.readInt();
        regroupFlag = parcel.readInt();
        gpsMap = parcel.readInt();
        encryptType = parcel.readInt();
        encryptAlgorithm = parcel.readInt();
        userPasswordLimitedTime = parcel.readInt();
        rejectCause = parcel.readInt();
    }

    /**
     * Android looks up a public static CREATOR on a Parcelable to recreate it. createFromParcel
     * hands the Parcel to the protected constructor, which reads from the Parcel's current
     * position.
     */
    public static final Creator<TrunkingProfile> CREATOR = new Creator<TrunkingProfile>() {
        @Override
        public TrunkingProfile createFromParcel(Parcel parcel) {
            return new TrunkingProfile(parcel);
        }

        @Override
        public TrunkingProfile[] newArray(int size) {
            // Only allocates the array; every slot starts null until the caller fills it.
            return new TrunkingProfile[size];
        }
    };

    /**
     * A null profile is ignored. Otherwise the DAO is taken from the shared session on each call,
     * and greenDAO inserts the entity as a new row.
     */
    public static void insertProfileToDB(TrunkingProfile profile) {
        if (profile != null) {
            TrunkingProfileDao dao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingProfileDao;
            dao.insert(profile);
        }
    }

    /**
     * A null profile is ignored. greenDAO's update finds the stored row by the entity key, so the
     * profile is expected to have been loaded or inserted beforehand.
     */
    public static void updateProfileToDB(TrunkingProfile profile) {
        if (profile != null) {
            TrunkingProfileDao dao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingProfileDao;
            dao.update(profile);
        }
    }

    /**
     * Runs an unfiltered query and deletes the result. greenDAO's unique() returns null for an
     * empty table, in which case nothing is deleted, and throws when more than one row exists, so
     * this relies on the table holding at most one profile.
     */
    public static void DeleteProfileFromDB() {
        TrunkingProfileDao dao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingProfileDao;
        TrunkingProfile profile = dao.queryBuilder().build().unique();
        if (profile != null) {
            dao.delete(profile);
        }
    }

    /**
     * Uses the same single-row lookup as the delete: it returns null for an empty table and throws
     * from unique() if several profiles are stored. Callers must check for null before reading any
     * field.
     */
    public static TrunkingProfile queryTrunkingProfileFromDB() {
        TrunkingProfileDao dao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingProfileDao;
        return dao.queryBuilder().build().unique();
    }
}
