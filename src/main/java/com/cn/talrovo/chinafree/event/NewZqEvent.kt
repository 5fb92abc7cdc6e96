/*
 * Carries one zqId string; two instances are equal when their zqId values match.
 */
package com.cn.talrovo.chinafree.event

data class NewZqEvent(val zqId: String) {
}
