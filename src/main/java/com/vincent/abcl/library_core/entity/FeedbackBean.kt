package com.vincent.abcl.library_core.entity

import java.io.Serializable

/**
 * 人员/单位-问卷反馈/实时核查
 * @param czlx 操作类型
 */
data class FeedbackBean(
    val date: Long,
    val sxhbt: String,//审限号
    var cznr: String?,
    val czlx: String?,
) : Serializable
