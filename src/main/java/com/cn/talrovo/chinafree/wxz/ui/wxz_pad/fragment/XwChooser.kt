/*
 * Hands the list to chooseZdByTree with the strings "chooseXw" and "100", then writes the picked
 * entry to mVM.xw.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

internal class XwChooser(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZdByTree(zds, "chooseXw", "100") { zd ->
            fragment.mVM.xw.value = zd
        }
    }
}
