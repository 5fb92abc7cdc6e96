/*
 * Holds one vehicle's IDs, names, plate and status text, plus mutable checkbox selection state.
 */
package com.vincent.abcl.library_core.entity

/**
 * A plain class, not a data class, so equality is by reference; checked starts true unless given.
 */
class ZZCar(
        //车辆编号
        val clid: String,
        //车辆简称
        val cljc: String,
        //车辆名称
        val clmc: String,
        //车辆当前状态(正常)
        val clzzzt: String,
        //车牌号码
        val cphm: String?,
        //ID
        val id: String?,
        //CheckBox是否选中
        var checked: Boolean = true,
        val dept_id: String? = null,
        //当前状态描述
        var dbldAndcdrs: String? = null,

        )
