/*
 * Holds one person's profile as read-only values, including crew, vessel and terminal fields.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only zwmc accepts null; every other field must be supplied non-null.
 */
data class PersonInfoData(
    val id: String,
    val real_name: String,
    val role_id: String,
    //船舶组织编码
    val dept_id: String,
    //船员id
    val cf_ryjbxx_id: String,
    //船舶名
    val dept_name: String,
    //职务名称
    val zwmc: String?,
    //移动电话
    val yddh: String,
    //登录终端类型
    val dlzdlx: String,
    val dxlb: String,
)
