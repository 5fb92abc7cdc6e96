/*
 * Passes the list and the xbGroup view (null if mViewBinding is null) to chooseZd, then writes the
 * pick to mVM.xb.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

internal class XbChooser(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZd(zds, fragment.mViewBinding?.xbGroup) { zd ->
            fragment.mVM.xb.value = zd
        }
    }
}
