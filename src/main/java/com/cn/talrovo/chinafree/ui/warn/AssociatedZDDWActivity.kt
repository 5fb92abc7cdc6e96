/*
 * Lets the user link a key unit to the zqid record. The view model loads units page by page into
 * mZddwListData, which this screen shows and the search box filters locally, and submit sends zqid
 * with mhdwid. Codes from mRequestEnd end paging and, after a successful link, hand the unit back
 * to the caller and close the screen.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_associated_zddw.*

/**
 * 关联重点单位
 */
class AssociatedZDDWActivity:CoreBaseActivity() {

    companion object{
        /**
         * Opens the screen for one zqid, passed as the "zqid" extra that initParam reads back.
         */
        fun start(context: Context , zqid : String){
            context.startActivity(Intent(context , AssociatedZDDWActivity::class.java)
                .putExtra("zqid",zqid)
            )
        }
    }

    private var zqid = ""
    // mhdwid must be non-empty for submit to send anything, and after a successful link it is
    // returned to the caller together with mhdwmc.
    var mhdwid = ""
    var mhdwmc = ""
    val viewModel by viewModels<AssociatedZddwViewModel>()

    private var page = 1

    private val mAdapter = AssociatedZDDWAdapter(this ,R.layout.item_associated_zddw)

    override fun initParam() {
        super.initParam()
        zqid = intent.getStringExtra("zqid").orEmpty()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_associated_zddw
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        this.title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // Searches the whole list loaded in the view model, not the rows shown. An empty key takes
        // the same path and matches every unit with a non-null dwmc, since any string contains the
        // empty string.
        this.tv_search.setOnClickListener {
            val name = this.et_key.text.toString()
            if(name.isNotEmpty()){
                val mList = mutableListOf<ZDDWBean>()
                viewModel.mZddwListData.value?.forEach {
                    if (it.dwmc?.contains(name) == true){
                        mList.add(it)
                    }
                }
                // Only the adapter changes, and mZddwListData keeps the full list, so the next
                // page posted replaces the filtered rows with that list.
                mAdapter.setNewData(mList)
            }else{
                val mList = mutableListOf<ZDDWBean>()
                viewModel.mZddwListData.value?.forEach {
                    if (it.dwmc?.contains(name) == true){
                        mList.add(it)
                    }
                }
                mAdapter.setNewData(mList)
            }
        }
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mAdapter
        // Load more asks for the next page, which the view model adds after the units loaded.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page += 1
            viewModel.getZddwList(zqid , page)
        }
        // Load more is not offered while the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        this.rtv_submit.setOnClickListener {
            if(StringUtils.isEmpty(mhdwid)){
                EasyToast.DEFAULT.show("请选择重点单位")
                return@setOnClickListener
            }
            viewModel.editGlZddw(zqid , mhdwid)
        }

        tv_title.text = "关联重点单位"
        viewModel.getZddwList(zqid)
    }

    override fun initData() {
        super.initData()
        // Every post replaces the adapter rows, including a later page that the view model has
        // appended to the earlier ones.
        viewModel.mZddwListData.observeForever {
            if (!it.isNullOrEmpty()){
                rtv_submit.visibility = View.VISIBLE
            }
            mAdapter.setNewData(it?.toMutableList())
        }
        viewModel.mRequestEnd.observeForever {
            // 0 is an empty page: there is no more to load.
            if (it.second == 0) mAdapter.loadMoreModule?.loadMoreEnd() else mAdapter.loadMoreModule?.loadMoreComplete()
            // 2 is the code that editGlZddw reports on success, and the chosen name and id go back
            // as zddwmc and zddwId.
            if (it.second == 2){
                setResult(Activity.RESULT_OK , Intent().putExtra("zddwmc",mhdwmc).putExtra("zddwId",mhdwid))
                finish()
            }
        }
    }

}
