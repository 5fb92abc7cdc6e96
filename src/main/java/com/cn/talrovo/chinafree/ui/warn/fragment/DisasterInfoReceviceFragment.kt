/*
 * A fragment that loads a case record by the id passed in its arguments, then shows either a
 * paged, filterable list of received-info rows or a safety-control panel with checkable equipment
 * items and a template picker. initData builds the view model, asks for the record and the
 * templates, and observes their LiveData results. When the record arrives it is kept in mCJXXData
 * and the first list load runs. The spinners, swipe-to-refresh, load-more, retry and template
 * choice all call getReceviceInfo. They read and write the shared fields page, infoType,
 * intfoStatus, czdx and mbid, and most of them first check that mCJXXData has been set.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ReceviceInfo
import org.json.JSONObject

class DisasterInfoReceviceFragment : CoreBaseFragment() {

    companion object {
        /**
         * Puts zqid under the "PoliceId" key and cjId under "cjId"; onCreate reads both keys back.
         */
        fun newInstance(zqid: String, cjId: String): DisasterInfoReceviceFragment {
            val fragment = DisasterInfoReceviceFragment()
            val args = Bundle()
            args.putString("PoliceId", zqid)
            args.putString("cjId", cjId)
            fragment.arguments = args
            return fragment
        }
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_info_recevice
    }

    private var policeId: String? = null
    private lateinit var cjId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so neither field is ever null after
        // onCreate; reading the lateinit cjId before this line would throw.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }
    /**
     * Set only by the mCjXxData observer from the first element of the result. It arrives
     * asynchronously, so listeners check isInitialized before they use it.
     */
    internal lateinit var mCJXXData: CJXXData
    override fun initView() {
        // The list holds a single entry, so infoType is "涉消舆情" and the else branch runs: the list
        // is shown and the safety panel and template button are hidden. The "安全管控" branch needs
        // that string to be in the list.
        infoTypelist.add("涉消舆情")
        infoType = infoTypelist[0]
        if (infoType == "安全管控"){
            requireView().findViewById<NestedScrollView>(R.id.nsv_zbqr).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_aqgkmb).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.GONE
        }else{
            requireView().findViewById<NestedScrollView>(R.id.nsv_zbqr).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_aqgkmb).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.VISIBLE
        }
        val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, infoTypelist)
        spinnerAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = spinnerAdapter
        requireView().findViewById<Spinner>(R.id.spinner_type).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinners call onItemSelected once when they are first laid out. isFirst is
                // shared with the status spinner, so only the first such call from either spinner
                // is swallowed here.
                if (!isFirst){
                    isFirst = true
                    return
                }
                if (!this@DisasterInfoReceviceFragment::mCJXXData.isInitialized){
                    return
                }
                // The position indexes infoTypelist directly, so the spinner and the list must
                // stay the same size and order.
                infoType = infoTypelist[position]
                if (infoType == "安全管控"){
                    requireView().findViewById<NestedScrollView>(R.id.nsv_zbqr).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_aqgkmb).visibility = View.VISIBLE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.GONE
                }else{
                    requireView().findViewById<NestedScrollView>(R.id.nsv_zbqr).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_aqgkmb).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.VISIBLE
                }
                refreshData()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        val listStatus = mutableListOf<String>()
        listStatus.add("全部")
        listStatus.add("未接受")
        listStatus.add("已接受")

        val spinnerAdapterStatus = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, listStatus)
        spinnerAdapterStatus.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_status).adapter = spinnerAdapterStatus
        requireView().findViewById<Spinner>(R.id.spinner_status).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (!isFirst){
                    isFirst = true
                    return
                }
                // Positions map to 0 全部, 1 未接受, 2 已接受. The value is stored before the guard, so a
                // choice made before the record loads is still used by later queries.
                intfoStatus = position
                if (!this@DisasterInfoReceviceFragment::mCJXXData.isInitialized){
                    return
                }
                page = 1
                // This query resets to page 1 and replaces the list; a null result clears the list.
                viewModel.getReceviceInfo(infoType,intfoStatus,mCJXXData.id,page){
                    this@DisasterInfoReceviceFragment.page = it?.current ?: 1
                    mItemAdapter.setNewData(it?.data?.toMutableList())
                    // More pages exist while the rows already fetched are fewer than the total.
                    // For example, current 2 and size 10 against total 25 gives 20 < 25, so
                    // load-more stays on; at current 3 it is 30, so load-more turns off.
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = (it != null && it.current * it.size < it.total)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        // Opens a popup capped at 80% of the screen height and 90% of the window width. dataList
        // is cast to MutableList<BaseNode> so the template nodes built by getMultData can be
        // shown.
        requireView().findViewById<TextView>(R.id.tv_aqgkmb).setOnClickListener {
            XPopup.Builder(requireContext())
                .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt())
                .asCustom(SelectJigouPopupView(requireContext(), "选择安全模板",
                    dataList as MutableList<BaseNode>){id, name ->
                    czdx = id
                    // The chosen id goes into both czdx and mbid, so later refreshData queries and
                    // the submit button use it. The panel then falls back to the empty placeholder
                    // until mZbqrData delivers new content.
                    mbid = id
                    viewModel.submitmb(mCJXXData.id ?: "", mCJXXData.fbxxid ?: "", mbid)
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_aqts_content).visibility = View.GONE
                    refreshData()
                }).show()
        }

        // Joins the checked equipment items into an id string and a name string. Each value gets a
        // separator in front, and the first separator is removed afterwards. For example, checked
        // A and B give ",A,B", which becomes "A,B". With nothing checked both strings stay empty
        // and deleteCharAt is skipped.
        requireView().findViewById<RadiusTextView>(R.id.rtv_zbqr_submit).setOnClickListener {
            val idsb = StringBuilder()
            val nameSb = StringBuilder()
            mItemZbqrAdapter.data.forEach {
                if (it.optBoolean("isChecked",false)){
                    idsb.append(",")
                    idsb.append(it.optString("zblxdm"))
                    // Names are joined with a full-width comma, while ids use an ASCII comma.
                    nameSb.append("，")
                    nameSb.append(it.optString("zblxmc"))
                }
            }

            if (idsb.isNotEmpty()) {
                idsb.deleteCharAt(0)
            }
            if (nameSb.isNotEmpty()) {
                nameSb.deleteCharAt(0)
            }
            // Sends the cjId from the arguments, not mCJXXData.id, together with the template id
            // currently held in mbid.
            viewModel.addDataInfo2Table(cjId, idsb.toString(), nameSb.toString(), mbid)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mItemAdapter
        }
        mItemAdapter.setEmptyView(EmptyView(requireContext()))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(Color.rgb(47, 223, 189))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!this@DisasterInfoReceviceFragment::mCJXXData.isInitialized){
                    return
                }

                // Pull-to-refresh starts again from page 1 and replaces the rows. A null result
                // clears the list and turns load-more off.
                page = 1
                viewModel.getReceviceInfo(infoType,intfoStatus,mCJXXData.id,page){
                    this@DisasterInfoReceviceFragment.page = it?.current ?: 1
                    mItemAdapter.setNewData(it?.data?.toMutableList())
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = (it != null && it.current * it.size < it.total)
                }
            }
        })
        // Load-more does not fire while the first page fails to fill the screen.
        mItemAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mItemAdapter.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                // Asks for the page after the last one returned. This handler does not check
                // isInitialized, unlike the others.
                viewModel.getReceviceInfo(infoType,intfoStatus,mCJXXData.id,page + 1){
                    this@DisasterInfoReceviceFragment.page  = it?.current ?: 1
                    // A non-empty page is appended and the more-pages test is run again. An empty
                    // or null page turns load-more off. A failed request is reported separately,
                    // through mRequestEnd.
                    if (!it?.data.isNullOrEmpty()) {
                        // The non-empty check above guarantees data is non-null here.
                        mItemAdapter.addData(it?.data?.toMutableList()!!)
                        mItemAdapter.loadMoreModule?.isEnableLoadMore = (it.current * it.size < it.total)
                        mItemAdapter.loadMoreModule?.loadMoreComplete()
                    } else {
                        mItemAdapter.loadMoreModule?.isEnableLoadMore = false
                    }
                }
            }
        })

        // Equipment items are laid out in two columns.
        requireView().findViewById<RecyclerView>(R.id.rv_zbqr).run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mItemZbqrAdapter
        }
        // The panel starts on the empty placeholder; its retry link runs refreshData, and the
        // mZbqrData observer swaps the content in.
        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_aqts_content).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_retry).setOnClickListener {
            refreshData()
        }
    }


    /**
     * Shared by both spinners' first-selection check; once true it is never set back to false.
     */
    internal var isFirst: Boolean = false
    internal lateinit var viewModel: CaseDetailsViewModel
    internal var infoType = ""
    internal var intfoStatus = 0
    internal var czdx = ""
    internal var mbid = ""
    /**
     * Holds the current value the server returned, not a count of requests, and falls back to 1
     * when a result is null.
     */
    internal var page = 1
    internal val infoTypelist = mutableListOf<String>()
    override fun initData() {
        super.initData()
        // Built directly rather than taken from a ViewModelStore, so its state is not kept when
        // the fragment is recreated.
        viewModel = CaseDetailsViewModel()
        viewModel.queryZqxx(cjId)
        // Tied to the view's lifecycle, so these callbacks stop, and are removed, when the view is
        // gone; requireView() is only reached while it exists.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) { pair ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            // Every request end stops the refresh spinner; a second value of -1 also marks the
            // pending load-more as failed so it can be retried.
            if (pair.second == -1) {
                mItemAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        viewModel.mCjXxData.observe(viewLifecycleOwner) {
            // An empty list would throw IndexOutOfBoundsException here.
            mCJXXData = it[0]
            // The record's own czdx and mbid become the defaults until a template is picked.
            czdx = mCJXXData.czdx ?: ""
            mbid = mCJXXData.mbid ?: ""
            infoType = infoTypelist[0]
            if (infoType == "安全管控") {
                requireView().findViewById<NestedScrollView>(R.id.nsv_zbqr).visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                    View.GONE
                refreshData()
            } else {
                requireView().findViewById<NestedScrollView>(R.id.nsv_zbqr).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                    View.VISIBLE

                page = 1
                // The first load always asks for status 0, whatever the status spinner shows. It
                // also leaves the load-more setting untouched.
                viewModel.getReceviceInfo(infoType, 0, mCJXXData.id, page) {
                    this@DisasterInfoReceviceFragment.page = it?.current ?: 1
                    mItemAdapter.setNewData(it?.data?.toMutableList())
                }
            }
        }
        viewModel.mZbqrData.observe(viewLifecycleOwner) {
            // Missing keys render as the label followed by an empty string, because optString is
            // used.
            requireView().findViewById<TextView>(R.id.tv_aqts).text = "安全提示：${it.optString("aqts")}"
            requireView().findViewById<TextView>(R.id.tv_tsyd).text = "逃生引导：${it.optString("tsyd")}"
            val listZbqr = mutableListOf<JSONObject>()
            // getJSONArray throws JSONException when "zbmbxx" is absent or not an array, so the
            // ?.run never sees null.
            it.getJSONArray("zbmbxx")?.run {
                for (i in 0 until this.length()) {
                    val item = this.getJSONObject(i)
                    listZbqr.add(item)
                }
            }
            mItemZbqrAdapter.setNewInstance(listZbqr)
            requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_aqts_content).visibility = View.VISIBLE
        }

        // The request is sent before the observer is attached. Each emission appends nodes to
        // dataList without clearing it.
        viewModel.getAqgkmb()
        viewModel.mAqgkmbList.observe(viewLifecycleOwner) {
            getMultData(it, dataList, 0)
        }
    }

    /**
     * Unlike the spinner and pull-to-refresh paths, this query passes a page size of 10 and the
     * record's ajlx and ajdjbh, plus the current czdx and mbid. It needs mCJXXData to be set, or
     * the lateinit read throws.
     */
    internal fun refreshData() {
        page = 1
        viewModel.getReceviceInfo(
            infoType,
            intfoStatus,
            mCJXXData.id,
            page,
            10,
            mCJXXData.ajlx,
            czdx,
            mCJXXData.ajdjbh,
            mbid
        ) {
            // A null result leaves the current rows and the load-more state unchanged.
            if (it != null) {
                this@DisasterInfoReceviceFragment.page = it.current
                mItemAdapter.setNewData(it.data?.toMutableList())
                mItemAdapter.loadMoreModule?.isEnableLoadMore = (it.current * it.size < it.total)
            }
        }

    }

    /**
     * Built lazily and made a LoadMoreModule, so loadMoreModule is available to the listeners
     * above. convert binds no fields, so each row shows the layout as inflated.
     */
    internal val mItemAdapter: BaseQuickAdapter<ReceviceInfo, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ReceviceInfo, BaseViewHolder>(R.layout.item_info_recevice_layout), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: ReceviceInfo) {
            }
        }
    }

    /**
     * Each item is a JSONObject from "zbmbxx". The checked state is stored on that object under
     * "isChecked", which the submit button later reads.
     */
    private val mItemZbqrAdapter by lazy {
         object : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_info_recevice_zbqr_layout) {
            override fun convert(holder: BaseViewHolder, item: JSONObject) {
                val tvDetail = holder.getView<TextView>(R.id.tv_detail)
                val checkbox = holder.getView<CheckBox>(R.id.checkBox)
                checkbox.text = item.optString("zblxmc") + "（${item.optString("ztmc")}）"
                // remember the checked state on the item itself for the submit button
                checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.put("isChecked", isChecked)
                }
                // The new listener is attached before this assignment. Restoring the state on a
                // recycled row therefore writes only into the current item, never into the item
                // the row showed before.
                checkbox.isChecked = item.optBoolean("isChecked", false)
                // Shows the count "sl" followed by the unit name, then a note line. Missing fields
                // give 0 and empty text.
                tvDetail.text =
                    "${item.optInt("sl", 0)}${item.optString("jldwmc", "")}\n备注：${
                        item.optString("bz", "")
                    }"
            }
        }
    }

    /**
     * A flat list of SecondNode entries that the template popup shows. It is filled only by
     * getMultData.
     */
    internal val dataList = ArrayList<RootNode>()
    /**
     * Turns each template object into a SecondNode. The node's id is the template id, and its
     * title joins ajdjmc, ajlxmc and czdxmc. Each node is added both to a new list, which is
     * returned, and to dataList.
     */
    private fun getMultData(
        rootNodes: List<JSONObject>,
        dataList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        val listSubItem = mutableListOf<RootNode>()
        rootNodes.forEachIndexed { index, rootNode ->
            val titleEntity =
                SecondNode(rootNode.optString("id"), rootNode.optString("ajdjmc") + rootNode.optString("ajlxmc") + rootNode.optString("czdxmc"), jjType, "0")
            listSubItem.add(titleEntity)
            // The only caller passes the non-null field, so the !! never throws there.
            dataList!!.add(titleEntity)
        }
        return listSubItem
    }
}
