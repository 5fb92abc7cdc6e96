/*
 * Keeps a user's account, department and token details as mutable fields of a PreferenceSupport
 * subclass, annotated with the name user_entity.
 */
package com.vincent.abcl.librarybase.utils

import com.haoge.easyandroid.easy.PreferenceRename
import com.haoge.easyandroid.easy.PreferenceSupport

@PreferenceRename("user_entity")
class UserWatermarkEntity: PreferenceSupport() {
    var id: String = ""
    var account: String = ""
    var name: String = ""
    var real_name: String = ""
    var cf_ryjbxx_id: String = ""
    var dept_id: String = ""
    var dept_name: String = ""
    /**
     * Nullable fields start as null, except yhlx, which starts empty, so readers must handle both
     * null and empty values.
     */
    var xzqdm: String? = null
    var yddh: String? = null
    var zwmc: String? = null
    var yhlx: String? = ""
    var jgxzmc: String = ""
    var jgxzdm: String = ""
    var zbgwid: String = ""
    var gpsbh: String = ""
    var token: String = ""
    var fjtp: String? = null
}
