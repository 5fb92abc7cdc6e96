package com.cn.talrovo.chinafree.ui.warn.command

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/** The vehicles drawing from a water source, one tag each ("单位_车牌"); the tags in [checked] start checked. */
class WaterSourceTagAdapter(
    private val inflater: LayoutInflater,
    data: List<String>,
    private val checked: List<String>
) : TagAdapter<String>(data) {

    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        val textView = inflater.inflate(R.layout.item_knowledge_tag, parent, false) as TextView
        textView.text = t
        return textView
    }

    override fun setSelected(position: Int, t: String?): Boolean = checked.contains(t)
}
