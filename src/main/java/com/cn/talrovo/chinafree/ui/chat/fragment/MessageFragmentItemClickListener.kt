/*
 * Opens the chat editor for a tapped conversation row and marks that row read. It packs the row's
 * type, otherId, name and cfZqxxId (empty string when null) into a map, sends it as Gson JSON to
 * EditMsgActivity, then zeroes the unread count.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.cn.talrovo.chinafree.wxz.R
import com.google.gson.Gson

class MessageFragmentItemClickListener(private val recyclerView: RecyclerView, private val fragment: MessageFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.mAdapter.getItem(position)
        val mp = HashMap<String, Any?>()
        mp["class"] = item.type
        mp["fid"] = item.otherId
        mp["fname"] = item.name
        mp["cfzqxxid"] = item.cfZqxxId ?:""
        EditMsgActivity.Companion.start(Gson().toJson(mp), recyclerView.context)
        //标记为已读
        item.count = 0
        // The badge is hidden at once; notifyItemChanged then rebinds the row from the zeroed
        // count.
        fragment.mAdapter.getViewByPosition(position, R.id.tv_badge)!!.visibility = View.GONE
        fragment.mAdapter.notifyItemChanged(position)
    }

}
