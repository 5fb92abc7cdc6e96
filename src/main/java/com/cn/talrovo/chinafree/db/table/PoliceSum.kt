/*
 * Room entity for police_sum; id starts at 0 so Room generates it on insert, and toString omits id
 * and ignoreText.
 */
package com.cn.talrovo.chinafree.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "police_sum")
data class PoliceSum(val zqid: String?, var data: String?) {
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0
        var ignoreText: String? = null

        override fun toString(): String {
                return "PoliceSum(zqid=" + this.zqid + ", data=" + this.data + ")"
        }
}
