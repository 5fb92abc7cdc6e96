/*
 * A mutable holder of six string fields, each starting empty.
 */
package com.cn.talrovo.chinafree.wxz.model

class PmqData{
    var aid : String = ""
    var access_token : String = ""
    var name : String = ""
    var listener : String = ""
    var gid :String = ""
    var uid: String = ""
}
