/*
 * Shows a paged list of traffic records fetched through AdditionalViewModel for the policeId given
 * in the arguments. Pull-to-refresh resets page to 1 and load-more increments it, and both then
 * call onRefreshData. A single LiveData observer uses page to decide whether a result replaces the
 * list or is appended. viewModel is assigned in initView, so the observer set up in initData and
 * every query depend on initView having run first.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ReceviceInfo
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.VMResponse
import kotlinx.android.synthetic.main.fragment_feedback.*

class TrafficeFragment : CoreBaseFragment() {

    private lateinit var policeId: String
    private lateinit var cjId: String
    private lateinit var viewModel: AdditionalViewModel
    // Page sent to queryTrafficeInfo. While it is 1, the next successful result replaces the
    // adapter data; any higher value appends.
    private var page = 1

    companion object {
        /**
         * zqid is stored under the PoliceId key, which onCreate reads back into policeId. Missing
         * arguments become empty strings there.
         */
        fun newInstance(zqid: String, cjId: String, czlx: String): TrafficeFragment {
            val fragment = TrafficeFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            bundle.putString("czlx", czlx)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    private val mAdapter by lazy { TrafficeAdapter(R.layout.item_traffice) }

    override fun initView() {
        rv_list.layoutManager =
            LinearLayoutManager(requireContext())

        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(
            EmptyView(requireContext())
        )
        // Scoped to this fragment, so its LiveData carries only its own traffic list, not the
        // lists of the sibling fragments.
        viewModel = ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        // Load-more fires only once the list fills the screen, so a short first page does not
        // request page 2 by itself.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            onRefreshData()
        }


    }

    override fun initData() {
        super.initData()
        viewModel.mEmergencyInfo.observe(viewLifecycleOwner, object :Observer<VMResponse<List<ReceviceInfo>>>{
            override fun onChanged(it: VMResponse<List<ReceviceInfo>>) {
                // Every response, failures included, stops the refresh spinner and completes the
                // load-more state, so neither gesture stays stuck. Only a SUCCESS changes the
                // list.
                swipeLayout?.isRefreshing = false
                mAdapter.loadMoreModule?.loadMoreComplete()
                if (it.status == Status.SUCCESS) {
                    it.data?.also {
                        if (page == 1) {
                            mAdapter.setNewData(it.toMutableList())
                        } else {
                            mAdapter.addData(it.toMutableList())
                        }
                    } ?: EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }

        })
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        //下拉刷新时处理网络数据请求
        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                onRefreshData()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (769 == resultCode) {
            // Only this pair of request and result codes triggers a reload, and it keeps the
            // current page value.
            if (768 == requestCode) {
                onRefreshData()
            }
        }
    }

    fun onRefreshData() {
        // This also catches the exception thrown when viewModel is read before initView assigns
        // it; the exception is printed rather than propagated.
        try {
            viewModel.queryTrafficeInfo(policeId, page, "DLZD,QLZD")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
