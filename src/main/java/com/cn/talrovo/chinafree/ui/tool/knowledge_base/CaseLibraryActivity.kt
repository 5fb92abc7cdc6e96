/*
 * Shows a paged list of case-library records fetched through
 * KnowledgeSearchViewModel.queryCaseLibrary, using one shared HashMap of query parameters for
 * every request. Pull-to-refresh, the empty-view retry and returning search filters all reset page
 * to 1, while load-more increments it. Results come back through viewModel.caseLibrary, whose
 * observer reads the current page to decide whether to replace or append the adapter's data.
 * viewModel.mRequestEnd ends the refresh spinner and hides the loading popup after a request.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CaseLibraryEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_case_library.*

class CaseLibraryActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_case_library
    }

    private val viewModel = KnowledgeSearchViewModel()
    private var page = 1
    private var size = 10
    // The same map is mutated and resent for every query, so filters set in onActivityResult
    // persist through later load-more and refresh requests until a new search overwrites them.
    private var map = HashMap<String, Any>()

    // Footer used by the adapter's load-more module; convert switches which of its child views is
    // visible for each LoadMoreStatus.
    class CustomLoadMoreView : BaseLoadMoreView() {
        override fun getRootView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                    .inflate(R.layout.brvah_quick_view_load_more, parent, false)
        }

        override fun getLoadingView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_loading_view)
        }

        override fun getLoadComplete(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_complete_view)
        }

        override fun getLoadEndView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_loading_view)
        }

        override fun getLoadFailView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_fail_view)
        }
        // Every branch sets all four views, so no view keeps its visibility from an earlier
        // status; Complete, Loading and Fail each show exactly one of them.
        override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
            when (loadMoreStatus) {
                LoadMoreStatus.Complete->{
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.VISIBLE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
                LoadMoreStatus.Loading->{
                    getLoadingView(holder).visibility = View.VISIBLE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
                LoadMoreStatus.Fail->{
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.VISIBLE
                    getLoadEndView(holder).visibility = View.GONE
                }
                LoadMoreStatus.End->{
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
            }
        }
    }

    // Created on first use; it is shown only after search filters are applied and is dismissed
    // when mRequestEnd emits.
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("加载中")
    }

    // Implementing LoadMoreModule gives the adapter the loadMoreModule that the footer, auto-load
    // and load-more listener below are set on.
    private val mAdapter: BaseQuickAdapter<CaseLibraryEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<CaseLibraryEntity, BaseViewHolder>(R.layout.item_dangerous_chemical),LoadMoreModule{
            override fun convert(helper: BaseViewHolder, item: CaseLibraryEntity) {
                helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tv_whp_name, "案件名：${StringUtils.getNoNullString(item.name)}")
                        .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_whp_name_eng, "单位：${StringUtils.getNoNullString(item.source)}")
                        .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_whp_info, "时间：${TimeUtils.timeStamp2Date(item.disasterTime)}")
            }
        }
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color),0)
        title_toolbar.title = ""
        this.setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // The request code passed here must match the one checked in onActivityResult, or the
        // returned filters are ignored.
        iv_menu.setOnClickListener {
            val intent = Intent(this,SearchCaseLibraryActivity::class.java)
            startActivityForResult(intent, 768)
        }
        // The first request asks for page 1 with 10 items, before any filters exist in the map.
        map["size"] = size
        map["page"] = page
        viewModel.queryCaseLibrary(map)
        rv_list.run {
            layoutManager = LinearLayoutManager(context)
            mAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Items whose businessId is null do nothing when tapped.
            item.businessId?.let {
                CaseSampleActivity.start(this, it)
            }
        }
        mAdapter.loadMoreModule?.isAutoLoadMore = true
        // For example, after page 1 is shown, reaching the list end sets page to 2 and sends the
        // same map, so the observer appends the new items.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            map["page"] = page
            viewModel.queryCaseLibrary(map)
        }
        // Retrying from the empty view resets to page 1 so the observer replaces the list instead
        // of appending.
        mAdapter.setEmptyView(EmptyView(rv_list.context){
            page = 1
            map["page"] = page
            viewModel.queryCaseLibrary(map)
        })
        srf_layout.setColorSchemeColors(Color.rgb(47, 223, 189))
        srf_layout.setOnRefreshListener {
            page = 1
            map["page"] = page
            viewModel.queryCaseLibrary(map)
        }

        // Example: an empty result on page 1 clears the list, shows an empty view and disables
        // load-more; an empty result on page 3 keeps the items already shown and only disables
        // load-more, and page stays at 3.
        viewModel.caseLibrary.observeForever {
            srf_layout.isRefreshing = false
            if (it.isNullOrEmpty()){
                if (page == 1){
                    mAdapter.setNewData(mutableListOf())
                    mAdapter.setEmptyView(EmptyView(this))
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                }else{
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                }
            }else{
                // Page 1 replaces the data, dropping items from earlier pages or searches; later
                // pages are appended and load-more is re-enabled.
                if (page == 1){
                    mAdapter.setNewData(it.toMutableList())
                }else{
                    mAdapter.addData(it.toMutableList())
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = true
            }
            // Runs after every result, empty or not, so the footer leaves the Loading state.
            mAdapter.loadMoreModule?.loadMoreComplete()
        }
        viewModel.mRequestEnd.observeForever {
            srf_layout.isRefreshing = false
            mLoading.dismiss()
        }
    }

    override fun initData() {
        super.initData()
    }

    // Acts only when both the request code and the result code match; any other result leaves the
    // map and list unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (769 == resultCode && 768 == requestCode) {
            // Each returned extra overwrites its key in the shared map, replacing the previous
            // search's value for that key.
            map["xzqhdm"] = data!!.getStringExtra("xzqhdm")
            map["year"] = data!!.getStringExtra("year")
            map["injuredRange"] = data!!.getStringExtra("injuredRange")
            map["deathRange"] = data!!.getStringExtra("deathRange")
            map["czdx"] = data!!.getStringExtra("czdx")
            map["ajlx"] = data!!.getStringExtra("ajlx")
            map["keyword"] = data!!.getStringExtra("keyword")
            map["height"] = data!!.getStringExtra("height")
            // The page is reset so the observer replaces the list with the filtered results rather
            // than appending them.
            page = 1
            map["page"] = page
            viewModel.queryCaseLibrary(map)
            mLoading.show()
        }
    }
}
