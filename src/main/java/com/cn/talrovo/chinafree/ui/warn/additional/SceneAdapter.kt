/*
 * Binds a FreeDocumentBean to an item_scene_info row, with 无 shown for a missing wssj or fkr, and
 * makes tv_see open FreeDetailsActivity for that record.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.FreeDocumentBean

class SceneAdapter(private val owner:AdditionalActivity,layoutResId: Int):BaseQuickAdapter<FreeDocumentBean,BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FreeDocumentBean) {
        helper.setText(R.id.tv_type,item.lx)
            .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_date,"${item.wssj?:"无"}")
            .setText(R.id.tv_content,item.wsnr)
            .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_person,"${item.fkr?:"无"}")
            .getView<TextView>(com.cn.talrovo.chinafree.R.id.tv_see)
            .setOnClickListener {
                // The tapped record is passed whole as Gson JSON under "data", the same key
                // MessageAdapter uses for its details screen, so the receiver must parse it back.
                val intent=Intent(context,FreeDetailsActivity::class.java)
                intent.putExtra("data",Gson().toJson(item))
                owner.startActivity(intent)
            }
    }
}
