/*
 * Holds one non-null payload of any type in data, immutably.
 */
package com.cn.talrovo.chinafree.event

data class ReceiveOwnMessageEvent(val data: Any) {
}
