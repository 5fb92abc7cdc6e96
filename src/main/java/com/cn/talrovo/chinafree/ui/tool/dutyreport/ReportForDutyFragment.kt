/*
 * Shows a paged, pull-to-refresh list of shift-handover records for the category passed in as
 * "type", and lets the user confirm or reject a pending handover from each row. A single page
 * counter ties the flow together. onRefreshData resets it to 1 and the load-more listener
 * increments it. The mJjbInfoList observer uses it to decide between replacing and appending rows,
 * and the mRequestEnd observer steps it back when a later page fails. Reloads are triggered by the
 * swipe gesture, an RxBus ReceiveOwnMessageEvent, a confirm or reject callback, a matching
 * activity result and a chosen date; the RxBus subscription is disposed in onDestroyView.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.event.ReceiveOwnMessageEvent
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.ZbbbInfo
import com.vincent.abcl.librarybase.event.RxBus
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.fragment_report_for_duty.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 *  description : 交接班界面
 */
class ReportForDutyFragment : CoreBaseFragment() {

    companion object {
        /**
         * Puts the category into the arguments bundle so onCreate can read it back into type; if
         * the argument is absent, type becomes an empty string.
         */
        fun newInstance(type: String): ReportForDutyFragment {
            val fragment = ReportForDutyFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in initData; the load-more listener and the row buttons call into it, so they depend
     * on initData having run before they fire.
     */
    lateinit var viewModel: ReportForDutyViewModel
    /**
     * Sent as the first argument of every list request; nothing in this class changes it from 1.
     */
    private var typeZt = 1
    private lateinit var type: String
    /**
     * Page of the last list request: 1 makes the observer replace the rows, and any larger value
     * makes it append them.
     */
    private var page = 1
    private var isFirst = false
    /**
     * Holds the disposer of the RxBus subscription so onDestroyView can stop events after the view
     * is gone.
     */
    private var stopBus: (() -> Unit)? = null

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_report_for_duty
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("type") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // With isEnableLoadMoreIfNotFullPage off, the footer does not ask for more rows when the
        // first page does not fill the screen.
        mAdapter.loadMoreModule?.run {
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener { //加载更多
                // Incremented before the request so the observer sees page > 1 and appends; if the
                // request fails, the mRequestEnd observer steps it back.
                page++
                viewModel.getJjbList(typeZt, type, page, rtv_time_start.text as String, rtv_time_end.text as String)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            var bean = mAdapter.getItem(position)

            // The row is serialized through Gson to a JSON string and sent with intentFlag 1;
            // request code 768 is matched in onActivityResult to reload the list.
            val beanJson = JSONObject(Gson().toJson(bean))
            val intent = Intent(requireContext(), AddReportForDutyActivity::class.java)
            intent.putExtra("intentFlag", 1)
            intent.putExtra("data", beanJson.toString())
            startActivityForResult(intent, 768)
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ReportForDutyViewModel()
        mAdapter.loadMoreModule?.loadMoreToLoading()
        viewModel.mJjbInfoList.observeForever {
            swipeLayout?.isRefreshing = false
            // A null or empty result on page 1 clears the list and shows the empty view, while on
            // later pages the rows already loaded stay. In both cases load-more is switched off,
            // so page 3 returning nothing leaves pages 1–2 visible with paging ended.
            if (it.isNullOrEmpty()) { //无数据
                if (page == 1) {
                    mAdapter.setNewData(mutableListOf())
                    mAdapter.setEmptyView(EmptyView(requireContext()))
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                if (page == 1) {
                    mAdapter.setNewData(it.toMutableList())
                } else {
                    mAdapter.addData(it.toMutableList())
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = true
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        viewModel.mRequestEnd.observeForever() {
            swipeLayout?.isRefreshing = false
            // A second value of -1 marks a failed request; stepping page back lets the next
            // load-more ask for the same page again, e.g. failing at 3 leaves 2, and the retry
            // increments it back to 3.
            if (it.second == -1) {
                if (page > 1) page--
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener {
            onRefreshData()
        }

        // Any own-message event reloads from page 1; the disposable is also registered with the
        // view model and its disposer is kept in stopBus.
        val disposable = RxBus.toObservable(ReceiveOwnMessageEvent::class.java).subscribe() {
            page = 1
            onRefreshData()
        }
        viewModel.add(disposable)
        stopBus = { disposable.dispose() }
        // The first load runs only after both observers are attached, so its result is received.
        onRefreshData()
    }

    override fun onDestroyView() {
        // Disposes the subscription and clears the reference, so a second call does nothing.
        stopBus?.invoke()
        stopBus = null
        super.onDestroyView()
    }

    /**
     * Opens a date picker for a start or end field, with an upper bound one year from today,
     * starting at the field's text or at today when it is empty; non-empty text must be in
     * yyyy-MM-dd form or parse throws.
     */
    private fun setSelectDate(selectDate: RadiusTextView) {
        val endDate = Date()
        endDate.year = endDate.year + 1
        val dateSelect = SimpleDateFormat("yyyy-MM-dd").parse(
            if (selectDate.text.isNullOrEmpty()) {
                SimpleDateFormat("yyyy-MM-dd").format(Date())
            } else {
                selectDate.text.toString()
            }
        )
        PickUtil.selectDate(activity, endDate, dateSelect, false, object : PickUtil.OnSelectTime {
            override fun selectTime(date: Date) {
                selectDate.text = SimpleDateFormat("yyyy-MM-dd").format(date)
                // Reloads only once a start date is set; picking just an end date while the start
                // is empty does not reload.
                if (rtv_time_start.text.toString().isNotEmpty()) {
                    onRefreshData()
                }
            }
        })
    }

    /**
     * Always restarts at page 1 so the observer replaces the rows; the current text of both date
     * fields is sent as the range and is empty when unset.
     */
    fun onRefreshData() {
        page = 1
        viewModel.getJjbList(typeZt, type, page, rtv_time_start.text.toString(), rtv_time_end.text.toString())
    }


    /**
     * Built lazily on first use; the row binding reads viewModel, so rows must not bind before
     * initData has run.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<ZbbbInfo, BaseViewHolder>(R.layout.item_report_for_duty), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: ZbbbInfo) {
                helper.setText(R.id.tv_title, "岗位：" + item.gwmc)
                val shztColor: Int
                if ("02".equals(item.zt)) {// 已同意交接
                    shztColor = Color.parseColor("#007640")
                } else if ("03".equals(item.zt)) {// 已拒绝交接
                    shztColor = Color.parseColor("#fa5148")
                } else {// 待接班人确认
                    shztColor = Color.parseColor("#4287FF")
                }
                helper.setText(R.id.rtv_zt, item.ztmc.toString())
                helper.getView<RadiusTextView>(R.id.rtv_zt).setTextColor(shztColor)
                // Both timestamps go through getGTM2BJFormat and are then reformatted from
                // DateUtils.yyyyMMddHHmmss to DateUtils.yyyyMMddHHmm.
                helper.setText(R.id.tv_content, "开始时间：" + DateUtils.format(DateUtils.getGTM2BJFormat(item.zbkssj), DateUtils.yyyyMMddHHmmss, DateUtils.yyyyMMddHHmm) + "\n结束时间：" + DateUtils.format(DateUtils.getGTM2BJFormat(item.zbjsssj), DateUtils.yyyyMMddHHmmss, DateUtils.yyyyMMddHHmm) + "\n交班人：" + item.jiaobrmc + "\n接班人：" + item.jiebrmc + "\n备注：" + item.bz)
                //附件list
                var fjxx = JSONArray()
                // A null or malformed attachment string leaves fjxx as an empty array, so the row
                // shows no attachments instead of throwing.
                try {
                    fjxx = JSONArray(item.fj)
                } catch (e: Exception) {
                }
                // A fresh adapter and 3-column grid are attached on every bind, so a recycled row
                // does not keep the previous item's attachments.
                val fileAdapter = FileShowAdapter(null)
                val rv_contentFastLib_title = helper.getView<RecyclerView>(R.id.rv_item_form_files)
                rv_contentFastLib_title.layoutManager = GridLayoutManager(context, 3)
                rv_contentFastLib_title.adapter = fileAdapter
                fileAdapter.notifyDataSetChanged()
                fileAdapter.setOnItemClickListener { _, _, position ->
                    var fileItem = fileAdapter.getItem(position)
                    // Type 0, set below for links that are not videos, opens an image preview;
                    // anything else opens the full-screen video player.
                    if (fileItem.type == 0) {
                        FileUtils.singleImagePreView(fileItem.url, context)
                    } else {
                        JCVideoPlayerStandard.startFullscreen(context, JCVideoPlayerStandard::class.java, fileItem.url, "")
                    }
                }
                val fileList = ArrayList<FileBean>()
                // Each non-empty entry must be a JSON object; its "links" path is joined to
                // IMSConfig.resourceUrl with a slash, so "x" becomes resourceUrl + "/x", and
                // StringUtils.isVodieUrl chooses type 1 or 0.
                for (position in 0 until fjxx.length()) {
                    if (fjxx.get(position).toString().length > 0) {
                        val fileJson = fjxx.get(position) as JSONObject
                        val url = fileJson.optString("links")
                        fileList.add(FileBean(null, IMSConfig.resourceUrl + "/" + url, if (StringUtils.isVodieUrl(url)) 1 else 0))
                    }
                }
                fileAdapter.addData(fileList)
                // The attachment area is hidden whenever no entry was added.
                helper.setGone(R.id.ll_file_item, fileList.size == 0)
                val ll_sp = helper.getView<LinearLayout>(R.id.ll_sp)
                // Only status "01" shows the agree/reject buttons; the check below can still hide
                // them.
                if (item.zt != null && item.zt == "01") {
                    ll_sp.visibility = View.VISIBLE
                } else {
                    ll_sp.visibility = View.GONE
                }
                //交班人是自己时不显示
                if (item.jiaobr.equals(viewModel.userEntity.id)) {
                    ll_sp.visibility = View.GONE
                }
                //同意接班
                helper.getView<RadiusTextView>(R.id.rtv_ty).setOnClickListener {
                    // Only the second lambda sends the request. item.id!! throws when the id is
                    // null, and success reloads from page 1 so the row shows its new status.
                    AlertDialogUtil.alertTips(requireContext(), "提示", "是否确认交接？", {}, {
                        val map = HashMap<String, Any>()
                        map["id"] = item.id!!
                        map["zt"] = "02"
                        map["yj"] = "同意"
                        viewModel.confirmChangeShifts(map, item) {
                            onRefreshData()
                        }
                    })
                }
                helper.getView<RadiusTextView>(R.id.rtv_jj).setOnClickListener {
                    // Same flow as agreeing, but with status "03".
                    AlertDialogUtil.alertTips(requireContext(), "提示", "是否拒绝交接？", {}, {
                        val map = HashMap<String, Any>()
                        map["id"] = item.id!!
                        map["zt"] = "03"
                        map["yj"] = "拒绝"
                        viewModel.confirmChangeShifts(map, item) {
                            onRefreshData()
                        }
                    })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when result 769 comes back for request 768; any other result leaves the
        // list unchanged.
        if (769 == resultCode && requestCode == 768) {
            onRefreshData()
        }
    }
}
