/*
 * Ties five DAO classes to one database schema: createAllTables and dropAllTables run each DAO's
 * own table statement in turn, SchemaOpenHelper builds every table when the database is first
 * created, and the constructor registers each DAO class into the configuration map that sessions
 * share. Every session opened here gets the same db handle and daoConfigMap and differs only in
 * identity scope.
 */
package com.syvivel.greendao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class TrunkingDaoMaster extends AbstractDaoMaster {
    /**
     * Handed both to the open helper as the database version and to the base class, so raising it
     * makes Android treat an existing database file as one that needs upgrading.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database tables using DAOs. */
    public static void createAllTables(Database db) {
        TrunkingGroupContactDao.createTable(db);
        TrunkingLocalContactDao.createTable(db);
        TrunkingProfileDao.createTable(db);
        SettingDataImplDao.createTable(db);
        GisOffLineDataDao.createTable(db);
    }
    
    /** Drops underlying database tables using DAOs. */
    public static void dropAllTables(Database db) {
        TrunkingGroupContactDao.dropTable(db);
        TrunkingLocalContactDao.dropTable(db);
        TrunkingProfileDao.dropTable(db);
        SettingDataImplDao.dropTable(db);
        GisOffLineDataDao.dropTable(db);
    }
    
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            // The null argument is the cursor factory, so default cursors are used.
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db);
        }
    }

    public TrunkingDaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in the Database interface that the base class and the DAOs
        // work against.
        this(new StandardDatabase(db));
    }

    public TrunkingDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO must be registered here before a session can hand it out, so a new table needs an
        // entry here as well as in both table methods above.
        registerDaoClass(TrunkingGroupContactDao.class);
        registerDaoClass(TrunkingLocalContactDao.class);
        registerDaoClass(TrunkingProfileDao.class);
        registerDaoClass(SettingDataImplDao.class);
        registerDaoClass(GisOffLineDataDao.class);
    }

    /** Opens a session with the session-wide identity scope. */
    public final EntityDaoSession newDefaultSession() {
        return new EntityDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public final EntityDaoSession newSession() {
        return newDefaultSession();
    }
    
    @Override
    public final EntityDaoSession newSession(IdentityScopeType type) {
        return new EntityDaoSession(db, type, daoConfigMap);
    }
 
}
