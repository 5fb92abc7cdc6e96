/*
 * Serializable sentiment record; qxStr builds a label from qx.
 */
package com.vincent.abcl.library_core.entity

import java.io.Serializable

data class SentimentListEntity(
    var id: String,
    var fbsj: String?,
    var ly: String?,
    var mc: String?,
    var qx: String?,
    var yqnr: String?
) : Serializable {
    val qxStr: String
        get() {
            // "0" gives neutral, "1" positive and "2" negative; null or any other value gives 未知
            // (unknown), and the label is worked out again on each read.
            return when (qx) {
                "0" -> "中性"
                "1" -> "正面"
                "2" -> "负面"
                else -> "未知"
            }
        }
}
