package com.cn.talrovo.chinafree.wxz.model

/**
 * Request keyed by a single zblxdm, for the page current (the first when not given).
 */
class GetZbPcxx( val zblxdm: String, val current: Int? = null) {
}
