/*
 * Function object that shows the given Zd entries in zyjnGroup through chooseZd and writes the
 * selected entry to mVM.zyjn; it passes null for the group when mViewBinding is null.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import com.cn.talrovo.chinafree.wxz.model.Zd

class ChooseZyjnLambda(private val fragment: PadRyEditFragment) : (List<Zd>) -> Unit {
    override fun invoke(zds: List<Zd>) {
        fragment.chooseZd(zds, fragment.mViewBinding?.zyjnGroup) { zd ->
            fragment.mVM.zyjn.value = zd
        }
    }
}
