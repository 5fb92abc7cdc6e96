/*
 * Key-value pair; parent_key is outside the constructor, so equals and hashCode ignore it.
 */
package com.cn.talrovo.chinafree.wxz.model

data class Zd (val key: String, val value: String) {

    var parent_key: String? = null
        private set

    companion object {
        fun create(key: String?, value: String?): Zd? {
            // A null or blank key or value yields null instead of a Zd.
            if (key.isNullOrBlank() || value.isNullOrBlank()) return null
            return Zd(key, value)
        }
    }
}
