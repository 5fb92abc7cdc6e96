/*
 * A callback that shows the toast 操作成功 each time it runs.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.haoge.easyandroid.easy.EasyToast

internal class ShowSuccessToast2 : () -> Unit {
    override fun invoke() {
        EasyToast.DEFAULT.show("操作成功")
    }
}
