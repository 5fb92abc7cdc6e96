/*
 * Runs a paged record list driven by DJCJJLViewModel. Search, pull-to-refresh and reaching the end
 * of the list call search, loadData and loadMore, and LiveData observers feed the results back.
 * data replaces the whole list, while addedData appends one page. loadingStatus controls the
 * refresh spinner and the load-more footer.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjCJJLBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.view_model.DJCJJLViewModel

class DjCJJLActivity : WxBaseActivity<ActivityDjCJJLBinding>() {
    private val mVM by viewModels<DJCJJLViewModel>()
    private val mAdapter by lazy { CjjlAdapter(this) }
    override fun initViewBinding(): ActivityDjCJJLBinding =
        ActivityDjCJJLBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.apply {
            list.adapter = mAdapter
            // Stops the adapter from asking for more when the first page does not fill the screen,
            // so loadMore only follows a real scroll to the end.
            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            list.layoutManager = LinearLayoutManager(this@DjCJJLActivity, RecyclerView.VERTICAL, false)
            // Gives each row 7 dp of space on the left, right and bottom, with no gap on top.
            list.addItemOffsets { outRect, _, _ ->
                outRect.set(dp2px(7), 0, dp2px(7), dp2px(7))
            }
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            searchGroup.onSearch = {
                mVM.search(it.text, it.startDate, it.endDate)
            }
            mAdapter.loadMoreModule.setOnLoadMoreListener { mVM.loadMore() }
            refreshLayout.setOnRefreshListener { mVM.loadData() }
        }
    }

    override fun observer() {
        super.observer()
        // The first page is requested here; later full reloads come only from pull-to-refresh.
        mVM.loadData()
        mVM.apply {
            // status codes from the view model: 2 finished, 1 loading
            loadingStatus.observe(this@DjCJJLActivity) {
                // Status 1 shows the spinner and ends any pending load-more footer. Status 2 only
                // hides the spinner and leaves the footer unchanged. Any other value hides the
                // spinner and ends the footer.
                if (it == 2) {
                    mViewBinding.refreshLayout.isRefreshing = false
                } else if (it == 1) {
                    mViewBinding.refreshLayout.isRefreshing = true
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mViewBinding.refreshLayout.isRefreshing = false
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            data.observe(this@DjCJJLActivity) {
                mAdapter.setList(it)
            }
            addedData.observe(this@DjCJJLActivity) {
                mAdapter.addData(it)
            }
            totalSize.observe(this@DjCJJLActivity) {
                mViewBinding.jqsl.text = it.toString()
            }

        }
    }

}
