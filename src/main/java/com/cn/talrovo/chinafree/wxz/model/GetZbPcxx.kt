package com.cn.talrovo.chinafree.wxz.model

/**
 * Request keyed by a single zblxdm.
 */
class GetZbPcxx( val zblxdm: String) {
}
