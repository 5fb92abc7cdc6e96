package com.cn.talrovo.chinafree.ui.dispatch.model

enum class ZdType(val value: String) {
    ZBQCLB("ZBQCLB"),   // 装备类别
    RYZK("RYZK"),       // 人员状况
    ZJLY("ZJLY"),                 // 证件来源
    /**
     * The code value differs from the constant name, so send value, never name.
     */
    ZYJN("XFRYJN"),          // 消防人员技能
    CLLX("CLLX"),           // 车辆类型
    CLDJ("CLDJ"),          // 车辆等级
    GW("GW"),
    JLDW("JLDW")         // 计量单位
}
