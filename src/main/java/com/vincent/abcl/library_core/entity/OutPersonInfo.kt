/*
 * Holds a person's record, and its factory builds one from a PersonnelBean.
 */
package com.vincent.abcl.library_core.entity

data class OutPersonInfo(
    val ryid: String?,
    val xm: String?,
    val sfzh: String?,
    // 职位
    var zw: String?,
    // 岗位
    var gw: String?,
    var jgjc: String?,
    var isSelect: Boolean?
){
    companion object {
        fun newInstance(p: PersonnelBean): OutPersonInfo{

            // sfzh and isSelect start as null, and dept_name fills jgjc.
            return OutPersonInfo(p.id, p.xm, null, p.zw, p.gw, p.dept_name, null)
        }
    }
}
