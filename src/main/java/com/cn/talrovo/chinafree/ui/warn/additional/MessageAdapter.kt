/*
 * Binds a DocumentInfo to an item_message row and makes its tv_see view open
 * DocumentDetailsActivity for that record.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.DocumentInfo

class MessageAdapter(private val owner:AdditionalActivity,layoutResId:Int):BaseQuickAdapter<DocumentInfo,BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: DocumentInfo) {
        helper.setText(com.galsafen.imlibrary.R.id.tv_type,item.zt)
            .setText(R.id.tv_date,item.fssj)
            .setText(com.galsafen.imlibrary.R.id.tv_content,item.zlnr)
            .setText(R.id.tv_person1,item.fkr)
            .setText(R.id.tv_person2,item.jsz)
            .getView<TextView>(R.id.tv_see)
            .setOnClickListener {
                // The whole record travels as Gson JSON under the "data" extra, so the details
                // screen must parse that same shape; the launch goes through the owning activity.
                val intent=Intent(context,DocumentDetailsActivity::class.java)
                intent.putExtra("data",Gson().toJson(item))
                owner.startActivity(intent)
            }
    }
}
