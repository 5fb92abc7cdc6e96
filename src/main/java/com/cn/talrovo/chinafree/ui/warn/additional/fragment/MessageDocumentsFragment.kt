/*
 * Lists message documents for one id in a swipe-refreshable RecyclerView and opens
 * DocumentDetailsActivity for the row whose view button is tapped. The id comes in through
 * arguments built by newInstance. It is sent to an activity-scoped AdditionalViewModel through
 * queryDocumentInfo. Results come back on mDocInfo, which initData observes with the view
 * lifecycle so updates stop when the view is destroyed.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.ui.warn.additional.DocumentDetailsActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.Status
import kotlinx.android.synthetic.main.fragment_feedback.*

class MessageDocumentsFragment : CoreBaseFragment() {

    /*
     *执法mId
     */
    private lateinit var policeId: String
    private lateinit var cjId: String

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_feedback

    /*
     *viewModel控制器
     */

    private lateinit var viewModel: AdditionalViewModel

    // Created once on first access; every field is bound as is, with no placeholder for null
    // values.
    private val mMessageAdapter by lazy {
        object : BaseQuickAdapter<DocumentInfo, BaseViewHolder>(R.layout.item_message_document) {
            override fun convert(helper: BaseViewHolder, item: DocumentInfo) {
                helper.setText(com.galsafen.imlibrary.R.id.tv_type, item.zt)
                    .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_date, item.fssj)
                    .setText(com.galsafen.imlibrary.R.id.tv_content, item.zlnr)
                    .setText(R.id.tv_person1, item.fkr)
                    .setText(R.id.tv_person2, item.jsz)
                // Setting the click handler on each bind keeps recycled rows tied to their current
                // item; the DocumentInfo is serialised with Gson into the "data" extra.
                helper.getView<TextView>(R.id.tv_see).setOnClickListener {
                    startActivity(
                        Intent(context, DocumentDetailsActivity::class.java).putExtra("data", Gson().toJson(item))
                    )
                }
            }
        }
    }
    private var checkedCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent arguments fall back to empty strings, so the query still runs, with an empty id.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""

    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mMessageAdapter
        mMessageAdapter.setEmptyView(EmptyView(requireContext()))
        // The view model is shared through the activity, so other fragments of this activity see
        // the same mDocInfo; it has to be set before initData uses it.
        viewModel = ViewModelProviders.of(requireActivity()).get(AdditionalViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModel.queryDocumentInfo(policeId)
        viewModel.mDocInfo.observe(viewLifecycleOwner) {
            // Ends the refresh indicator whatever the status; only SUCCESS updates the list.
            swipeLayout?.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                val list = it.data
                if (list != null) {
                    // toMutableList gives the adapter its own list; a null payload instead shows a
                    // toast and leaves the old rows.
                    mMessageAdapter.setNewData(list.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        }
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener {
            // The refresh gesture queries with true as the extra flag.
            viewModel.queryDocumentInfo(policeId, true)
        }
    }

    // Public hook for re-querying without the gesture; the observer in initData renders the
    // result.
    fun onRefreshData() {
        viewModel.queryDocumentInfo(policeId)
    }

    companion object {
        /**
         * Keys written here are the ones onCreate reads back.
         */
        fun newInstance(zqid: String, cjId: String): MessageDocumentsFragment {
            val fragment = MessageDocumentsFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
