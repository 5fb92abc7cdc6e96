/*
 * Holds one water source record with its nested Xq details, and converts it into a
 * SaveWaterSourceEntity by copying its fields in a fixed order and flattening the Xq fields into
 * the same call.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments; most nullable
 * strings start as empty strings rather than null. Because the class is Serializable, xq and any
 * value held in zxjl must also be serializable for serialization to succeed.
 */
data class WaterSourceListEntity(
    var bz: String? = "",
    var dept_id: String? = "",
    var dept_name: String? = "",
    var fwtb: String? = "",
    var fwtd: String? = "",
    var fwtn: String? = "",
    var fwtx: String? = "",
    var gis_h: String? = "",
    var gis_x: String? = "",
    var gis_y: String? = "",
    var id: String = "",
    var jzsj: String? = "",
    var kyzt: Int = 0,
    var name: String? = "",
    var qsxs: String? = "",
    var qysj: String? = "",
    var sybh: String? = "",
    var sydz: String = "",
    var sykyzt: String? = "",
    var sylx: String = "",
    var sylxmc: String = "",
    var symc: String = "",
    var wbdw: String? = "",
    var wbdwdh: String? = "",
    var xq: Xq = Xq(),
    var xz: String = "",
    var xzmc: String = "",
    var xzqhdm: String = "",
    var zpslt: String? = "",
    var zpwjurl: String? = "",
    var zxjl: Any? = null,
    var gis: String? = "",
    var shzt: Int? = 0,
    var shztmc: String? = "",
    var sxpId: String? = "" //审核记录ID
) : Serializable {

    // Flattens this entity and its details into the entity used for saving
    fun transformEntity(): SaveWaterSourceEntity {
        // Arguments are positional, so their order must match SaveWaterSourceEntity's constructor
        // exactly. zpslt and zpwjurl sit third and fourth here, unlike their place in the
        // declaration above, and a literal null comes just before shzt. sxpId is not copied.
        return SaveWaterSourceEntity(
            bz, dept_id, dept_name, zpslt, zpwjurl, fwtb, fwtd, fwtn, fwtx, gis_h, gis_x, gis_y, id, jzsj, kyzt
            , name, qsxs, qysj, sybh, sydz, sykyzt, sylx, sylxmc, symc, wbdw, wbdwdh, xz, xzmc, xzqhdm,
            zxjl, gis, xq.gwxs, xq.ll, xq.rl, xq.sybgc, xq.tcsl, xq.tcwz, xq.trsyid, xq.trsymc, xq.gwid, xq.jkxs
            , xq.mc, xq.yl, xq.zj, xq.szxs, xq.shgd, xq.sfysb, null, shzt, shztmc
        )
    }
}
