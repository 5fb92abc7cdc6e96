/*
 * Shows a scrollable list of notice entries backed by DJNoticeViewModel, with pull-to-refresh,
 * load-more paging and a search box. initView wires the views and starts the first load, while
 * observer maps the view model's LiveData onto the adapter and the spinners. data replaces the
 * whole list, addedData appends a page, and loadingStatus drives the refresh spinner and the
 * load-more state. Tapping a row opens DjNoticeDetailActivity.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjNoticeBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjNoticeBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.onClick
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.view_model.DJNoticeViewModel
import com.haoge.easyandroid.easy.EasyToast

class DjNoticeActivity : WxBaseActivity<ActivityDjNoticeBinding>() {
    private val mVM by viewModels<DJNoticeViewModel>()
    private val mAdapter by lazy {
        // Items are plain Strings, but convert only attaches a click handler and binds no item
        // text. Mixing in LoadMoreModule is what makes loadMoreModule available below.
        object : BaseVBAdapter<ItemDjNoticeBinding, String>(), LoadMoreModule {
            override fun convert(holder: BaseVBViewHolder<ItemDjNoticeBinding>, item: String) {
                holder.vb.root.onClick {
                    // The intent carries no item data, so every row opens the same detail screen.
                    startActivity(DjNoticeDetailActivity.createStartIntent(this@DjNoticeActivity))
                }
            }
        }
    }

    override fun initViewBinding(): ActivityDjNoticeBinding =
        ActivityDjNoticeBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Starts the initial load. The results reach the adapter only through the data LiveData
        // observed in observer().
        mVM.loadData()
        mViewBinding.list.adapter = mAdapter
        mViewBinding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each item gets 7dp on the left, right and bottom and nothing on top, so rows are spaced
        // apart without a gap above the first one.
        mViewBinding.list.addItemOffsets { outRect, _, _ ->
            outRect.set(7.dp2px(), 0, 7.dp2px(), 7.dp2px())
        }
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mViewBinding.searchGroup.date.singleClick {
            chooseDate()
        }
        mViewBinding.searchGroup.retSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including each keystroke, passing the current text (or null)
                // and null as the second argument.
                mVM.search(s?.toString(), null)
            }

        })
        // Paging results come back through addedData and are appended rather than replacing the
        // list.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mVM.loadMore()
        }
        // Pull-to-refresh reuses the same full reload as the first load.
        mViewBinding.refreshLayout.setOnRefreshListener {
            mVM.loadData()
        }

    }

    override fun observer() {
        super.observer()
        // Status 1 shows the refresh spinner, status 2 only hides it, and any other value hides it
        // and also ends load-more. For example, 3 takes the final branch.
        mVM.loadingStatus.observe(this, Observer {
            if (it == 1) {
                mViewBinding.refreshLayout.isRefreshing = true;
                // Closes a pending load-more so the footer does not stay in the loading state
                // while a refresh runs.
                mAdapter.loadMoreModule.loadMoreComplete()
                return@Observer
            }
            if (it == 2) {
                mViewBinding.refreshLayout.isRefreshing = false;
                return@Observer
            }
            mViewBinding.refreshLayout.isRefreshing = false;
            mAdapter.loadMoreModule.loadMoreComplete()

        })
        mVM.data.observe(this, Observer {
            mAdapter.setList(it)
        })
        mVM.addedData.observe(this, Observer {
            mAdapter.addData(it)
        })
    }

    private fun chooseDate() {
        // Only shows a toast; no date is picked or passed to the search.
        EasyToast.DEFAULT.show("选择日期")
    }


}
