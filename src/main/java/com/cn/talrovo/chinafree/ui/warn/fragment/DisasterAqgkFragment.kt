/*
 * Shows a case's safety-control panel and a paged list of received info, both driven by one
 * CaseDetailsViewModel. initData asks queryZqxx for the case record; when mCjXxData emits, the
 * first record is stored in mCJXXData, czdx and mbid are seeded from it, and refreshData loads the
 * list. Spinners, swipe-to-refresh, load-more, the template popup and the retry link all reuse the
 * shared page, infoType, intfoStatus, czdx and mbid fields, and most of them return early until
 * mCJXXData is set. mZbqrData fills the tip texts and a checklist, and the submit button sends the
 * checked rows.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ReceviceInfo
import kotlin.collections.ArrayList
import org.json.JSONObject

/**
 * Both ids come from fragment arguments, so build instances through newInstance.
 */
class DisasterAqgkFragment: CoreBaseFragment() {

    private lateinit var policeId: String
    /**
     * cjId is the key for both queryZqxx and the checklist submission in addDataInfo2Table.
     */
    private lateinit var cjId: String

    // 信息类型
    var infoType = "";
    /**
     * 信息状态
     * 0全部 1未接受 2已接受
     */
    var intfoStatus = 0
    /**
     * czdx and mbid start from the case record and are both overwritten with the id picked in the
     * template popup; refreshData sends both to the server.
     */
    var czdx = "";
    var mbid = "";
    /**
     * One-based page index, reset to 1 before every full reload and then replaced by the
     * response's current page.
     */
    var page = 1;

    /**
     * Setting a spinner adapter fires an initial onItemSelected; this one flag is shared by both
     * spinners, so only the first such callback across the two is skipped.
     */
    private var isFirst: Boolean = false

    //信息类型
    val infoTypelist: MutableList<String> = ArrayList()
    lateinit var viewModel: CaseDetailsViewModel

    /**
     * Template nodes for the popup; getMultData appends to it on each mAqgkmbList emission without
     * clearing it first.
     */
    val dataList = arrayListOf<RootNode>()

