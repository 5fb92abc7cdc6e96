/*
 * Maps GisOffLineData objects to and from the GIS_OFF_LINE_DATA table in SQLite through greenDAO's
 * AbstractDao. createTable and dropTable build the schema, and the bindValues overloads turn an
 * entity into statement parameters for insert and update. readKey and the readEntity overloads
 * turn a cursor row back into an entity. The column order is fixed at id, lat, lon, height, time,
 * msgType, gpsState, speed, direction, and the DDL, the bind indexes, the cursor offsets and
 * Properties all rely on that same order. Each value column is nullable: a null field is written
 * as SQL NULL and read back as null.
 */
package com.syvivel.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvivel.xmpplib.GisOffLineData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GIS_OFF_LINE_DATA".
*/
public class GisOffLineDataDao extends AbstractDao<GisOffLineData, Long> {

    /**
     * Quoted in the generated SQL so the name is used exactly as written.
     */
    public static final String TABLENAME = "GIS_OFF_LINE_DATA";

    public GisOffLineDataDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     * 创建表
     */
    public static void createTable(Database db) {
        // The column order in this statement sets each position; bindValues uses position+1 as the
        // parameter index and readEntity uses offset+position, so adding or moving a column means
        // changing all three together.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append("\"" + TABLENAME + "\"");
        builder.append(" (");
        // With AUTOINCREMENT, inserting while parameter 1 is unbound lets SQLite assign a rowid
        // larger than any it has used before, so ids of deleted rows are not handed out again.
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // 0: id
        builder.append("\"LAT\" REAL,"); // 1: lat
        builder.append("\"LON\" REAL,"); // 2: lon
        builder.append("\"HEIGHT\" REAL,"); // 3: height
        builder.append("\"TIME\" INTEGER,"); // 4: time
        builder.append("\"MSG_TYPE\" INTEGER,"); // 5: msgType
        builder.append("\"GPS_STATE\" INTEGER,"); // 6: gpsState
        builder.append("\"SPEED\" REAL,"); // 7: speed
        builder.append("\"DIRECTION\" INTEGER);"); // 8: direction
        db.execSQL(builder.toString());
    }

    /** 
     * Drops the underlying database table.
     * 删除表
     */
    public static void dropTable(Database db) {
        StringBuilder builder = new StringBuilder();
        // IF EXISTS makes this a no-op instead of an error when the table is absent.
        builder.append("DROP TABLE IF EXISTS ");
        builder.append("\"" + TABLENAME + "\"");
        db.execSQL(builder.toString());
    }

    /**
     * greenDAO may reuse a compiled statement for many entities, so clearBindings runs first; a
     * field that is null is then simply not bound and goes in as SQL NULL rather than keeping the
     * previous entity's value.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, GisOffLineData entity) {
        stmt.clearBindings();
        // A null id leaves parameter 1 unbound, so an insert gets an automatically assigned _id
        // instead of an explicit one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Float values are widened to double for the REAL column; for example, a lat of 31.5f is
        // stored as 31.5.
        Float lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(2, lat);
        }
 
        Float lon = entity.getLon();
        if (lon != null) {
            stmt.bindDouble(3, lon);
        }
 
        Float height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(4, height);
        }
 
        // time is kept in an INTEGER column as a 64-bit long, so no precision is lost.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
 
        Integer msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindLong(6, msgType);
        }
 
        Integer gpsState = entity.getGpsState();
        if (gpsState != null) {
            stmt.bindLong(7, gpsState);
        }
 
        Float speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindDouble(8, speed);
        }
 
        Integer direction = entity.getDirection();
        if (direction != null) {
            stmt.bindLong(9, direction);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, but through greenDAO's Database abstraction;
     * both overloads must use the same indexes.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, GisOffLineData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(2, lat);
        }
 
        Float lon = entity.getLon();
        if (lon != null) {
            stmt.bindDouble(3, lon);
        }
 
        Float height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(4, height);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
 
        Integer msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindLong(6, msgType);
        }
 
        Integer gpsState = entity.getGpsState();
        if (gpsState != null) {
            stmt.bindLong(7, gpsState);
        }
 
        Float speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindDouble(8, speed);
        }
 
        Integer direction = entity.getDirection();
        if (direction != null) {
            stmt.bindLong(9, direction);
        }
    }

    /**
     * Returning true lets greenDAO refresh an existing object in place through the three-argument
     * readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, giving null when _id is NULL rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the cursor column where this entity starts. Alone it is 0, covering columns 0–8;
     * if a joined query puts four other columns first, offset 4 reads columns 4–12.
     */
    @Override
    public GisOffLineData readEntity(Cursor cursor, int offset) {
        GisOffLineData entity = new GisOffLineData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // lat
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // lon
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // height
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // msgType
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // gpsState
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // speed
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // direction
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GisOffLineData entity, int offset) {
        // Every field is overwritten, including resetting it to null where the column is NULL, so
        // no stale value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLat(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setLon(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setHeight(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMsgType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGpsState(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSpeed(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setDirection(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
    }
    
    /**
     * Writes the rowid that SQLite assigned back into the entity, so later update or delete calls
     * on the same object find its row.
     */
    @Override
    protected Long updateKeyAfterInsert(GisOffLineData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GisOffLineData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GisOffLineData entity) {
        // Unlike getKey, this dereferences entity with no null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    /**
     * Properties of entity GisOffLineData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument matches the column position, true marks the primary key, and the last
         * argument must equal the column name used in createTable.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property lat = new Property(1, Float.class, "lat", false, "LAT");
        public final static Property lon = new Property(2, Float.class, "lon", false, "LON");
        public final static Property height = new Property(3, Float.class, "height", false, "HEIGHT");
        public final static Property time = new Property(4, Long.class, "time", false, "TIME");
        public final static Property msgType = new Property(5, Integer.class, "msgType", false, "MSG_TYPE");
        public final static Property gpsState = new Property(6, Integer.class, "gpsState", false, "GPS_STATE");
        public final static Property speed = new Property(7, Float.class, "speed", false, "SPEED");
        public final static Property direction = new Property(8, Integer.class, "direction", false, "DIRECTION");
    }

}
