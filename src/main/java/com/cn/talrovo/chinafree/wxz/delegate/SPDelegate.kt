/*
 * Property delegate that reads the stored value for spKey once at construction, serves reads from
 * that cache, and writes to both the cache and storage together.
 */
package com.cn.talrovo.chinafree.wxz.delegate

import com.haoge.easyandroid.easy.EasySharedPreferences
import kotlin.reflect.KProperty

class SPDelegate<T>(defaultValue: T,
                    private val spKey: String,
                    private val saveAble: ((v: T) -> Boolean)? = null) {
    private var value = EasySharedPreferences.getSPValue(spKey, defaultValue)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A rejected value leaves both the cached and the stored value unchanged.
        if (saveAble == null || saveAble.invoke(value)) {
            this.value = value
            EasySharedPreferences.putSPValue(spKey, value)
        }
    }
}
