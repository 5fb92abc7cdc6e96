/*
 * Shows the notes popup for the current case. After checking the case data, it counts the click
 * and copies the view model's ZYSX list. If that list is empty, it fills it from the case's own
 * zysx text and the mCzznData entries, marking entries as read. The result is shown in
 * ZysxPopupViewV2, whose callback logs the view via ZysxSafetyTipCallback.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.cn.talrovo.chinafree.widget.ZysxPopupViewV2
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CzznBean

class ZysxPopupClickListener(val activity: NewCaseDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity?.viewModel?.mCjXxData?.getValue() == null) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }

        ++activity.aqtsCount
        val item =
            activity.viewModel?.mCjXxData?.getValue()
                ?.get(0)
        // The list is copied, so the additions below leave the view model's list unchanged.
        val itemSx: MutableList<CzznBean> = ArrayList(activity.viewModel.getZYSXList())
        if (itemSx.isEmpty() && item!!.zysx.isNullOrEmpty() && item.ajlx == "10000") {

        }
        if (itemSx.isEmpty()) {
            var title: String = "注意事项"
            if (item!!.zysx.isNullOrEmpty()) {

            } else {
                if (item.zysx!!.length > 4) {
                    // The title is the first four characters of zysx; a text of four characters or
                    // fewer keeps the default "注意事项".
                    title = item.zysx!!.substring(0, 4)
                }
                itemSx.add(CzznBean("", title, item.zysx))
            }

            if (activity?.viewModel?.mCzznData?.getValue().isNullOrEmpty()) {

            } else {
                for (bean in activity?.viewModel?.mCzznData?.getValue().orEmpty()) {
                    // An entry whose mc contains 七个凡是 is moved to the front: the list is rebuilt
                    // as that entry followed by everything gathered so far, and those earlier
                    // entries are marked read.
                    if (bean.mc?.contains("七个凡是") == true) {
                        val czznSxs: MutableList<CzznBean> = ArrayList()
                        czznSxs.add(bean)
                        for (item in itemSx) {
                            czznSxs.add(item)
                            //这里调用已读
                            CaseDetailsViewModel.read(item.id)
                        }
                        itemSx.clear()
                        itemSx.addAll(czznSxs)
                    } else {
                        itemSx.add(bean)
                    }
                    //这里调用已读
                    CaseDetailsViewModel.read(bean.id)
                }
            }
        }
        val tipCallback = ZysxSafetyTipCallback(this@ZysxPopupClickListener, item = item!!)
        XPopup.Builder(activity).asCustom(
            ZysxPopupViewV2(
                activity,
                itemSx
            ) { spgw, spgwmc -> tipCallback(spgw, spgwmc) }
        ).show()
    }
}
