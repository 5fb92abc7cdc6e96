package com.vincent.abcl.library_core.entity

/**
 * All fields except the two lists and qqjg are non-null strings; qqjg is a Long.
 */
data class ReinforceBean (
    val id:String,//Id
    val jjdd:String,//急救地点
    val jjsj:String,//急救时间
    val lxdh:String,//联系电话
    val lxr:String,//联系人
    val qqjg:Long,
    val qqlxdh:String,//联系电话
    val zycls:List<Zycl>,
    val zyqcs:List<Zyqc>,
)
