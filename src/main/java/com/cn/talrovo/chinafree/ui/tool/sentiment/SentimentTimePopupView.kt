package com.cn.talrovo.chinafree.ui.tool.sentiment

import android.content.Context
import com.lxj.xpopup.impl.AttachListPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** 查询的时间: lists the items published today, in the last week or in the last month (kssj to jssj). */
class SentimentTimePopupView(context: Context, private val activity: SentimentListActivity) : AttachListPopupView(context) {
    init {
        setStringData(arrayOf("今天", "近一周", "近一月"), null)
        setOnSelectListener { position, _ ->
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val end = format.format(Calendar.getInstance().time)
            val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, intArrayOf(0, -7, -30)[position]) }
            activity.progressView.show()
            activity.mViewModel.doSearch(hashMapOf("kssj" to format.format(start.time), "jssj" to end))
            dismiss()
        }
    }
}
