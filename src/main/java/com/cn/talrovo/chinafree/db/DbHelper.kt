package com.cn.talrovo.chinafree.db

import androidx.room.Room
import com.vincent.abcl.librarybase.base.BaseApplication

/**
 * The app's local database (the alarm and vehicle reminders that were already shown, the police summaries),
 * built once by Room on first use.
 */
object DbHelper {
    private var dataBase: AppDatabase? = null

    @JvmStatic
    @Synchronized
    fun getDataBase(): AppDatabase =
        dataBase ?: Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase::class.java, "chinafree.db")
            .build().also { dataBase = it }
}
