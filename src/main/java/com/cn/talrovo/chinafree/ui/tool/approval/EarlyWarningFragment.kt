/*
 * Shows a paged list of warning entries and opens a bottom-sheet detail for a tapped entry, from
 * which that entry can be marked invalid. The fragment takes EarlyWarningListViewModel from the
 * hosting ApprovalListActivity and asks it for a page through getData. It then renders each posted
 * listData result, replacing the adapter contents on page 1 and appending on later pages. The page
 * field is shared by pull-to-refresh, load-more and the observer, and the observer undoes an
 * increment when a request fails. Tapping an item builds a new dialog whose handle button calls
 * setMsgInvalid, and the updateResult observer then hides the dialog and reloads from page 1.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusTextView
import com.aries.ui.widget.progress.UIProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.utils.ConfigUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ApprovalListEntity
import kotlinx.android.synthetic.main.layout_status_refresh_recycler.*

class EarlyWarningFragment : CoreBaseFragment(), OnItemClickListener {
    // Current page number, starting at 1; onLoadMore bumps it before the request, so after a
    // success it names the last page asked for.
    private var page = 1
    private lateinit var viewModel: EarlyWarningListViewModel
    // Holds the most recently opened detail dialog so the close button and the updateResult
    // observer can hide it; it is only assigned in onItemClick, so reading it before any item was
    // tapped throws.
    private lateinit var bottomSheetDialog: BottomSheetDialog
    // Blocking progress shown while an invalidation request runs, dismissed by the updateResult
    // observer whatever the result.
    private lateinit var progressView: UIProgressView
    private val mAdapter by lazy {
        // Row binding: ywxzt of 0 gets the invalid label on a red background, and any other value
        // gets the valid label on blue.
        object : BaseQuickAdapter<ApprovalListEntity, BaseViewHolder>(R.layout.item_approval_list) {
            override fun convert(helper: BaseViewHolder, item: ApprovalListEntity) {
                helper.setText(R.id.rtvIcon, item.yjlx)
                        .setText(R.id.tvTitle, item.mc)
                        .setText(R.id.tvContent, item.yjnr)
                        .setText(R.id.tvTime, item.fbsj)
                        .setText(R.id.tvSource, if (item.ywxzt == 0) "无效" else "有效")
                val state = helper.getView<RadiusTextView>(R.id.tvSource)
                state.delegate.setBackgroundColor(if (item.ywxzt == 0) Color.parseColor("#ff6b6b") else Color.parseColor("#FF00B3FF"))

            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.layout_status_refresh_recycler

    override fun initView() {

        // Scoped to the host activity rather than this fragment, so the ViewModel and its LiveData
        // are shared with that activity and survive fragment recreation; the cast fails if the
        // fragment is hosted by another activity.
        viewModel = ViewModelProviders.of(context as ApprovalListActivity).get(EarlyWarningListViewModel::class.java)
        progressView = UIProgressView(context, 2).apply {
            setCancelable(false)
            setMessage("修改中...")
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            mAdapter.setOnItemClickListener(this@EarlyWarningFragment)

        }
        // Only onLoadMore does anything here; refresh is handled by the listener set just below.
        srf_layout.setOnLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before requesting; if the request fails, the observer decrements it
                // again.
                page++
                getData()
            }
        })
        srf_layout.setOnRefreshListener { page = 1;getData() }
        viewModel.listData.observe(this, Observer {
            if (it.isSuccess) {
                statusView.content()
                srf_layout.finishRefresh()
                //如果返回的数据小于 pageSize说明已经加载完毕
                if ((it.data?.size ?: 0) < 10) {
                    srf_layout.finishLoadMoreWithNoMoreData()
                } else {
                    srf_layout.finishLoadMore()
                }
                // Page 1 comes from the first load or a refresh, so it replaces the list; later
                // pages append.
                if (page == 1) {
                    mAdapter.setNewData(arrayListOf())
                    if ((it.data?.size ?: 0) == 0) {
                        statusView.empty()
                    }
                    it.data?.let { data -> mAdapter.addData(data) }
                } else {
                    it.data?.let { data -> mAdapter.addData(data) }
                }
            } else {
                srf_layout.finishRefresh(false)
                srf_layout.finishLoadMore(false)
                // Rolls back the onLoadMore increment so a retry asks for the same page; page 1 is
                // never lowered.
                if (page > 1) page--
                if (mAdapter.data.size == 0) {
                    statusView.empty()
                }
                ToastUtil.show(it.err?.message)

            }
        })
        viewModel.updateResult.observe(this, Observer {
            progressView.dismiss()
            if (it) {
                ToastUtil.show("修改成功")
                bottomSheetDialog.hide()
                // If the status view is not in state 1, it shows loading and fetches page 1
                // directly; otherwise autoRefresh fires the refresh listener, which also resets
                // page to 1.
                if (statusView.getCurrentStatus() != 1) {
                    statusView.loading()
                    page = 1
                    getData()
                } else {
                    srf_layout.autoRefresh()
                }
            } else {
                ToastUtil.show("修改失败")
            }
        })
    }

    override fun initData() {
        super.initData()
        // First load shows the full-screen loading state until the listData observer switches it
        // to content or empty.
        statusView.loading()
        getData()
    }


    // The result comes back asynchronously through listData, not as a return value.
    private fun getData() {
        viewModel.getApprovalList(page)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.data[position] as ApprovalListEntity
        val detailView = View.inflate(context, R.layout.layout_approval_detail, null)
        // A new dialog is built on each tap, and its reference replaces the field so later hides
        // act on this one.
        val bottomSheetDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(detailView)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        this.bottomSheetDialog = bottomSheetDialog
        detailView.findViewById<ImageView>(R.id.ivStatus).setImageResource(if (entity.ywxzt == 0) R.drawable.ic_invalid else R.drawable.ic_valid)
        detailView.findViewById<RadiusTextView>(R.id.llHandleContainer).run {
            // Entries with ywxzt 0 hide the handle button, so only entries shown as valid can be
            // marked invalid.
            visibility = if (entity.ywxzt == 0) View.GONE else View.VISIBLE
            setOnClickListener {
                progressView.show()
                viewModel.setMsgInvalid(entity.id)
            }
        }
        detailView.findViewById<ImageView>(R.id.ivHideDialog).setOnClickListener {
            this@EarlyWarningFragment.bottomSheetDialog.hide()

        }
        detailView.findViewById<SuperTextView>(R.id.stvName).setCenterString(entity.mc)
        detailView.findViewById<SuperTextView>(R.id.stvLocation).setCenterString(entity.dz)
        detailView.findViewById<SuperTextView>(R.id.stvSource).setCenterString(entity.ly)
        detailView.findViewById<SuperTextView>(R.id.stvTime).setCenterString("${entity.fbsj}至${entity.sxsj}")
        detailView.findViewById<RadiusTextView>(R.id.rtvContent).text = entity.yjnr
        detailView.findViewById<TextView>(R.id.tvMsgType).text = entity.yjlx
        // yjjbdm and yjdjdm are used directly as keys into the Constant tables for label, level
        // and colour.
        detailView.findViewById<TextView>(R.id.tvYJjb).text = Constant.yjjbdm[entity.yjjbdm]
        detailView.findViewById<TextView>(R.id.tvMsgLevel).run {
            this.text = Constant.yjLevel[entity.yjdjdm]
            setTextColor(Color.parseColor(Constant.yjLevelColor[entity.yjdjdm]))
        }

        // 将行政区划代码转换为名称
        val dms: List<String> = entity.syxxzqhdmj.split(",")
        // Names are appended in organList order, not in the order of syxxzqhdmj, each followed by
        // two spaces; codes "B,A" with organList keys A then B give "nameA  nameB  ". Matching is
        // exact string equality, so a space after a comma prevents a match.
        val organName = StringBuffer()
        for (organ in ConfigUtils.organList) {
            if (dms.indexOf(organ.dict_key) != -1) {
                organName.append(organ.dict_value)
                organName.append("  ")
            }
        }
        detailView.findViewById<SuperTextView>(R.id.stvRegion).setCenterString(organName.toString())
        bottomSheetDialog.show()

    }

    companion object {
        fun newInstance(): EarlyWarningFragment {
            return EarlyWarningFragment()
        }
    }
}
