/*
 * A FilterList subclass adding a required dwlx and an optional dwxl.
 */
package com.cn.talrovo.chinafree.wxz.model

class GetLdlqxx( val dwlx: String, val dwxl: String?=null) :FilterList(){
}
