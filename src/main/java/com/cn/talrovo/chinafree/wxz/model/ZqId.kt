/*
 * Holds one zqid string in a plain class, so instances compare by identity.
 */
package com.cn.talrovo.chinafree.wxz.model

class ZqId(
        val zqid: String
)
