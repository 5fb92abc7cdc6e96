/*
 * Wraps any value with a mutable checked flag, false by default.
 */
package com.cn.talrovo.chinafree.wxz.model

class CheckItem<T>(val data: T){
    var isChecked = false
}
