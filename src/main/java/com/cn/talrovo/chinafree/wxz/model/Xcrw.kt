/*
 * A plain holder of nullable strings that all start as null, with no behaviour of its own.
 */
package com.cn.talrovo.chinafree.wxz.model

/**
 * 现场任务
 */
class Xcrw{
    var start_time:String?=null
    var end_time:String?=null
    var is_cancel:String?=null
    var mc:String?=null
    var rwnr:String?=null
    var id:String?=null
    var dept_id:String?=null
    var status:String?=null
    var statusMc:String?=null
}
