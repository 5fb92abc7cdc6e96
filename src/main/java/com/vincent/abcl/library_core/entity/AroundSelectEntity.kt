package com.vincent.abcl.library_core.entity

/**
 * type here follows its own numbering, not AroundBean.type; list may be empty.
 */
data class AroundSelectEntity(
    val list:List<AroundBean>,  //收容所/冷库列表
    val name:String,
    val type:Int      //1.--商业冷库  2.专业冷库  3.集中收容所
)
