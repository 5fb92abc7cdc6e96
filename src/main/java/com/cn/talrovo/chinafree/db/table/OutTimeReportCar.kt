/*
 * Room entity for report_car with the same columns as OutTimeDisaster; toString shows only the id,
 * labelled clid.
 */
package com.cn.talrovo.chinafree.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "report_car")
data class OutTimeReportCar(
        @PrimaryKey var id: String = "",
        var sctssj: Long? = 0,
        var sfzcts: Int? = 0
){
        override fun toString(): String {
                return "User(clid='$id')"
        }
}
