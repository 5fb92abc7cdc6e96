package com.cn.talrovo.chinafree.db

import androidx.room.RoomDatabase

import com.cn.talrovo.chinafree.db.dao.OutTimeDisasterDao
import com.cn.talrovo.chinafree.db.dao.OutTimeReportCarDao
import com.cn.talrovo.chinafree.db.dao.PoliceSumDao

/**
 * AppDatabase_Impl is the concrete implementation, the one Room's builder looks up by name, so obtain
 * instances through Room's builder.
 */
abstract class AppDatabase : RoomDatabase(){
    /**
     * Each DAO is created by that implementation and works only through a built database instance.
     */
    abstract fun outTimeReportCarDao(): OutTimeReportCarDao
    abstract fun outTimeDisasterDao(): OutTimeDisasterDao
    abstract fun policeSumDao(): PoliceSumDao
}
