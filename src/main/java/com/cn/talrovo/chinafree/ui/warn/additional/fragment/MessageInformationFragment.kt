/*
 * Shows the scene-report records for one case in a pull-to-refresh list. Arguments written by
 * newInstance are read in onCreate. initView then wires the list and gets an AdditionalViewModel
 * scoped to the host activity, and initData starts a query and observes its LiveData result.
 * Results replace the adapter's data, and the adapter reads this fragment's ajdjbh to label every
 * row.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.Status
import kotlinx.android.synthetic.main.fragment_feedback.*

class MessageInformationFragment : CoreBaseFragment() {

    private var checkedCount: Int = 0
    private lateinit var policeId: String
    private var cjId: String? = null
    lateinit var ajdjbh: String
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If an argument is missing, it falls back to an empty string, so the lateinit fields are
        // always set before the view is built.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId =  arguments?.getString("cjId") ?: ""
        ajdjbh =  arguments?.getString("ajdjbh") ?: ""
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mInfoAdapter
        mInfoAdapter.setEmptyView(EmptyView(requireContext()))
        // Scoping the view model to the activity lets other fragments of the same activity share
        // the same instance and its data.
        viewModel = ViewModelProviders.of(requireActivity()).get(AdditionalViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModel.querySceneInfo(policeId)
        // The observer is tied to the view lifecycle, so it is removed from the activity-scoped
        // view model when the view is destroyed.
        viewModel.mSceneInfo.observe(viewLifecycleOwner, Observer {
            // The refresh spinner is stopped on every status, including failures, so a swipe never
            // leaves it spinning.
            swipeLayout.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // On success the whole list is replaced, not appended to. A success that
                        // carries null data shows an error toast instead.
                        mInfoAdapter.setNewData(it.toMutableList())
                    } ?: let {
                        EasyToast.DEFAULT.show("服务器返回数据有误")
                    }
                }
                else -> {

                }
            }
        })
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener {
            // A swipe passes true as the second argument, while initData and onRefreshData use the
            // one-argument call.
            viewModel.querySceneInfo(policeId,true)
        }
    }

    private lateinit var viewModel: AdditionalViewModel

    // This is created lazily, on first use in initView, which runs after onCreate has set ajdjbh.
    private val mInfoAdapter by lazy {
        MessageInfoAdapter(this, com.cn.talrovo.chinafree.wxz.R.layout.item_message_information)
    }

    // This lets code outside the fragment reload the list with the stored id. It relies on
    // initView having assigned viewModel.
    fun onRefreshData(){
        viewModel.querySceneInfo(policeId)
    }

    companion object {
        /**
         * The bundle keys must match the ones onCreate reads back.
         */
        fun newInstance(zqid: String, cjId: String, ajdjbh:String): MessageInformationFragment {
            val fragment = MessageInformationFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            bundle.putString("ajdjbh", ajdjbh)
            fragment.arguments = bundle
            return fragment
        }
    }
}
