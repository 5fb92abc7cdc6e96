package com.vincent.abcl.library_core.util

object Base64 {
    fun decode(data: ByteArray): ByteArray = android.util.Base64.decode(data, android.util.Base64.DEFAULT)
}
