package com.vincent.abcl.library_core.entity

// 交接班信息
data class JjbInfo(
    val id:String?,                 // ID
    val zbrq:String?,               // 值班日期
    val tjryid:String?,             // 提交人员ID
    val jbr:String?,                // 经办人
    val phone:String?,              // 联系电话
    val gznr:String?,               // 工作内容
    val zt:String?,                 // 状态
    val ztmc:String?,               // 状态名称
    val fj:String?,                 // 附件
    val zbxfjgid:String?,           // 值班消防机构ID
    val zbxfjgmc:String?,           // 值班消防机构名称
    val jiebr:String?,              // 接班人ID
    val jiebrxm:String?,            // 接班人姓名
    val jiebrPhone:String?          // 接班人电话
)
