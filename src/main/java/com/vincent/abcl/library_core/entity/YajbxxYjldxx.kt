/*
 * Holds one record whose generated equality, hashing, copy and toString cover all twelve
 * constructor properties.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only dept_id, id and yldid must be non-null; every other field accepts null.
 */
data class YajbxxYjldxx(
    val dept_id: String,
    val id: String,
    val yldid: String,
    val dwmc: String?,
    val yjfwnr: String?,
    val lxr: String?,
    val lxdh: String?,
    val dwdz: String?,
    val dwlxmc: String?,
    val bz: String?,
    val dwlx: String?,
    val deptname: String?
)
