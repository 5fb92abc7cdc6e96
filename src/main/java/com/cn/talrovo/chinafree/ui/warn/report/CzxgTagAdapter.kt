package com.cn.talrovo.chinafree.ui.warn.report

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 处置效果报告's phrases as tags; a checked tag is drawn in the main colour.
 */
class CzxgTagAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    data: List<String>
) : TagAdapter<String>(data) {
    override fun getView(parent: FlowLayout, position: Int, t: String): TextView =
        (inflater.inflate(R.layout.item_knowledge_tag, parent, false) as TextView).apply {
            text = t
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(ContextCompat.getColor(context, R.color.main_color), Color.DKGRAY)
                )
            )
        }
}
