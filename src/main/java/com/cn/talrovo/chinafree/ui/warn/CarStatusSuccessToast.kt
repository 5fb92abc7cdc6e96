/*
 * Offers a no-argument callback that shows one fixed toast.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.haoge.easyandroid.easy.EasyToast

object CarStatusSuccessToast : () -> Unit {
    override fun invoke() {
        EasyToast.DEFAULT.show("操作成功")
    }

}
