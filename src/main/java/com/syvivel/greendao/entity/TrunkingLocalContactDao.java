/*
 * Maps TrunkingLocalContact objects to rows of an eight-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity into a prepared statement by position, and readKey and both readEntity methods read a
 * cursor row back from a caller-given offset. The column order in Properties, the DDL, the bind
 * indexes and the cursor offsets must all agree: property ordinal n is bind index n+1 and cursor
 * column offset+n. After an insert, the generated row id is written back into the entity as its
 * key.
 */
package com.syvivel.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvivel.api.TrunkingLocalContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 集群本地联系人数据表访问类 */
public class TrunkingLocalContactDao extends AbstractDao<TrunkingLocalContact, Long> {

    /** 数据表名称 */
    public static final String TABLENAME = "TRUNKING_LOCAL_CONTACT";

    public TrunkingLocalContactDao(final DaoConfig config, final EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /** 定义数据表映射的原始数据 */
    public static class Properties {
        /**
         * The id property is flagged as the primary key and maps to the "_id" column. Ordinals 0
         * to 7 fix each property's position in statements and cursors.
         */
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public static final Property udnProperty = new Property(1, String.class, "udn", false, "UDN");
        public static final Property nameProperty =
                new Property(2, String.class, "name", false, "NAME");
        public static final Property gdnProperty =
                new Property(3, String.class, "gdn", false, "GDN");
        public static final Property sortLettersProperty =
                new Property(4, String.class, "sortLetters", false, "SORT_LETTERS");
        /**
         * rank, ueType and sortIndex are primitive int, so they have no null state, and their
         * columns are declared NOT NULL below.
         */
        public static final Property rankProperty = new Property(5, int.class, "rank", false, "RANK");
        public static final Property ueTypeProperty =
                new Property(6, int.class, "ueType", false, "UE_TYPE");
        public static final Property sortIndexProperty =
                new Property(7, int.class, "sortIndex", false, "SORT_INDEX");
    }

    /** 创建数据表 */
    public static void createTable(final Database db) {
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the key whenever the id
        // parameter is left NULL on insert.
        String ddl =
                "CREATE TABLE "
                        + ("")
                        + "\""
                        + TABLENAME
                        + "\" ("
                        + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                        + "\"UDN\" TEXT,"
                        + "\"NAME\" TEXT,"
                        + "\"GDN\" TEXT,"
                        + "\"SORT_LETTERS\" TEXT,"
                        + "\"RANK\" INTEGER NOT NULL ,"
                        + "\"UE_TYPE\" INTEGER NOT NULL ,"
                        + "\"SORT_INDEX\" INTEGER NOT NULL );";
        db.execSQL(ddl);
    }

    /** 删除数据表 */
    public static void dropTable(final Database db) {
        String sql = "DROP TABLE IF EXISTS \"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    /** 保存实体 */
    @Override
    protected void bindValues(SQLiteStatement stmt, TrunkingLocalContact entity) {
        // Resetting every parameter to NULL first matters because nullable fields are skipped
        // rather than bound. Without it, a reused statement would keep the previous entity's value
        // for a field that is null now.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 as NULL, which lets SQLite generate the primary key.
            stmt.bindLong(1, id);
        }

        String udn = entity.getUdn();
        if (udn != null) {
            stmt.bindString(2, udn);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String gdn = entity.getGdn();
        if (gdn != null) {
            stmt.bindString(4, gdn);
        }

        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(5, sortLetters);
        }

        // The int fields are bound unconditionally, widened to long, matching their NOT NULL
        // columns.
        stmt.bindLong(6, entity.getRank());
        stmt.bindLong(7, entity.getUeType());
        stmt.bindLong(8, entity.getSortIndex());
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, TrunkingLocalContact entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's Database abstraction. Both
        // must change together if a column is added or reordered.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String udn = entity.getUdn();
        if (udn != null) {
            stmt.bindString(2, udn);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String gdn = entity.getGdn();
        if (gdn != null) {
            stmt.bindString(4, gdn);
        }

        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(5, sortLetters);
        }

        stmt.bindLong(6, entity.getRank());
        stmt.bindLong(7, entity.getUeType());
        stmt.bindLong(8, entity.getSortIndex());
    }

    /** 从当前Cursor读取出主键 */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset locates this table's columns inside a wider cursor row; with offset 3, the key is
        // read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** 从当前Cursor读取出实体 */
    @Override
    public TrunkingLocalContact readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that a NULL id stays null instead of reading
        // as 0. The int columns are read directly since they are NOT NULL.
        TrunkingLocalContact entity = new TrunkingLocalContact(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // udn
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gdn
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sortLetters
                cursor.getInt(offset + 5), // rank
                cursor.getInt(offset + 6), // ueType
                cursor.getInt(offset + 7) // sortIndex
        );
        return entity;
    }

    /** 从当前Cursor读取出实体数据并填充到entity实体类中 */
    @Override
    public void readEntity(Cursor cursor, TrunkingLocalContact entity, int offset) {
        // Overwrites every field of an existing entity in place, id included, using the same
        // offsets as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUdn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGdn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSortLetters(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRank(cursor.getInt(offset + 5));
        entity.setUeType(cursor.getInt(offset + 6));
        entity.setSortIndex(cursor.getInt(offset + 7));
    }

    /** 插入操作后 */
    @Override
    protected Long updateKeyAfterInsert(TrunkingLocalContact entity, long rowId) {
        // Storing the SQLite row id makes the entity keyed for later updates or deletes; if the
        // insert returns row id 42, getId() then returns 42.
        entity.setId(rowId);
        return rowId;
    }

    /** 提取主键 */
    @Override
    public Long getKey(TrunkingLocalContact entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        }
        else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrunkingLocalContact entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this DAO.
        return true;
    }
}
