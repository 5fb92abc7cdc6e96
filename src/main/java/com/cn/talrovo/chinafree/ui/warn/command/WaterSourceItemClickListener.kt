package com.cn.talrovo.chinafree.ui.warn.command

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.vincent.abcl.library_core.entity.WaterSourceEntity

/** A water source row of an incident opens its detail (the fragment's zqid travels on the row's entity). */
object WaterSourceItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as WaterSourceEntity
        val activity = view.context as? Activity ?: return
        item.id?.let { WaterSourceDetailActivity.startActivity(activity, item.zqid ?: "", it) }
    }
}
