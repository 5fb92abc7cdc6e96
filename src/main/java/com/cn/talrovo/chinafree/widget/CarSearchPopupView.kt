/*
 * Centered filter popup that edits a keyword and a department, then returns them to the caller.
 * The three fields start from the caller's previous values, with null becoming empty, and are
 * shown in the views when the content initialises. Reset and the department picker change them.
 * Submit reads the keyword from the text field and passes the keyword, department id and
 * department name to the callback before dismissing.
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
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.Utils

class CarSearchPopupView(val mContext: Context, val dataList: ArrayList<RootNode>, oldKeyWords: String?, oldDeptId: String?, oldDeptName: String?, val callback: ((String, String, String) -> Unit)) : CenterPopupView(mContext) {

    var keyWords = oldKeyWords ?: ""
    var deptId = oldDeptId ?: ""
    var deptName = oldDeptName ?: ""

    override fun getImplLayoutId(): Int = R.layout._xpopup_car_search
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Reset clears both the fields and the views, but it leaves the popup open and sends
        // nothing to the caller.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            keyWords = ""
            deptId = ""
            deptName = ""
            findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
        }

        Utils.setEditTextInhibitInputSpeChat(findViewById<RadiusEditText>(R.id.ret_search))
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
        findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener {
            // The picked department is stored only locally and reaches the caller only on submit.
            CommonUtils.showJgDialog(context) { deptid, deptname ->
                findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptname)
                deptId = deptid
                deptName = deptname
            }
        }

        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            keyWords = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            callback?.invoke(keyWords, deptId, deptName)
            dismiss()
        }
    }

    /**
     * Prefixes the text with an asterisk colored red, e.g. "Name" becomes "*Name" with only index
     * 0 red.
     */
    private fun getSpanText(text: String): Spannable {
        var str = "*$text"
        val spannableString = SpannableString(str)
        spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    /**
     * Width is capped at 95% of the window width, and height at 80% of the screen height.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }
}
