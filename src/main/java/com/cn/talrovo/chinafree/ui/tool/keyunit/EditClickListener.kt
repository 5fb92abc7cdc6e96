package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.view.View

import com.haoge.easyandroid.easy.EasyToast

/** 编辑: the key unit's details, as loaded, open in the entry form. */
internal class EditClickListener(private val activity: KeyUnitActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val unit = activity.mZDDWJSONObject
        if (unit == null) {
            EasyToast.DEFAULT.show("数据加载中")
            return
        }
        AddKeyUnitActivity.start(activity, unit.toString())
    }
}
