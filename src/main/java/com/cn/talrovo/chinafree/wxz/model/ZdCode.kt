/*
 * Copies a ZdType's string value into code, so ZdType.XB gives "XB".
 */
package com.cn.talrovo.chinafree.wxz.model

class ZdCode(zd: ZdType) {
    val code: String? = zd.value
}
