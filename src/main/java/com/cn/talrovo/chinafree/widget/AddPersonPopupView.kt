/*
 * A centered popup form that creates a new personnel record or edits an existing one.
 * initPopupContent fills the fields from dataMedic when it is given, and otherwise starts from the
 * department stored for the logged-in user. Each picker row opens a dialog, then writes the chosen
 * code and name into the matching current* fields and shows the name on the row. On submit,
 * validationData checks the required inputs and copies the text fields and current* values into
 * bean. The popup then passes bean to callback and dismisses itself.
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.personZt
import com.vincent.abcl.library_core.entity.personZtStr

import java.util.ArrayList

/**
 * Lint expects the standard View constructors, but this popup has only one, which takes its data
 * lists and callback, so it has to be created in code.
 */
@SuppressLint("ViewConstructor")
class AddPersonPopupView(
    context: Context,
    var dataMedic: PersonnelBean?,
    val dataList: ArrayList<RootNode>,
    val xbDataList: ArrayList<DictEntity>,
    val bmDataList: ArrayList<BaseJgxxBean>,
    val gwDataList: ArrayList<DictEntity>,
    val zwDataList: ArrayList<DictEntity>,
    private val callback: (bean: PersonnelBean) -> Unit
) :
    CenterPopupView(context) {
    /**
     * Record that submit fills and returns: all strings start empty and the boolean starts false.
     * In edit mode it is replaced by dataMedic.
     */
    var bean = PersonnelBean(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        false,
        "",
        "",
        ""
    )
    /**
     * The department that will be saved. It is seeded from the stored UserEntity, overwritten by
     * the record in edit mode, and overwritten again by the department dialog.
     */
    var currentDwId = ""
    var currentDwName = ""

    /**
     * Status code taken from personZt. It stays empty until a status is loaded or picked.
     */
    var currentZT = ""

    /**
     * Code/name pairs for the four dictionary pickers. The code is passed to the dialog as the
     * current selection, and the name is what the row shows and what bean receives.
     */
    var currentXb = ""
    var currentXbName = ""
    var currentBm = ""
    var currentBmName = ""
    var currentGw = ""
    var currentGwName = ""
    var currentZw = ""
    var currentZwName = ""

    private var type: Int = 0
    override fun getImplLayoutId(): Int {
        return R.layout.layout_add_person_view
    }

    override fun initPopupContent() {
        super.initPopupContent()
        //绑定事件
        findViewById<RadiusTextView>(R.id.rtv_submit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_title).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // Defaults to the user's own department, so a new record still carries one if the
        // department row is never touched.
        currentDwId = EasySharedPreferences.load(UserEntity::class.java).dept_id
        currentDwName = EasySharedPreferences.load(UserEntity::class.java).dept_name

        if (dataMedic != null) {
            // Assigns the caller's object itself, not a copy, so the writes in validationData
            // change dataMedic directly.
            bean = dataMedic as PersonnelBean
            findViewById<TextView>(R.id.tv_title).text = "修改人员信息"
            findViewById<EditText>(R.id.et_name).setText(bean.xm)
            findViewById<EditText>(R.id.et_yddh).setText(bean.yddh)
            findViewById<EditText>(R.id.et_bgdh).setText(bean.bgdh)
            findViewById<EditText>(R.id.et_bh).setText(bean.gpsbh)
            findViewById<EditText>(R.id.et_txdx).setText(bean.txdz)
            // personZtStr holds the labels in the same order as the codes in personZt. A code
            // found at index 2 shows personZtStr[2]; an unknown code leaves the row text as it is.
            if (!bean.zwqkdm.isNullOrEmpty() && personZt.indexOf(bean.zwqkdm) != -1) {
                findViewById<SuperTextView>(R.id.stv_zt).rightString =
                    personZtStr[personZt.indexOf(bean.zwqkdm)]
            }
            if (!bean.dept_name.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_dept).rightString = bean.dept_name
            }
            if (!bean.xb.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_xb).setRightString(bean.xb)
            }
            if (!bean.bmmc.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_bm).setRightString(bean.bmmc)
            }
            if (!bean.gw.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_gw).setRightString(bean.gw)
            }
            if (!bean.zw.isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stv_zw).setRightString(bean.zw)
            }
            // Seeds the current* fields from the record so that pickers left untouched resubmit
            // the existing values. Null codes and names become empty strings.
            currentDwId = bean.dept_id
            currentDwName = bean.dept_name
            currentZT = bean.zwqkdm
            currentXb = bean.xbdm ?: ""
            currentXbName = bean.xb ?: ""
            currentBm = bean.sjszbmid ?: ""
            currentBmName = bean.bmmc ?: ""
            currentGw = bean.gwdm ?: ""
            currentGwName = bean.gw ?: ""
            currentZw = bean.zwdm ?: ""
            currentZwName = bean.zw ?: ""
        }
        // Required rows get a red asterisk before their label.
        findViewById<SuperTextView>(R.id.stv_name).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_name).leftString, true))
        findViewById<SuperTextView>(R.id.stv_yddh).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_yddh).leftString, true))
        findViewById<SuperTextView>(R.id.stv_bgdh).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_bgdh).leftString, true))
        findViewById<SuperTextView>(R.id.stv_dept).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_dept).leftString, true))
        findViewById<SuperTextView>(R.id.stv_zt).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_zt).leftString, true))
        // The address is optional, so it gets a space prefix that keeps its label lined up with
        // the starred ones.
        findViewById<SuperTextView>(R.id.stv_txdz).setLeftString(
            getSpanText(findViewById<SuperTextView>(R.id.stv_txdz).leftString, false))

        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener {
            // The department dialog returns an id and a name, which update both the row and the
            // department that will be saved.
            CommonUtils.showJgDialog(context) { deptid, deptname ->
                findViewById<SuperTextView>(R.id.stv_dept).rightString = deptname
                currentDwId = deptid
                currentDwName = deptname
            }
        }
        findViewById<SuperTextView>(R.id.stv_zt).setOnSuperTextViewClickListener {
            // The chosen index is used for both personZt and personZtStr. An empty string is
            // passed as the current selection.
            ShowOptionsDialog.showData(context, personZtStr, {
                currentZT = personZt[it]
                findViewById<SuperTextView>(R.id.stv_zt).rightString = personZtStr[it]
            }, "")
        }
        // Labels are built in the same order as xbDataList, so the index the dialog returns points
        // into both lists. The same pattern is used for bm, gw and zw below.
        val xbName = ArrayList<String>()
        for (item in xbDataList) {
            xbName.add(StringUtils.getNoNullString(item.dict_value, "${item.dict_key}-${item.code}"))
        }

        findViewById<SuperTextView>(R.id.stv_xb).setOnSuperTextViewClickListener {
            ShowOptionsDialog.showData(context, xbName, {
                // A null code or value is stored as an empty string.
                currentXb = xbDataList[it].code ?: ""
                currentXbName = xbDataList[it].dict_value ?: ""
                findViewById<SuperTextView>(R.id.stv_xb).rightString =
                    currentXbName
            }, currentXb)
        }
        // Department-list labels come from dept_name and follow the order of bmDataList.
        val bmName = ArrayList<String>()
        for (item in bmDataList){
            bmName.add(StringUtils.getNoNullString(item.dept_name, "${item.dept_name}"))
        }
        findViewById<SuperTextView>(R.id.stv_bm).setOnSuperTextViewClickListener {
            ShowOptionsDialog.showData(context,  bmName, {
                // Stores the list entry's id and dept_name as they are.
                currentBm = bmDataList[it].id
                currentBmName = bmDataList[it].dept_name
                findViewById<SuperTextView>(R.id.stv_bm).rightString =
                    currentBmName
            }, currentBm)
        }
        val gwName = ArrayList<String>()
        for (item in gwDataList) {
            gwName.add(StringUtils.getNoNullString(item.dict_value, "${item.dict_key}-${item.code}"))
        }

        findViewById<SuperTextView>(R.id.stv_gw).setOnSuperTextViewClickListener {
            ShowOptionsDialog.showData(context, gwName, {
                currentGw =gwDataList[it].code ?: ""
                currentGwName = gwDataList[it].dict_value ?: ""
                findViewById<SuperTextView>(R.id.stv_gw).rightString = currentGwName
            }, currentGw)
        }
        val zwName = ArrayList<String>()
        for (item in zwDataList) {
            zwName.add(StringUtils.getNoNullString(item.dict_value, "${item.dict_key}-${item.code}"))
        }
        findViewById<SuperTextView>(R.id.stv_zw).setOnSuperTextViewClickListener {
            ShowOptionsDialog.showData(context, zwName, {
                currentZw =zwDataList[it].code ?: ""
                currentZwName = zwDataList[it].dict_value ?: ""
                findViewById<SuperTextView>(R.id.stv_zw).rightString = currentZwName
            }, currentZw)
        }
        // On a failed check the toast is shown and the popup stays open. Only a full pass hands
        // bean to callback and closes the popup.
        findViewById<RadiusTextView>(R.id.rtv_submit).setOnClickListener {
            val status = validationData()//校验数据
            if (!status) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            callback.invoke(bean)
            dismiss()

        }
    }

    /**
     * Adds one character in front of text and colours that character red. With flag true, "姓名"
     * becomes "*姓名" with a red "*". With flag false the red character is a space, so nothing
     * shows, but the label width matches the starred rows.
     */
    private fun getSpanText(text: String, flag: Boolean): Spannable {
        val span = if (flag) {
            SpannableString("*$text")
        } else {
            SpannableString(" $text")
        }
        span.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * 校验数据
     */
    fun validationData(): Boolean {
        // The checks run in order: name, mobile, office phone, then status. Each field is written
        // to bean right after it passes. If a later check fails, the fields before it have already
        // been changed in bean.
        if (findViewById<EditText>(R.id.et_name).text.trim().isEmpty()
        ) {
            return false
        }
        bean.xm = findViewById<EditText>(R.id.et_name).text.trim().toString()
        if (findViewById<EditText>(R.id.et_yddh).text.trim().isEmpty()
        ) {
            return false
        }
        bean.yddh = findViewById<EditText>(R.id.et_yddh).text.trim().toString()
        if (findViewById<EditText>(R.id.et_bgdh).text.trim().isEmpty()
        ) {
            return false
        }
        bean.bgdh = findViewById<EditText>(R.id.et_bgdh).text.trim().toString()

        // Status counts as unset while its row text still contains "请选择". Choosing a status
        // replaces that text with a personZtStr label.
        if (findViewById<SuperTextView>(R.id.stv_zt).rightString.contains("请选择")
        ) {
            return false
        }
        // Everything from here on is copied without any check, so the optional fields can be saved
        // as empty strings.
        bean.zwqkdm = currentZT
        bean.dept_id = currentDwId
        bean.dept_name = currentDwName
        bean.gpsbh = findViewById<EditText>(R.id.et_bh).text.trim().toString()
        bean.xbdm = currentXb
        bean.xb = currentXbName
        bean.sjszbmid = currentBm
        bean.bmmc = currentBmName
        bean.gwdm = currentGw
        bean.gw = currentGwName
        bean.zwdm = currentZw
        bean.zw = currentZwName
        bean.txdz = findViewById<EditText>(R.id.et_txdx).text.trim().toString()
        return true
    }
}
