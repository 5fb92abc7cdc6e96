/*
 * Extends LatLng84; xcrw_id and fknr can be read anywhere but only set inside the class.
 */
package com.cn.talrovo.chinafree.wxz.model

class Xcrwfkxx:LatLng84(){
    var xcrw_id:String?=null
        private set
    /**
     * 反馈内容
     */
    var fknr:String?=null
        private set

    var dz:String?=null

    var create_time:String?=null

    /**
     * 一个或者多个用逗号分隔
     */
    var fkfj:String?=null
}
