/*
 * One entry of a person list, optionally carrying its raw JSON payload.
 */
package com.vincent.abcl.library_core.entity

import org.json.JSONObject

/**
 * checked is the only mutable field; it defaults to false and is included in equals and hashCode.
 */
data class PersonListBean(
    val deptName: String?,
    val id: String,
    val mobile: String?,
    val userId: String,
    val userName: String?,
    val zwName: String,
    val data: JSONObject?,
    var checked: Boolean? = false
)
