/*
 * Extends LatLng84 with nullable strings, where type decides how cznr is read: for TYPE_XCFK it is
 * split into a picture list.
 */
package com.cn.talrovo.chinafree.wxz.model

class Sxh :LatLng84(){
    companion object {
        const val TYPE_JQZTBG="jqztbg"
        const val TYPE_XCFK="xcfk"
    }
    var id:String?=null
    var zqid:String?=null

    /**
     * 标题
     */
    var sxhbt:String?=null

    /**
     * 内容
     */
    var cznr:String?=null
    var create_time:String?=null
    var account:String?=null
    var type:String?=null
    var fksj:String?=null
    var ly:String?=null
    var lymc:String?=null
    /**
     * 现场反馈的pics
     */
    val xczps: List<String>? get() {
        // Example: type "xcfk" with cznr "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"], while any other
        // type or a blank cznr gives null.
        if (type==TYPE_XCFK&&!cznr.isNullOrBlank()){
            return cznr!!.split(",")
        }
        return null
    }
    /**
     * 反馈地址
     */
    var fkdz:String?=null
}
