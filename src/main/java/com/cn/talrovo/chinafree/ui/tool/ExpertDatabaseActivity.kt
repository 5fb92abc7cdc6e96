/*
 * Shows the expert directory as a two-level collapsible list. initView sets up the toolbar and the
 * RecyclerView with a node adapter. initData shows a blocking loading popup, starts the ViewModel
 * request and fills the adapter from its LiveData. The popup is dismissed by two observers, the
 * request-end signal and the data update, so it closes on both failure and success.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ExpertBean
import com.vincent.abcl.library_core.entity.ExpertGroupBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_expert_database.*

/**
 * 专家库activity
 *
 */

class ExpertDatabaseActivity : CoreBaseActivity() {

    // Item type 1 maps to FirstProvider and type 2 to SecondProvider through their itemViewType
    // values. Any other node yields -1, which neither registered provider handles.
    private val mAdapter by lazy {
        object : BaseNodeAdapter() {
            init {
                addNodeProvider(FirstProvider())
                addNodeProvider(SecondProvider())
            }

            //分组为一级节点，专家为二级节点
            override fun getItemType(data: List<BaseNode>, position: Int): Int =
                when (data[position]) {
                    is ExpertGroupBean -> 1
                    is ExpertBean -> 2
                    else -> -1
                }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_expert_database

    override fun initView() {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        //设置标题
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter

    }

    override fun initData() {
        super.initData()

        // Back presses and outside touches cannot close this popup, so it stays open until one of
        // the observers below dismisses it.
        val popLoading = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading("请求获取中")
            .show()

        val viewModel = ViewModelProviders.of(this)[ExpertDatabaseViewModel::class.java]

        // observe ties these observers to the activity lifecycle, so they are removed from the
        // ViewModel's LiveData when the activity is destroyed.
        viewModel.mRequestEnd.observe(this, Observer {
            popLoading.dismiss()
        })

        // The request starts before mExpertPeople is observed, but LiveData hands its latest value
        // to an observer once it becomes active, so a result posted in between is still delivered.
        viewModel.getExpertPeople()

        viewModel.mExpertPeople.observe(this, Observer {
            // Replaces the whole list; groups arrive collapsed, so only the first-level rows show
            // at first.
            mAdapter.setNewData(it?.toMutableList())
            popLoading.dismiss()
        })
    }

}
