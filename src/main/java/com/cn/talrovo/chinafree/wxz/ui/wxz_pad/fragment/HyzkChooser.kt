/*
 * Passes the list and the hyzkGroup view (null if mViewBinding is null) to chooseZd, then writes
 * the pick to mVM.hyzk.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

internal class HyzkChooser(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZd(zds, fragment.mViewBinding?.hyzkGroup) { zd ->
            fragment.mVM.hyzk.value = zd
        }
    }
}
