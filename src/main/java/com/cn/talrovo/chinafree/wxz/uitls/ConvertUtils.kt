package com.cn.talrovo.chinafree.wxz.uitls

import java.math.BigDecimal
import java.math.RoundingMode

object ConvertUtils {
    /**
     * Rounds half up to the given number of decimals, e.g. saveDecimals(6, 120.1234567) = 120.123457.
     */
    fun saveDecimals(scale: Int, value: Double): Double =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
}
