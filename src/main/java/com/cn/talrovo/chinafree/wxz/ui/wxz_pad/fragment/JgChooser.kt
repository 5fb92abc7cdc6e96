/*
 * Hands the list to chooseZdByTree with the strings "chooseJg" and "100000", then writes the
 * picked entry to mVM.jg.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

internal class JgChooser(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZdByTree(zds, "chooseJg", "100000") { zd ->
            fragment.mVM.jg.value = zd
        }
    }
}
