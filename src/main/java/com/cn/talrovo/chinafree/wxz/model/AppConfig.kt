/*
 * Holds one configuration key/value pair, with companion constants naming the keys that carry the
 * mobile app's update details.
 */
package com.cn.talrovo.chinafree.wxz.model

class AppConfig {
    var param_key = ""
    var param_value = ""

    companion object{
        //版本
        const val KEY_mobile_version = "mobile.version"
        //是否为强制升级
        const val KEY_mobile_isforced = "mobile.isforced"
        //文件名称
        const val KEY_mobile_name = "mobile.name"
        //下载地址
        const val KEY_mobile_url = "mobile.url"
        //文件大小
        const val KEY_mobile_fileSize = "mobile.fileSize"
    }
}
