/*
 * Holds zqId, cjId and the depts list; msg is optional and defaults to an empty string.
 */
package com.cn.talrovo.chinafree.event

data class SaveZqXxEvent(val zqId: String, val cjId: String, val depts: List<String>, val msg: String = "")
