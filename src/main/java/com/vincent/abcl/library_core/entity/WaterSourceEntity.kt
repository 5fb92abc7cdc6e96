/*
 * Holds one water source record as read from JSON through Gson, with wire names set by
 * @SerializedName and many loosely typed Any? fields. Identity rests on the id alone: equals and
 * hashCode ignore every other field, so records sharing an id count as one in sets and map keys
 * even when their other contents differ.
 */
package com.vincent.abcl.library_core.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * As a data class it still gets generated copy, toString and componentN over all properties; only
 * equals and hashCode are replaced below. zqid is the only var, and since it takes no part in
 * equals or hashCode, changing it leaves a stored entity's hash unchanged.
 */
data class WaterSourceEntity(
    /** 备注*/@SerializedName("bz") val bz: Any?,
    /** 联系人部门id*/@SerializedName("dept_id") val deptId: Any?,
    /** 联系人部门名称*/@SerializedName("dept_name") val deptName: Any?,
    /** 服务半径边*/@SerializedName("fwtb") val fwtb: Any?,
    /** 服务半径东*/@SerializedName("fwtd") val fwtd: Any?,
    /** 服务半径北*/@SerializedName("fwtn") val fwtn: Any?,
    /** 服务半径西*/@SerializedName("fwtx") val fwtx: Any?,
    /** X坐标*/@SerializedName("gis_x") val gisX: String?,
    /** Y坐标*/@SerializedName("gis_y") val gisY: String?,
    /** 水源ID*/@SerializedName("id") val id: String?,
    /** 验收时间*/@SerializedName("jzsj") val jzsj: Any?,
    /** 可用状态*/@SerializedName("kyzt") val kyzt: Int?,
    /** 取水形式*/@SerializedName("qsxs") val qsxs: String?,
    /** 启用时间*/@SerializedName("qysj") val qysj: Any?,
    /** 水源编号*/@SerializedName("sybh") val sybh: Any?,
    /** 水源地址*/@SerializedName("sydz") val sydz: String?,
    /** 水源类型*/@SerializedName("sylx") val sylx: String?,
    /** 水源类型名称*/@SerializedName("sylxmc") val sylxmc: String?,
    /** 水源名称*/@SerializedName("symc") val symc: String?,
    /** 物标单位*/@SerializedName("wbdw") val wbdw: Any?,
    /** 物标单位电话*/@SerializedName("wbdwdh") val wbdwdh: Any?,
    /** 乡镇或开发区*/@SerializedName("xz") val xz: String?,
    /** 乡镇或开发区名称*/@SerializedName("xzmc") val xzmc: String?,
    /** 行政区划代码*/@SerializedName("xzqhdm") val xzqhdm: Any?,
    @SerializedName("zpslt") val zpslt: Any?,
    /** 照片url*/@SerializedName("zpwjurl") val zpwjurl: Any?,
    /** 车辆使用情况*/@SerializedName("clsyqk") val clsyqk: Any?,
    /** 流量*/@SerializedName("ll") val ll: Any?,
    /** 气压*/@SerializedName("yl") val yl: Any?,
    /** 总计*/@SerializedName("zj") val zj: Any?,

    /** 燃料*/@SerializedName("rl") val rl: Any?,
    /** 水罐*/@SerializedName("shgd") val shgd: Any?,
    /** 水源抱杆车*/@SerializedName("sybgc") val sybgc: Any?,
    /* 1=按防火管控等级划分的三级防护圈 */
    @SerializedName("cls") val cls: String?,
    @SerializedName("zqid") var zqid: String?,
    /** 车辆相关信息 */
    @SerializedName("cldata") val cldata: List<CarEntity>?,
    /**消防专线*/
    @SerializedName("zxjl") val zxjl: Int?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        // The class is final, so this check admits only WaterSourceEntity itself and rejects null.
        if (other !is WaterSourceEntity) {
            return false
        }
        // TextUtils.equals returns true when both ids are null, so two records without an id are
        // equal; ids "7" and "7" also match even if symc differs.
        return TextUtils.equals(other.id, id)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TODO("Not yet implemented")
    }

    override fun hashCode(): Int {
        // The hash follows equals, so only id contributes. A null id hashes to 0.
        return id?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

}
