/*
 * Groups code, value, date and persons; only isEnable is mutable, defaulting to true.
 */
package com.vincent.abcl.library_core.entity

data class DutyListBean(
    val code: String?,
    val value: String?,
    /**
     * 该班次下的人
     */
    val data: List<DutyPersonBean>?,
    val date: String?,
    /**
     * 是否可选
     */
    var isEnable: Boolean? = true
)
