/*
 * Shows a paged, pull-to-refresh list of disaster-situation records for one incident id and opens
 * the editor activity for a tapped record. Data comes from AdditionalViewModel, shared with the
 * host activity, through two LiveData observers that update the adapter, the refresh spinner and
 * the load-more state, while requests go out through queryDisasterSituation with the page number
 * held in page. initView must run before initData, because the observers use viewModel, which
 * initView assigns. It also provides addStringNotNull, which the adapter uses to build row
 * summaries.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AddDisasterSituationActivity
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_feedback.*
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class DisasterSituationFragment : CoreBaseFragment() {

    companion object {
        /**
         * Stores both ids in the arguments bundle under PoliceId and cjId, the keys onCreate reads
         * back.
         */
        fun newInstance(zqid: String, cjId: String): DisasterSituationFragment {
            val fragment = DisasterSituationFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var policeId: String
    private lateinit var cjId: String
    lateinit var viewModel: AdditionalViewModel
    private var page = 1
    private val mAdapter by lazy {
        DisasterSituationAdapter(this, R.layout.lvitem_disaster_situation_base)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so both lateinit fields are always set
        // after onCreate.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Scoped to the activity, so the same ViewModel instance and its LiveData are shared with
        // anything else in that activity that asks for AdditionalViewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(AdditionalViewModel::class.java)
        // Load more is not triggered on its own when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // page only advances when a response arrives, so triggers fired before then request
            // the same next page.
            viewModel.queryDisasterSituation(policeId, page + 1);
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            val js = JSONObject(Gson().toJson(bean))
            val mIntent = Intent(requireContext(), AddDisasterSituationActivity::class.java)
            mIntent.putExtra("zqid", policeId)
            mIntent.putExtra("szdid", bean.id)
            mIntent.putExtra("intentFlag", 1)
            // Request code 0x300 is matched in onActivityResult to decide whether to refresh.
            startActivityForResult(mIntent, 0x300)
        }
    }

    override fun initData() {
        super.initData()
        // These observers are tied to the view lifecycle, so they are removed with the
        // fragment's view.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            swipeLayout?.isRefreshing = false
            // A second value of -1 marks a failed request, so the load-more footer shows failure;
            // the spinner stops either way.
            if (it.second.toInt() == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        viewModel.mDisasterSituationInfo.observe(viewLifecycleOwner) {
            swipeLayout?.isRefreshing = false
            mAdapter.loadMoreModule?.loadMoreComplete()
            // page follows the server's current page, defaulting to 1; page 1 replaces the list
            // and later pages append to it.
            page = it?.current ?: 1
            it.data?.let { data ->
                mAdapter.run {
                    if (page == 1) {
                        setNewData(data.toMutableList())
                    } else {
                        addData(data.toMutableList())
                    }
                }
            } ?: EasyToast.DEFAULT.show("服务器返回数据有误")
            // More pages remain while current times size is below total, e.g. current 2, size 10,
            // total 25 gives 20 < 25, so load more stays on; current 3 gives 30 and turns it off.
            mAdapter.loadMoreModule?.isEnableLoadMore = (
                it.current * it.size < it.total
            )
        }
        //设置刷新圆圈的颜色
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        //设置刷新监听
        swipeLayout.setOnRefreshListener {
            onRefreshData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from the editor started with request 0x300 and result 769 reloads the
        // first page.
        if (769 == resultCode && 0x300 == requestCode) onRefreshData()
    }

    fun onRefreshData(){
        // Callers may reach this before initView assigns viewModel; in that case the query runs
        // once after 500 ms on an RxJava timer.
        if (this::viewModel.isInitialized) {
            page = 1
            viewModel.queryDisasterSituation(policeId, page)
        } else {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    page = 1
                    viewModel.queryDisasterSituation(policeId, page)
                }
        }
    }

    /**
     * Appends header, data and optional unit only when data is non-null and its text is non-empty,
     * then a newline unless nextLine is false or the builder already ends with one. Example:
     * header "受灾点地址：" with null data appends nothing.
     */
    fun addStringNotNull(sb: StringBuilder, header: String?, data: Any?, unit: String? = "", nextLine: Boolean = true){
        data?.run {
            if (this.toString().isNotEmpty()) {
                sb.append(header ?: "")
                sb.append(data)
                if (unit?.isNotEmpty() == true) {
                    sb.append(unit)
                }
                if (nextLine && !sb.endsWith("\n")) {
                    sb.append("\n")
                }
            }
        }
    }
}
