/*
 * Shows notices in a refreshable list that can load more, backed by NoticeEntity items. Each
 * getData call stops the refresh spinner and appends a fixed batch built locally, without
 * requesting anything.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.wxz.base.WxzRefreshFragment

/**
 * 列表页
 */
class TzListFragment : WxzRefreshFragment<NoticeEntity>() {

    /**
     * Implements LoadMoreModule so this adapter exposes a load-more module.
     */
    override fun getAdapter(): BaseQuickAdapter<NoticeEntity, BaseViewHolder> {
        return object : BaseQuickAdapter<NoticeEntity, BaseViewHolder>(R.layout.item_notice),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: NoticeEntity) {
            }

        }
    }

    override fun getData(index: Int) {
        // The spinner is cleared first. index is not read, so every call, whether refresh or
        // load-more, appends five more entities with id "1" rather than replacing the list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        mAdapter.addData(
            arrayListOf(
                NoticeEntity("1"),
                NoticeEntity("1"),
                NoticeEntity("1"),
                NoticeEntity("1"),
                NoticeEntity("1")
            )
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
    }
}
