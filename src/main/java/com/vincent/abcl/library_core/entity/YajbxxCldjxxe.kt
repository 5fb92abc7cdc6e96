package com.vincent.abcl.library_core.entity

/**
 * Every field is nullable, so any property may be absent; callers must null-check. Kotlin data
 * class equality compares all fields, including both lists.
 */
data class YajbxxCldjxxe(
    val bz: String?,
    val cdcls: Int?,
    val cdzbdm: String?,
    val cllxdm: String?,
    val cllxmc: String?,
    val czyid: String?,
    val czyxm: String?,
    val deptId: String?,
    val deptName: String?,
    val id: String?,
    val yaid: String?,
    val yaidArray: List<Any>?,
    val zbclxxes: List<Zbclxxe>?
) {
    /** A plan's vehicles of one type, as the key unit's detail groups them: count, equipment, type, manager, plans. */
    constructor(
        bz: String?, cldjsl: Int?, cldjtj: String?, cldjzj: String?, cldz: String?, fzr: String?, deptId: String?,
        deptname: String?, id: String?, yabhs: List<Any?>?, zbclxxes: List<Zbclxxe>?
    ) : this(bz, cldjsl, cldjtj, cldjzj, cldz, null, fzr, deptId, deptname, id, null, yabhs?.filterNotNull(), zbclxxes)
}
