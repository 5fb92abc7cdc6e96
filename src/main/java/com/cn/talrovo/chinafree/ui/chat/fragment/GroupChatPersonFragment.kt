package com.cn.talrovo.chinafree.ui.chat.fragment

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.PersonListBean

/**
 * A group chat's members, GroupPersonActivity's page: its GroupChatPersonViewModel lists them (the keyword
 * searched narrows them); a pull reloads.
 */
class GroupChatPersonFragment : CoreBaseFragment() {

    private val viewModel by activityViewModels<GroupChatPersonViewModel>()
    private val mAdapter = object : BaseQuickAdapter<PersonListBean, BaseViewHolder>(R.layout.item_person_address_book) {
        override fun convert(holder: BaseViewHolder, item: PersonListBean) {
            holder.setText(R.id.tv_name, item.userName).setText(R.id.tv_hospital, item.deptName)
        }
    }
    private val groupId get() = arguments?.getString("groupId") ?: ""

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_group_chat_person

    override fun initView() {
        val root = requireView()
        root.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        val keyword = root.findViewById<EditText>(R.id.ret_keyword)
        root.findViewById<TextView>(R.id.stv_search).setOnClickListener {
            viewModel.getGroupMemberList(groupId, keyword.text.toString().trim())
        }
        root.findViewById<android.view.View>(R.id.iv_clear).setOnClickListener {
            keyword.setText("")
            viewModel.getGroupMemberList(groupId)
        }
        root.findViewById<SwipeRefreshLayout>(R.id.srf_layout).setOnRefreshListener {
            viewModel.getGroupMemberList(groupId, keyword.text.toString().trim())
        }
    }

    override fun initData() {
        super.initData()
        viewModel.mPersonList.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srf_layout).isRefreshing = false
            mAdapter.setList(it.records)
        }
    }

    companion object {
        fun newInstance(groupId: String, zqId: String) = GroupChatPersonFragment().apply {
            arguments = bundleOf("groupId" to groupId, "zqid" to zqId)
        }
    }
}
