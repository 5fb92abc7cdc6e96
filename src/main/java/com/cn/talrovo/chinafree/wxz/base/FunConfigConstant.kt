/*
 * Collects preference key names and a few runtime flags. Only WJSCSFZWBASE64 goes through
 * SPDelegate, with default true and its own key string. LINEDISTANCE and SFKQDH are plain
 * in-memory vars that reset when the process restarts.
 */
package com.cn.talrovo.chinafree.wxz.base

import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate

object FunConfigConstant {

    /**
     * 是否启用base64
     */
    var WJSCSFZWBASE64 by SPDelegate(true, "FUN_CONFIG_WJSCSFZWBASE64")

    /**
     * Held as the string "50", not a number.
     */
    var LINEDISTANCE = "50"

    var SFKQDH: Boolean = false

    const val SP_AUTO_UPDATE = "auto_update"

    const val SP_ISFORCED = "isForced"

    /**
     * 全局app登录token
     */
    const val SP_ACCESS_TOKEN = "access_token"

    /***
     * app 版本名称
     */
    const val SP_VERSIONNAME = "versionName"

    /**
     * app 升级文件size
     */
    const val SP_FILESIZE = "fileSize"

    /**
     * app 版本号
     */
    const val SP_VERSIONCODE = "versionCode"

    /**
     * app 升级文件下载地址
     */
    const val SP_UPDATEURL = "updateUrl"

    /**
     * app 升级文件说明
     */
    const val SP_UPDATECONTENT = "updateContent";

    const val SP_USERNAME = "userName"
    const val SP_PASSWORD = "password"
    const val SP_IGNORE="ignore"

}
