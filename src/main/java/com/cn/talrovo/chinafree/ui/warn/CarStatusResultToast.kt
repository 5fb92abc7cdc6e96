/*
 * Offers a string callback that ignores its argument and shows one fixed toast.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.haoge.easyandroid.easy.EasyToast

object CarStatusResultToast : (String) -> Unit {
    override fun invoke(it: String) {
        EasyToast.DEFAULT.show("操作成功")
    }

}
