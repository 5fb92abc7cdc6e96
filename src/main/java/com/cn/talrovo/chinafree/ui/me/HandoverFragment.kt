/*
 * Shows a paged, filterable list of handover records that it loads through HandoverViewModel. A
 * spinner sets the status code typeZt, two date labels set the range, and the type argument from
 * newInstance is sent with every request. onRefreshData asks for page 1 after a swipe, a filter or
 * date change, a confirm, or a return from the edit screen. The load-more listener asks for the
 * following pages. Both kinds of result arrive through mJjbInfoList, whose observer replaces the
 * list for page 1 and appends for any later page.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.JjbInfo
import com.vincent.abcl.library_core.entity.PageEntity
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class HandoverFragment : CoreBaseFragment() {


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_handover
    }

    /**
     * Assigned in initData. The load-more listener, onRefreshData and the adapter's confirm path
     * all read it, so they must not run before that assignment.
     */
    lateinit var viewModel: HandoverViewModel
    private lateinit var type: String
    /**
     * Status sent to getJjbList. It starts at 1, which matches spinner position 0.
     */
    private var typeZt = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("type") ?: ""
    }

    /**
     * Spinner selection events are skipped until the first one has been seen.
     */
    private var isFirst = false
    private var mPageData: PageEntity<JjbInfo>? = null

    override fun initView() {
        val typeList = mutableListOf<String>().apply {
            add(("待确认"))
            add(("草稿"))
            add(("已确认"))
        }
        val spinnerAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_simple_spinner, typeList)
        spinnerAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = spinnerAdapter
        requireView().findViewById<Spinner>(R.id.spinner_type).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A Spinner reports its initial selection once it is laid out. Skipping that first
                // event avoids a refresh for the default item.
                if (!isFirst) {
                    isFirst = true
                    return
                }
                // Spinner positions do not match status codes directly: position 0 gives 1,
                // position 1 gives 0, and position 2 gives 2.
                typeZt = when (position) {
                    0 -> 1
                    1 -> 0
                    else -> 2
                }
                onRefreshData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).setOnClickListener {
            setSelectDate(requireView().findViewById<RadiusTextView>(R.id.rtv_time_start))
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).setOnClickListener {
            setSelectDate(requireView().findViewById<RadiusTextView>(R.id.rtv_time_end))
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Load-more is not triggered on its own when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // Requests the page after the last one received. While mPageData is still null this is
            // 0 + 1, which is page 1.
            viewModel.getJjbList(
                typeZt, type,
                (mPageData?.current ?: 0) + 1,
                requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text as String,
                requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).text as String
            )
        }
        // The tapped record is serialized with Gson and passed as "data" with intentFlag 1.
        // Request code 768 is checked again in onActivityResult.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            val beanJson = JSONObject(Gson().toJson(bean))
            val intent = Intent(requireContext(), AddHandoverActivity::class.java)
            intent.putExtra("intentFlag", 1)
            intent.putExtra("data", beanJson.toString())
            startActivityForResult(intent, 768)
        }
    }

    override fun initData() {
        super.initData()
        viewModel = HandoverViewModel()
        // Starts the first load through the load-more listener set in initView. mPageData is null
        // at this point, so page 1 is requested.
        mAdapter.loadMoreModule?.loadMoreToLoading()
        // Observed with the view lifecycle owner, so this callback stops once the view is
        // destroyed.
        viewModel.mJjbInfoList.observe(viewLifecycleOwner) {
            // Stores the latest page so that the next load-more can compute current + 1.
            mPageData = it
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            // An empty page clears the list and disables load-more. The empty view is set again
            // only when the server reports a total of 0 or less.
            if (it.data.isNullOrEmpty()) {
                mAdapter.setNewData(mutableListOf())
                if (it.total <= 0) {
                    mAdapter.setEmptyView(EmptyView(requireContext()))
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                // Page 1 replaces the list, as after a refresh or filter change, while any later
                // page is appended.
                if (it.current == 1)
                    mAdapter.setNewData(it.data!!.toMutableList())
                else
                    mAdapter.addData(it.data!!.toMutableList())
                // Load-more stays enabled while the rows received so far are fewer than the total.
                // For example, with size 10 and total 25, page 2 gives 20 < 25 and stays on, while
                // page 3 gives 30 ≥ 25 and turns it off.
                mAdapter.loadMoreModule?.isEnableLoadMore = (it.current * it.size < it.total)
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            // A second value of -1 marks the failed request as a load-more failure, so the footer
            // can offer a retry.
            if (it.second == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            Color.rgb(
                47, 223,
                189
            )
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            onRefreshData()
        }
    }

    /**
     * 设置时间
     */
    private fun setSelectDate(selectDate: RadiusTextView) {
        val endDate = Date()
        // This date, one year from now, is passed to PickUtil.selectDate as its end date.
        endDate.year = endDate.year + 1
        // When the label is empty the picker opens on today's date; otherwise it opens on the date
        // the label already shows, which must be in yyyy-MM-dd format to parse.
        val dateText = if (selectDate.text.isNullOrEmpty()) {
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        } else {
            selectDate.text.toString()
        }
        PickUtil.selectDate(
            activity, endDate, SimpleDateFormat("yyyy-MM-dd").parse(dateText), false
        ) {
            selectDate.text = SimpleDateFormat("yyyy-MM-dd").format(it)
            // A picked date triggers a refresh only once a start date exists, so choosing only an
            // end date does not reload the list.
            if (requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text.toString().isNotEmpty())
                onRefreshData()
        }
    }


    /**
     * 刷新数据
     */
    fun onRefreshData() {
        // Always asks for page 1 with the current filter and the label texts, which may be empty
        // strings.
        viewModel.getJjbList(
            typeZt,
            type,
            1,
            requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).text.toString(),
            requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).text.toString()
        )
    }

    /**
     * Created lazily on first use, which is in initView or initData, whichever reads it first.
     */
    private val mAdapter by lazy {
        HandoverAdapter(this, R.layout.item_handover)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the screen opened from a row tap, request code 768, returns result
        // code 769.
        if (769 == resultCode && 768 == requestCode) {
            onRefreshData()
        }
    }

    companion object {
        /**
         * The type string is stored in the arguments, and onCreate reads it back into type; it
         * defaults to an empty string when missing.
         */
        fun newInstance(type: String): HandoverFragment {
            val fragment = HandoverFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
