/*
 * Holds one personnel record shown in a list as a ProviderMultiEntity whose type is fixed. Its
 * constructor properties, all mutable except id, make up the data-class identity, while the
 * position type and mobile number are set after construction.
 */
package com.vincent.abcl.library_core.entity

data class PersonnelBean(var userid: String?,
                         val id: String,
                         var xm: String?,
                         var bgdh: String?,//办公电话
                         var yddh: String?,//移动电话
                         var gpsbh: String?,//对讲编号
                         var xb: String?,//性别
                         var xbdm: String?,
                         var gw: String?, //岗位
                         var gwdm: String?, //岗位代码
                         var zw: String?,
                         var zwdm: String?,
                         var sjszbmid: String?,
                         var bmmc: String?,
                         var txdz: String?,//头像地址
                         var dept_id: String, //所属部门id
                         var dept_name: String, //所属部门名称
                         var zwqkdm: String,
                         var sfzj: Boolean, //是否总监,是否唯一
                         var fjtp: String?,
                         var online: String?,
                         var dh: String?
): ProviderMultiEntity(){
    // 人员条目的列表类型
    override val type: Int get() {
        // Computed on each read, this is a constant that no field affects, so every PersonnelBean
        // reports the same type.
        return 2
    }
    //位置类型 (指挥长 ...) 与手机号
    var wzlxz: String? = null
    /**
     * Like wzlxz above, mobile is declared in the body, so the generated equals, hashCode,
     * toString and copy ignore both, and a copy starts with them null.
     */
    var mobile: String? = null
}
