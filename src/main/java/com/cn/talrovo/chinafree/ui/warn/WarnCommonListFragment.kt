/*
 * Shows one tab of the case list: a swipe-to-refresh RecyclerView fed by WarnViewModel, with
 * paging, a filter popup and a tips popup that sums up the active filters and total count. Filters
 * live in this fragment's fields. Every load goes through getData, which sends them with
 * tabPosition and pageIndex to queryCJInfo. Results come back through the mCJXXInfoList observer,
 * which replaces the rows for page 1 and appends them otherwise; mRequestEnd reports when a
 * request ends. Filters change through the search popup, the clear button or onRefreshData, and
 * each of these reloads from page 1. RxBus save and update events reload at once when the tab is
 * visible, or else set needUpdate so that onResume reloads.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.event.PoliceStatisticeSearchEvent
import com.cn.talrovo.chinafree.event.SaveZqXxEvent
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.WarnSearchPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.librarybase.event.RxBus

import kotlinx.android.synthetic.main.fragment_warn_common_list.*

class WarnCommonListFragment : CoreBaseFragment() {
    // viewModels() scopes this to the fragment, so each tab instance has its own request state and
    // result stream.
    val viewModel: WarnViewModel by viewModels()

    // Created on first use in initView and reused for as long as the fragment lives.
    private val mAdapter: WarnCommonAdapter by lazy {
        WarnCommonAdapter(R.layout.rv_case_item)
    }

    // Filter values. An empty string means the filter is off, and each value is sent as-is to
    // queryCJInfo.
    private var startDate = ""
    private var endDate = ""
    private var ajlx = ""
    private var dept_id = ""
    private var mainDeptId = ""
    private var dept_name = ""
    private var xzqhbh = ""
    private var jdId = ""
    private var xzqhName = ""
    private var keyword = ""
    private var sfkq = ""
    // The 1-based page to request; getData reads it, so it must be set before each call.
    private var pageIndex = 1
    // Set when an edit event arrives while this tab is not visible, and consumed in onResume.
    private var needUpdate = false
    // Read from the index argument and passed to queryCJInfo with every request.
    var tabPosition = 0
    private var totalWarn = 0 //总警情数量

    // The last page result received; load-more works out the next page from its current.
    private var mPageData: PageEntity<CJXXData>? = null
    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.fragment_warn_common_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be made with arguments, as newInstance does; without them the !!
        // throws.
        tabPosition = arguments?.getInt("index", 0)!!
    }
    override fun initView() {
        rrl_search.setOnClickListener {
            showSearchDialog()
        }
        // Clearing resets every filter and hides the tips bar, then reloads page 1. The spinner is
        // turned on here because only the observers turn it off.
        iv_clear.setOnClickListener {
            keyword = ""
            startDate=""
            endDate=""
            ajlx = ""
            dept_id = ""
            dept_name =""
            xzqhbh =""
            jdId=""
            xzqhName=""
            sfkq=""
            pageIndex = 1
            tv_search.text = "点击筛选"
            swipeLayout?.isRefreshing = true
            rrl_tips.visibility = View.GONE
            getData()
        }
        rrl_tips.visibility = View.GONE
        // The popup lists only the non-empty filters, one per line, then a blank line and the
        // total from the last result. sfkq shows yes only for the value 1, and any other non-empty
        // value shows no.
        rrl_tips.setOnClickListener {
            val sb = StringBuilder()
            if (!keyword.isNullOrEmpty()) {
                sb.append("关键字：")
                sb.append(keyword)
                sb.append("\n")
            }
            if (!ajlx.isNullOrEmpty()) {
                sb.append("警情类型：")
                sb.append(Constant.JQLX[ajlx])
                sb.append("\n")
            }
            if (!dept_name.isNullOrEmpty()) {
                sb.append("机构：")
                sb.append(dept_name)
                sb.append("\n")
            }
            if (!xzqhName.isNullOrEmpty()) {
                sb.append("行政区划：")
                sb.append(xzqhName)
                sb.append("\n")
            }
            if (!startDate.isNullOrEmpty()) {
                sb.append("开始时间：")
                sb.append(startDate)
                sb.append("\n")
            }
            if (!endDate.isNullOrEmpty()) {
                sb.append("结束时间：")
                sb.append(endDate)
                sb.append("\n")
            }
            if (!sfkq.isNullOrEmpty()) {
                sb.append("是否为辖区外参与警情：")
                sb.append(if (sfkq=="1") "是" else "否")
                sb.append("\n")
            }
            //总数量
            sb.append("\n")
            sb.append("总数量：")
            sb.append(totalWarn)
            // Inflated fresh on each tap with no parent. The text is set after show, which still
            // works because it is the same view instance.
            val popupView: View = LayoutInflater.from(requireContext()).inflate(R.layout.pop_warn_tips, null)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true //点击外部消失
            popupWindow.isTouchable = true //设置可点击
            popupWindow.showAsDropDown(it) //弹出框显示的位置

            val tvTips = popupView.findViewById<RadiusTextView>(R.id.rtv_tips)
            tvTips.text = sb.toString()
        }
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = mAdapter
        // Load-more does not fire when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The next page follows the last page received, so a retry after a failed load-more
            // asks for the same page again; a refresh or new filter resets it to 1.
            pageIndex = (mPageData?.current ?: pageIndex) + 1
            getData()
        }
        // The spinner shows ahead of the first load, which initData starts.
        swipeLayout.isRefreshing = true
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.main_color))
        swipeLayout.setOnRefreshListener {
            pageIndex = 1
            getData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            // Opens the detail screen for the tapped record's id.
            NewCaseDetailsActivity.start(bean.id, requireContext())
        }
    }

    override fun initData() {
        super.initData()

        // observeForever keeps this observer active whatever the view's lifecycle state, so the
        // view references here use safe calls.
        viewModel.mCJXXInfoList.observeForever {
            mPageData = it
            swipeLayout?.isRefreshing = false
            // An empty page clears the rows, stops load-more and zeroes the total, even when it
            // was a later page. The empty view is set only when the server total is zero or less.
            if (it.data == null || it.data!!.isEmpty()) {
                mAdapter.setNewData(arrayListOf())
                if(it.total<=0){
                    mAdapter.setEmptyView(EmptyView(requireContext()))
                }

                mAdapter.loadMoreModule?.isEnableLoadMore = false
                totalWarn = 0
                rtv_tips?.text = totalWarn.toString()
            } else {
                // Page 1 replaces the rows and later pages append.
                if (it.current == 1) {
                    mAdapter.setNewData(it.data!!.toMutableList())
                } else {
                    mAdapter.addData(it.data!!.toMutableList())
                }

                // Load-more stays on while the rows so far fall short of the total: page 2 with
                // size 10 and total 25 gives 20 < 25, so it stays on, while page 3 gives 30, so it
                // turns off.
                mAdapter.loadMoreModule?.isEnableLoadMore = it.current * it.size < it.total
                mAdapter.loadMoreModule?.loadMoreComplete()
                totalWarn = it.total
                rtv_tips?.text = totalWarn.toString()
            }
        }
        // Any end of a request stops the spinner, and a second value of -1 marks the load-more as
        // failed so it can be retried.
        viewModel.mRequestEnd.observeForever {
            swipeLayout?.isRefreshing = false

            if (it.second == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        val dis = RxBus.toObservable(SaveZqXxEvent::class.java).subscribe {
            // userVisibleHint decides: the visible tab reloads page 1 now, and other tabs defer
            // the reload to onResume through needUpdate.
            if(userVisibleHint){
                pageIndex = 1
                getData()

            }else{
                needUpdate = true
            }
        }
        // The subscription is handed to viewModel.add along with the other two.
        viewModel.add(dis)
        val dis2 = RxBus.toObservable(UpdateZqXxEvent::class.java).subscribe {
            if(userVisibleHint){
                pageIndex = 1
                getData()
            }else{
                needUpdate = true
            }
        }
        viewModel.add(dis2)
        val dis3 = RxBus.toObservable(PoliceStatisticeSearchEvent::class.java).subscribe {

        }
        viewModel.add(dis3)

        // The first load asks for page 1 with the filters held at that moment, which may already
        // be set by onRefreshData.
        pageIndex = 1
        getData()
    }

    private fun getData() {
        viewModel.queryCJInfo(tabPosition, pageIndex, startDate = startDate, endDate = endDate, ajlx = ajlx, dept_id = dept_id,
                xzqhbh = xzqhbh, jdId = jdId, keyword = keyword, sfkq = sfkq)
    }

    override fun onResume() {
        super.onResume()
        // This resets pageIndex to 1 so the list reloads from the first page.
        if(needUpdate){
            pageIndex = 1
            getData()
            needUpdate = false
        }
    }

    private fun showSearchDialog() {
        // The popup opens filled with the current filters. Its callback copies the chosen values
        // back, mapping null to empty, and then refreshes.
        val searchPop = XPopup.Builder(requireContext())
                .asCustom(WarnSearchPopupView(requireContext(),
                        keyword, startDate, endDate, ajlx, dept_id, dept_name, sfkq, xzqhbh, xzqhName, jdId, { tempKeyword, tempStart, tempEnd, tempType, tempMainDeptId, tempDept, tempSfkq, tempXzqhbh, tempXzqhmc, tempXzqhJdid ->
                    keyword = tempKeyword
                    startDate = tempStart ?: ""
                    endDate = tempEnd ?: ""
                    ajlx = tempType
                    dept_id = tempMainDeptId ?: ""
                    dept_name = tempDept ?: ""
                    xzqhbh = tempXzqhbh ?: ""
                    jdId = tempXzqhJdid ?: ""
                    xzqhName = tempXzqhmc ?: ""
                    sfkq = tempSfkq ?: ""

                    rrl_tips.visibility = View.VISIBLE
                    setShowAndRefresh()
                }))
        searchPop.show()
    }

    // Builds the search bar text from the non-empty filters joined by commas, then reloads page 1.
    // For example, dept A and keyword k give A,k. sfkq is not part of this text.
    private fun setShowAndRefresh() {
        val sb = StringBuilder()
        if (!StringUtils.isEmpty(dept_name)) {
            sb.append(dept_name)
            sb.append(",")
        }
        if (!StringUtils.isEmpty(xzqhName)) {
            sb.append(xzqhName)
            sb.append(",")
        }
        if (!StringUtils.isEmpty(ajlx)) {
            sb.append(Constant.JQLX[ajlx])
            sb.append(",")
        }
        if (!StringUtils.isEmpty(startDate)) {
            sb.append(startDate)
            sb.append(",")
        }
        if (!StringUtils.isEmpty(endDate)) {
            sb.append(endDate)
            sb.append(",")
        }
        if (!StringUtils.isEmpty(keyword)) {
            sb.append(keyword)
            sb.append(",")
        }

        if (sb.isNotEmpty()) {
            // Drops the trailing comma left by the last part appended.
            sb.deleteCharAt(sb.toString().length - 1)
            tv_search.text = sb.toString()
            rrl_tips.visibility = View.VISIBLE
        } else {
            tv_search.text = "点击筛选"
            rrl_tips.visibility = View.GONE
        }
        swipeLayout?.isRefreshing = true

        pageIndex=1
        getData()
    }

    // Lets the parent push filters into this tab. Every filter field is replaced, and nothing is
    // merged with the old values.
    fun onRefreshData(mKeyword: String, mStartDate: String, mEndDate: String, mAjlx: String, mDeptId: String, mDeptName: String, mXzqhbh: String,
                      mJdId: String, mXzqhName: String, mSfkq: String) {
        keyword = mKeyword
        startDate = mStartDate
        endDate = mEndDate
        ajlx = mAjlx
        dept_id = mDeptId
        dept_name = mDeptName
        xzqhbh = mXzqhbh
        jdId = mJdId
        xzqhName = mXzqhName
        sfkq = mSfkq

        // A page whose view is not made yet loads with these filters when it is (initData).
        if (view != null) setShowAndRefresh()
    }

    companion object {
        /**
         * The index is stored in the arguments so that onCreate can read it back as tabPosition.
         */
        fun newInstance(index: Int): WarnCommonListFragment {
            val args = Bundle()

            args.putInt("index", index)
            val fragment = WarnCommonListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
