/*
 * A centered popup for building a search filter: the popup is seeded from earlier values, updated
 * through pickers and returned through one callback. Each field holds a string, and an empty
 * string means the filter is unset. Pickers write their field and refresh the matching row.
 * Choosing departments clears the region, and choosing a region clears the departments. Submit
 * checks the time range, reads the keyword text and passes all ten values to the callback before
 * dismissing.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.warn.WarnByDutyActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.Utils
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The callback takes values in the order keyWords, startDate, endDate, ajlx, dept_id, dept_name,
 * sfkq, xzqhbh, xzqhmc, xzqhJdid. This differs from the constructor order, where sfkq comes before
 * the region values.
 */
class WarnSearchPopupView(
    val mContext: Context,
    oldKeyWords: String?,
    oldStartDate: String?,
    oldEndDate: String?,
    oldAjlx: String?,
    oldDeptId: String?,
    oldDeptName: String?,
    oldSfkq: String?,
    oldXzqhbh: String?,
    oldXzqhmc: String?,
    oldXzqhJdid: String?,
    val callback: (String, String, String, String, String, String, String, String, String, String) -> Unit
) : CenterPopupView(mContext) {

    /**
     * These fields are the working filter state. Handlers change them while the popup is open.
     * Nothing reaches the caller until submit succeeds, so closing or dismissing drops any edits.
     */
    var keyWords = ""
    var startDate = ""
    var endDate = ""
    var ajlx = ""
    var dept_id = ""
    var dept_name = ""
    var xzqhbh = ""
    var xzqhmc = ""
    var xzqhJdid = ""
    var sfkq = ""

    /**
     * Each null argument becomes an empty string. Later code can then test emptiness without null
     * checks.
     */
    init {
        keyWords = oldKeyWords ?: ""
        startDate = oldStartDate ?: ""
        endDate = oldEndDate ?: ""
        ajlx = oldAjlx ?: ""
        dept_id = oldDeptId ?: ""
        dept_name = oldDeptName ?: ""
        xzqhbh = oldXzqhbh ?: ""
        xzqhmc = oldXzqhmc ?: ""
        xzqhJdid = oldXzqhJdid ?: ""
        sfkq = oldSfkq ?: ""
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_warn_search
    }

    /**
     * All rows are filled from the current fields and their listeners are attached here, so every
     * handler works on the same shared fields.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener {
                this@WarnSearchPopupView.dismiss()
            }
        // Reset clears every field and writes the empty values back into each row. The popup stays
        // open, and the caller sees nothing until submit.
        findViewById<TextView>(R.id.tv_reset)
            .setOnClickListener {
                keyWords = ""
                ajlx = ""
                startDate = ""
                endDate = ""
                dept_id = ""
                dept_name = ""
                xzqhbh = ""
                xzqhmc = ""
                xzqhJdid = ""
                sfkq = ""
                findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
                findViewById<SuperTextView>(R.id.stv_ajlx)
                    .setRightString(ajlx)
                findViewById<SuperTextView>(R.id.stv_dept)
                    .setRightString(dept_name)
                findViewById<SuperTextView>(R.id.stv_xzqh)
                    .setRightString(xzqhmc)
                findViewById<SuperTextView>(R.id.stv_start_date)
                    .setRightString(startDate)
                findViewById<SuperTextView>(R.id.stv_end_date)
                    .setRightString(endDate)
                // sfkq is now empty, so the checkbox is unchecked. Its change listener then sets
                // sfkq to the same empty value.
                findViewById<CheckBox>(R.id.cb_kq).isChecked = (sfkq == "1")
            }
        Utils.setEditTextInhibitInputSpeChat(findViewById<RadiusEditText>(R.id.ret_search))
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
        // Text input stays off at this point; onShow turns it back on as plain text.
        findViewById<RadiusEditText>(R.id.ret_search).inputType = InputType.TYPE_NULL
        findViewById<SuperTextView>(R.id.stv_dept)
            .setRightString(dept_name)
        findViewById<SuperTextView>(R.id.stv_dept)
            .setOnClickListener {
                // The department dialog returns a JSON array of objects. Their id and dept_name
                // values are joined with commas in matching order. For example, ids 3 and 7 named
                // A and B give dept_id "3,7" and dept_name "A,B".
                CommonUtils.showJgDialog(mContext, true) { localId, deptsJson ->
                    val deptIds = StringBuilder()
                    val deptNames = StringBuilder()
                    val depts = JSONArray(deptsJson)
                    val deptCount = depts.length()
                    for (i in 0 until deptCount) {
                        val dept = depts.optJSONObject(i)
                        dept?.let {
                            // A comma is written before every entry except index 0. This keeps the
                            // two joined strings aligned item for item.
                            if (i != 0) {
                                deptIds.append(",")
                                deptNames.append(",")
                            }
                            deptIds.append(it.optString("id"))
                            deptNames.append(it.optString("dept_name"))
                        }
                    }
                    dept_id = deptIds.toString()
                    dept_name = deptNames.toString()
                    findViewById<SuperTextView>(R.id.stv_dept)
                        .setRightString(dept_name)
                    // Department and region are exclusive: picking departments clears all three
                    // region fields and the region row.
                    xzqhbh = ""
                    xzqhmc = ""
                    xzqhJdid = ""
                    findViewById<SuperTextView>(R.id.stv_xzqh)
                        .setRightString(xzqhmc)
                }
            }
        findViewById<SuperTextView>(R.id.stv_xzqh)
            .setOnClickListener {
                // namedData is split at its first comma. The text before it is the display name,
                // and the rest is parsed as a JSON node. For example,
                // "North,{"id":"9","parent_key":"5"}" gives the name North and that object.
                CommonUtils.showXzqhDialog(mContext, true) { xzqhId, namedData ->
                    xzqhbh = xzqhId
                    val regionName = namedData.substring(0, namedData.indexOf(","))
                    val nodeJson = namedData.substring(namedData.indexOf(",") + 1, namedData.length)
                    val regionNode = JSONObject(nodeJson)
                    //最低级 手动传递
                    if (regionNode.optJSONArray("children") == null && !xzqhId.startsWith("51")) {
                        // This runs only for a node with no children array whose xzqhId does not
                        // start with "51". In that case the node id goes to xzqhJdid and its
                        // parent_key replaces xzqhbh. Otherwise xzqhJdid keeps its earlier value.
                        xzqhJdid = regionNode.optString("id")
                        xzqhbh = regionNode.optString("parent_key")
                    }
                    xzqhmc = regionName
                    findViewById<SuperTextView>(R.id.stv_xzqh)
                        .setRightString(xzqhmc)
                    // Picking a region clears the departments, mirroring the department handler.
                    dept_id = ""
                    dept_name = ""
                    findViewById<SuperTextView>(R.id.stv_dept)
                        .setRightString(dept_name)
                }
            }
        // The row shows the name for the stored code, looked up in the same Constant.JQLX table
        // that builds ajlxNameArray.
        findViewById<SuperTextView>(R.id.stv_ajlx).setRightString(Constant.JQLX[ajlx])
        findViewById<SuperTextView>(R.id.stv_ajlx)
            .setOnClickListener {
                XPopup.Builder(mContext)
                    .maxHeight((XPopupUtils.getScreenHeight(mContext) * .7f).toInt())
                    .hasShadowBg(false)
                    .asBottomList(
                        "请选择警情类型", ajlxNameArray, null,
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String?) {
                                // The list position indexes ajlxArray, so the chosen name and the
                                // stored code come from the same index.
                                ajlx = ajlxArray[position]
                                findViewById<SuperTextView>(R.id.stv_ajlx)
                                    .setRightString(text)
                            }
                        },
                    ).show()
            }
        findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
        findViewById<SuperTextView>(R.id.stv_start_date)
            .setOnClickListener {
                // Date.year counts from 1900, so subtracting one moves back a year. The earliest
                // selectable day is December 1 of the previous year, and the latest is now.
                var mPickYear = Date()
                mPickYear.year = mPickYear.year - 1
                val startDatePick = SimpleDateFormat("yyyy-MM-dd").parse(SimpleDateFormat("yyyy").format(mPickYear) + "-12-01")
                val endDatePick = Date()
                // The picker opens on the shown start value. If none is shown, it opens on the
                // current hour, formatted and then parsed back so the minutes become 00.
                val temp = if (findViewById<SuperTextView>(R.id.stv_start_date).getRightString().isNullOrEmpty())
                    SimpleDateFormat("yyyy-MM-dd HH:00").format(Date())
                else {
                    findViewById<SuperTextView>(R.id.stv_start_date).getRightString().toString()
                }
                val selectDatePick = SimpleDateFormat("yyyy-MM-dd HH:00").parse(temp)
                PickUtil.selectDate(mContext, startDatePick, endDatePick, selectDatePick, true, booleanArrayOf(true, true, true, true, false, false),
                    object : PickUtil.OnSelectTime {
                        override fun selectTime(date: Date) {
                            // The chosen time is stored with minutes forced to 00, so 14:37 is
                            // kept as "… 14:00".
                            startDate = SimpleDateFormat("yyyy-MM-dd HH:00").format(date)
                            findViewById<SuperTextView>(R.id.stv_start_date).setRightString(startDate)
                        }

                    })
            }
        findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
        findViewById<SuperTextView>(R.id.stv_end_date)
            .setOnClickListener {
                // This uses the same window as the start picker: from December 1 of last year up
                // to now.
                var mPickYear = Date()
                mPickYear.year = mPickYear.year - 1
                val startDatePick = SimpleDateFormat("yyyy-MM-dd").parse(SimpleDateFormat("yyyy").format(mPickYear) + "-12-01")
                val endDatePick = Date()
                // The initial selection comes from the end row, or from the current hour when the
                // row is empty.
                val dateText = if (findViewById<SuperTextView>(R.id.stv_end_date).getRightString().isNullOrEmpty())
                    SimpleDateFormat("yyyy-MM-dd HH:00").format(Date())
                else {
                    findViewById<SuperTextView>(R.id.stv_end_date).getRightString().toString()
                }
                val selectDatePick = SimpleDateFormat("yyyy-MM-dd HH:00").parse(dateText)
                PickUtil.selectDate(mContext, startDatePick, endDatePick, selectDatePick, true, booleanArrayOf(true, true, true, true, false, false),
                    object : PickUtil.OnSelectTime {
                        override fun selectTime(date: Date) {
                            // Like startDate, endDate is stored as yyyy-MM-dd with the hour and
                            // :00.
                            endDate = SimpleDateFormat("yyyy-MM-dd HH:00").format(date)
                            findViewById<SuperTextView>(R.id.stv_end_date).setRightString(endDate)
                        }

                    })
            }
        findViewById<CheckBox>(R.id.cb_kq).isChecked = (sfkq == "1")
        // Checked is stored as "1" and unchecked as an empty string, the same encoding the initial
        // isChecked test reads.
        findViewById<CheckBox>(R.id.cb_kq).setOnCheckedChangeListener { buttonView, isChecked ->
            sfkq = if (isChecked) "1" else ""
        }
        // This opens WarnByDutyActivity and does not touch the filter or close the popup.
        findViewById<SuperTextView>(R.id.stv_zb).setOnClickListener {
            mContext.startActivity(Intent(mContext, WarnByDutyActivity::class.java))
        }
        findViewById<SuperButton>(R.id.sbtn_submit)
            .setOnClickListener {
                // Both times empty is accepted, and so is a pair that DateUtils.compareTime
                // accepts. If only one time is set, or the pair fails the comparison, a prompt is
                // shown and submit stops.
                if (startDate.isNullOrEmpty()) {
                    if (!endDate.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("请选择开始时间")
                        return@setOnClickListener
                    }
                } else if (endDate.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("请选择结束时间")
                    return@setOnClickListener
                } else if (!DateUtils.compareTime(startDate, endDate, DateUtils.yyyyMMddHHmm)) {
                    EasyToast.DEFAULT.show("开始时间不能晚于结束时间")
                    return@setOnClickListener
                }
                // The keyword is read from the box only here. Text typed and then dropped by
                // closing is never saved.
                keyWords = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
                callback?.invoke(keyWords, startDate, endDate, ajlx, dept_id, dept_name, sfkq, xzqhbh, xzqhmc, xzqhJdid)
                this@WarnSearchPopupView.dismiss()
            }
    }

    /**
     * This switches the search box to plain text entry once the popup is shown, undoing the
     * TYPE_NULL set during setup.
     */
    override fun onShow() {
        super.onShow()
        findViewById<RadiusEditText>(R.id.ret_search).inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * The height is capped at half the screen height, for example 1000 px on a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    /**
     * The width is capped at 95% of the window width.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    /**
     * The codes and display names are parallel arrays, and index i in one matches index i in the
     * other. The list selection relies on this order.
     */
    val ajlxArray = arrayOf("10000", "20000", "30000", "40000", "50000", "60000")
    val ajlxNameArray = arrayOf(
        Constant.JQLX["10000"],
        Constant.JQLX["20000"], Constant.JQLX["30000"], Constant.JQLX["40000"],
        Constant.JQLX["50000"], Constant.JQLX["60000"]
    )

}
