/*
 * Mutable record of string fields plus an optional string list; sl defaults to the text "0".
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

class BsZbxx {
    var id: String = ""
    var zblx: String = ""
    var shyy: String = ""
    var sl: String = "0"
    var fj: List<String>? = null
}
