/*
 * Shows a paged, pull-to-refresh list of WaterGwOrTysyEntity rows and returns the tapped row to
 * the caller. A caller opens it with startSelect, and the type it passes picks the title, the
 * adapter mode and the endpoint that SelectGwIrTrsyViewModel calls. Refresh resets page to 1 and
 * load-more increments it, and both then call getData. The single observer on listData uses page
 * to decide whether to replace or append rows. Tapping a row whose kyzt is 1 finishes the screen
 * with RESULT_OK and the row in the "entity" extra.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R
import com.obvovio.easystatelibrary.EasyStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import java.io.Serializable

class SelectGwOrTysyActivity : CoreBaseActivity() {

    private lateinit var viewModel: SelectGwIrTrsyViewModel

    /**
     * The page currently requested: it starts at 1 and is set back to 1 on refresh, and the
     * observer reads it to choose between replacing and appending rows.
     */
    private var page = 1

    private var type: Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_water_source_gw_list
    }


    companion object {
        /**
         * The chosen row comes back through the caller's onActivityResult under this requestCode;
         * if "type" is missing, initView falls back to 0.
         */
        fun startSelect(activity:Activity ,type: Int, requestCode:Int) {
            val intent = Intent(activity, SelectGwOrTysyActivity::class.java).apply {
                putExtra("type", type)
            }
            activity.startActivityForResult(intent,requestCode)
        }
    }


    override fun initView() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        viewModel = ViewModelProviders.of(this).get(SelectGwIrTrsyViewModel::class.java)
        type = intent.getIntExtra("type", 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title_dw).text = if (type == 0) "关联管网信息" else "关联天然水源"
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar));
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        // The loading state stays until the first result switches the view to content or empty.
        findViewById<EasyStatusView>(R.id.statusView).loading()
        findViewById<ImageView>(R.id.iv_menu).visibility = View.GONE
        findViewById<RadiusLinearLayout>(R.id.rrl_search).visibility = View.GONE

        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        mAdapter = SelectAdapter(type)
        rvList.adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnLoadMoreListener {
            page++
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnRefreshListener {
            page = 1
            getData()
        }
        viewModel.listData.observe(this, Observer {
            if (it.isSuccess) {
                findViewById<EasyStatusView>(R.id.statusView).content()
                findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh()
                // A page with fewer than 10 rows ends paging: for example, 8 rows stop further
                // load-more, while 15 rows leave load-more enabled.
                if ((it.data?.size?:0 )< 10) {
                    findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMoreWithNoMoreData()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
                }
                // On page 1 the adapter is cleared first so that a refresh drops old rows; an
                // empty first page also shows the empty state and a toast.
                if (page == 1) {
                    mAdapter.setNewData(java.util.ArrayList())
                    if (it.data?.size?:0 == 0) {
                        findViewById<EasyStatusView>(R.id.statusView).empty()
                        ToastUtil.show("未查询到数据，请确认实际数据信息或用户权限")
                    }
                    if (it.data!=null){
                        mAdapter.addData(it.data!!)
                    }
                } else {
                    if (it.data!=null){
                        mAdapter.addData(it.data!!)
                    }

                }
            } else {
                // Both finishers are called because either a refresh or a load-more may be
                // pending; the empty state appears only if no rows are already shown, so a failed
                // load-more keeps the existing list.
                findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
                if (mAdapter.data.size == 0) {
                    findViewById<EasyStatusView>(R.id.statusView).empty()
                }
                ToastUtil.show(it.err?.message)
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as WaterGwOrTysyEntity
            // Rows whose kyzt is not 1 are refused with a toast, and the screen stays open.
            if (bean.kyzt!=1){
                ToastUtil.show("该条信息不可用，请选择其他信息")
                return@setOnItemClickListener
            }
            setResult(Activity.RESULT_OK, Intent().apply {
                // The cast throws at runtime if WaterGwOrTysyEntity does not implement
                // Serializable.
                putExtra("entity", bean as Serializable)
            })
            finish()
        }

    }


    /**
     * getData reads viewModel and type, so initView must have run before this.
     */
    override fun initData() {
        super.initData()
        getData()
    }

    private fun getData() {
        viewModel.getGwTysy(type, page)
    }


    /**
     * This is assigned in initView, and the item click handler and observer read it, so using it
     * earlier throws.
     */
    private lateinit var mAdapter: SelectAdapter


}
