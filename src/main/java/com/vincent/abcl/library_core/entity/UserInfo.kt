/*
 * Holds user, department, mobile and car fields as a PreferenceSupport object; carIndex starts at
 * 0, and zzbId is nullable.
 */
package com.vincent.abcl.library_core.entity

import com.haoge.easyandroid.easy.PreferenceSupport

class UserInfo : PreferenceSupport() {

    var userName: String = ""
    var zzbId: String? = ""
    var department: String = ""
    var mobile: String = ""
    var carIndex: Int = 0
    var car: String = ""
    var carNo: String = ""
    var shift: String = ""
    var carId: String = ""
}
