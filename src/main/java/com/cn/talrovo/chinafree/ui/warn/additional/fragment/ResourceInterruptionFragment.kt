/*
 * Shows a paged list of resource-interruption records fetched through a fragment-scoped
 * AdditionalViewModel and drawn by ResourceInterruptionAdapter. The page field drives the flow:
 * refresh and a returning detail screen reset it to 1, load-more increments it, and onRefreshData
 * queries with its current value. The observer then replaces the list when page is 1 and appends
 * otherwise.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AddResourceInterruptionActivity
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.Status
import org.json.JSONObject

class ResourceInterruptionFragment : CoreBaseFragment() {
    companion object {
        /**
         * Packs the ids into arguments so they survive fragment recreation; onCreate reads
         * PoliceId and cjId back.
         */
        fun newInstance(zqid: String, cjId: String, czlx: String): ResourceInterruptionFragment {
            return ResourceInterruptionFragment().apply {
                arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                    putString("cjId", cjId)
                    putString("czlx", czlx)
                }
            }
        }
    }

    /**
     * Page sent to the server; 1 makes the response replace the list, any higher value makes it
     * append.
     */
    private var page = 1
    private lateinit var policeId: String
    private lateinit var cjId: String
    private lateinit var viewModel: AdditionalViewModel
    private val mAdapter by lazy {
        ResourceInterruptionAdapter(this,
            R.layout.react_native_item2
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId")?:""
        cjId=arguments?.getString("cjId")?:""
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this.requireContext()))
        // Scoped to this fragment, so its mEmergencyInfo stream carries only its own resource
        // list, not the traffic or emergency lists of the sibling fragments.
        viewModel = ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        mAdapter.loadMoreModule?.apply {
            // Load-more is not triggered while the first page does not fill the screen, so a short
            // list does not request page 2.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                page++
                onRefreshData()
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            startDetail(bean.jsonObject)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.mEmergencyInfo.observe(viewLifecycleOwner, Observer {
            // The spinner and the load-more footer are stopped for every status, failures
            // included, before the result is examined.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            mAdapter.loadMoreModule?.loadMoreComplete()
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data only shows an error toast; other statuses change
                    // nothing beyond stopping the indicators.
                    it.data?.let { list ->
                        if (page == 1) {
                            mAdapter.setNewData(list.toMutableList())
                        } else mAdapter.addData(list.toMutableList())
                    } ?: EasyToast.DEFAULT.show("服务器返回数据有误")
                }
                else -> {}
            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(Color.rgb(47, 223, 189))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener {
                page = 1
                onRefreshData()
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 768 is the one startDetail uses; only a result code of 769 reloads from
        // page 1.
        if (769 == resultCode && 768 == requestCode) {
            page = 1
            onRefreshData()
        }
    }

    fun onRefreshData() {
        try {
            // The type filter is a fixed comma-separated code list; exceptions thrown by the call
            // are printed and swallowed.
            viewModel.queryTrafficeInfo(policeId, page, "TXZD,GSZD,GDZD,RQZD,ZYZD")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes intentFlag 1 and the row JSON as a string, or a null extra when obj is null; request
     * code 768 routes the result to onActivityResult.
     */
    internal fun startDetail(obj: JSONObject?) {
        val intent = Intent(requireContext(), AddResourceInterruptionActivity::class.java)
        intent.putExtra("zqid", policeId)
        intent.putExtra("intentFlag", 1)
        intent.putExtra("data", obj?.toString())
        startActivityForResult(intent, 768)
    }
}
