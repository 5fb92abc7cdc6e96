/*
 * Collects search filters in a centred dialog: a free-text keyword and a guide type picked from
 * dataList. The working values live in keyWords, deptId and deptName, which are seeded from the
 * previous search. The reset button, the type picker and the submit button all update them. Only
 * submit hands the three values to callback, and closing with the icon discards any edits.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.CzznlxBean
import com.vincent.abcl.librarybase.utils.Utils

class NoteSearchPopupView(val mContext: Context, val dataList: List<CzznlxBean>?, oldKeyWords: String?, oldDeptId:String?,
                          oldDeptName:String?,val callback:(keyword:String,deptId:String,deptName:String) -> Unit) : CenterPopupView(mContext) {

    /**
     * Null previous values become empty strings, so callback always receives non-null text.
     */
    var keyWords = oldKeyWords ?: ""
    var deptId = oldDeptId ?: ""
    var deptName = oldDeptName ?: ""


    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_note_search
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        // Reset clears the stored values and the shown fields but keeps the dialog open and does
        // not call back. The caller sees the cleared filter only after submit.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            keyWords = ""
            deptId = ""
            deptName = ""
            findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
        }

        Utils.setEditTextInhibitInputSpeChat(findViewById(R.id.ret_search))
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)

        findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener(object : SuperTextView.OnSuperTextViewClickListener {
            override fun onClickListener(superTextView: SuperTextView?) {
                // When no types are loaded, a toast is shown instead and no picker opens.
                if (dataList == null || dataList.isEmpty()) {
                    EasyToast.DEFAULT.show("未成功获取指南类型信息")
                    return
                }
                val titleList = mutableListOf<String>()
                dataList.forEach {
                    // Each entry is labelled with znlxmc, falling back to the text of znlxdm when
                    // the name is null. The list keeps dataList's order, so the selected position
                    // maps back to the same bean.
                    titleList.add(it.znlxmc ?: it.znlxdm.toString())
                }
                XPopup.Builder(context).maxHeight((XPopupUtils.getScreenHeight(context) * .5f).toInt()).asBottomList("请选择案件类型", titleList.toTypedArray(), null, object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        val bean=dataList?.get(position)
                        deptName=bean?.znlxmc?:""
                        // Null bean fields become empty strings, which matches the state after
                        // reset.
                        deptId=bean?.znlxdm?:""
                        findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
                    }
                }).show()


            }

        })
        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            // The keyword is read from the edit text only at submit, so typing on its own never
            // changes keyWords.
            keyWords=findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            callback.invoke(keyWords,deptId,deptName)
            dismiss()
        }

    }


    private fun getSpanText(text: String): Spannable {
        val span = SpannableString("*" + text)
        span.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }


    /**
     * Caps the dialog at 80% of the screen height and 95% of the window width.
     */
    override fun getMaxHeight() = (XPopupUtils.getScreenHeight(context) * .8f).toInt()

    override fun getMaxWidth() = (XPopupUtils.getWindowWidth(context) * .95f).toInt()
}
