/*
 * Function object that passes the given Zd entries to chooseZdByTree with "chooseZy" and "100",
 * and stores the picked entry in mVM.zy.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

class ChooseZyLambda(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZdByTree(zds, "chooseZy", "100") { zd: Zd -> fragment.mVM.zy.value = zd }
    }
}
