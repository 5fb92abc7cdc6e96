/*
 * Lists emergency records for one police record and type code in a swipe-to-refresh list.
 * Arguments from newInstance are read in onCreate, initView wires the list and takes the
 * activity-scoped AdditionalViewModel, and initData issues queryEmergencyInfo and observes
 * mEmergencyInfo. Each response stops the spinner and, on success, replaces the adapter data;
 * refresh gestures and onRefreshData send the same query and rely on that observer.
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
import com.vincent.abcl.library_core.entity.ReceviceInfo
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.VMResponse
import kotlinx.android.synthetic.main.fragment_feedback.*

/**
 * <pre>
 *     desc   : 应急接警稿件
 * </pre>
 */
class EmergencyFragment : CoreBaseFragment() {

    // Lazy and fragment-held, so it outlives view recreation and is reattached in initView.
    private val mAdapter by lazy { EmergencyAdapter(R.layout.item_emergency_info) }


    private lateinit var policeId: String

    private lateinit var cjId: String

    // Sent with policeId on every query, so both must be set before initData runs.
    private lateinit var czlx: String

    private lateinit var viewModel: AdditionalViewModel

    companion object {

        /**
         * Keys must match the ones read back in onCreate.
         */
        fun newInstance(zqid: String, cjId: String, czlx: String) =
            EmergencyFragment().apply {
                arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                    putString("cjId", cjId)
                    putString("czlx", czlx)
                }
            }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
        // Without an argument czlx falls back to 38, while the ids fall back to empty strings.
        czlx = arguments?.getString("czlx") ?: "38"
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // The activity scope makes this model, and its mEmergencyInfo data, shared with other
        // fragments of the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(AdditionalViewModel::class.java)
    }

    override fun initData() {
        super.initData()

        viewModel.queryEmergencyInfo(policeId, czlx)
        // Bound to the view's lifecycle, so the callback is removed once the view is destroyed.
        viewModel.mEmergencyInfo.observe(viewLifecycleOwner, object : Observer<VMResponse<List<ReceviceInfo>>> {
            override fun onChanged(it: VMResponse<List<ReceviceInfo>>?) {
                // Runs for every status, so a failed load still ends the refresh animation.
                swipeLayout.isRefreshing = false
                if (it!!.status == Status.SUCCESS) {
                    if (null != it.data) {
                        // setNewData needs a mutable list; an empty result brings up the
                        // EmptyView.
                        mAdapter.setNewData(it.data!!.toMutableList())
                    } else {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                    }
                }
            }
        })

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Sends the same query as the first load, with no extra flag.
                viewModel.queryEmergencyInfo(policeId, czlx)
            }
        })
    }

    // Called by the host to reload; the list updates only once initData has registered the
    // observer.
    fun onRefreshData() {
        viewModel.queryEmergencyInfo(policeId, czlx)
    }
}
