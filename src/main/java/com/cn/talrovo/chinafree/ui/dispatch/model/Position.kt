/*
 * Map point extending LatLng84 whose type string and kyzt flag together choose its marker icon.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

import com.cn.talrovo.chinafree.R

/**
 * 界面地址信息
 **/
class Position : LatLng84() {

    /**
     * Layer type codes compared against type by the methods below.
     */
    companion object {
        const val TYPE_XHS_DS = "layerXhsDs"
        const val TYPE_XHS_DX = "layerXhsDx"
        const val TYPE_XHS_SN = "layerXhsSn"
        const val TYPE_WXXFZ = "layerWxxfz"
    }

    val id = ""
    val name = ""
    val type = ""
    /**
     * Only "1" counts as enabled, so the empty default reads as disabled.
     */
    var kyzt = ""

    fun isEnable(): Boolean {
        return kyzt == "1"
    }

    /**
     * Returns a mipmap id: the three XHS types switch to their _n icon when disabled, WXXFZ has
     * one icon either way, and any other type returns 0, which is not a valid resource id.
     */
    fun getMarkerIcon(): Int {
        return when (type) {
            TYPE_WXXFZ -> R.mipmap.icon_around_wxxfz_76
            TYPE_XHS_DS -> if (isEnable()) R.mipmap.marker_xhs_ds_76 else R.mipmap.marker_xhs_ds_n_76
            TYPE_XHS_DX -> if (isEnable()) R.mipmap.marker_xhs_dx_76 else R.mipmap.marker_xhs_dx_n_76
            TYPE_XHS_SN -> if (isEnable()) R.mipmap.marker_xhs_sn_76 else R.mipmap.marker_xhs_sn_n_76
            else -> 0
        }
    }

    fun isXhs(): Boolean {
        return type == TYPE_XHS_DS || type == TYPE_XHS_DX || type == TYPE_XHS_SN
    }

    fun isWxxfz(): Boolean {
        return type == TYPE_WXXFZ
    }
}
