/*
 * Maps SettingEntry objects to and from the SETTING_DATA_IMPL table through greenDAO's
 * AbstractDao. Each row holds an autoincrement id and three TEXT columns, udn, key and value, in
 * that order. The DDL, the bind indexes, the cursor offsets and Properties all rely on that order.
 * Unlike the other DAOs here, it reads and writes the entity's public fields directly instead of
 * calling getters and setters.
 */
package com.syvivel.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvivel.callsupport.SettingEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SETTING_DATA_IMPL".
*/
public class SettingDataImplDao extends AbstractDao<SettingEntry, Long> {

    public static final String TABLENAME = "SETTING_DATA_IMPL";

    public SettingDataImplDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     * 创建表
     */
    public static void createTable(Database db) {
        // Column positions here (id 0, udn 1, key 2, value 3) must stay in step with the bind
        // indexes, which are one higher, and with the readEntity offsets.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append("\"" + TABLENAME + "\"");
        builder.append(" (");
        // An unbound id on insert lets SQLite assign the next rowid, which updateKeyAfterInsert
        // then copies back into the entity.
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // 0: id
        builder.append("\"UDN\" TEXT,"); // 1: udn
        builder.append("\"KEY\" TEXT,"); // 2: key
        // The schema puts no NOT NULL or UNIQUE constraint on udn or key, so several rows may
        // share the same udn and key pair, and any column except _id may be NULL.
        builder.append("\"VALUE\" TEXT);"); // 3: value
        db.execSQL(builder.toString());
    }

    /** 
     * Drops the underlying database table.
     * 删除表
     */
    public static void dropTable(Database db) {
        StringBuilder builder = new StringBuilder();
        builder.append("DROP TABLE IF EXISTS ");
        builder.append("\"" + TABLENAME + "\"");
        db.execSQL(builder.toString());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SettingEntry entity) {
        // Clearing first stops a reused statement from carrying over strings from an earlier
        // entity; each null field is then left unbound and stored as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String udn = entity.udn;
        if (udn != null) {
            stmt.bindString(2, udn);
        }
 
        String key = entity.key;
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    /**
     * Same binding through greenDAO's Database abstraction; the indexes must match the
     * SQLiteStatement overload.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, SettingEntry entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String udn = entity.udn;
        if (udn != null) {
            stmt.bindString(2, udn);
        }
 
        String key = entity.key;
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SettingEntry readEntity(Cursor cursor, int offset) {
        // With offset 0 the row's columns 0–3 become id, udn, key and value; a NULL column becomes
        // a null field instead of an empty string.
        SettingEntry entity = new SettingEntry(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // udn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SettingEntry entity, int offset) {
        // Assigns all four public fields, so a refresh also clears any field whose column is NULL.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.udn = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.key = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.value = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }
    
    @Override
    protected Long updateKeyAfterInsert(SettingEntry entity, long rowId) {
        // Stores the new rowid in the public id field, so the object can later be updated or
        // deleted by key.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(SettingEntry entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SettingEntry entity) {
        // Reads entity.id without a null check on entity, so callers must pass a non-null entity,
        // unlike getKey.
        return entity.id != null;
    }

    /**
     * Properties of entity SettingEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0–3 follow the column positions, and only id is flagged as the primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property udn = new Property(1, String.class, "udn", false, "UDN");
        public final static Property key = new Property(2, String.class, "key", false, "KEY");
        public final static Property value = new Property(3, String.class, "value", false, "VALUE");
    }

}
