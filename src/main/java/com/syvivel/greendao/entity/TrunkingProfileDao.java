/*
 * Maps TrunkingProfile objects to rows of the TRUNKING_PROFILE table: createTable and dropTable
 * manage the table, the two bindValues methods write an entity's 37 fields into statement
 * parameters, and the two readEntity methods build or refresh an entity from a cursor row. All
 * four rely on one fixed column order, given by the Properties ordinals 0 to 36: an ordinal is the
 * column's position in the table and in the cursor row, and ordinal plus one is its statement
 * parameter index. The primary key is the long id field, which updateKeyAfterInsert fills with the
 * row id after an insert.
 */
package com.syvivel.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvivel.api.TrunkingProfile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRUNKING_PROFILE".
*/
public class TrunkingProfileDao extends AbstractDao<TrunkingProfile, Long> {

    /**
     * Table name as written in the SQL statements below; it has to match the quoted name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "TRUNKING_PROFILE";

    /**
     * Properties of entity TrunkingProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, the Java type, the entity property name, whether it is
         * the primary key, and the column name. Id is the only key column and maps to "_id" rather
         * than an upper-cased name. Changing an ordinal without changing the column order in
         * createTable, the bind indexes and the cursor offsets would silently shift values into
         * the wrong fields.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property DisplayName = new Property(1, String.class, "display_name", false, "DISPLAY_NAME");
        /**
         * Declared boolean but stored as an INTEGER column, written as 1 or 0 and read back as
         * nonzero-means-true.
         */
        public final static Property Active = new Property(2, boolean.class, "active", false, "ACTIVE");
        public final static Property RegUri = new Property(3, String.class, "reg_uri", false, "REG_URI");
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
        public final static Property ZhikeId = new Property(5, String.class, "zhikeid", false, "ZHIKEID");
        public final static Property StunStatus = new Property(6, int.class, "stun_status", false, "STUN_STATUS");
        public final static Property AccountType = new Property(7, int.class, "account_type", false, "ACCOUNT_TYPE");
        /**
         * The property name keeps the entity's mixed-case spelling "DevID" while the column is
         * DEV_ID; queries must use the column name.
         */
        public final static Property DevId = new Property(8, String.class, "DevID", false, "DEV_ID");
        public final static Property UeType = new Property(9, int.class, "UEType", false, "UETYPE");
        public final static Property RegisterServiceType = new Property(10, int.class, "RegisterServiceType", false, "REGISTER_SERVICE_TYPE");
        public final static Property TrunkingCapability = new Property(11, int.class, "trunkingCapability", false, "TRUNKING_CAPABILITY");
        public final static Property EmergencyNumber = new Property(12, String.class, "emergencyNumber", false, "EMERGENCY_NUMBER");
        public final static Property EmergencyGroupNumber = new Property(13, String.class, "emergencyGroupNumber", false, "EMERGENCY_GROUP_NUMBER");
        public final static Property EmergencyAlarmNumber = new Property(14, String.class, "emergencyAlarmNumber", false, "EMERGENCY_ALARM_NUMBER");
        public final static Property UeIp = new Property(15, String.class, "ueIP", false, "UE_IP");
        public final static Property UePort = new Property(16, String.class, "uePort", false, "UE_PORT");
        public final static Property GisServer = new Property(17, String.class, "gisServer", false, "GIS_SERVER");
        public final static Property GisPort = new Property(18, String.class, "gisPort", false, "GIS_PORT");
        public final static Property LogServer = new Property(19, String.class, "logServer", false, "LOG_SERVER");
        public final static Property LogPort = new Property(20, String.class, "logPort", false, "LOG_PORT");
        public final static Property PresenceServer = new Property(21, String.class, "presenceServer", false, "PRESENCE_SERVER");
        public final static Property PresencePort = new Property(22, String.class, "presencePort", false, "PRESENCE_PORT");
        public final static Property AppversionServer = new Property(23, String.class, "appversionServer", false, "APPVERSION_SERVER");
        public final static Property AppversionPort = new Property(24, String.class, "appversionPort", false, "APPVERSION_PORT");
        public final static Property DutyReportServer = new Property(25, String.class, "dutyReportServer", false, "DUTY_REPORT_SERVER");
        public final static Property PucNumber = new Property(26, String.class, "pucNumber", false, "PUC_NUMBER");
        public final static Property DialingRule = new Property(27, String.class, "dialingRule", false, "DIALING_RULE");
        public final static Property WwwAuth = new Property(28, String.class, "wwwAuth", false, "WWW_AUTH");
        public final static Property EsnAuth = new Property(29, String.class, "esnAuth", false, "ESN_AUTH");
        public final static Property UcPriority = new Property(30, int.class, "ucPriority", false, "UC_PRIORITY");
        public final static Property RegroupFlag = new Property(31, int.class, "regroupFlag", false, "REGROUP_FLAG");
        public final static Property GpsMap = new Property(32, int.class, "gpsMap", false, "GPS_MAP");
        public final static Property EncryptType = new Property(33, int.class, "encryptType", false, "ENCRYPT_TYPE");
        public final static Property EncryptAlgorithm = new Property(34, int.class, "encryptAlgorithm", false, "ENCRYPT_ALGORITHM");
        public final static Property UserPasswordLimitedTime = new Property(35, int.class, "userPasswordLimitedTime", false, "USER_PASSWORD_LIMITED_TIME");
        /**
         * The last ordinal is 36, so the table has 37 columns and the highest statement parameter
         * is 37, as the final bindLong call in each bindValues method uses.
         */
        public final static Property RejectCause = new Property(36, int.class, "rejectCause", false, "REJECT_CAUSE");
    }


    /**
     * Takes the configuration registered by the master class and the session that owns this DAO;
     * the base class does all statement and cache setup.
     */
    public TrunkingProfileDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Builds a single CREATE TABLE statement whose column order must follow the Properties
        // ordinals. Columns backed by Java primitives (long, int, boolean) are NOT NULL, while
        // every String column allows NULL, which is what lets bindValues skip null strings. The
        // statement has no IF NOT EXISTS clause, so calling it on a database that already has the
        // table makes execSQL fail.
        StringBuilder sb;
        sb = new StringBuilder("CREATE TABLE ");
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, which makes it the SQLite row id; that is
        // why updateKeyAfterInsert can copy the returned row id straight into the entity.
        sb.append("").append("\"TRUNKING_PROFILE\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,").append("\"DISPLAY_NAME\" TEXT,").append("\"ACTIVE\" INTEGER NOT NULL ,").append("\"REG_URI\" TEXT,").append("\"USERNAME\" TEXT,").append("\"ZHIKEID\" TEXT,").append("\"STUN_STATUS\" INTEGER NOT NULL ,").append("\"ACCOUNT_TYPE\" INTEGER NOT NULL ,").append("\"DEV_ID\" TEXT,").append("\"UETYPE\" INTEGER NOT NULL ,").append("\"REGISTER_SERVICE_TYPE\" INTEGER NOT NULL ,").append("\"TRUNKING_CAPABILITY\" INTEGER NOT NULL ,").append("\"EMERGENCY_NUMBER\" TEXT,").append("\"EMERGENCY_GROUP_NUMBER\" TEXT,").append("\"EMERGENCY_ALARM_NUMBER\" TEXT,").append("\"UE_IP\" TEXT,").append("\"UE_PORT\" TEXT,").append("\"GIS_SERVER\" TEXT,").append("\"GIS_PORT\" TEXT,").append("\"LOG_SERVER\" TEXT,").append("\"LOG_PORT\" TEXT,").append("\"PRESENCE_SERVER\" TEXT,").append("\"PRESENCE_PORT\" TEXT,").append("\"APPVERSION_SERVER\" TEXT,").append("\"APPVERSION_PORT\" TEXT,").append("\"DUTY_REPORT_SERVER\" TEXT,").append("\"PUC_NUMBER\" TEXT,").append("\"DIALING_RULE\" TEXT,").append("\"WWW_AUTH\" TEXT,").append("\"ESN_AUTH\" TEXT,").append("\"UC_PRIORITY\" INTEGER NOT NULL ,").append("\"REGROUP_FLAG\" INTEGER NOT NULL ,").append("\"GPS_MAP\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" INTEGER NOT NULL ,").append("\"ENCRYPT_ALGORITHM\" INTEGER NOT NULL ,").append("\"USER_PASSWORD_LIMITED_TIME\" INTEGER NOT NULL ,").append("\"REJECT_CAUSE\" INTEGER NOT NULL );");
        db.execSQL(sb.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        // IF EXISTS makes the drop a no-op when the table is absent, so dropAllTables can run on a
        // partly built schema.
        String sql = "DROP TABLE IF EXISTS " + "\"TRUNKING_PROFILE\"";
        db.execSQL(sql);
    }

    /**
     * Writes every entity field into an already compiled statement, using parameter index ordinal
     * + 1 because SQLite parameters start at 1; for example DisplayName has ordinal 1 and is bound
     * at index 2. The order of the binds is free, but each index must match the column list the
     * base class compiled the statement with.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, TrunkingProfile entity) {
        // Statements are reused across entities, so old values must be cleared first; otherwise a
        // null string here would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // The id is a primitive long and is always bound, so an entity whose id was never set is
        // written with id 0 rather than getting a new row id from SQLite.
        stmt.bindLong(1, entity.getId());
 
        // A null string is simply left unbound; after clearBindings an unbound parameter is NULL,
        // which the nullable TEXT column accepts.
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(2, display_name);
        }
        // Stores true as 1 and false as 0; readEntity reverses this with a nonzero test.
        stmt.bindLong(3, entity.getActive() ? 1L: 0L);
 
        String reg_uri = entity.getReg_uri();
        if (reg_uri != null) {
            stmt.bindString(4, reg_uri);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String zhikeid = entity.getZhikeid();
        if (zhikeid != null) {
            stmt.bindString(6, zhikeid);
        }
        // Int fields widen to long for bindLong and cannot be null, which matches the NOT NULL
        // INTEGER columns.
        stmt.bindLong(7, entity.getStun_status());
        stmt.bindLong(8, entity.getAccount_type());
 
        String DevID = entity.getDevID();
        if (DevID != null) {
            stmt.bindString(9, DevID);
        }
        stmt.bindLong(10, entity.getUEType());
        stmt.bindLong(11, entity.getRegisterServiceType());
        stmt.bindLong(12, entity.getTrunkingCapability());
 
        String emergencyNumber = entity.getEmergencyNumber();
        if (emergencyNumber != null) {
            stmt.bindString(13, emergencyNumber);
        }
 
        String emergencyGroupNumber = entity.getEmergencyGroupNumber();
        if (emergencyGroupNumber != null) {
            stmt.bindString(14, emergencyGroupNumber);
        }
 
        String emergencyAlarmNumber = entity.getEmergencyAlarmNumber();
        if (emergencyAlarmNumber != null) {
            stmt.bindString(15, emergencyAlarmNumber);
        }
 
        String ueIP = entity.getUeIP();
        if (ueIP != null) {
            stmt.bindString(16, ueIP);
        }
 
        String uePort = entity.getUePort();
        if (uePort != null) {
            stmt.bindString(17, uePort);
        }
 
        String gisServer = entity.getGisServer();
        if (gisServer != null) {
            stmt.bindString(18, gisServer);
        }
 
        String gisPort = entity.getGisPort();
        if (gisPort != null) {
            stmt.bindString(19, gisPort);
        }
 
        String logServer = entity.getLogServer();
        if (logServer != null) {
            stmt.bindString(20, logServer);
        }
 
        String logPort = entity.getLogPort();
        if (logPort != null) {
            stmt.bindString(21, logPort);
        }
 
        String presenceServer = entity.getPresenceServer();
        if (presenceServer != null) {
            stmt.bindString(22, presenceServer);
        }
 
        String presencePort = entity.getPresencePort();
        if (presencePort != null) {
            stmt.bindString(23, presencePort);
        }
 
        String appversionServer = entity.getAppversionServer();
        if (appversionServer != null) {
            stmt.bindString(24, appversionServer);
        }
 
        String appversionPort = entity.getAppversionPort();
        if (appversionPort != null) {
            stmt.bindString(25, appversionPort);
        }
 
        String dutyReportServer = entity.getDutyReportServer();
        if (dutyReportServer != null) {
            stmt.bindString(26, dutyReportServer);
        }
 
        String pucNumber = entity.getPucNumber();
        if (pucNumber != null) {
            stmt.bindString(27, pucNumber);
        }
 
        String dialingRule = entity.getDialingRule();
        if (dialingRule != null) {
            stmt.bindString(28, dialingRule);
        }
 
        String wwwAuth = entity.getWwwAuth();
        if (wwwAuth != null) {
            stmt.bindString(29, wwwAuth);
        }
 
        String esnAuth = entity.getEsnAuth();
        if (esnAuth != null) {
            stmt.bindString(30, esnAuth);
        }
        stmt.bindLong(31, entity.getUcPriority());
        stmt.bindLong(32, entity.getRegroupFlag());
        stmt.bindLong(33, entity.getGpsMap());
        stmt.bindLong(34, entity.getEncryptType());
        stmt.bindLong(35, entity.getEncryptAlgorithm());
        stmt.bindLong(36, entity.getUserPasswordLimitedTime());
        // Index 37 is the last column, REJECT_CAUSE, with ordinal 36.
        stmt.bindLong(37, entity.getRejectCause());
    }

    /**
     * The same mapping as the SQLiteStatement overload, written against the DatabaseStatement
     * interface so it works with any Database wrapper; any change to one overload has to be made
     * in the other as well, or inserts through the two paths would store different data.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, TrunkingProfile entity) {
        stmt.clearBindings();
        // As in the other overload, the primitive id is bound on every call.
        stmt.bindLong(1, entity.getId());
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(2, display_name);
        }
        stmt.bindLong(3, entity.getActive() ? 1L: 0L);
 
        String reg_uri = entity.getReg_uri();
        if (reg_uri != null) {
            stmt.bindString(4, reg_uri);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String zhikeid = entity.getZhikeid();
        if (zhikeid != null) {
            stmt.bindString(6, zhikeid);
        }
        stmt.bindLong(7, entity.getStun_status());
        stmt.bindLong(8, entity.getAccount_type());
 
        String DevID = entity.getDevID();
        if (DevID != null) {
            stmt.bindString(9, DevID);
        }
        stmt.bindLong(10, entity.getUEType());
        stmt.bindLong(11, entity.getRegisterServiceType());
        stmt.bindLong(12, entity.getTrunkingCapability());
 
        String emergencyNumber = entity.getEmergencyNumber();
        if (emergencyNumber != null) {
            stmt.bindString(13, emergencyNumber);
        }
 
        String emergencyGroupNumber = entity.getEmergencyGroupNumber();
        if (emergencyGroupNumber != null) {
            stmt.bindString(14, emergencyGroupNumber);
        }
 
        String emergencyAlarmNumber = entity.getEmergencyAlarmNumber();
        if (emergencyAlarmNumber != null) {
            stmt.bindString(15, emergencyAlarmNumber);
        }
 
        String ueIP = entity.getUeIP();
        if (ueIP != null) {
            stmt.bindString(16, ueIP);
        }
 
        String uePort = entity.getUePort();
        if (uePort != null) {
            stmt.bindString(17, uePort);
        }
 
        String gisServer = entity.getGisServer();
        if (gisServer != null) {
            stmt.bindString(18, gisServer);
        }
 
        String gisPort = entity.getGisPort();
        if (gisPort != null) {
            stmt.bindString(19, gisPort);
        }
 
        String logServer = entity.getLogServer();
        if (logServer != null) {
            stmt.bindString(20, logServer);
        }
 
        String logPort = entity.getLogPort();
        if (logPort != null) {
            stmt.bindString(21, logPort);
        }
 
        String presenceServer = entity.getPresenceServer();
        if (presenceServer != null) {
            stmt.bindString(22, presenceServer);
        }
 
        String presencePort = entity.getPresencePort();
        if (presencePort != null) {
            stmt.bindString(23, presencePort);
        }
 
        String appversionServer = entity.getAppversionServer();
        if (appversionServer != null) {
            stmt.bindString(24, appversionServer);
        }
 
        String appversionPort = entity.getAppversionPort();
        if (appversionPort != null) {
            stmt.bindString(25, appversionPort);
        }
 
        String dutyReportServer = entity.getDutyReportServer();
        if (dutyReportServer != null) {
            stmt.bindString(26, dutyReportServer);
        }
 
        String pucNumber = entity.getPucNumber();
        if (pucNumber != null) {
            stmt.bindString(27, pucNumber);
        }
 
        String dialingRule = entity.getDialingRule();
        if (dialingRule != null) {
            stmt.bindString(28, dialingRule);
        }
 
        String wwwAuth = entity.getWwwAuth();
        if (wwwAuth != null) {
            stmt.bindString(29, wwwAuth);
        }
 
        String esnAuth = entity.getEsnAuth();
        if (esnAuth != null) {
            stmt.bindString(30, esnAuth);
        }
        stmt.bindLong(31, entity.getUcPriority());
        stmt.bindLong(32, entity.getRegroupFlag());
        stmt.bindLong(33, entity.getGpsMap());
        stmt.bindLong(34, entity.getEncryptType());
        stmt.bindLong(35, entity.getEncryptAlgorithm());
        stmt.bindLong(36, entity.getUserPasswordLimitedTime());
        stmt.bindLong(37, entity.getRejectCause());
    }

    /**
     * Boxes the entity's primitive id for the base class's identity scope and key lookups; it
     * returns null only when the entity itself is null, so an unsaved entity yields 0, not null.
     */
    @Override
    public Long getKey(TrunkingProfile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws UnsupportedOperationException on every call, so whether an entity has a key can't be
     * asked through this method.
     */
    @Override
    public boolean hasKey(TrunkingProfile entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true lets the base class write data back into existing entity objects, using the
     * in-place readEntity on refresh and updateKeyAfterInsert after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new entity from one cursor row. The offset is where this table's columns begin in
     * the row, so the same code can read a row in which other columns come first; with offset 0,
     * column 2 is ACTIVE, and with offset 5 it is column 7.
     */
    @Override
    public TrunkingProfile readEntity(Cursor cursor, int offset) {
        // The arguments follow the TrunkingProfile constructor's parameter order, which here
        // matches the column order; a constructor change has to be mirrored in this argument list.
        // Strings are null-checked with isNull, while int columns are read directly because the
        // NOT NULL schema means they always hold a value.
        TrunkingProfile entity = new TrunkingProfile( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // display_name
            cursor.getShort(offset + 2) != 0, // active
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reg_uri
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zhikeid
            cursor.getInt(offset + 6), // stun_status
            cursor.getInt(offset + 7), // account_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DevID
            cursor.getInt(offset + 9), // UEType
            cursor.getInt(offset + 10), // RegisterServiceType
            cursor.getInt(offset + 11), // trunkingCapability
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // emergencyNumber
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // emergencyGroupNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // emergencyAlarmNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ueIP
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // uePort
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // gisServer
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // gisPort
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // logServer
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // logPort
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // presenceServer
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // presencePort
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // appversionServer
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // appversionPort
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // dutyReportServer
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // pucNumber
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // dialingRule
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // wwwAuth
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // esnAuth
            cursor.getInt(offset + 30), // ucPriority
            cursor.getInt(offset + 31), // regroupFlag
            cursor.getInt(offset + 32), // gpsMap
            cursor.getInt(offset + 33), // encryptType
            cursor.getInt(offset + 34), // encryptAlgorithm
            cursor.getInt(offset + 35), // userPasswordLimitedTime
            cursor.getInt(offset + 36) // rejectCause
        );
        return entity;
    }
     
    /**
     * Copies the same columns into an existing entity through its setters instead of allocating a
     * new object, so a cached instance keeps its identity while its values are refreshed; the
     * offsets must stay the same as in the constructor-based readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, TrunkingProfile entity, int offset) {
        // The key is overwritten too, so the object ends up matching exactly the row that was
        // read.
        entity.setId(cursor.getLong(offset + 0));
        entity.setDisplay_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The boolean column is read as a short and any nonzero value counts as true, the reverse
        // of the 1 or 0 written in bindValues.
        entity.setActive(cursor.getShort(offset + 2) != 0);
        entity.setReg_uri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZhikeid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStun_status(cursor.getInt(offset + 6));
        entity.setAccount_type(cursor.getInt(offset + 7));
        entity.setDevID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUEType(cursor.getInt(offset + 9));
        entity.setRegisterServiceType(cursor.getInt(offset + 10));
        entity.setTrunkingCapability(cursor.getInt(offset + 11));
        entity.setEmergencyNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmergencyGroupNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEmergencyAlarmNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUeIP(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUePort(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGisServer(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGisPort(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLogServer(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLogPort(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPresenceServer(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPresencePort(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAppversionServer(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAppversionPort(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDutyReportServer(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPucNumber(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDialingRule(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setWwwAuth(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setEsnAuth(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUcPriority(cursor.getInt(offset + 30));
        entity.setRegroupFlag(cursor.getInt(offset + 31));
        entity.setGpsMap(cursor.getInt(offset + 32));
        entity.setEncryptType(cursor.getInt(offset + 33));
        entity.setEncryptAlgorithm(cursor.getInt(offset + 34));
        entity.setUserPasswordLimitedTime(cursor.getInt(offset + 35));
        entity.setRejectCause(cursor.getInt(offset + 36));
     }
    
    /**
     * Called after an insert with the new SQLite row id; since "_id" is the INTEGER PRIMARY KEY,
     * the row id equals the key. For example, if the insert returns row id 12, the entity's id
     * becomes 12 and 12 is returned for the identity scope.
     */
    @Override
    protected Long updateKeyAfterInsert(TrunkingProfile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's offset, letting the base class look an entity up
        // in the identity scope before building a full object.
        return cursor.getLong(offset + 0);
    }    
}
