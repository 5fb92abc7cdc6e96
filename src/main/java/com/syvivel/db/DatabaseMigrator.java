package com.syvivel.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Brings the greenDAO tables to a new schema and keeps their rows: each table is copied aside, the
 * tables are dropped and created anew, and the columns that both schemas share are copied back.
 */
public final class DatabaseMigrator {

    /** Drops and creates the tables of the new schema. */
    public interface MigrationCallback {
        void createTables(Database db);

        void dropTables(Database db);
    }

    private DatabaseMigrator() {
    }

    @SafeVarargs
    public static void migrate(Database db, MigrationCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            configs.add(config);
            if (tableExists(db, config.tablename)) {
                db.execSQL("DROP TABLE IF EXISTS " + temp(config));
                db.execSQL("CREATE TABLE " + temp(config) + " AS SELECT * FROM " + config.tablename);
            }
        }
        callback.dropTables(db);
        callback.createTables(db);
        for (DaoConfig config : configs) {
            if (!tableExists(db, temp(config))) {
                continue;
            }
            List<String> kept = columns(db, temp(config));
            kept.retainAll(Arrays.asList(config.allColumns));
            if (!kept.isEmpty()) {
                String cols = TextUtils.join(",", kept);
                db.execSQL("INSERT INTO " + config.tablename + " (" + cols + ") SELECT " + cols + " FROM " + temp(config));
            }
            db.execSQL("DROP TABLE " + temp(config));
        }
    }

    private static String temp(DaoConfig config) {
        return config.tablename + "_TEMP";
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            names.addAll(Arrays.asList(c.getColumnNames()));
        }
        return names;
    }
}
