/*
 * Passes the list and the zjlxGroup view (null if mViewBinding is null) to chooseZd, then writes
 * the pick to mVM.zjlx.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

internal class ZjlxChooser(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZd(zds, fragment.mViewBinding?.zjlxGroup) { zd ->
            fragment.mVM.zjlx.value = zd
        }
    }
}
