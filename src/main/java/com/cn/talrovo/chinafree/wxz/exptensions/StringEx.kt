/*
 * String and number formatting helpers: zero padding, null defaults, phone masking, and empty
 * checks that throw.
 */
package com.cn.talrovo.chinafree.wxz.exptensions

//将数字分钟数前面加0补齐
fun Int.zeroFill() = if (this < 10) "0$this" else this.toString()

fun String?.toNoNull(valueIfNull: String = "") = if (this == null) valueIfNull else this

/**
 * 隐藏11位手机号的中间4位，如果长度不够，则全部且截取前3位
 * 否则返回原字符串
 * @receiver String?
 * @return String
 */
fun String?.hidePhone(): String {
    if (this.isNullOrBlank())
        return "--"
    if (this.length < 4)
        return this
    var masked = this.substring(0, 3)
    var i = 3
    // Stars replace positions 3 through 6 only where those positions exist. For example,
    // 12345678901 becomes 123****8901, and 12345 becomes 123**.
    while (i < 7 && i < this.length) {
        masked += "*"
        i++
    }
    if (i < this.length)
        masked += this.substring(i, this.length)
    return masked
}

/**
 * 当 字符串为空或空字符串时，返回默认值
 * @receiver String?
 * @param default String 默认值
 */
fun String?.toNotEmpty(default: String) = if (isNullOrEmpty()) default else this!!


fun String?.throwEmpty(msg: String) {
    if (isNullOrEmpty()) throw NullPointerException(msg)
}
