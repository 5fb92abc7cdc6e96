/*
 * Shows the member list of one group: startGroupChatPerson launches it with groupId and zqid
 * extras, initParam reads them, and initView places a GroupChatPersonFragment built from the same
 * ids. initData observes the activity's view model. Each mPersonList result refills
 * groupMemberList and is passed back to getAllPersonChatList, while mTxlPersonList results replace
 * personList. groupId and zqId must be read before the fragment is created or refreshData runs.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.fragment.GroupChatPersonFragment
import com.cn.talrovo.chinafree.ui.chat.fragment.GroupChatPersonViewModel
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.PersonListBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * 功能描述：群成员
 */
class GroupPersonActivity : CoreBaseActivity() {

    /**
     * Scoped to this activity; its LiveData is the only source that fills the two lists below.
     */
    val viewModel by viewModels<GroupChatPersonViewModel>()
    private var groupChatPersonFragment: GroupChatPersonFragment? = null

    /**
     * Both lists are cleared and refilled on every emission, so they always mirror the latest
     * result rather than accumulating.
     */
    val personList = mutableListOf<PersonListBean>() //通讯录列表
    val groupMemberList = mutableListOf<PersonListBean>() //群成员列表

    companion object {
        /**
         * 启动群聊人员
         */
        fun startGroupChatPerson(activity: Activity, groupId: String, zqid: String) {
            // These extra keys must match the ones read in initParam exactly, including the
            // lowercase "zqid".
            val intent = Intent(activity, GroupPersonActivity::class.java)
                .putExtra("groupId", groupId)
                .putExtra("zqid", zqid)
            activity.startActivity(intent)
        }
    }

    private var groupId: String = ""
    private var zqId: String = ""

    override fun initParam() {
        super.initParam()
        val intent = intent
        // A missing extra falls back to an empty string, so the fragment and the member request
        // get "" rather than null.
        groupId = intent.getStringExtra("groupId") ?: ""
        zqId = intent.getStringExtra("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_group_chat_person_contant

    override fun initView() {
        findViewById<TextView>(R.id.tv_title_alert).text = "群成员"
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0);
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<Toolbar>(R.id.title_toolbar)
            .setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_add).setOnClickListener(AddClickListener(this))
        val beginTransaction = supportFragmentManager.beginTransaction()
        groupChatPersonFragment =
            GroupChatPersonFragment.newInstance(
                groupId,
                zqId
            )
        // replace swaps out whatever fragment already sits in fl_container instead of stacking
        // another one on top.
        beginTransaction.replace(R.id.fl_container, groupChatPersonFragment!!)
        beginTransaction.commit()
    }

    override fun initData() {
        super.initData()
        // These observers are tied to this activity's lifecycle, so they are removed when the
        // screen is destroyed.
        viewModel.mTxlPersonList.observe(this) {
            personList.clear()
            personList.addAll(it)
        }
        viewModel.mPersonList.observe(this) {
            groupMemberList.clear()
            // If records is null, groupMemberList stays empty, yet getAllPersonChatList is still
            // called with that empty list.
            it.records?.toMutableList()?.let { members -> groupMemberList.addAll(members) }
            viewModel.getAllPersonChatList(groupMemberList)
        }
        viewModel.mRequestEnd.observe(this, RequestEndObserver)
        // Runs after the observers are attached so the first result is caught.
        refreshData()
    }

    fun refreshData() {
        // A new result reaches the mPersonList observer, which rebuilds groupMemberList.
        viewModel.getGroupMemberList(groupId)
    }
}
