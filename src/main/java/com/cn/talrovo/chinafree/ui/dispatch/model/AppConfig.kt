/*
 * Holds one configuration parameter as a key and value string pair, with constants for keys under
 * the mobile prefix.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

class AppConfig {
    var param_key: String = ""
    var param_value: String = ""

    companion object {
        const val KEY_mobile_url = "mobile.url"
        const val KEY_mobile_version = "mobile.version"
        const val KEY_mobile_name = "mobile.name"
        const val KEY_mobile_fileSize = "mobile.fileSize"
        const val KEY_mobile_isforced = "mobile.isforced"
    }
}
