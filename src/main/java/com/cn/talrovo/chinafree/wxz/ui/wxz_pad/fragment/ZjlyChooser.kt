/*
 * Hands the list to chooseZdByTree with the strings "chooseZjly" and "100", then writes the picked
 * entry to mVM.zjly.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

internal class ZjlyChooser(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZdByTree(zds, "chooseZjly", "100") { zd ->
            fragment.mVM.zjly.value = zd
        }
    }
}
