package com.cn.talrovo.chinafree.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.Template
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/** The instruction templates of SendInstructionsPopupView (and the feedback screen's), one tag each under its name. */
class TemplateTagAdapter(
    private val popup: SendInstructionsPopupView?,
    private val inflater: LayoutInflater,
    data: List<Template>
) : TagAdapter<Template>(data) {

    /** FeedbackActivity's form: its templates, and the list they are taken from (the same list). */
    constructor(inflater: LayoutInflater, data: List<Template>, all: List<Template>) : this(null, inflater, data)

    override fun getView(parent: FlowLayout?, position: Int, t: Template?): View {
        val textView = inflater.inflate(R.layout.item_knowledge_tag, parent, false) as TextView
        textView.text = t?.mc
        return textView
    }
}
