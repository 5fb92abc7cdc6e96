package com.cn.talrovo.chinafree.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.databinding.ActivityEditMsgBinding
import com.cn.talrovo.chinafree.ui.chat.net.ChatViewModel
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.MessageEntity
import org.json.JSONObject

/**
 * The old app's conversation screen, opened from the message list and from an incident's group chat. The json
 * names the conversation: "class" (2 a group, 1 a person), "fid" (the group's or person's id), "fname" (its name)
 * and "cfzqxxid" (the incident it belongs to). It shows the history that ChatViewModel loads and sends what is
 * typed as a text message.
 */
class EditMsgActivity : CoreBaseActivity() {

    private val viewModel: ChatViewModel by viewModels()
    private lateinit var binding: ActivityEditMsgBinding
    private val adapter = object : BaseQuickAdapter<MessageEntity, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: MessageEntity) {
            holder.setText(android.R.id.text1, "${item.sendName ?: ""}  ${item.sendTime ?: ""}")
                .setText(android.R.id.text2, item.content)
        }
    }
    private var chatClass = 1
    private var sessionId = ""
    private var sessionName = ""

    override fun initContentView(savedInstanceState: Bundle?): Int = com.cn.talrovo.chinafree.R.layout.activity_edit_msg

    override fun initView() {
        binding = ActivityEditMsgBinding.bind(findViewById(com.cn.talrovo.chinafree.R.id.root_view))
        val json = JSONObject(intent.getStringExtra("json") ?: "{}")
        chatClass = json.optInt("class", 1)
        sessionId = json.optString("fid")
        sessionName = json.optString("fname")
        binding.titleToolbar.title = ""
        binding.tvTitle.text = sessionName
        binding.titleToolbar.setNavigationOnClickListener { finish() }
        binding.rvMsg.layoutManager = LinearLayoutManager(this)
        binding.rvMsg.adapter = adapter
        // A group's members are one tap away (GroupPersonActivity).
        binding.tvMember.text = "群成员"
        binding.tvMember.visibility = if (chatClass == 2) View.VISIBLE else View.GONE
        binding.tvMember.setOnClickListener {
            GroupPersonActivity.startGroupChatPerson(this, sessionId, json.optString("cfzqxxid"))
        }
        binding.tvSend.text = "发送"
        binding.tvSend.setOnClickListener {
            val text = binding.editText.text.toString()
            if (text.isBlank()) return@setOnClickListener
            binding.editText.setText("")
            adapter.addData(viewModel.sendTextMessage(sessionId, text, chatClass, sessionId, sessionName) { ok, _ ->
                if (!ok) EasyToast.DEFAULT.show("发送失败")
            })
        }
    }

    override fun initData() {
        super.initData()
        viewModel.msgList.observe(this) { adapter.setList(it) }
        // History: a group is asked for as a room (type 0), a person as a private conversation (type 1).
        viewModel.getMessage(if (chatClass == 2) 0 else 1, sessionId)
    }

    companion object {
        fun start(json: String, context: Context) {
            context.startActivity(Intent(context, EditMsgActivity::class.java).putExtra("json", json))
        }
    }
}
