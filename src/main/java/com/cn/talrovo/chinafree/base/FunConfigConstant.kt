/*
 * Keeps, in one singleton, the string keys used to read and write shared preferences, plus mutable
 * feature switches that other code reads and sets. Some switches take their start value from
 * shared preferences under the matching SP_FUN_CONFIG_ key. The rest start from fixed literals.
 * Assigning to any switch changes only the in-memory value, because nothing here writes back to
 * preferences, so making a change last needs a separate write under the same key.
 */
package com.cn.talrovo.chinafree.base

import com.haoge.easyandroid.easy.EasySharedPreferences

/**
 * Const vals are inlined at compile time, so reading an SP_ key does not initialize the object.
 * The first read of a var does, and then every preference-backed var is read once, in declaration
 * order.
 */
object FunConfigConstant {
    /**
     * Shared preference keys and function switches; the switches are loaded from
     * shared preferences on first access and fall back to the defaults below.
     */

    const val SP_GPSURL = "gpsUrl"
    const val SP_QJURL = "qjUrl"
    const val SP_PROXYURL = "proxyUrl"
    const val SP_VIDEOURL = "videoUrl"
    const val SP_TTSPLAYURL = "ttsPlayUrl"
    const val SP_WEBUPURL = "webUpUrl"
    const val SP_UPDATEURL = "updateUrl"
    const val SP_FILESIZE = "fileSize"
    const val SP_ISCHECK = "isCheck"
    const val SP_CASEURL = "caseUrl"
    const val SP_TOKEN = "token"
    const val SP_IMEI = "imei"
    const val SP_USERTYPE = "userType"
    const val SP_VIDEOSTREAMURL = "videoStreamUrl"
    const val SP_TTS_APPKEY = "TTS_APPKEY"
    const val SP_USERNAME = "userName"
    const val SP_VERSIONNAME= "versionName"
    const val SP_VERSIONCODE= "versionCode"
    const val SP_PASSWORD = "password"
    const val SP_PASSWORD_MD5 = "password_md5"
    const val SP_FUN_CONFIG_DCJT = "FUN_CONFIG_DCJT"
    const val SP_FUN_CONFIG_QYZNZH = "FUN_CONFIG_QYZNZH"
    const val SP_FUN_CONFIG_QYQSGN = "FUN_CONFIG_QYQSGN"
    const val SP_FUN_CONFIG_SFCDTX = "FUN_CONFIG_SFCDTX"
    const val SP_FUN_CONFIG_QYLYBF = "FUN_CONFIG_QYLYBF"
    const val SP_FUN_CONFIG_SFJQGDWYCL = "FUN_CONFIG_SFJQGDWYCL"
    const val SP_FUN_CONFIG_WJSCSFZWBASE64 = "FUN_CONFIG_WJSCSFZWBASE64"
    const val SP_FUN_CONFIG_SFSXHXSZXH = "FUN_CONFIG_SFSXHXSZXH"
    const val SP_FUN_CONFIG_SFXSCZZ = "FUN_CONFIG_SFXSCZZ"

    /**
     * Plotting style keys come in groups by prefix. The JGJT and DBX groups have no SOLID_LINE
     * key, so those styles store no solid-line setting.
     */
    const val SP_PLOTTING_GSLX_COLOR = "PLOTTING_GSLX_COLOR"
    const val SP_PLOTTING_GSLX_LINE_SIZE = "PLOTTING_GSLX_LINE_SIZE"
    const val SP_PLOTTING_GSLX_ARROW_SIZE = "PLOTTING_GSLX_ARROW_SIZE"
    const val SP_PLOTTING_GSLX_SOLID_LINE = "PLOTTING_GSLX_SOLID_LINE"

    const val SP_PLOTTING_JGLX_COLOR = "PLOTTING_JGLX_COLOR"
    const val SP_PLOTTING_JGLX_LINE_SIZE = "PLOTTING_JGLX_LINE_SIZE"
    const val SP_PLOTTING_JGLX_ARROW_SIZE = "PLOTTING_JGLX_ARROW_SIZE"
    const val SP_PLOTTING_JGLX_SOLID_LINE = "PLOTTING_JGLX_SOLID_LINE"

