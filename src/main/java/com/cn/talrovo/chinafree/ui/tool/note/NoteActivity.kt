/*
 * Shows a paged list of CzznBean entries loaded through NoteViewModel, with a filter popup,
 * pull-to-refresh and load-more. Each user action first sets pageIndex and the search fields, then
 * calls refreshData, which passes them to viewModel.getAqts. The mResultData observer reads
 * pageIndex when a page arrives: on page 1 it replaces the list, and on later pages it appends.
 * pageIndex must therefore be set before each request. The isCzyd flag comes from the launch
 * intent; it changes the title and is sent with every request.
 */
package com.cn.talrovo.chinafree.ui.tool.note

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.NoteSearchPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_note.*

class NoteActivity : CoreBaseActivity() {

    companion object {
        /**
         * No isCzyd extra is added here, so an activity started this way keeps isCzyd false.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NoteActivity::class.java))
        }
    }


    private var isCzyd = false
    val viewModel by viewModels<NoteViewModel>()
    // Page numbers start at 1. The result observer uses this value to choose between replacing and
    // appending rows.
    var pageIndex = 1
    // A page with fewer than this many rows turns load-more off. For example, 10 rows keeps it on
    // and 7 rows turns it off.
    private val pageSize = 10
    private val mLoading by lazy { XPopup.Builder(this).asLoading("加载中") }


    // Filter state, where an empty string means no filter. It is passed back into the popup, so
    // the popup opens with the current choices.
    var searchKeyword = ""
    var searchDeptId = ""
    var searchDeptName = ""


    override fun initParam() {
        super.initParam()
        isCzyd = intent.getBooleanExtra("isCzyd", false)

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_note
    }


    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0);

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        if (isCzyd) {
            tv_title.text = "处置要点"
        }
        rrl_search.setOnClickListener {
            val searchPopup =
                NoteSearchPopupView(this, viewModel.mCzznlxData.value, searchKeyword, searchDeptId, searchDeptName) { k, deptId, deptName ->
                    searchKeyword = k
                    searchDeptId = deptId
                    searchDeptName = deptName
                    // Builds the filter label, for example dept "A" and keyword "b" give "A,b,"
                    // and the trailing comma is then removed to show "A,b". If both are empty, the
                    // placeholder text is shown instead.
                    val sb = StringBuilder()
                    if (!StringUtils.isEmpty(searchDeptName)) {
                        sb.append(searchDeptName).append(",")
                    }
                    if (!StringUtils.isEmpty(searchKeyword)) {
                        sb.append(searchKeyword).append(",")
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.toString().length - 1)
                        tv_search.text = sb.toString()
                    } else {
                        tv_search.text = "点击筛选"
                    }

                    swipeLayout?.isRefreshing = true
                    // Resets to page 1 so the observer replaces the list instead of appending to
                    // it.
                    pageIndex = 1
                    refreshData()
                }
            XPopup.Builder(this).asCustom(searchPopup).show()

        }

        iv_clear.setOnClickListener {
            searchDeptId = ""
            searchKeyword = ""
            searchDeptName = ""
            tv_search.text = "点击筛选"

            swipeLayout?.isRefreshing = true
            pageIndex = 1
            refreshData()
        }

        rvList.layoutManager = LinearLayoutManager(this)
        mAdapter.setEmptyView(EmptyView(this))

//        加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            swipeLayout?.isRefreshing = true
            // Advances the page before requesting it, so the observer appends the new rows.
            pageIndex++
            refreshData()
        }


        rvList.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)

            // Uses znnr when it is non-empty, otherwise ydnr, otherwise "", the same choice
            // convert makes for the list row.
            val text =    if (item.znnr.isNullOrEmpty()) item.ydnr ?: "" else item.znnr

            NoteDetailsActivity.start(
                this,
                name = item.mc?:"",
                content = StringUtils.formatLineFeed(text)
            )

        }

        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)

            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is the name, a newline, then the formatted znnr; ydnr is not used
            // here.
            val clip = ClipData.newPlainText("label", "${item.mc ?: ""}\n${StringUtils.formatLineFeed(item.znnr ?: "")}")
            clipboard.setPrimaryClip(clip)
            EasyToast.DEFAULT.show("文本已复制")


            // Returns false, so the long click is reported as not consumed.
            false
        }


        // Shown before the first request and hidden by the mRequestEnd observer.
        mLoading.show()

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener {
            pageIndex = 1
            refreshData()
        }

    }

    override fun initData() {
        super.initData()

        viewModel.mResultData.observeForever {

            // An empty page on a later page marks load-more as ended. An empty first page clears
            // the list so EmptyView appears.
            if (it.isEmpty()) {
                mAdapter.loadMoreModule.isEnableLoadMore = false
                if (pageIndex > 1) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.setList(ArrayList())
                }
            } else {
                if (pageIndex == 1) {
                    mAdapter.setList(ArrayList())
                }
                mAdapter.addData(it)

                // Load-more stays available only after a full page.
                mAdapter.loadMoreModule.isEnableLoadMore = it.size >= pageSize
                mAdapter.loadMoreModule.loadMoreComplete()

            }

        }

        // Once the view model reports that a request ended, this hides both the loading popup and
        // the refresh spinner.
        viewModel.mRequestEnd.observeForever {
            mLoading.dismiss()
            swipeLayout?.isRefreshing = false
        }

        viewModel.getZbGwxx()

        refreshData()

    }


    // This property is initialised while the activity is constructed, which is before initView
    // sets it on rvList. LoadMoreModule provides the loadMoreModule used above.
    private val mAdapter: BaseQuickAdapter<CzznBean, BaseViewHolder> = object : BaseQuickAdapter<CzznBean, BaseViewHolder>(R.layout.item_note), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CzznBean) {
            holder.setText(com.galsafen.imlibrary.R.id.tv_name, item.mc)
            holder.setText(com.galsafen.imlibrary.R.id.tv_time, item.create_time)

            holder.setText(com.galsafen.imlibrary.R.id.tv_content, if(item.znnr.isNullOrEmpty()) item.ydnr?:""  else item.znnr)


        }
    }

    /**
     * 刷新列表数据
     */
    fun refreshData() {

        // Sends the current page, page size, filters and isCzyd. Results come back through
        // mResultData and mRequestEnd.
        viewModel.getAqts(pageIndex, pageSize, searchDeptId, searchKeyword,isCzyd)

    }


    private fun showDialog() {

        var nameList = ArrayList<String>();
        viewModel.mCzznlxData?.value?.forEach {
            // If a type has no znlxmc, its code is used as the label instead.
            nameList.add(it?.znlxmc?:"${it.znlxdm}")
        }


        XPopup.Builder(this).asBottomList("请选择案件类型", nameList.toTypedArray(), null)
        { position, text ->

            viewModel.mCzznlxData?.value?.let {
               // The position indexes the same list the names were built from, so the chosen entry
               // matches the label that was tapped.
               var item =  it.get(position);
                if (item != null) {
                    searchDeptId = item.znlxdm?:""
                    searchKeyword = item.znlxmc?:""
                }
            }

            refreshData()

        }
            .show()


    }

}
