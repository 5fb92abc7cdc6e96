package com.vincent.abcl.library_core.entity

/**
 * 审批信息
 */
data class SpxxData(
    val id: String?,
    val splx: String?,//审批类型
    val sxxx: String?,//事项信息
    val glid: String?,//关联ID
    val spgw: String?,//审批岗位
    val spnr: String?,//审批内容
    val sqjgid: String?,//申请机构ID
    val sqjgmc: String?,//申请机构名称
    val sqryid: String?,//申请人员ID
    val sqrymc: String?,//申请人员名称
    val sqsj: String?,//申请时间
    val sqly: String?,//申请理由
    val spjgid: String?,//审批机构ID
    val spjgmc: String?,//审批机构名称
    val sprid: String?,//审批人ID
    val sprmc: String?,//审批人名称
    val spgwmc: String?,//审批岗位名称
    val spyj: String?,//审批意见
    val spsj: String?,//审批时间
    val spzt: String?,//审批状态
    val spztmc: String?,//审批状态名称
    val zt: String?,//状态
    val ztmc: String?,//状态名称
    val sprymc: String?,//审批人姓名
    val create_user: String?,//创建人ID
    val create_username: String?,//创建人姓名
    val create_time: String?,//创建时间
    val bz: String?//备注
)