    companion object {
        // Puts the two ids into the arguments Bundle under "PoliceId" and "cjId", which onCreate
        // reads back; arguments survive fragment recreation.
        fun newInstance(zqid: String,cjId: String): DisasterAqgkFragment {
            val fragment = DisasterAqgkFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_aqgk
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so both lateinit ids are always assigned
        // before initView runs.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        // With this single entry the type spinner only offers position 0, so the safety-control
        // branch below is the one that runs.
        infoTypelist.add("安全管控")
        val mAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, infoTypelist)
        mAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = mAdapter
        requireView().findViewById<Spinner>(R.id.spinner_type).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!isFirst) {
                    isFirst = true
                    return
                }
                // mCJXXData is assigned only when mCjXxData emits; a selection made before that is
                // dropped without changing infoType.
                if (!this@DisasterAqgkFragment::mCJXXData.isInitialized) return
                infoType = infoTypelist[position]
                if("安全管控" == infoType){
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

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        val mStatusList = mutableListOf<String>()
        mStatusList.add("全部")
        mStatusList.add("未接受")
        mStatusList.add("已接受")
        val mStatusAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, mStatusList)
        mStatusAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_status).adapter = mStatusAdapter
        requireView().findViewById<Spinner>(R.id.spinner_status).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!isFirst) {
                    isFirst = true
                    return
                }
                // The status is stored before the guard, so a choice made before the case loads
                // still applies to later requests.
                intfoStatus = position
                if (!this@DisasterAqgkFragment::mCJXXData.isInitialized) return
                page = 1
                // This reload uses the shorter getReceviceInfo form, which omits the page size and
                // the case-type and template fields that refreshData sends.
                viewModel.getReceviceInfo(infoType, intfoStatus, mCJXXData.id, page) {
                    page = it?.current ?: 1
                    // A null response or null data list leaves an empty list.
                    mItemAdapter.setNewData(it?.data?.toMutableList())
                    // Load-more stays on while fetched rows are fewer than the total: current 2,
                    // size 10, total 25 gives 20 < 25, so it stays on; at current 3, 30 >= 25
                    // turns it off.
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = it != null && (it.current * it.size) < it.total
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        //安全管控模板
        requireView().findViewById<TextView>(R.id.tv_aqgkmb).setOnClickListener {
            if (!this@DisasterAqgkFragment::mCJXXData.isInitialized) return@setOnClickListener
            // The popup is capped at 80% of the screen height and 90% of the window width.
            XPopup.Builder(requireContext())
                .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * 0.9f).toInt())
                .asCustom(
                    SelectJigouPopupView(
                        requireContext(),
                        "选择安全模板",
                        dataList as MutableList<BaseNode>
                    ) { id, str ->
                        czdx = id
                        // The picked id is saved, sent with the case id and fbxxid (empty strings
                        // if null), and the empty placeholder is shown until mZbqrData emits again
                        // and swaps the content back in.
                        mbid = id
                        viewModel.submitmb(mCJXXData.id ?: "", mCJXXData.fbxxid ?: "", mbid)
                        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.ll_aqts_content).visibility = View.GONE
                        refreshData()
                    }).show()
        }

        requireView().findViewById<RadiusTextView>(R.id.rtv_zbqr_submit).setOnClickListener {
//             提交
            val sb = StringBuilder()
            val sbContent = StringBuilder()
            // Reads the "isChecked" flag written by each row's checkbox listener; codes are joined
            // with ASCII commas and names with full-width commas, e.g. rows "01" and "03" checked
            // give "01,03".
            mItemZbqrAdapter.data.forEachIndexed { index, jsonObject ->
                if(jsonObject.optBoolean("isChecked",false)){
                    sb.append(",").append(jsonObject.optString("zblxdm"))
                    sbContent.append("，").append(jsonObject.optString("zblxmc"))
                }
            }
            if(sb.isNotEmpty()){
                // Drops the leading separator that the loop adds before each entry; with nothing
                // checked both strings stay empty and are still submitted.
                sb.deleteCharAt(0)
            }
            if(sbContent.isNotEmpty()){
                sbContent.deleteCharAt(0)
            }
            // Sends cjId rather than the loaded record's id, so this path works without mCJXXData.
            viewModel.addDataInfo2Table(cjId, sb.toString(),sbContent.toString(),mbid)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mItemAdapter
        mItemAdapter.setEmptyView(EmptyView(requireContext()))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(Color.rgb(47, 223, 189))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!this@DisasterAqgkFragment::mCJXXData.isInitialized) return
                page = 1
                viewModel.getReceviceInfo(infoType, intfoStatus, mCJXXData.id, page) {
                    page = it?.current ?: 1
                    mItemAdapter.setNewData(it?.data?.toMutableList())
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = it != null && (it.current * it.size) < it.total
                }
            }
        })

        // Stops load-more from firing on its own when the first page does not fill the screen.
        mItemAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mItemAdapter.loadMoreModule?.setOnLoadMoreListener {
            // Asks for the page after the current one; the result's current value becomes the new
            // page, or 1 if the response is null.
            viewModel.getReceviceInfo(infoType, intfoStatus, mCJXXData.id, page + 1) {
                page = it?.current ?: 1
                // A null or empty page turns load-more off; otherwise the rows are appended and
                // the footer is reset so the next page can be requested.
                if (it == null || it.data.isNullOrEmpty()) {
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = false
                } else {
                    mItemAdapter.addData(it.data!!.toMutableList())
                    mItemAdapter.loadMoreModule?.isEnableLoadMore = (it.current * it.size) < it.total
                    mItemAdapter.loadMoreModule?.loadMoreComplete()
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_zbqr).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_zbqr).adapter = mItemZbqrAdapter

        // The panel starts in its empty state; mZbqrData hides it, and the retry link reruns
        // refreshData once the case is loaded.
        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_aqts_content).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_retry).setOnClickListener {
            if (!this@DisasterAqgkFragment::mCJXXData.isInitialized) return@setOnClickListener
            refreshData()
        }

    }

    /**
     * Created lazily on first use in initView; implementing LoadMoreModule is what gives this
     * adapter a loadMoreModule.
     */
    val mItemAdapter: BaseQuickAdapter<ReceviceInfo, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<ReceviceInfo, BaseViewHolder>(R.layout.item_info_recevice_layout),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: ReceviceInfo) {
                holder.setText(R.id.tv_title, item.title)
                if (!item.content.isNullOrEmpty()) {
                    // Every "|$|" marker in the content is removed before display.
                    var content = item.content!!.replace("|$|", "");
                    holder.setText(R.id.tv_content, content)
                    holder.setVisible(R.id.tv_content, true)
                } else {
                    // Empty or null content hides the row's text view and clears its text, so a
                    // reused row does not show the previous item's content.
                    holder.setGone(R.id.tv_content, true)
                    holder.setText(R.id.tv_content, "")
                }
                holder.setText(R.id.tv_time, DateUtils.getGTM2BJFormat(item.time))
            }
        }
    }

    private val mItemZbqrAdapter: BaseQuickAdapter<JSONObject, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_info_recevice_zbqr_layout) {
            override fun convert(holder: BaseViewHolder, item: JSONObject) {
                var tvDetail = holder.getView<TextView>(R.id.tv_detail)
                var tvCount = holder.getView<TextView>(R.id.tv_count)
                var checkBox = holder.getView<CheckBox>(R.id.checkBox)
                // The label is the "zblxmc" value followed by "ztmc" in full-width brackets.
                checkBox.text = item.optString("zblxmc") + "（" + item.optString("ztmc") + "）"
                // The listener writes the check state into the row's JSONObject, which the submit
                // button later reads; the box then shows that state, so a reused row shows its own.
                checkBox.setOnCheckedChangeListener{ _, isChecked ->
                    item.put("isChecked",isChecked)
                }
                checkBox.isChecked = item.optBoolean("isChecked", false)
                // Count and unit are joined directly: sl 3 and jldwmc "x" give "3x"; a missing
                // count shows 0.
                tvCount.text = item.optInt("sl" ,0).toString() + item.optString("jldwmc" ,"")
                tvDetail.text = "备注：" + item.optString("bz" ,"")
            }
        }
    }

    override fun initData() {
        super.initData()
        // A new view model is built here, and its LiveData observers below are all bound to the
        // view lifecycle.
        viewModel = CaseDetailsViewModel()
        // Starts the load whose result arrives through mCjXxData and unlocks the guarded handlers.
        viewModel.queryZqxx(cjId)
        // These observers are tied to the view's lifecycle, so they are removed when the view
        // is destroyed.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            // Every finished request stops the refresh spinner; a second value of -1 marks the
            // load-more footer as failed.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            if (it.second == -1) {
                mItemAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        viewModel.mCjXxData.observe(viewLifecycleOwner) {
            // Only the first record of the emitted list is used.
            mCJXXData = it[0]
            czdx = mCJXXData.czdx ?:""

            mbid = mCJXXData.mbid ?: ""
            // infoType is reset to the first entry here, and czdx and mbid must be assigned before
            // refreshData, which sends them.
            infoType = infoTypelist[0]
            if("安全管控" == infoType){
                requireView().findViewById<NestedScrollView>(R.id.nsv_zbqr).visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.GONE
                refreshData()
            }else{
                requireView().findViewById<NestedScrollView>(R.id.nsv_zbqr).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.VISIBLE
                page = 1
                // This branch always asks for status 0 and leaves the load-more setting as it was.
                viewModel.getReceviceInfo(infoType, 0, mCJXXData.id, page) {
                    page = it?.current ?: 1
                    mItemAdapter.setNewData(it?.data?.toMutableList())
                }
            }
        }
        viewModel.mZbqrData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_aqts).setText("安全提示："+it.optString("aqts"));
            requireView().findViewById<TextView>(R.id.tv_tsyd).setText("逃生引导："+it.optString("tsyd"));
            var zblb = arrayListOf<JSONObject>()
            // optJSONArray returns null if "zbmbxx" is absent, which the null check skips.
            var mbxx = it.optJSONArray("zbmbxx")
            if (mbxx != null) {
                for (i in 0 until mbxx.length()) {
                    var data = mbxx.getJSONObject(i)
                    zblb.add(data)
                }
            }
            // The checklist is replaced with fresh JSONObjects, so earlier check states are
            // dropped.
            mItemZbqrAdapter.setNewInstance(zblb)
            requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_aqts_content).visibility = View.VISIBLE
        }

        viewModel.getAqgkmb()

        viewModel.mAqgkmbList.observe(viewLifecycleOwner) {
            getMultData(it, dataList, 0)
        }
    }

    /**
     * Builds one SecondNode per JSON object, with id "id" and a title joined from "ajdjmc",
     * "ajlxmc" and "czdxmc", and appends each node to dataList; the caller ignores the returned
     * list.
     */
    private fun getMultData(
        rootNodes: List<JSONObject>,
        dataList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        var listSubItem: MutableList<RootNode> = arrayListOf()
        for (rootNode in rootNodes) {
            val titleEntity = SecondNode(rootNode.optString("id"),
                rootNode.optString("ajdjmc") + rootNode.optString("ajlxmc") + rootNode.optString("czdxmc"), jjType, "0")
            listSubItem.add(titleEntity)
            dataList!!.add(titleEntity)
        }
        return listSubItem
    }

    /**
     * Set only by the mCjXxData observer; the isInitialized checks above depend on that.
     */
    lateinit var mCJXXData: CJXXData
    /**
     * Reloads page 1 with a page size of 10 and the case's type, grade and template fields; a null
     * response leaves the list and page unchanged. Callers must ensure mCJXXData is set first.
     */
    fun refreshData() {
        page = 1;
        viewModel.getReceviceInfo(infoType, intfoStatus, mCJXXData.id, page,10, mCJXXData.ajlx, czdx,mCJXXData.ajdjbh, mbid) {
            if (it != null) {
                page = it.current
                mItemAdapter.setNewData(it.data?.toMutableList())
                mItemAdapter.loadMoreModule?.isEnableLoadMore = (it.current * it.size) < it.total
            }
        }
    }
}
