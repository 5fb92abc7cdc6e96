/*
 * An open class of nullable fields plus a three-state selection flag, sfxz; formatDate passes a
 * long timestamp to DateUtils with the pattern yyyy-MM-dd.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.cn.talrovo.chinafree.wxz.uitls.DateUtils

open class Equipment {
    var id: String? = null
    var zblxbm: String? = null
    var zblxmc: String? = null
    var dw: String? = null
    var dwmc: String? = null
    //分发
    var sl: Int?=null
    //分发数量
    var bszs:String?=null
    var cgsj:String?=null
    var gqsj:String?=null
    /**
     * The setter is private, so code outside Equipment can read lrrq but not set it.
     */
    var lrrq:String?=null
        private set
    var fj:String?=null
    /**
     * 0未选中
     * 1选中
     * -1不能选中
     */
    var sfxz=0
    fun formatDate(date: Long): String? {
        return DateUtils.format(date, "yyyy-MM-dd")
    }
}
