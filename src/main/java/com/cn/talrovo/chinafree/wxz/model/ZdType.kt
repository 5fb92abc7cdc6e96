package com.cn.talrovo.chinafree.wxz.model

//字典码
enum class ZdType constructor(val value: String) {
    ZBQCLB("ZBQCLB"),//消防装备，现车类别
    RYZK("RYZK"),//人员状况
    /**
     * Enum name and value differ here, so always send value, never name.
     */
    ZJLY("ZYLY"),//招警来源
    ZYJN("XFRYJN"),//专业技能
    CLLX("CLLX"),//车辆类型
    CLDJ("CLDJ"),//车辆等级
    GW("GW"),//岗位
    JLDW("JLDW"),//计量单位
    ZWQK("ZWQK"),//执务情况
    XZQH("XZQH"),//行政区划
    ZJLX("ZJLX"),//证件类型
    XL("XL"),//学历
    XW("XW"),//学位
    XB("XB"),//性别
    MZ("MZ"),//民族
    ZZMM("ZZMM"),//政治面貌
    HYZK("HYZK"),//婚姻状况
    /**
     * The value is not the enum name; lookups must use value.
     */
    ZY("ZZGZ_SXZY"),//专业代码（专业学科类别）
    CLSYZT("CLSYZT")//车辆使用状态
}