    const val SP_PLOTTING_JGJT_COLOR = "PLOTTING_JGJT_COLOR"
    const val SP_PLOTTING_JGJT_LINE_SIZE = "PLOTTING_JGJT_LINE_SIZE"
    const val SP_PLOTTING_JGJT_ARROW_SIZE = "PLOTTING_JGJT_ARROW_SIZE"

    const val SP_PLOTTING_CTLX_COLOR = "PLOTTING_CTLX_COLOR"
    const val SP_PLOTTING_CTLX_LINE_SIZE = "PLOTTING_CTLX_LINE_SIZE"
    const val SP_PLOTTING_CTLX_ARROW_SIZE = "PLOTTING_CTLX_ARROW_SIZE"
    const val SP_PLOTTING_CTLX_SOLID_LINE = "PLOTTING_CTLX_SOLID_LINE"

    const val SP_PLOTTING_DBX_COLOR = "PLOTTING_DBX_COLOR"
    const val SP_PLOTTING_DBX_LINE_SIZE = "PLOTTING_DBX_LINE_SIZE"
    const val SP_PLOTTING_DBX_ARROW_SIZE = "PLOTTING_DBX_ARROW_SIZE"

    const val SP_EXPIRETIME = "expireTime"

    const val SP_ACCESS_TOKEN = "access_token"
    const val SP_WXID = "wxid"

    const val SP_SETTING_SHOW_AUTO_START_HELP = "SETTING_SHOW_AUTO_START_HELP"
    const val SP_SETTING_XSCZZAN = "SETTING_XSCZZAN"
    const val SP_SETTING_SSXXTZGX = "SETTING_SSXXTZGX"

    const val SP_WX_BINDING_RESET = "wx_binding_reset"

    const val SP_ENVIRONMENT_CONFIG_DATA_INDEX = "environment_config_data_index"
    const val SP_ENVIRONMENT_CONFIG_DATA = "environment_config_data"

    const val SP_ISFORCED = "isForced"
    const val SP_ISFIRST = "isFirst"
    const val SP_IGNORE = "ignore"
    const val SP_UPDATECONTENT = "updateContent"
    const val SP_AUTO_UPDATE = "auto_update"
    const val SP_GETNETINFO = "getNetInfo"


    const val SP_ZQ_IS_SHOW = "ZQ_IS_SHOW"

    /**
     * DCJT is the only preference-backed switch that is a String. When nothing is stored it starts
     * as an empty string.
     */
    var DCJT: String = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_DCJT, "")

    /**
     * QYZNZH and QYLYBF default to true, so these features stay on until false is stored under
     * their keys.
     */
    var QYZNZH: Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_QYZNZH, true)

    var QYQSGN: Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_QYQSGN, false)

    var SFCDTX: Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_SFCDTX, false)

    var QYLYBF: Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_QYLYBF, true)

    var SFJQGDWYCL: Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_SFJQGDWYCL, false)

    var WJSCSFZWBASE64: Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_WJSCSFZWBASE64, true)

    var SFSXHXSZXH: Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_SFSXHXSZXH, false)

    /**
     * ZBSJLY through SFXBP2S have no preference key. They return to these literals each time the
     * process starts, whatever was assigned earlier.
     */
    var ZBSJLY: String = "zb"

    var LSYC: Boolean = true

    var SFKQDH: Boolean = false

    var SFQYJKSM4JJM: Boolean = false

    var SFXBP2S: Boolean = false

    /**
     * SFXSCZZ is declared after the plain switches but is still read from preferences at the same
     * initialization, defaulting to false.
     */
    var SFXSCZZ: Boolean = EasySharedPreferences.getSPValue(SP_FUN_CONFIG_SFXSCZZ, false)

    /**
     * The distance is held as the String "50", not a number, so any numeric use needs parsing
     * first.
     */
    var LINEDISTANCE: String = "50"
}
