package com.cn.talrovo.chinafree.ui.me.watersourcenew

import java.io.Serializable

/**
 * Every field defaults to an empty string or zero, so a no-argument instance exists; Serializable
 * lets it travel through Intent extras or Bundles.
 */
data class Xq(
    var gwxs : String? = "", //供往流向
    var ll : String? = "", //漏量
    var rl : String? = "", //日流量
    var sybgc : String? = "", //剩余爆管次
    var tcsl : String? = "", //停产数量
    var tcwz : String? = "", //停产位置
    var trsyid : String? = "", //台账ID
    var trsymc : String? = "", //名称
    var gwid : String? = "", //管网ID
    var jkxs : String? = "", //进口/出口
    var mc : String? = "", //名称
    var yl : String? = "", //压力
    var zj : String? = "", //直径
    var szxs : String? = "", //(泵房)所在行政
    var cls : String? = "", //材料
    var shgd : String? = "", //深埋高度
    var sfysb : Int? = 0 //是否有视频(可用于判断是自定义还是供水)
) : Serializable
