package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A row of the chemical list opens its detail. */
internal class DangerousChemiaclItemClickListener(
    private val recyclerView: RecyclerView,
    private val fragment: DangerousChemiaclFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DangerousChemicalDetailActivity.startDangerousChemical(recyclerView.context, fragment.mAdapter.getItem(position).id)
    }
}
