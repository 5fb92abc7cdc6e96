/*
 * Holds one record whose 31 properties are all nullable, either filled in full or, through the
 * secondary constructor, from nine listing values with the rest left null.
 */
package com.vincent.abcl.library_core.entity

/**
 * The secondary constructor passes its arguments by position, so dwlxmc is stored in dwlx and
 * dept_id in deptId. Reordering or adding primary parameters would silently shift these values.
 * Equality and copy compare all 31 properties.
 */
data class Yjlddw(
    val bz: String?,
    val createDept: String?,
    val createIp: String?,
    val createTime: String?,
    val createUser: String?,
    val czhm: String?,
    val deptId: String?,
    val dwdz: String?,
    val dwjj: String?,
    val dwlx: String?,
    val dwmc: String?,
    val dwwz: String?,
    val dzyx: String?,
    val gisH: Int?,
    val gisX: Int?,
    val gisY: Int?,
    val id: String?,
    val isDeleted: Int?,
    val keywords: String?,
    val lxdh: String?,
    val lxr: String?,
    val ssxq: String?,
    val ssxzqdm: String?,
    val status: Int?,
    val updateIp: String?,
    val updateTime: String?,
    val updateUser: String?,
    val yddh: String?,
    val yjfwnr: String?,
    val yjlddwIdArray: List<Any>?,
    val ythglid: String?
) {
    /** A linked unit as a plan lists it (yajbxxYjldxxes). */
    constructor(
        bz: String?, dept_id: String?, dwdz: String?, dwlxmc: String?, dwmc: String?, id: String?, lxdh: String?,
        lxr: String?, yjfwnr: String?
    ) : this(bz, null, null, null, null, null, dept_id, dwdz, null, dwlxmc, dwmc, null, null, null, null, null, id, null,
        null, lxdh, lxr, null, null, null, null, null, null, null, yjfwnr, null, null)
}
