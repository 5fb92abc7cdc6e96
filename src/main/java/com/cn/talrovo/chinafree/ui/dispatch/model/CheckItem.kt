/*
 * Wraps any value with a mutable checked flag that starts as false.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

class CheckItem<T>(val data: T) {
    var isChecked: Boolean = false
}
