/*
 * Shows a paged, pull-to-refresh list of car report records for the clid and type given to
 * newInstance. Every fetch goes through onRefreshData, which asks CarMaintainViewModel for the
 * current page. Rows arrive through mCarReportList, and mRequestEnd reports request failures. The
 * page counter is shared state: swipe refresh and the first load set it to 1, load-more increments
 * it before fetching, and a failure rolls it back. onRefreshData must not run before initData
 * assigns the lateinit viewModel.
 */
package com.cn.talrovo.chinafree.ui.maintain.car

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CarReportData
import kotlinx.android.synthetic.main.fragment_car_maintain.*

class ReportCarMaintainFragment :CoreBaseFragment(){

    // This is the 1-based page index sent with each request. Page 1 replaces the list, and higher
    // pages append to it.
    private var page: Int = 1
    private lateinit var clid :String
    private lateinit var type :String
    private val mAdapter : ReportCarMaintainAdapter by lazy {
        ReportCarMaintainAdapter(R.layout.item_car_report)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_car_maintain
    }


    companion object {
        fun newInstance(clid:String,type:String): ReportCarMaintainFragment {
            val fragment = ReportCarMaintainFragment()
            val bundle = Bundle()
            bundle.putString("clid",clid)
            bundle.putString("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so both lateinit fields are set here.
        clid =arguments?.getString("clid")?:""
        type =arguments?.getString("type")?:""
    }
    private lateinit var viewModel: CarMaintainViewModel
    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Load-more is not triggered when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore() {
                // The page is advanced before the fetch, and the mRequestEnd observer undoes this
                // if the request fails.
                page++
                onRefreshData()
            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->

        }
    }

    override fun initData() {
        super.initData()
        viewModel = CarMaintainViewModel()
        mAdapter.loadMoreModule?.loadMoreToLoading()
        // These observers are tied to the view lifecycle and are removed when the view is destroyed.
        viewModel.mCarReportList.observe(viewLifecycleOwner, object : Observer<List<CarReportData>?> {
            override fun onChanged(it: List<CarReportData>?) {
                swipeLayout?.isRefreshing = false
                // A null or empty result on page 1 clears the list and shows the empty view. On
                // any page, it turns load-more off, which treats this page as the end.
                if (it.isNullOrEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(arrayListOf())
                        mAdapter.setEmptyView(EmptyView(requireContext()))
                    }
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    // For example, page 1 with 10 rows replaces the data, and then page 2 with 10
                    // rows appends to make 20. Load-more stays enabled for the next page.
                    if (page == 1) {
                        mAdapter.setNewData(it.toMutableList())
                    } else {
                        mAdapter.addData(it.toMutableList())
                    }
                    mAdapter.loadMoreModule?.isEnableLoadMore = true
                    mAdapter.loadMoreModule?.loadMoreComplete()
                }
            }
        })
        viewModel.mRequestEnd.observe(viewLifecycleOwner, object : Observer<Pair<Boolean, Int>> {
            override fun onChanged(it: Pair<Boolean, Int>?) {
                swipeLayout?.isRefreshing = false
                // Only a second value of -1 is handled. The page step taken by load-more is
                // undone, never going below 1, and the footer shows its failure state.
                if (it?.second == -1) {
                    if (page > 1) page--
                    mAdapter.loadMoreModule?.loadMoreFail()
                }
            }
        })
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                onRefreshData()
            }
        })
        // The first load requests page 1 only after both observers and the refresh listener are in
        // place.
        page = 1
        onRefreshData()
    }
    fun onRefreshData(){
        viewModel.getClBbxxList(clid,type, page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This refetches only when both codes match these values, and it keeps the current page.
        if (769 == resultCode&& 768 == requestCode) {
            onRefreshData()
        }
    }
}
