package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.google.gson.Gson

/**
 * A template row's text opens it for editing; its delete button asks first, then deletes it
 * (DeleteTemplateAction).
 */
class TemplateItemChildClickListener(private val activity: TemplateActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_content -> activity.startActivity(
                Intent(activity, EditTemplateActivity::class.java)
                    .putExtra("data", Gson().toJson(activity.adapter.getItem(position)))
            )
            R.id.tv_delete -> AlertDialogUtil.alertTips(
                activity, "提示", "是否删除该模板？", {}, DeleteTemplateAction(activity, position)
            )
        }
    }
}
