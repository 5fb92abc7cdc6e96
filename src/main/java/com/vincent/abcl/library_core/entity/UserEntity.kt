/*
 * Holds one user's fields as an open PreferenceSupport subclass that the annotation renames to
 * user_entity, so subclasses inherit every property below.
 */
package com.vincent.abcl.library_core.entity

import com.haoge.easyandroid.easy.PreferenceRename
import com.haoge.easyandroid.easy.PreferenceSupport

@PreferenceRename("user_entity")
open class UserEntity : PreferenceSupport() {
    var id: String = ""
    var account: String = ""
    var name: String = ""
    var real_name: String = ""
    var cf_ryjbxx_id: String = ""
    var dept_id: String = ""
    var dept_name: String = ""
    var x: String = ""
    var y: String = ""
    /**
     * yhlx and rhtxhm are nullable but start empty, while yddh, zwmc, fjtp, xzqdm and access_token
     * start null, so readers must handle both.
     */
    var yhlx: String? = ""
    var yddh: String? = null
    var zwmc: String? = null
    var fjtp: String? = null
    var jgxzmc: String = ""
    var jgxzdm: String = ""
    var xzqhid: String = ""
    var xzqhparentid: String = ""
    var zbgwid: String = ""
    var gpsbh: String = ""
    var xzqdm: String? = null
    var token: String = ""
    var access_token: String? = null
    var rhtxhm: String? = ""
}
