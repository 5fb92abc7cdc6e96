/*
 * A data class on LatLng84 where isBt holds only when btzt is 1.
 */
package com.cn.talrovo.chinafree.wxz.model

data class Xfz(val id:String,val mc:String,var ztdm:String,var ztmc:String):LatLng84(){
    /**
     * Because it is declared in the body, equals, hashCode and copy leave it out.
     */
    var btzt=0
    fun isBt():Boolean=btzt.toString()=="1"
}
