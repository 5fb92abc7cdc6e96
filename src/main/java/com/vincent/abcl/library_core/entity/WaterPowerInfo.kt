package com.vincent.abcl.library_core.entity

/**
 * 权限模块
 */
data class WaterPowerInfo(
    val id: String?,
    val dm: String?,
    val mc: String?,
    val gsqd: String?,
    val sfxypm: String?,
    val fid: String?,
    val children: List<WaterPowerInfo>?
) {

}
