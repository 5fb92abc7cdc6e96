/*
 * Builds a centered popup that adds a new equipment record or edits an existing MedicamentBean.
 * When a record is passed in, the form is filled from it and the selection fields are seeded from
 * it; otherwise a blank bean is edited. A department dialog fills currentDwId and currentDwName,
 * and the type and status rows get listener objects that receive this popup. On submit,
 * validationData copies the form and the selection fields onto the bean, then the bean goes to the
 * callback and the popup closes.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxRootNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.arrayStr
import com.vincent.abcl.library_core.entity.drugZt
import java.util.ArrayList

/**
 * description: 新增/修改装备信息弹窗
 */
@SuppressLint("ViewConstructor")
class AddDrugPopupView(
    context: Context,
    var dataMedic: MedicamentBean?,
    val dataList: ArrayList<RootNode>,
    val dataList_qczblx: ArrayList<ZbqclxRootNode>,
    private val callback: ((MedicamentBean) -> Unit)
) : CenterPopupView(context) {
    private var type = 0
    /**
     * Blank record used in add mode; in edit mode initPopupContent replaces it with dataMedic
     * itself, so every later write changes the caller's object.
     */
    var bean: MedicamentBean = MedicamentBean(
        "", "", "", "", "", "",
        "", 0, "0", "", "", "", "",
        "", 0, "", "", "", "", "",
        "", "", "", "", "", ""
    )
    /**
     * Selections kept apart from the bean until validationData copies them over; an empty
     * currentDwId triggers the stored-user fallback there.
     */
    var currentDwId: String = ""
    var currentDwName: String = ""
    var currentZT: String = ""
    var zbLb: String = ""
    override fun getImplLayoutId(): Int {
        return R.layout.layout_add_drug_view
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<RadiusTextView>(R.id.rtv_submit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        // Edit mode runs only when dataMedic is non-null; otherwise the title and fields keep
        // their layout defaults.
        dataMedic?.run {
            bean = this
            findViewById<TextView>(R.id.tv_title).text = "修改装备信息"
            findViewById<EditText>(R.id.et_num).setText(bean.sykysl)

            // Both null and empty status codes are skipped, leaving the row's layout text in
            // place.
            bean.zbzt?.let {
                if (!it.isNullOrEmpty()) {
                    // drugZt and arrayStr are read as parallel lists, with a code's index in
                    // drugZt picking its display label; a code not found in drugZt leaves the row
                    // unchanged.
                    if (drugZt.indexOf(bean.zbzt) != -1) {
                        findViewById<SuperTextView>(R.id.stv_zbzt).setRightString(
                            arrayStr[drugZt.indexOf(bean.zbzt)]
                        )
                    }

                }
            }
            bean.dept_name?.let {
                if (!it.isNullOrEmpty()) {
                    findViewById<SuperTextView>(R.id.stv_dept).setRightString(bean.dept_name)
                }
            }

            currentDwId = bean.dept_id ?: ""
            currentDwName = bean.dept_name ?: ""
            currentZT = bean.zbzt ?: ""
            zbLb = bean.zblxdm ?: ""
            findViewById<SuperTextView>(R.id.stv_drug_type).setRightString(bean.zblxmc ?: "")
        }
        // Each label gets the red asterisk, and the name row is then hidden.
        findViewById<SuperTextView>(R.id.stv_name).apply {
            setLeftString(this.leftString.getSpanText())
        }
        findViewById<SuperTextView>(R.id.stv_name).visibility = View.GONE
        findViewById<SuperTextView>(R.id.stv_num).apply {
            setLeftString(this.leftString.getSpanText())
        }
        findViewById<SuperTextView>(R.id.stv_dept).apply {
            setLeftString(this.leftString.getSpanText())
        }
        findViewById<SuperTextView>(R.id.stv_drug_type).apply {
            setLeftString(this.leftString.getSpanText())
        }
        findViewById<SuperTextView>(R.id.stv_zbzt).apply {
            setLeftString(this.leftString.getSpanText())
        }
        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener(object :
            SuperTextView.OnSuperTextViewClickListener {
            override fun onClickListener(superTextView: SuperTextView) {
                // The dialog hands back an id and a name; the name is shown, and both are kept for
                // validationData.
                CommonUtils.showJgDialog(context) { deptId, deptName ->
                    findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptName)
                    currentDwId = deptId
                    currentDwName = deptName
                }
            }
        })
        findViewById<RadiusTextView>(R.id.rtv_submit).setOnClickListener {
            if (!validationData()) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            // The callback gets the same bean instance that validationData just filled.
            callback(bean)
            dismiss()
        }
        findViewById<SuperTextView>(R.id.stv_drug_type).setOnClickListener(DrugTypeClickListener(this))
        findViewById<SuperTextView>(R.id.stv_zbzt).setOnClickListener(ZbztClickListener(this))
    }

    // 必填项前加红色星号
    private fun String.getSpanText(): Spannable {
        // For a label such as "数量" this gives "*数量", and only index 0, the star, is colored; the
        // exclusive flags stop text typed at either edge from taking the color.
        val spannable = SpannableString("*$this")
        spannable.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Checks run in order and return at the first failure, so fields set before that point stay
     * written to the bean. A row still counts as unselected while its right text contains "请选择".
     * The department is never checked, only filled in.
     */
    fun validationData(): Boolean {
        if (findViewById<EditText>(R.id.et_num).text.trim().isEmpty()) {
            return false
        }
        bean?.sykysl = findViewById<EditText>(R.id.et_num).text.trim().toString()
        if (findViewById<SuperTextView>(R.id.stv_zbzt).rightString.contains("请选择")) {
            return false
        }
        bean?.zbzt = currentZT
        if (findViewById<SuperTextView>(R.id.stv_drug_type).rightString.contains("请选择")) {
            return false
        }
        bean?.zblxdm = zbLb

        // The department id saved on the bean is currentDwId, falling back to the stored user
        // record's department when none has been picked.
        bean?.dept_id = currentDwId.ifEmpty { EasySharedPreferences.load(UserEntity::class.java).dept_id }
        // The name is not given a fallback, so it can be empty while dept_id is taken from the
        // stored user.
        bean?.dept_name = currentDwName
        return true
    }

}
