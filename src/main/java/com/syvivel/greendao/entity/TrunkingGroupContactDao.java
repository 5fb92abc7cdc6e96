/*
 * Maps TrunkingGroupContact objects to and from the TRUNKING_GROUP_CONTACT table through
 * greenDAO's AbstractDao. The table mixes nullable TEXT columns with four NOT NULL integer
 * columns: groupAttribute, groupType, sortIndex and lastUseTime. The nullable columns are bound
 * only when non-null and read behind isNull checks. The NOT NULL ones are always bound and read
 * directly into primitive int and long fields. The DDL, the bind indexes, the cursor offsets and
 * Properties all depend on the same eleven-column order.
 */
package com.syvivel.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvivel.api.TrunkingGroupContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TRUNKING_GROUP_CONTACT".
*/
public class TrunkingGroupContactDao extends AbstractDao<TrunkingGroupContact, Long> {

    public static final String TABLENAME = "TRUNKING_GROUP_CONTACT";

    public TrunkingGroupContactDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     * 创建表
     */
    public static void createTable(Database db) {
        // Positions 0–10 defined here are reused as bind index (position+1) and cursor offset
        // (offset+position); a new column must go into createTable, both bindValues overloads,
        // both readEntity overloads and Properties at the same spot.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append("\"" + TABLENAME + "\"");
        builder.append(" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // 0: id
        builder.append("\"ACCOUNT_UDN\" TEXT,"); // 1: accountUdn
        builder.append("\"GROUP_GDN\" TEXT,"); // 2: groupGdn
        builder.append("\"GROUP_NAME\" TEXT,"); // 3: groupName
        // isDynamicGroup is stored as TEXT, not as a boolean or integer, so whatever string the
        // entity holds is written and read back unchanged.
        builder.append("\"IS_DYNAMIC_GROUP\" TEXT,"); // 4: isDynamicGroup
        builder.append("\"CREATOR\" TEXT,"); // 5: creator
        // The NOT NULL columns correspond to primitive fields on the entity, which can never be
        // null, so the constraint always holds for rows written by this DAO.
        builder.append("\"GROUP_ATTRIBUTE\" INTEGER NOT NULL ,"); // 6: groupAttribute
        builder.append("\"GROUP_TYPE\" INTEGER NOT NULL ,"); // 7: groupType
        builder.append("\"SORT_LETTERS\" TEXT,"); // 8: sortLetters
        builder.append("\"SORT_INDEX\" INTEGER NOT NULL ,"); // 9: sortIndex
        // lastUseTime is an INTEGER holding a Java long, so the full 64-bit range is kept.
        builder.append("\"LAST_USE_TIME\" INTEGER NOT NULL );"); // 10: lastUseTime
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
    protected void bindValues(SQLiteStatement stmt, TrunkingGroupContact entity) {
        // Clearing first means a nullable field left unbound on this call is stored as NULL
        // instead of reusing a previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String accountUdn = entity.getAccountUdn();
        if (accountUdn != null) {
            stmt.bindString(2, accountUdn);
        }
 
        String groupGdn = entity.getGroupGdn();
        if (groupGdn != null) {
            stmt.bindString(3, groupGdn);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
 
        String isDynamicGroup = entity.getIsDynamicGroup();
        if (isDynamicGroup != null) {
            stmt.bindString(5, isDynamicGroup);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }
        // Primitive getters cannot return null, so these columns are bound every time with no
        // check; an int such as groupType widens to long for bindLong.
        stmt.bindLong(7, entity.getGroupAttribute());
        stmt.bindLong(8, entity.getGroupType());
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(9, sortLetters);
        }
        // sortIndex and lastUseTime fill parameters 10 and 11, the last two columns, and both are
        // bound on every call.
        stmt.bindLong(10, entity.getSortIndex());
        stmt.bindLong(11, entity.getLastUseTime());
    }

    /**
     * Mirrors the SQLiteStatement overload through greenDAO's Database abstraction; the two must
     * keep identical indexes and null handling.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, TrunkingGroupContact entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String accountUdn = entity.getAccountUdn();
        if (accountUdn != null) {
            stmt.bindString(2, accountUdn);
        }
 
        String groupGdn = entity.getGroupGdn();
        if (groupGdn != null) {
            stmt.bindString(3, groupGdn);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
 
        String isDynamicGroup = entity.getIsDynamicGroup();
        if (isDynamicGroup != null) {
            stmt.bindString(5, isDynamicGroup);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(6, creator);
        }
        stmt.bindLong(7, entity.getGroupAttribute());
        stmt.bindLong(8, entity.getGroupType());
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(9, sortLetters);
        }
        stmt.bindLong(10, entity.getSortIndex());
        stmt.bindLong(11, entity.getLastUseTime());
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
    public TrunkingGroupContact readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns go through isNull checks, while columns 6, 7, 9 and 10 are read
        // straight into primitives because NOT NULL guarantees a value; for example, with offset
        // 2, groupType is read from cursor column 9.
        TrunkingGroupContact entity = new TrunkingGroupContact(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountUdn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupGdn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isDynamicGroup
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creator
            cursor.getInt(offset + 6), // groupAttribute
            cursor.getInt(offset + 7), // groupType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sortLetters
            cursor.getInt(offset + 9), // sortIndex
            cursor.getLong(offset + 10) // lastUseTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrunkingGroupContact entity, int offset) {
        // Overwrites every field; the primitive ones are read without isNull checks for the same
        // NOT NULL reason as in the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountUdn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupGdn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsDynamicGroup(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupAttribute(cursor.getInt(offset + 6));
        entity.setGroupType(cursor.getInt(offset + 7));
        entity.setSortLetters(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSortIndex(cursor.getInt(offset + 9));
        entity.setLastUseTime(cursor.getLong(offset + 10));
    }
    
    @Override
    protected Long updateKeyAfterInsert(TrunkingGroupContact entity, long rowId) {
        // Puts the database-assigned rowid into the entity so later updates and deletes can
        // address the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrunkingGroupContact entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrunkingGroupContact entity) {
        // Calls entity.getId() directly, so entity must be non-null here, whereas getKey returns
        // null for a null entity.
        return entity.getId() != null;
    }

    /**
     * Properties of entity TrunkingGroupContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * int.class and long.class mark the four non-nullable properties; the others use boxed or
         * String types and may hold null.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property accountUdn = new Property(1, String.class, "accountUdn", false, "ACCOUNT_UDN");
        public final static Property groupGdn = new Property(2, String.class, "groupGdn", false, "GROUP_GDN");
        public final static Property groupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        public final static Property isDynamicGroup = new Property(4, String.class, "isDynamicGroup", false, "IS_DYNAMIC_GROUP");
        public final static Property creator = new Property(5, String.class, "creator", false, "CREATOR");
        /**
         * Declared as primitive int to match the NOT NULL GROUP_ATTRIBUTE column; query conditions
         * on it compare against an integer value.
         */
        public final static Property groupAttribute = new Property(6, int.class, "groupAttribute", false, "GROUP_ATTRIBUTE");
        public final static Property groupType = new Property(7, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property sortLetters = new Property(8, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property sortIndex = new Property(9, int.class, "sortIndex", false, "SORT_INDEX");
        public final static Property lastUseTime = new Property(10, long.class, "lastUseTime", false, "LAST_USE_TIME");
    }

}
