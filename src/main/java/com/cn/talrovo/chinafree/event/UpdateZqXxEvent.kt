/*
 * Pairs zqId with a nullable flag that defaults to true, so readers must handle null separately.
 */
package com.cn.talrovo.chinafree.event

data class UpdateZqXxEvent(val zqId: String, val isOwnerOperation: Boolean? = true)
