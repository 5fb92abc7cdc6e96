/*
 * Centred popup that collects a free-text description plus one choice from a radio group. Both go
 * to the constructor callback when the confirm view is tapped. The radio listener maps the checked
 * button to a code stored in checkedID, which uploadText later reads.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class SelectXHSBiaohuiPopupView(
    context: Context,
    private val callback: (String, Int) -> Unit
) : CenterPopupView(context) {

    /**
     * Code sent with the description: 6, 7 or 8 for the three named buttons, 9 for any other
     * checked id. It stays 0 if the group never changed.
     */
    private var checkedID: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_select_xhs_biaohui
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        val radioGroup = findViewById<RadioGroup>(R.id.r_group)

        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                R.id.rb_ds -> {
                    checkedID = 6
                }
                R.id.rb_dx -> {
                    checkedID = 7
                }
                R.id.rb_bs -> {
                    checkedID = 8
                }
                else -> {
                    checkedID = 9
                }
            }
            EasyLog.DEFAULT.e(checkedId)
        }

        findViewById<View>(R.id.rtv_sure).setOnClickListener {
            uploadText(findViewById<EditText>(R.id.rt_des).text.toString())
        }
    }

    /**
     * Height is kept between 35% and 80% of screen height.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    /**
     * Public, so it can submit text without the confirm view; it invokes the callback before
     * dismissing.
     */
    fun uploadText(des: String) {
        callback.invoke(des, checkedID)
        dismiss()
    }
}
