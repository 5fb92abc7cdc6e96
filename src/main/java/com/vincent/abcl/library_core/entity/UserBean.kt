package com.vincent.abcl.library_core.entity

/**
 * desc: 人员信息（人员基础信息，装备车辆信息，组织信息）
 */
class UserBean(
    //人员基础信息
    val ryjbxxVO: RyjbxxVO,
    //装备车辆信息
    val zbclxxVO: List<ZbclxxVO>,
    //人员所属组织信息
    val zzbVO: ZzbVO
)
