/*
 * Holds one person entry, keeping camelCase and snake_case id variants as separate nullable
 * fields.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only isSelect is mutable, starting false; the trailing strings default to empty.
 */
data class DutyPersonBean(
    val id: String?,
    val name: String?,
    val ondutyDate: String?,
    val positionOndutyId: String?,
    val position_onduty_id: String?,
    val userId: String?,
    val user_id: String?,
    /**
     * 是否已被选择
     */
    var isSelect: Boolean = false,

    val zbrq: String? = "",
    /**
     * 联系电话
     */
    val lxdh: String? = "",
    /**
     * 电话
     */
    val dh: String? = "",
    /**
     * 职务
     */
    val zwmc: String? = ""
)
