package com.cn.talrovo.chinafree.db

import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.cn.talrovo.chinafree.db.dao.OutTimeDisasterDao
import com.cn.talrovo.chinafree.db.dao.OutTimeReportCarDao
import com.cn.talrovo.chinafree.db.dao.PoliceSumDao
import com.cn.talrovo.chinafree.db.table.OutTimeDisaster
import com.cn.talrovo.chinafree.db.table.OutTimeReportCar
import com.cn.talrovo.chinafree.db.table.PoliceSum

/**
 * The implementation that Room's builder looks up by name (AppDatabase + "_Impl"): the three tables as their
 * entities declare them, and each DAO running the SQL written on it, values bound as parameters (SQLite numbers
 * the :name parameters in the order they appear).
 */
class AppDatabase_Impl : AppDatabase() {
    /** RoomDatabase's constructor asks for the invalidation tracker, before this class's fields are set. */
    companion object {
        private val tables = arrayOf("jqtstable", "report_car", "police_sum")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                for (table in tables.take(2)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `$table` (`id` TEXT NOT NULL, `sctssj` INTEGER, `sfzcts` INTEGER, PRIMARY KEY(`id`))")
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS `police_sum` (`zqid` TEXT, `data` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ignoreText` TEXT)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) = tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(RoomOpenHelper(config, delegate, "chinafree-1", "chinafree-1")).build())
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, *tables)

    override fun clearAllTables() {
        assertNotMainThread()
        tables.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
    }

    private fun <T> rows(sql: String, vararg args: Any?, row: (Cursor) -> T): MutableList<T> =
        query(sql, args).use { c -> MutableList(c.count) { c.moveToPosition(it); row(c) } }

    private fun exec(sql: String, vararg args: Any?): Int =
        compileStatement(sql).use { SimpleSQLiteQuery.bind(it, args); it.executeUpdateDelete() }

    private fun Cursor.longOrNull(i: Int) = if (isNull(i)) null else getLong(i)

    private fun saveReminder(table: String, id: String, sctssj: Long?, sfzcts: Int?) =
        exec("INSERT OR REPLACE INTO `$table` (`id`,`sctssj`,`sfzcts`) VALUES (?,?,?)", id, sctssj, sfzcts)

    private val outTimeDisasterDao = object : OutTimeDisasterDao {
        private fun read(c: Cursor) = OutTimeDisaster(c.getString(0), c.longOrNull(1), c.longOrNull(2)?.toInt())
        override fun insert(vararg user: OutTimeDisaster) = user.forEach { saveReminder("jqtstable", it.id, it.sctssj, it.sfzcts) }
        override fun deleteSingle(vararg user: OutTimeDisaster) = user.forEach { exec("DELETE FROM `jqtstable` WHERE `id` = ?", it.id) }
        override fun deleteAll() { exec("delete from jqtstable") }
        override fun update(vararg user: OutTimeDisaster) = user.forEach {
            exec("UPDATE `jqtstable` SET `sctssj` = ?,`sfzcts` = ? WHERE `id` = ?", it.sctssj, it.sfzcts, it.id)
        }
        override fun queryById(id: String) = rows("select * from jqtstable where id=:id", id) { read(it) }.firstOrNull()
        override fun queryAll() = rows("select * from jqtstable") { read(it) }
        override fun addBatch(list: List<OutTimeDisaster>) = insert(*list.toTypedArray())
        override fun updateAll() { exec("update jqtstable set sfzcts=1") }
        override fun updateSfzcts(id: String) { exec("update jqtstable set sfzcts=0 where id=:id", id) }
        override fun updateSctxsj(id: String, time: Long) { exec("update jqtstable set sctssj=:time where id=:id", time, id) }
    }

    private val outTimeReportCarDao = object : OutTimeReportCarDao {
        private fun read(c: Cursor) = OutTimeReportCar(c.getString(0), c.longOrNull(1), c.longOrNull(2)?.toInt())
        override fun insert(vararg user: OutTimeReportCar) = user.forEach { saveReminder("report_car", it.id, it.sctssj, it.sfzcts) }
        override fun deleteSingle(vararg user: OutTimeReportCar) = user.forEach { exec("DELETE FROM `report_car` WHERE `id` = ?", it.id) }
        override fun deleteAll() { exec("delete from report_car") }
        override fun update(vararg user: OutTimeReportCar) = user.forEach {
            exec("UPDATE `report_car` SET `sctssj` = ?,`sfzcts` = ? WHERE `id` = ?", it.sctssj, it.sfzcts, it.id)
        }
        override fun queryById(id: String) = rows("select * from report_car where id=:id", id) { read(it) }.firstOrNull()
        override fun queryAll() = rows("select * from report_car") { read(it) }
        override fun addBatch(list: List<OutTimeReportCar>) = insert(*list.toTypedArray())
        override fun updateAll() { exec("update report_car set sfzcts=1") }
        override fun updateSfzcts(id: String) { exec("update report_car set sfzcts=0 where id=:id", id) }
        override fun updateSctxsj(id: String, time: Long) { exec("update report_car set sctssj=:time where id=:id", time, id) }
    }

    private val policeSumDao = object : PoliceSumDao {
        private fun read(c: Cursor) = PoliceSum(c.getString(0), c.getString(1)).apply { id = c.getInt(2); ignoreText = c.getString(3) }
        override fun findPoliceSumByZqid(zqid: String) = rows("SELECT * FROM police_sum where zqid=:zqid", zqid) { read(it) }
        override fun insertPoliceSums(vararg entities: PoliceSum?) = entities.filterNotNull().forEach {
            // An id of 0 is unset: SQLite gives the row the next one.
            exec("INSERT OR REPLACE INTO `police_sum` (`zqid`,`data`,`id`,`ignoreText`) VALUES (?,?,nullif(?, 0),?)", it.zqid, it.data, it.id, it.ignoreText)
        }
        override fun deletePoliceSums(vararg users: PoliceSum?) = users.filterNotNull().forEach { exec("DELETE FROM `police_sum` WHERE `id` = ?", it.id) }
        override fun updatePoliceSums(vararg entities: PoliceSum?) = entities.filterNotNull().sumOf {
            exec("UPDATE `police_sum` SET `zqid` = ?,`data` = ?,`id` = ?,`ignoreText` = ? WHERE `id` = ?", it.zqid, it.data, it.id, it.ignoreText, it.id)
        }
        override fun findAll(): MutableList<PoliceSum?> = rows("SELECT * FROM police_sum") { read(it) }
        override fun find(id: Int) = rows("SELECT * FROM police_sum WHERE id = :id", id) { read(it) }.firstOrNull()
    }

    override fun outTimeDisasterDao(): OutTimeDisasterDao = outTimeDisasterDao

    override fun outTimeReportCarDao(): OutTimeReportCarDao = outTimeReportCarDao

    override fun policeSumDao(): PoliceSumDao = policeSumDao
}
