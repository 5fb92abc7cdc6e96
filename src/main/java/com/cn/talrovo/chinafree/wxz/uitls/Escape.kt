package com.cn.talrovo.chinafree.wxz.uitls

/**
 * JavaScript's escape()/unescape(): letters, digits and @*_+-./ stay; other characters below 256
 * become %XX, the rest %uXXXX.
 */
object Escape {
    private const val KEEP = "@*_+-./"

    fun escape(src: String): String {
        val sb = StringBuilder(src.length * 6)
        for (c in src) {
            when {
                c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || KEEP.indexOf(c) >= 0 -> sb.append(c)
                c.code < 256 -> sb.append('%').append(String.format("%02X", c.code))
                else -> sb.append("%u").append(String.format("%04X", c.code))
            }
        }
        return sb.toString()
    }

    fun unescape(src: String): String {
        val sb = StringBuilder(src.length)
        var i = 0
        while (i < src.length) {
            val c = src[i]
            if (c == '%' && i + 5 < src.length && src[i + 1] == 'u' && isHex(src.substring(i + 2, i + 6))) {
                sb.append(src.substring(i + 2, i + 6).toInt(16).toChar())
                i += 6
            } else if (c == '%' && i + 2 < src.length && isHex(src.substring(i + 1, i + 3))) {
                sb.append(src.substring(i + 1, i + 3).toInt(16).toChar())
                i += 3
            } else {
                sb.append(c)
                i++
            }
        }
        return sb.toString()
    }

    private fun isHex(s: String): Boolean =
        s.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
}
