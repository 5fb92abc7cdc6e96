/*
 * Centred popup for entering an instruction's subject and content, optionally prefilled from
 * templates shown as tags. The info text fills the tip view. Both EditTexts are bound in
 * initPopupContent and kept in fields so the tag select listener can write into them. Submitting
 * needs both fields non-empty, then dismisses and passes subject, content and the remember
 * checkbox state to the callback.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.allen.library.SuperButton
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.Template
import com.zhy.view.flowlayout.TagFlowLayout

class SendInstructionsPopupView(
    val info: String,
    val tempList: List<Template>,
    val callback: (String, String, Boolean) -> Unit,
    context: Context
) :
    CenterPopupView(context) {

    /**
     * Bound in initPopupContent before initTagAdapter runs, which the select listener relies on.
     */
    private lateinit var etSubject: EditText
    private lateinit var etContent: EditText

    override fun getImplLayoutId(): Int = R.layout._xpopup_send_instructions_layout


    override fun initPopupContent() {
        super.initPopupContent()
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        tvTip.text = info
        etSubject = findViewById(R.id.et_subject)
        etContent = findViewById(R.id.et_content)

        // An empty template list hides the tag layout and sets no adapter.
        if (tempList.isEmpty()) { // 如果没有模板，就隐藏起来
            findViewById<View>(R.id.tag_layout).visibility = View.GONE
        } else {
            initTagAdapter()
        }

        findViewById<SuperButton>(R.id.stv_submit).setOnClickListener {
            // Either field empty shows a toast and keeps the popup open; whitespace-only text
            // counts as non-empty.
            if (etContent.text.isEmpty() || etSubject.text.isEmpty()) {
                EasyToast.DEFAULT.show("请输入指令主题和内容")
                return@setOnClickListener
            }
            val check: CheckBox = findViewById(R.id.ck_remember)
            dismiss()
            callback.invoke(etSubject.text.toString(), etContent.text.toString(),
                check.isChecked)
        }
    }

    private fun initTagAdapter() {
        //tageLayout 流式展示
        val tagLayout: TagFlowLayout = findViewById(R.id.tag_layout)
        val inflater = LayoutInflater.from(context)
        val mAdapter = TemplateTagAdapter(this, inflater, tempList)
        tagLayout.adapter = mAdapter
        // Passes the clicked position and its Template to the adapter's setSelected, then returns
        // true.
        tagLayout.setOnTagClickListener { view, position, parent ->
            val adapter = tagLayout.adapter
            adapter.setSelected(position, tempList[position])
            true
        }
        tagLayout.setOnSelectListener {
            // Each selected position overwrites both fields, so with several selected, the last
            // one iterated wins.
            it.forEach {
                etSubject.setText(tempList[it].mc)
                etContent.setText(tempList[it].mb)
            }
        }
    }


}
