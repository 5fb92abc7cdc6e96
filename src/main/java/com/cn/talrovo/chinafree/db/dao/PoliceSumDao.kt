/*
 * Room data-access interface for police_sum rows, found by the generated integer id or by zqid. A
 * zqid can match several rows, so findPoliceSumByZqid returns a list.
 */
package com.cn.talrovo.chinafree.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cn.talrovo.chinafree.db.table.PoliceSum

@Dao
interface PoliceSumDao{
    @Query("SELECT * FROM police_sum where zqid=:zqid")
    fun findPoliceSumByZqid(zqid: String): MutableList<PoliceSum>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPoliceSums(vararg entities: PoliceSum?)

    @Delete
    fun deletePoliceSums(vararg users: PoliceSum?)

    /**
     * Returns how many rows Room updated, matching each entity by its primary key id.
     */
    @Update
    fun updatePoliceSums(vararg entities: PoliceSum?): Int

    @Query("SELECT * FROM police_sum")
    fun findAll(): MutableList<PoliceSum?>?

    @Query("SELECT * FROM police_sum WHERE id = :id")
    fun find(id: Int): PoliceSum?

}
