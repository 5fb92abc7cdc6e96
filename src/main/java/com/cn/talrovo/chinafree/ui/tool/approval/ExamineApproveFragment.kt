/*
 * Shows a paged, pull-to-refresh list of approval records for one type, which can be narrowed to a
 * police id passed in the arguments. The page field drives both the request (onRefreshData calls
 * queryAllSpxx(page)) and how the result is applied: page 1 replaces the list, and later pages
 * append to it. The refresh and load-more indicators stop whenever mRequestEnd emits. The adapter
 * calls showDialog to submit a decision, and a ReceiveOwnMessageEvent on RxBus reloads from page
 * 1. onCreate must fill type before rows bind, and initData must create viewModel before any load.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.event.ReceiveOwnMessageEvent
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.ExamineApprovePopupView
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.SpxxData
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.event.RxBus
import kotlinx.android.synthetic.main.fragment_examine_approve.*

class ExamineApproveFragment : CoreBaseFragment() {

    // The page is 1-based. Refresh, an empty-view tap and the RxBus event reset it to 1, and
    // load-more increments it.
    private var page = 1
    private lateinit var viewModel: ExamineApproveViewModel
    // type is internal so the adapter can read it. It is set in onCreate and becomes "" when the
    // argument is missing.
    internal lateinit var type: String
    // An empty policeId turns off the spnr filtering in the observer.
    private lateinit var policeId: String
    // The adapter is lazy, so requireContext runs on first use in initView, after the fragment is
    // attached.
    private val mAdapter by lazy {
        ExamineApproveAdapter(this, R.layout.item_examine_approve).apply {
            setEmptyView(
                EmptyView(requireContext()) {
                    page = 1
                    onRefreshData()
                }
            )
            setOnItemClickListener { _, _, _ ->
            }
        }
    }

    // The user is loaded when the fragment is constructed. The adapter compares its zbgwid with
    // each record's spgw to decide whether to offer the buttons.
    val userEntity =EasySharedPreferences.load(UserEntity::class.java)

    companion object {
        // The bundle keys "PoliceId" and "type" must match the ones onCreate reads.
        fun newInstance(zqid: String, type: String): ExamineApproveFragment {
            val fragment = ExamineApproveFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.fragment_examine_approve

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both branches give the same result: the argument if it is present, otherwise "".
        policeId = if (arguments?.getString("PoliceId") == null) {
            ""
        } else {
            arguments?.getString("PoliceId") ?: ""
        }
        type = arguments?.getString("type") ?: ""
    }

    override fun initView(){
        rv_list.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mAdapter
            mAdapter.setEmptyView(
                EmptyView(requireContext()) {
                    page = 1
                    onRefreshData()
                }
            )
            mAdapter.setOnItemClickListener { _, _, _ ->
            }
        }
        // Pull-to-refresh restarts from page 1, and load-more requests the next page.
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                onRefreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                onRefreshData()
            }

        })
    }

    override fun initData() {
        super.initData()
        // viewModel must be assigned before onRefreshData, because reading the lateinit field any
        // earlier throws.
        viewModel = ViewModelProviders.of(this).get(ExamineApproveViewModel::class.java)
        onRefreshData()
        // On page 1, an empty non-null list clears the rows and shows a toast. Otherwise the rows
        // are replaced, filtered first when the type and policeId call for it.
        viewModel.mSpxxData.observe(viewLifecycleOwner, Observer {
            if (page == 1) {
                if (it != null && it.size == 0) {
                    mAdapter.setList(ArrayList())
                    EasyToast.DEFAULT.show("暂无该数据")
                } else {
                    if (type == Constant.ExamineApprove.TYPE_CLCDBB.key) {
                        //数据时候只有当前办案民警id才显示
                        if (policeId.isNotEmpty()) {
                            val dataTemp = ArrayList<SpxxData>()
                            it?.let {
                                for (spxxData in it) {
                                    // The match is a plain substring test on the raw spnr string,
                                    // so policeId "12" also keeps a record whose spnr contains
                                    // "123".
                                    if (spxxData.spnr?.contains(policeId) == true)
                                        dataTemp.add(spxxData)
                                }
                            }
                            mAdapter.setList(dataTemp)
                            return@Observer
                        }
                    }
                    //非id数据的显示所有的
                    mAdapter.setList(it)
                }
            } else {
                // Later pages apply the same filter and append the result. When the filter removes
                // everything, nothing is added.
                var data = it
                if (type == Constant.ExamineApprove.TYPE_CLCDBB.key) {
                    //数据时候只有当前办案民警id才显示
                    if (policeId.isNotEmpty()) {
                        val dataTemp = ArrayList<SpxxData>()
                        data?.let {
                            for (spxxData in it) {
                                if (spxxData.spnr?.contains(policeId) == true)
                                    dataTemp.add(spxxData)
                            }
                        }
                        data = dataTemp
                        mAdapter.addData(data)
                        return@Observer
                    }
                }
                mAdapter.addData(data)
            }
        })
        // Any emission, whatever its value, stops both the refresh and the load-more indicators.
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer {
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
        })
        if (viewModel != null) {
            // The subscription is handed to viewModel.add. Each event resets to page 1 and
            // reloads.
            viewModel.add(RxBus.toObservable(ReceiveOwnMessageEvent::class.java).subscribe {
                page = 1
                onRefreshData()
            })
        }
    }


    fun onRefreshData() {
        // The current page is used as it stands, so callers set page before calling.
        viewModel.queryAllSpxx(page)
    }

    // The state code comes from the adapter's buttons. "03" selects the reject title, and any
    // other value selects the agree title.
    fun showDialog(state: String, item: SpxxData) {
        val inflateh = if (state == "03") "驳回审批" else "同意审批"
        XPopup.Builder(requireContext())
            .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt())
            .asCustom(ExamineApprovePopupView(requireContext(), inflateh) {
                val map = hashMapOf<String, Any>()
                // item.id!! throws if the record has no id. spyj is the text returned by the
                // popup, and a missing splx is sent as "".
                map["id"] = item.id!!
                map["spzt"] = state
                map["spyj"] = it
                map["splx"] = item.splx ?: ""
                viewModel.shSpxx(map, item) {
                    // Once shSpxx calls back, posting to mRequestEnd stops any running refresh or
                    // load-more indicator.
                    viewModel.mRequestEnd.value = Pair(true, 999)
                }
            })
            .show()
    }


}
