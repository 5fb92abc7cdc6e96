package com.cn.talrovo.chinafree.ui.warn.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * A vehicle's delete mark: the vehicle leaves the report and the count is shown again.
 */
class CarItemChildClickListener(private val activity: ReportActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.mAdapterCar.removeAt(position)
        activity.setCarCountShow()
    }
}
