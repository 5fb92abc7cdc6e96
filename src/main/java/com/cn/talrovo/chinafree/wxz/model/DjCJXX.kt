/*
 * Record built on LatLng84 that Gson fills, reading id also from zqid and ajlx from ajlxdm. The
 * status code ajztdm drives a numeric value, a display name and a finish check, all based on the
 * status constants in the companion object.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.cn.talrovo.chinafree.wxz.base.Constant
import com.google.gson.annotations.SerializedName

class DjCJXX : LatLng84() {
    var zgdwmc: String? = ""
    var zgdwid: String? = ""
    var zgdwpid: String? = ""
    var zgdwpmc: String? = ""
    var ajztdm: String? = ""
    var zgdwdh: String? = ""
    /**
     * Gson fills id from either the id or the zqid JSON key.
     */
    @SerializedName(value = "id", alternate = ["zqid"])
    var id: String = ""
    var sfdz: String? = ""
    var bz: String? = ""
    var bjsj: String? = ""
    @SerializedName(value = "ajlxdm")
    var ajlx: String? = ""
    var ajlxmc: String? = ""
        get() = if (!field.isNullOrBlank()) {
            field
        } else {
            Constant.JQLX[ajlx] ?: ""
        }
    var ajdjmc: String? = ""

    var ajztmc: String? = ""
    var lxdh: String? = ""
    var czdxdm: String? = ""
    var czdxmc: String? = ""

    /**
     * Copies every field, including gis_x and gis_y from the base class. Because ajlxmc is read
     * through its getter, a fallback name from Constant.JQLX becomes the stored value.
     */
    fun copyValueFrom(cjxx: DjCJXX) {
        zgdwmc = cjxx.zgdwmc
        zgdwid = cjxx.zgdwid
        zgdwpid = cjxx.zgdwpid
        zgdwpmc = cjxx.zgdwpmc
        ajztdm = cjxx.ajztdm
        zgdwdh = cjxx.zgdwdh
        id = cjxx.id
        sfdz = cjxx.sfdz
        bz = cjxx.bz
        bjsj = cjxx.bjsj
        ajlx = cjxx.ajlx
        ajlxmc = cjxx.ajlxmc
        ajdjmc = cjxx.ajdjmc
        ajztmc = cjxx.ajztmc
        lxdh = cjxx.lxdh
        czdxdm = cjxx.czdxdm
        czdxmc = cjxx.czdxmc

        gis_y = cjxx.gis_y
        gis_x = cjxx.gis_x
    }

    /**
     * Parses ajztdm as an integer. A null code, or text such as "abc" that fails to parse, gives
     * 0.
     */
    val ajzt: Int get() = try {
        ajztdm?.toInt() ?: 0
    }catch (e: Exception) {
        0
    }

    /**
     * A null status code is treated as JQ_STATUS_YCZ.
     */
    fun getZtMc() = getZtMc(ajztdm ?: JQ_STATUS_YCZ)

    fun isFinish() = ajztdm ==  JQ_STATUS_YGD

    companion object {
        const val JQ_STATUS_DQS = "0"
        const val JQ_STATUS_YQS = "1"
        const val JQ_STATUS_YDC = "2"
        const val JQ_STATUS_YCZ = "3"
        const val JQ_STATUS_YGD = "4"

        /**
         * Any code other than "0" to "3", for example "9" or an empty string, gets the same name
         * as JQ_STATUS_YGD.
         */
        fun getZtMc(ztdm: String) = when (ztdm) {
            JQ_STATUS_DQS -> "待签收"
            JQ_STATUS_YQS -> "已签收"
            JQ_STATUS_YDC -> "已到场"
            JQ_STATUS_YCZ -> "已处置"
            else -> "已归队"
        }
    }
}
