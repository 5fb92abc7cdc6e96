/*
 * Shows a pull-to-refresh list of document records for one id, taken from the fragment arguments,
 * and opens a details screen when a row's view button is tapped. newInstance packs the ids into
 * arguments, and onCreate reads them back. initView wires the RecyclerView and obtains an
 * AdditionalViewModel scoped to the host activity. initData asks that view model to query and then
 * observes its mFreeDocData LiveData to fill the adapter.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.ui.warn.additional.FreeDetailsActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.Status
import kotlinx.android.synthetic.main.fragment_feedback.*

class FireDocumentsFragment : CoreBaseFragment() {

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

    // Built lazily on first use, so one adapter instance serves the whole fragment; a null wssj or
    // fkr is shown as "无" instead of leaving the cell blank.
    private val mSceneAdapter by lazy {
        object : BaseQuickAdapter<FreeDocumentBean, BaseViewHolder>(R.layout.item_fire_document) {
            override fun convert(helper: BaseViewHolder, item: FreeDocumentBean) {
                helper.setText(com.galsafen.imlibrary.R.id.tv_type, item.lx)
                    .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_date, item.wssj ?: "无")
                    .setText(com.galsafen.imlibrary.R.id.tv_content, item.wsnr)
                    .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_person, item.fkr ?: "无")
                // The listener is replaced on every bind, so a recycled row always opens the item
                // it currently shows; the whole bean travels as Gson JSON under the "data" extra.
                helper.getView<TextView>(R.id.tv_see).setOnClickListener {
                    startActivity(
                        Intent(context, FreeDetailsActivity::class.java).putExtra("data", Gson().toJson(item))
                    )
                }
            }
        }
    }
    private var checkedCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both ids as empty strings rather than failing the lateinit
        // access later.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mSceneAdapter
        mSceneAdapter.setEmptyView(EmptyView(requireContext()))
        // Scoping to requireActivity() gives the same view model instance to every fragment of
        // this activity; initData reads this lateinit field, so it must be assigned first.
        viewModel = ViewModelProviders.of(requireActivity()).get(AdditionalViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModel.queryFreeDocument(policeId)
        viewModel.mFreeDocData.observe(viewLifecycleOwner, Observer {
            // The spinner is stopped for every status, so a failed load also ends the refresh;
            // statuses other than SUCCESS change nothing else.
            swipeLayout?.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                val list = it.data
                if (list != null) {
                    // A SUCCESS with a null list shows a toast instead and keeps whatever rows
                    // were already displayed.
                    mSceneAdapter.setNewData(list.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        })
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener {
            // Pull-to-refresh passes true as the second argument, unlike the first load and
            // onRefreshData.
            viewModel.queryFreeDocument(policeId, true)
        }
    }

    // Lets a host re-run the query; the result arrives through the observer set up in initData.
    fun onRefreshData() {
        viewModel.queryFreeDocument(policeId)
    }

    companion object {
        /**
         * The bundle keys "PoliceId" and "cjId" must match those read in onCreate.
         */
        fun newInstance(zqid: String, cjId: String): FireDocumentsFragment {
            val fragment = FireDocumentsFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
