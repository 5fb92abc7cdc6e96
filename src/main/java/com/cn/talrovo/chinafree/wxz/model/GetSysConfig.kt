/*
 * A data class with one field, isApp, defaulting to 1.
 */
package com.cn.talrovo.chinafree.wxz.model

data class GetSysConfig(val isApp: Int=1)
