/*
 * Immutable value holding a group's id, name, members and ZqxxInfo; every field is non-null.
 */
package com.vincent.abcl.library_core.entity

data class MsgGroupBean(
    val BJSJ: String,
    val CJSJ: Long,
    val cf_zqxx_id: String,
    val groupId: String,
    val groupName: String,
    val member: List<Member>,
    val zqxxInfo: ZqxxInfo
)
