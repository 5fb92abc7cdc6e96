/*
 * Read-only user profile whose every field, including role and department, is a string.
 */
package com.vincent.abcl.library_core.entity

data class UserData(
    val avatar: String,
    val birthday: String,
    val name: String,
    val phone: String,
    val realName: String,
    val roleId: String,
    val roleName: String,
    val deptName: String
)
