package com.cn.talrovo.chinafree.event

/**
 * 警员统计页的搜索事件
 */
data class PoliceStatisticeSearchEvent(val ajlx: String,val date: String,
                                       val dateType: String,val deptId: String,
                                       val deptName: String,val xzqhbh: String,
                                       val jdId: String,val xzqhName: String) {
}
