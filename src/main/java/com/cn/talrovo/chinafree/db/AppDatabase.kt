package com.cn.talrovo.chinafree.db

import androidx.room.RoomDatabase

import com.cn.talrovo.chinafree.db.dao.OutTimeDisasterDao
import com.cn.talrovo.chinafree.db.dao.OutTimeReportCarDao
import com.cn.talrovo.chinafree.db.dao.PoliceSumDao

/**
 * Room generates the concrete implementation, so obtain instances through Room's builder and never
 * subclass this by hand.
 */
abstract class AppDatabase : RoomDatabase(){
    /**
     * Each DAO is created by that implementation and works only through a built database instance.
     */
    abstract fun outTimeReportCarDao(): OutTimeReportCarDao
    abstract fun outTimeDisasterDao(): OutTimeDisasterDao
    abstract fun policeSumDao(): PoliceSumDao
}
