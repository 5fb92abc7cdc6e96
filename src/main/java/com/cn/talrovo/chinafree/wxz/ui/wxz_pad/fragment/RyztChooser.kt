/*
 * Hands the list to chooseZdByTree with the strings "chooseRyzt" and "100", then writes the picked
 * entry to mVM.ryzt.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

internal class RyztChooser(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZdByTree(zds, "chooseRyzt", "100") { zd ->
            fragment.mVM.ryzt.value = zd
        }
    }
}
