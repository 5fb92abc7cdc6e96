/*
 * Does nothing when invoked; serves as a no-op save callback.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

internal object EmptySaveDataCallback : () -> Unit {
    override fun invoke() = Unit
}
