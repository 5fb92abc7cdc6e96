/*
 * Shows a paged list of emergency records for one policeId and opens a record in
 * AddNewEmergencyActivity. onCreate reads the arguments, initView wires the list, adapter, view
 * model and load-more, and initData observes mEmergencyInfo and sets up swipe refresh. initData
 * uses viewModel, so initView must run first. Every request goes through onRefreshData with the
 * current page. Swipe refresh and a returning detail screen reset page to 1, load-more raises it,
 * and the observer replaces or appends rows depending on that value.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AddNewEmergencyActivity
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.Status
import kotlinx.android.synthetic.main.fragment_feedback.*
import org.json.JSONObject

class NewEmergencyFragment : CoreBaseFragment() {

    private lateinit var viewModel: AdditionalViewModel
    private lateinit var policeId: String
    private lateinit var cjId: String
    /**
     * One-based page number. It is shared by the request in onRefreshData and the observer that
     * decides between replacing and appending.
     */
    private var page = 1

    /**
     * Built on first use in initView. Later accesses return the same instance, which the observer
     * fills.
     */
    private val mAdapter: NewEmergencyAdapter by lazy {
        NewEmergencyAdapter(this, R.layout.item_receive_additional)
    }

    /**
     * Request code 768 must match the check in onActivityResult. When obj is null, the "data"
     * extra is null.
     */
    internal fun startDetail(obj: JSONObject?) {
        startActivityForResult(
            Intent(requireContext(), AddNewEmergencyActivity::class.java).apply {
                putExtra("zqid", policeId)
                putExtra("intentFlag",1)
                putExtra("data", obj?.toString())
            }, 768)
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feedback
    }

    companion object {
        /**
         * The argument keys here must match the ones onCreate reads.
         */
        fun newInstance(zqid: String, cjId: String, czlx: String): NewEmergencyFragment {
            return NewEmergencyFragment().apply {
                arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                    putString("cjId", cjId)
                    putString("czlx", czlx)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so the lateinit fields are always set before
        // initView and the requests use them.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // The view model is scoped to this fragment, so its emergency data is not replaced by
        // the traffic or resource lists of the sibling fragments.
        viewModel = ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // page is raised before the request, so after the first page the next request asks for
            // page 2 and the observer appends its rows.
            page++
            onRefreshData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            startDetail(bean.jsonObject)
        }
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this fragment's view lifecycle and is removed with the view;
        // page decides whether a result replaces the list or is appended.
        viewModel.mEmergencyInfo.observe(viewLifecycleOwner, Observer {
            // The refresh spinner and the load-more footer are stopped on every emission, whether
            // the request succeeded or not.
            swipeLayout?.isRefreshing = false
            mAdapter.loadMoreModule?.loadMoreComplete()
            if (it.status == Status.SUCCESS) {
                // A SUCCESS result with null data shows an error toast and leaves the list as it
                // was.
                it.data?.let {
                    if (page == 1) {
                        // On page 1, the whole list is replaced, which clears rows from earlier
                        // pages after a refresh.
                        mAdapter.setNewData(it.toMutableList())
                    } else {
                        mAdapter.addData(it.toMutableList())
                    }
                } ?: EasyToast.DEFAULT.show("服务器返回数据有误")
            }
        })

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // Resets to the first page so the next result replaces the list instead of appending to
        // it.
        swipeLayout.setOnRefreshListener {
            page = 1
            onRefreshData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload from the first page when the detail screen reports a change
        if (769 == resultCode&&768 == requestCode) {
            page = 1
            onRefreshData()
        }
    }

    /**
     * Any exception thrown by queryEmergencyInfo is printed and swallowed, so the caller never
     * sees it.
     */
    fun onRefreshData() {
        try {
            viewModel.queryEmergencyInfo(policeId, page)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
