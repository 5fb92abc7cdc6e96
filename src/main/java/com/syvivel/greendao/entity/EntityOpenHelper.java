/*
 * Opens the schema through TrunkingDaoMaster's helper. On a version upgrade it hands the work to
 * DatabaseMigrator, with callbacks that create or drop every table and the same five DAO classes
 * that EntityDaoSession uses. The old and new version numbers are not passed on, so every upgrade
 * goes through the same migration call.
 */
package com.syvivel.greendao.entity;

import android.content.Context;

import com.syvivel.db.DatabaseMigrator;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库辅助类的实现:提供创建,删除等方法
 * 继承 SchemaOpenHelper
 */
public final class EntityOpenHelper extends TrunkingDaoMaster.SchemaOpenHelper {

    public EntityOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * 执行新表更新
     * @param db 数据库对象
     * @param oldVersion 旧的版本号
     * @param newVersion 最新的版本号
     */
    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        // 将表的更新交给 DatabaseMigrator 类进行管理
        DatabaseMigrator.migrate(db, new DatabaseMigrator.MigrationCallback() {

            // Both callbacks act on the Database the migrator passes in, which shadows the
            // onUpgrade argument.
            @Override
            public final void createTables(Database db) {
                //自定义的创建表的方法
                TrunkingDaoMaster.createAllTables(db);
            }

            @Override
            public final void dropTables(Database db) {
                //自定义的删除表的方法
                TrunkingDaoMaster.dropAllTables(db);
            }
        }, GisOffLineDataDao.class, TrunkingGroupContactDao.class, TrunkingLocalContactDao.class, TrunkingProfileDao.class, SettingDataImplDao.class);
    }
}
