/*
 * Shows a paged, pull-to-refresh list of sentiment entries, with a keyword search and type and
 * time filters opened as popups. Refresh and load-more set the page number and call getData, which
 * asks the view model for that page. The listData observer then replaces the list on page 1 or
 * appends to it, and it decides whether more pages can load. Search results arrive separately
 * through searchData and replace the whole list. Tapping an entry opens the detail screen with
 * that entry.
 */
package com.cn.talrovo.chinafree.ui.tool.sentiment

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.aries.library.fast.util.ToastUtil
import com.aries.ui.widget.progress.UIProgressView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.entity.SentimentListEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_sentiment.*
import kotlinx.android.synthetic.main.layout_sentiment_header.*

class SentimentListActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_sentiment
    private lateinit var mAdapter: SentimentAdapter
    internal lateinit var typePopUp: BasePopupView
    internal lateinit var selectPopUp: BasePopupView
    internal lateinit var progressView: UIProgressView
    internal lateinit var mViewModel: SentimentViewModel
    // One-based page number sent to loadData. A refresh sets it back to 1, and so do successful
    // search results.
    private var page = 1
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        mViewModel = ViewModelProviders.of(this)[SentimentViewModel::class.java]

        title_toolbar.title = ""
        tv_title_dw.text = "涉消舆情"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // Non-cancelable progress dialog shown while a search runs; the searchData observer
        // dismisses it.
        progressView = UIProgressView(this, 2).apply {
            setCancelable(false)
            setMessage("搜索中...")
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        mAdapter = SentimentAdapter()
        rv_list.adapter = mAdapter

        // Only onLoadMore does anything here; refresh is handled by the separate
        // setOnRefreshListener below.
        srf_layout.setOnLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Page is advanced before the request; a failed load rolls it back, so the next
                // load-more asks for the same page again.
                page += 1
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
            }
        })
        // Resetting page to 1 makes the listData observer clear the adapter before adding the new
        // results.
        srf_layout.setOnRefreshListener { page=1;getData() }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as SentimentListEntity
            // The entity goes in under the "entity" key, which the detail screen reads back as a
            // SentimentListEntity.
            startActivity(Intent(this,SentimentDetailActivity::class.java).putExtra("entity",entity))
        }
        retSentiment.setOnEditorActionListener {
            _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                progressView.show()
                // The keyword is trimmed before the search. Returning false leaves the default
                // handling of the editor action in place.
                mViewModel.doSearch(hashMapOf("key" to retSentiment.text.toString().trim()))
            }
            false
        }
        //查询的类型
        rllSentimentType.setOnClickListener(SentimentTypeClickListener(this))
        //查询的时间
        rllSentimentTime.setOnClickListener {
            // The popup is anchored below the time filter and destroyed on dismiss, so each click
            // builds a new one.
            selectPopUp = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .atView(rllSentimentTime)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(SentimentTimePopupView(this,this))
                .show()
        }
        //数据监听
        mViewModel.listData.observe(this,  Observer<NetResult<MutableList<SentimentListEntity>>>{
            if (it.isSuccess){
                statusView.content()
                srf_layout.finishRefresh()
                // A page with fewer than 10 items counts as the last one, and null data counts as
                // 0. For example, 7 items end load-more with no more data, while 10 items leave
                // load-more enabled.
                if ((it.data?.size ?: 0) < 10){
                    srf_layout.finishLoadMoreWithNoMoreData()
                }else{
                    srf_layout.finishLoadMore()
                }
                // The first page clears the adapter first. If it brings no items the empty state
                // shows; otherwise the items are added to the cleared list.
                if (page==1) {
                    mAdapter.setNewData(ArrayList())
                    if ((it.data?.size ?: 0)==0){
                        statusView.empty()
                    }
                    it.data?.let { list -> mAdapter.addData(list) }
                }else it.data?.let { list -> mAdapter.addData(list) }
            }else{
                // A failure ends the refresh or load-more too, so the user can pull again.
                srf_layout.finishRefresh()
                srf_layout.finishLoadMore()
                // Roll back the page that onLoadMore advanced: page 3 becomes 2, while page 1
                // stays at 1.
                if (page > 1) page -= 1
                // The empty state shows only when nothing is listed, so items already loaded stay
                // visible after a failed load-more.
                if (mAdapter.data.size==0){
                    statusView.empty()
                }
                ToastUtil.show(it.err?.message)
            }
        })
        // Search results (the first page only) replace the whole list and end load-more, so no
        // page of the unfiltered list is added to them; a refresh starts the list again at page 1.
        mViewModel.searchData.observe(this,  Observer<NetResult<MutableList<SentimentListEntity>>>{
            // The dialog is dismissed on success and on failure alike; a failed search leaves the
            // list unchanged and shows no message.
            progressView.dismiss()
            if (it.isSuccess) {
                page = 1
                srf_layout.finishLoadMoreWithNoMoreData()
                mAdapter.setNewData(ArrayList())
                it.data?.let { list -> mAdapter.addData(list) }
            }
        })
    }

    override fun initData() {
        super.initData()
        // The first load shows the loading state and fetches page 1, and the listData observer
        // replaces that state with content or empty.
        statusView.loading()
        getData()
    }

    private fun getData() {
        // The current page field is used, so callers set page before calling this.
        mViewModel.loadData(page)
    }
}
