/*
 * Login reply data, which is copied onto a UserEntity by bindToUser.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.vincent.abcl.library_core.entity.UserEntity

//cf_ryjbxx_id 人员id
class LoginResponse{
    var account : String? = null
    var cf_ryjbxx_id :String? = null
    var dept_id :String? = null
    var dept_name :String? = null
    var fjtp :String? = null
    var gpsbh :String? = null
    var id :String? = null
    var jgxzdm :String? = null
    var token :String = ""
    var jgxzmc :String? = null
    var rhtxhm:String = ""
    var name :String? = null
    var real_name :String? = null
    var x :String? = null
    var xzqdm :String? = null
    var xzqhid :String? = null
    var xzqhparentid :String? = null
    var y :String? = null
    var yddh :String? = null
    var yhlx :String? = null
    var zbgwid :String? = null
    var zwmc :String? = null
    var pmq : PmqData ? = null

    /**
     * Writes the fields onto the given user and returns that same object. Most nullable fields
     * fall back to an empty string. yhlx, xzqdm, zwmc, yddh and fjtp are passed through unchanged,
     * so they can stay null. token and rhtxhm are non-null and default to empty. pmq is not
     * copied.
     */
    fun bindToUser(user : UserEntity) : UserEntity{
        user.id = id?:""
        user.account = account?:""
        user.name = name?:""
        user.real_name = real_name?:""
        user.cf_ryjbxx_id = cf_ryjbxx_id?:""
        user.dept_id = dept_id?:""
        user.dept_name = dept_name?:""
        user.x = x?:""
        user.y = y?:""
        user.yhlx = yhlx
        user.jgxzmc = jgxzmc?:""
        user.jgxzdm = jgxzdm?:""
        user.xzqhid = xzqhid?:""
        user.xzqhparentid = xzqhparentid?:""
        user.zbgwid = zbgwid?:""
        user.gpsbh = gpsbh?:""
        user.xzqdm = xzqdm
        user.zwmc = zwmc
        user.yddh = yddh
        user.fjtp = fjtp
        user.token = token
        user.rhtxhm = rhtxhm
        return user
    }
}
