/*
 * Opens selection dialogs over a list of Zd entries and reports the picked entry through a
 * callback. Each picker shows entry values as labels and maps the clicked index back into the list
 * it displayed. The tree picker uses the pad or the phone dialog depending on Config.isPad.
 */
package com.cn.talrovo.chinafree.wxz.exptensions

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.cn.talrovo.chinafree.wxz.base.Config
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.ChooseZDTreeDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.ListAncDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadChooseZdTreeDialog

fun List<Zd>.choose(fm: FragmentManager, anc: View, result: (Zd) -> Unit) {
    ListAncDialog().apply {
        data = this@choose.map { it.value }
        // The index points into the full receiver list, since data holds one label per entry in
        // the same order.
        callback = { result(this@choose[it]) }
    }.show(fm, "choose_zd", anc)
}

fun List<Zd>.choose(context: Context, title: String, result: (Zd) -> Unit) {
    // only leaf entries (keys that are no one's parent) are offered
    val parentKeys = HashSet(map { it.parent_key })
    // Example: entries A (key 1) and B (key 2, parent 1) leave only B, and the clicked index maps
    // into this filtered list, not the receiver.
    val newZds = filter { !parentKeys.contains(it.key) }
    val labels = newZds.map { it.value }.toTypedArray()

    DjBottomListPopupView(context, title, labels) {
        result(newZds[it])
    }.open()
}

fun List<Zd>.chooseZdByTree(fm: FragmentManager, rootParentKey: String? = null, callback: (Zd) -> Unit) {
    if (Config.isPad) {
        PadChooseZdTreeDialog()
            .apply {
                data = this@chooseZdByTree
                this.rootParentKey = rootParentKey
                this.callback = callback
            }
            .show(fm, "PadChooseZdTreeDialog")
    } else {
        ChooseZDTreeDialog()
            .apply {
                data = this@chooseZdByTree
                this.rootParentKey = rootParentKey
                this.callback = callback
            }
            .show(fm, "PadChooseZdTreeDialog")
    }
}
