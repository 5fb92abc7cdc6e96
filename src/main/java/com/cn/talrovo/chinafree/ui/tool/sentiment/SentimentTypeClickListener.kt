package com.cn.talrovo.chinafree.ui.tool.sentiment

import android.view.View
import com.lxj.xpopup.XPopup

/** 查询的类型: lists the items of one leaning (qx: 0 中性, 1 正面, 2 负面). */
class SentimentTypeClickListener(private val activity: SentimentListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.typePopUp = XPopup.Builder(activity).asBottomList("请选择舆情类型", arrayOf("中性", "正面", "负面"), null) { position, _ ->
            activity.progressView.show()
            activity.mViewModel.doSearch(hashMapOf("qx" to position.toString()))
        }.show()
    }
}
