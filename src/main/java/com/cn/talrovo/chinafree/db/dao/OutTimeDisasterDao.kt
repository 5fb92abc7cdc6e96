/*
 * Room data-access interface for jqtstable rows. Inserts and addBatch replace any row that has the
 * same id instead of failing. The bulk and per-id queries write the sfzcts flag and the sctssj
 * time without loading the entity.
 */
package com.cn.talrovo.chinafree.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cn.talrovo.chinafree.db.table.OutTimeDisaster

@Dao
interface OutTimeDisasterDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: OutTimeDisaster)

    @Delete
    fun deleteSingle(vararg user: OutTimeDisaster)

    @Query("delete from jqtstable")
    fun deleteAll()

    @Update
    fun update(vararg user: OutTimeDisaster)

    @Query("select * from jqtstable where id=:id")
    fun queryById(id: String): OutTimeDisaster?

    @Query("select * from jqtstable")
    fun queryAll(): MutableList<OutTimeDisaster>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBatch(list: List<OutTimeDisaster>)

    /**
     * Sets sfzcts to 1 on every row, because there is no where clause; updateSfzcts then sets it
     * back to 0 one id at a time.
     */
    @Query("update jqtstable set sfzcts=1")
    fun updateAll()

    @Query("update jqtstable set sfzcts=0 where id=:id")
    fun updateSfzcts(id: String)

    @Query("update jqtstable set sctssj=:time where id=:id")
    fun updateSctxsj(id: String, time: Long)
}
