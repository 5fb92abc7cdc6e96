/*
 * Holds one optional lx string, which is null when omitted.
 */
package com.cn.talrovo.chinafree.wxz.model

class GetZblxtj(
    val lx: String? = null
) {
}
