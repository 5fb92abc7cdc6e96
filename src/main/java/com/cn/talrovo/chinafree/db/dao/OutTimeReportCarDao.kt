/*
 * Room data-access interface for report_car rows, with the same operations as the jqtstable
 * interface. Inserts and addBatch replace any row whose id already exists instead of failing.
 */
package com.cn.talrovo.chinafree.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cn.talrovo.chinafree.db.table.OutTimeReportCar

@Dao
interface OutTimeReportCarDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: OutTimeReportCar)

    @Delete
    fun deleteSingle(vararg user: OutTimeReportCar)

    @Query("delete from report_car")
    fun deleteAll()

    @Update
    fun update(vararg user: OutTimeReportCar)

    @Query("select * from report_car where id=:id")
    fun queryById(id: String): OutTimeReportCar?

    @Query("select * from report_car")
    fun queryAll(): MutableList<OutTimeReportCar>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBatch(list: List<OutTimeReportCar>)

    @Query("update report_car set sfzcts=1")
    fun updateAll()

    @Query("update report_car set sfzcts=0 where id=:id")
    fun updateSfzcts(id: String)

    /**
     * Writes only the sctssj column for the given id. An id with no matching row changes nothing,
     * because the update matches zero rows.
     */
    @Query("update report_car set sctssj=:time where id=:id")
    fun updateSctxsj(id: String, time: Long)
}
