/*
 * Holds a user's id, name and an Int isManage flag as an immutable value.
 */
package com.vincent.abcl.library_core.entity

data class Member(val isManage: Int, val userId: String, val userName: String)
