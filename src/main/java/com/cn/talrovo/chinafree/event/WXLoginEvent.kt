package com.cn.talrovo.chinafree.event

/**
 * The WeChat authorisation's result (the account's openid) that LoginActivity logs in with.
 */
data class WXLoginEvent(val openid: String?)
