/*
 * Passes the list and the mzGroup view (null if mViewBinding is null) to chooseZd, then writes the
 * pick to mVM.mz.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

internal class MzChooser(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZd(zds, fragment.mViewBinding?.mzGroup) { zd ->
            fragment.mVM.mz.value = zd
        }
    }
}
