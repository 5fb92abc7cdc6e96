/*
 * Pads single-digit ints, so 7 becomes "07", and replaces null strings.
 */
package com.cn.talrovo.chinafree.exptensions

fun Int.zeroFill() = if (this < 10) {
    "0$this"
} else {
    "$this"
}

fun String?.toNoNull(valueIfNull: String = "") = this ?: valueIfNull
