/*
 * A map point extending LatLng84 with an id, name, type and availability flag. The type picks the
 * marker icon and decides which category check holds.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.cn.talrovo.chinafree.wxz.R

class Position : LatLng84(){

    companion object{
        const val TYPE_WXXFZ = "layerWxxfz"
        const val TYPE_XHS_DX = "layerXhsDx"
        const val TYPE_XHS_SN = "layerXhsSn"
        const val TYPE_XHS_DS = "layerXhsDs"
    }

    val id: String = ""

    //名称
    val name: String = ""

    //类型
    val type: String = ""

    //可用状态
    var kyzt: String = ""

    //是够可用状态，即开放
    fun isEnable() = kyzt == "1"

    /**
     * Maps the four type constants to mipmap icons; any other type gives 0, which Android never
     * uses as a resource id.
     */
    val markerIcon: Int get() {
        return when(type) {
            TYPE_WXXFZ-> {
                R.mipmap.icon_around_wxxfz_76
            }
            TYPE_XHS_DS->{
                R.mipmap.marker_xhs_ds_76
            }
            TYPE_XHS_DX->{
                R.mipmap.marker_xhs_dx_76
            }
            TYPE_XHS_SN->{
                R.mipmap.marker_xhs_sn_76
            }
            else -> 0
        }
    }

    fun isXhs() = type == TYPE_XHS_DS || type == TYPE_XHS_DX || type == TYPE_XHS_SN

    fun isWxxfz() =  type == TYPE_WXXFZ

}
