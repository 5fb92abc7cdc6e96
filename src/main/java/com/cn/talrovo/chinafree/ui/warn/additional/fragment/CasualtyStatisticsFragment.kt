/*
 * Shows casualty statistics for one police record in a swipe-to-refresh list. onCreate reads the
 * ids from the arguments built by newInstance, initView wires the list and fetches the
 * activity-scoped AdditionalViewModel, and initData starts a load and observes
 * mCasualtyStatisticsInfo. Every emitted response stops the spinner and, on success, replaces the
 * list contents, so pull-to-refresh and onRefreshData only need to trigger loads.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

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
import com.vincent.abcl.library_core.entity.CasualtyStatisticsBean
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.VMResponse
import kotlinx.android.synthetic.main.fragment_feedback.*

/**
 * <pre>
 *     desc   : 群死群伤稿件
 * </pre>
 */
class CasualtyStatisticsFragment : CoreBaseFragment() {

    // Created lazily and held by the fragment, so the same adapter is reattached when the view is
    // recreated.
    private val mInfoAdapter by lazy { CasualtyStatisticsAdapter(R.layout.item_casualty_statistics) }

    private var checkedCount = 0

    // Set in onCreate, so reading it earlier throws.
    private lateinit var policeId: String

    private lateinit var cjId: String

    private lateinit var viewModel: AdditionalViewModel

    companion object {

        /**
         * These keys must match the ones read in onCreate.
         */
        fun newInstance(zqid: String, cjId: String) =
            CasualtyStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                    putString("cjId", cjId)
                }
            }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so loads still run, but with an empty id.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mInfoAdapter
        mInfoAdapter.setEmptyView(EmptyView(requireContext()))
        // Scoping to requireActivity gives every fragment in the host activity the same model and
        // data; initData uses viewModel, so it must run after this assignment.
        viewModel = ViewModelProviders.of(requireActivity()).get(AdditionalViewModel::class.java)
    }

    override fun initData() {
        super.initData()

        viewModel.getCasualtyStatistics(policeId)
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        viewModel.mCasualtyStatisticsInfo.observe(viewLifecycleOwner, object : Observer<VMResponse<List<CasualtyStatisticsBean>>> {
            override fun onChanged(it: VMResponse<List<CasualtyStatisticsBean>>) {
                // Stops the spinner for every status; failures otherwise change nothing on screen.
                swipeLayout.isRefreshing = false
                if (it.status == Status.SUCCESS) {
                    if (null != it.data) {
                        // Copied because setNewData takes a mutable list; an empty list makes the
                        // adapter show its EmptyView.
                        mInfoAdapter.setNewData(it.data!!.toMutableList())
                    } else {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                    }
                }
            }
        })

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Unlike the first load and onRefreshData, pull-to-refresh passes true as the
                // second argument.
                viewModel.getCasualtyStatistics(policeId, true)
            }
        })
    }

    // Lets the host reload; results reach the list only through the observer registered in
    // initData.
    fun onRefreshData() {
        viewModel.getCasualtyStatistics(policeId)
    }
}
