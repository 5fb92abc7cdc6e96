/*
 * Shows a paged list of SpxxData records in a RecyclerView inside a SmartRefreshLayout and lets
 * the user approve or reject each pending one. The fragment reads policeId and type from its
 * arguments, and onRefreshData asks ExamineApproveViewModel for the current page. The viewModel
 * answers through two LiveData streams: mSpxxDataNew fills or extends the adapter, and mRequestEnd
 * stops the refresh spinners. The adapter turns each record's sxxx JSON into a text block whose
 * lines depend on type. Its buttons open a popup, and the popup's result goes to
 * promoteDisasterLevel before the list reloads from page 1.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.ExamineApprovePopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.SpxxData
import org.json.JSONObject

/**
 * The arguments must be set, as newInstance does, before onCreate runs; otherwise policeId and
 * type fall back to empty strings.
 */
class NewExamineApproveFragment : CoreBaseFragment() {
    /**
     * Page counter shared by refresh, load-more and the data observer; it starts at 1 and is reset
     * to 1 on every full reload.
     */
    private var page = 1
    lateinit var viewModel: ExamineApproveViewModel
    /**
     * newInstance stores its zqid parameter under the "PoliceId" key, so this holds that value.
     */
    private lateinit var policeId: String
    /**
     * Chooses which branch convert uses to format sxxx, and is also sent to the server as splx.
     */
    lateinit var type: String
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_examine_approve
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        type = arguments?.getString("type") ?: ""
    }

    /**
     * Built lazily, on first access in initView, so the anonymous adapter can read type and call
     * showDialog on this fragment.
     */
    private val mAdapter: BaseQuickAdapter<SpxxData, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<SpxxData, BaseViewHolder>(R.layout.item_examine_approve_new) {
            /**
             * Builds two text blocks for tv_sqnr and tv_spnr and a title for tv_mc, and sets the
             * status colour and button visibility.
             */
            override fun convert(helper: BaseViewHolder, item: SpxxData) {
                val sqnrSb = StringBuilder()
                try {
                    var sxxx = item.sxxx ?: ""
                    // Sxxx may arrive as a quoted string with escaped JSON inside
                    if (sxxx.startsWith("\"") && sxxx.endsWith("\"")) {
                        // Trace: a raw value of "{\"mc\":\"a\"}" wrapped in outer quotes loses
                        // those quotes, then every backslash, which leaves {"mc":"a"} ready to
                        // parse.
                        sxxx = sxxx.substring(1, sxxx.length - 1)
                        sxxx = sxxx.replace("\\", "")
                    }
                    // A malformed string throws here before anything has been appended, so the
                    // catch sets the fallback title and tv_sqnr shows only the applicant lines
                    // added later.
                    val json = JSONObject(sxxx)
                    // Each branch appends its own lines to sqnrSb, and its last expression, a
                    // string literal, becomes the title.
                    val mName: String = if (type == Constant.ExamineApprove.TYPE_SJSB.key) {
                        sqnrSb.append("名称：").append(StringUtils.getNoNullString(json.optString("mc")))
                            .append("\n")
                        sqnrSb.append("描述：").append(StringUtils.getNoNullString(json.optString("gkms")))
                            .append("\n")
                        sqnrSb.append("地址：").append(StringUtils.getNoNullString(json.optString("dz")))
                            .append("\n")
                        sqnrSb.append("发生时间：").append(StringUtils.getNoNullString(json.optString("fssj")))
                            .append("\n")
                        "突发事件审批"
                    } else if (type == Constant.ExamineApprove.TYPE_FXYJFB.key) {
                        // The keys really begin with a dollar sign, escaped so Kotlin does not
                        // read it as a template; the three values are joined with "-" on one line.
                        sqnrSb.append(StringUtils.getNoNullString(json.optString("\$yjlxdm")))
                            .append("-")
                            .append(StringUtils.getNoNullString(json.optString("\$yjdjdm", "")))
                            .append("-")
                            .append(StringUtils.getNoNullString(json.optString("\$yjjbdm", "")))
                            .append("\n")
                        sqnrSb.append("名称：").append(StringUtils.getNoNullString(json.optString("mc", "")))
                            .append("\n")
                        sqnrSb.append("内容：").append(StringUtils.getNoNullString(json.optString("yjnr", "")))
                            .append("\n")
                        sqnrSb.append("地址：").append(StringUtils.getNoNullString(json.optString("dz", "")))
                            .append("\n")
                        sqnrSb.append("发布时间：").append(StringUtils.getNoNullString(json.optString("fbsj", "")))
                            .append("\n")
                        "预警审批"
                    } else if (type == Constant.ExamineApprove.TYPE_ZQFXYJFB.key) {
                        sqnrSb.append(StringUtils.getNoNullString(json.optString("\$yjlxdm", "")))
                            .append("-")
                            .append(StringUtils.getNoNullString(json.optString("\$yjdjdm", "")))
                            .append("-")
                            .append(StringUtils.getNoNullString(json.optString("\$yjjbdm", "")))
                            .append("\n")
                        sqnrSb.append("灾情：").append(StringUtils.getNoNullString(json.optString("\$zqid", "")))
                            .append("\n")
                        sqnrSb.append("名称：").append(StringUtils.getNoNullString(json.optString("mc", "")))
                            .append("\n")
                        sqnrSb.append("内容：").append(StringUtils.getNoNullString(json.optString("yjnr", "")))
                            .append("\n")
                        sqnrSb.append("地址：").append(StringUtils.getNoNullString(json.optString("dz", "")))
                            .append("\n")
                        sqnrSb.append("发布时间：").append(StringUtils.getNoNullString(json.optString("fbsj")))
                            .append("\n")
                        "灾情预警审批"
                    } else if (type == Constant.ExamineApprove.TYPE_ZQDJSJ.key) {
                        sqnrSb.append("灾情类型：").append(StringUtils.getNoNullString(json.optString("ajlxmc", "")))
                            .append("\n")
                        "灾情等级提升审批"
                    } else {
                        // An unrecognised type falls back to dumping the whole parsed JSON on one
                        // line.
                        sqnrSb.append("Sxxx：").append(json.toString())
                            .append("\n")
                        "审批"
                    }
                    helper.itemView.findViewById<TextView>(R.id.tv_mc).text = mName
                } catch (e: Exception) {
                    helper.itemView.findViewById<TextView>(R.id.tv_mc).text = "审批"
                }
                // Rows are recycled, so every branch sets ll_sp visibility explicitly; otherwise a
                // reused row could keep the buttons of the record it showed before.
                val shztColor = if ("2" == item.zt) {
                    helper.itemView.findViewById<LinearLayout>(R.id.ll_sp).visibility =
                        View.GONE
                    Color.parseColor("#007640")
                } else if ("3" == item.zt) {
                    helper.itemView.findViewById<LinearLayout>(R.id.ll_sp).visibility =
                        View.GONE
                    Color.parseColor("#fa5148")
                } else {
                    helper.itemView.findViewById<LinearLayout>(R.id.ll_sp).visibility =
                        View.VISIBLE
                    Color.parseColor("#4287FF")
                }
                helper.itemView.findViewById<TextView>(R.id.tv_zt).text =
                    StringUtils.getNoNullString(item.ztmc)
                helper.itemView.findViewById<TextView>(R.id.tv_zt).setTextColor(shztColor)
                // Listeners are replaced on each bind so they capture the current item instead of
                // the one a recycled view held before; rtv_ty sends state 2 and rtv_jj sends state
                // 3.
                helper.itemView.findViewById<RadiusTextView>(R.id.rtv_ty).setOnClickListener {
                    showDialog(2, item)
                }
                helper.itemView.findViewById<RadiusTextView>(R.id.rtv_jj)
                    .setOnClickListener { showDialog(3, item) }
                // Applicant lines always follow the type-specific lines, and the last one has no
                // trailing newline.
                sqnrSb.append("申请机构：").append(if (item.sqjgmc.isNullOrEmpty()) "" else item.sqjgmc)
                    .append("\n")
                    .append("申请人：").append(if (item.sqrymc.isNullOrEmpty()) "" else item.sqrymc)
                    .append("\n")
                    .append("申请理由：").append(if (item.sqly.isNullOrEmpty()) "" else item.sqly)
                    .append("\n")
                    .append("申请时间：").append(if (item.sqsj.isNullOrEmpty()) "" else item.sqsj)
                helper.itemView.findViewById<TextView>(R.id.tv_sqnr).text = sqnrSb.toString()
                // Kept separate from sqnrSb because it fills its own view, tv_spnr.
                val spnrSp = StringBuilder()
                spnrSp.append("审批机构：").append(if (item.spjgmc.isNullOrEmpty()) "" else item.spjgmc)
                    .append("\n")
                    .append("审批人：").append(if (item.sprymc.isNullOrEmpty()) "" else item.sprymc)
                    .append("\n")
                    .append("审批意见：").append(if (item.spyj.isNullOrEmpty()) "" else item.spyj)
                    .append("\n")
                    .append("审批时间：").append(if (item.spsj.isNullOrEmpty()) "" else item.spsj)
                helper.itemView.findViewById<TextView>(R.id.tv_spnr).text = spnrSp.toString()
            }

        }
    }

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_list)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = mAdapter
        // Tapping the empty view restarts from page 1, the same as a pull-to-refresh.
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            page = 1
            onRefreshData()
        })
        mAdapter.setOnItemClickListener { _, _, _ ->

        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).let {
            it.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The counter is raised before the request, so the observer sees page greater
                    // than 1 and appends the result.
                    page++
                    onRefreshData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    onRefreshData()
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // onRefreshData uses viewModel, so any refresh callback needs this assignment to have run
        // first.
        viewModel = ViewModelProviders.of(this).get(ExamineApproveViewModel::class.java)
        onRefreshData()
        // observeForever is not tied to the fragment lifecycle, so these observers outlive the
        // view; the spinner calls below are skipped if a response arrives after the view is destroyed.
        viewModel.mSpxxDataNew.observeForever {
            // Replaces the list when this is a first-page load or the server reports current 1;
            // for example, page 3 with current 3 appends instead.
            if (page == 1 || it.current == 1) {
                // A null records list makes this comparison false, so the toast only appears for
                // an empty but present list.
                if (it.records?.size == 0) {
                    EasyToast.DEFAULT.show("暂无该数据")
                }
                mAdapter.setList(it.records)
            } else {
                it.records?.let { list -> mAdapter.addData(list) }
            }
        }
        // Both spinners are stopped on every request end, because the observer cannot tell whether
        // a refresh or a load-more started it.
        viewModel.mRequestEnd.observeForever {
            view?.findViewById<SmartRefreshLayout>(R.id.srf_layout)?.finishRefresh()
            view?.findViewById<SmartRefreshLayout>(R.id.srf_layout)?.finishLoadMore()
        }
    }

    /**
     * Every reload, retry, load-more and post-approval refresh passes through here with the
     * current page.
     */
    fun onRefreshData() {
        // The page counter is sent, so load-more fetches the next page and the observer appends it.
        viewModel.queryAllSpxxNew(policeId, page, splx = type)
    }

    companion object {
        /**
         * Puts both strings into the arguments Bundle so they survive the fragment being recreated
         * and are read back in onCreate.
         */
        fun newInstance(zqid: String, type: String): NewExamineApproveFragment {
            val fragment = NewExamineApproveFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * state is sent unchanged as zt; only 3 picks the second title, so any other value uses the
     * first.
     */
    fun showDialog(state: Int, item: SpxxData) {
        val mTitle = if (state == 3) {
            "驳回审批"
        } else {
            "同意审批"
        }
        // The popup is capped at 80% of screen height and 90% of window width; for example, a 2000
        // px screen gives a maximum of 1600 px.
        val screenHeight = XPopupUtils.getScreenHeight(requireContext())
        val windowWidth = XPopupUtils.getWindowWidth(requireContext())
        XPopup.Builder(requireContext())
            .maxHeight((screenHeight * 0.8f).toInt())
            .maxWidth((windowWidth * 0.9f).toInt())
            .asCustom(ExamineApprovePopupView(requireContext(), mTitle) {
                // The popup passes its entered text as it, which is sent as spyj together with the
                // record id and state.
                val data = HashMap<String, Any>()
                data["id"] = item.id!!
                data["zt"] = state
                data["spyj"] = it
                // After the request completes, the list reloads from page 1 so the changed record
                // shows its new zt and colour.
                viewModel.promoteDisasterLevel(data) {
                    page = 1
                    onRefreshData()
                }
            })
            .show()
    }

}
