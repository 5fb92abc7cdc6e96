/*
 * Wraps a single required zblxdm string and has no behavior.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

class GetZbPcxx(val zblxdm: String)
