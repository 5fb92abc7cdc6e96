/*
 * Shows the clicked view's tag as a toast; a null view or tag shows "null".
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.haoge.easyandroid.easy.EasyToast

object CopyTagClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        EasyToast.DEFAULT.show("${view?.tag}")
    }
}
