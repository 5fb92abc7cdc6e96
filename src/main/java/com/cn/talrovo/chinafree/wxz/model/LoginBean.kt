/*
 * Login request data; every field except jgbh starts non-null.
 */
package com.cn.talrovo.chinafree.wxz.model

//登录请求数据类
class LoginBean{
    var jgbh:String? = null
    var username : String = ""
    var password : String = ""
    var dlzdlx : String = "WGLAPPDZ"
    //设备编号
    var sbbh : String = ""
}
