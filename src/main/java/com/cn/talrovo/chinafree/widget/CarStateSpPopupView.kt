/*
 * Presents a centered popup form for reporting a vehicle dispatch, checks its fields and hands the
 * result on as one numbered, multi-line text. initPopupContent wires every control: a radio group
 * stores the chosen reason in cdsy, two fields open date-time pickers, and two attach lists fill
 * text views from gwSelectName and clztSelectName. The submit button checks fields in a fixed
 * order while appending lines to a StringBuilder. On success the popup dismisses and callback
 * receives an entry pair from gwSelect and gwSelectName, the fixed code "0200" and the text.
 * Cancel dismisses and passes an empty string to cancelCallback.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.AppManager
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * gwSelect and gwSelectName are read by the same index at submit, so they need equal lengths and
 * at least one entry. cancelCallback defaults to doing nothing.
 */
class CarStateSpPopupView(
    context: Context,
    val gwSelect: Array<String>,
    val gwSelectName: Array<String>,
    val clztSelect: Array<String>,
    val clztSelectName: Array<String>,
    private var cancelCallback: (String) -> Unit = {},
    private val callback: (gwSelect: String?, gwSelectName: String?, clzt: String, content: String) -> Unit
) : CenterPopupView(context) {
    // Stays empty until a radio button in rg_cdsy is checked, and submit rejects an empty value,
    // so a reason must be picked.
    private var cdsy = ""
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_car_state_sp
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Prefills the reporting unit from the stored user's dept_name; if that is empty, submit
        // stops at its first check.
        val userEntity = EasySharedPreferences.load(UserEntity::class.java)
        findViewById<RadiusTextView>(R.id.ret_bbdw).text = userEntity.dept_name
        //出动理由
        val tvTipCdsy = findViewById<TextView>(R.id.tv_tip_cdsy)
        // INVISIBLE hides the tip but keeps its layout space, so the form does not shift when it
        // appears.
        tvTipCdsy.visibility = View.INVISIBLE
        // Each branch stores the label text and sets the tip's visibility. Only rb_qt shows the
        // tip. rb_hsjc uses GONE, which also removes the tip's space. An id with no branch leaves
        // cdsy unchanged.
        findViewById<RadioGroup>(R.id.rg_cdsy).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_zqbw -> {
                    cdsy = "执勤保卫（含巡防）"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_zfjc -> {
                    cdsy = "执法检查"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_ywxl -> {
                    cdsy = "业务训练"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_wxby -> {
                    cdsy = "维修保养"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_ylbj -> {
                    cdsy = "油料补给"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_sxyl -> {
                    cdsy = "熟悉演练"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_hfbf -> {
                    cdsy = "换防补防"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_bwjs -> {
                    cdsy = "比武竞赛"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_hsjc -> {
                    cdsy = "核酸检测"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.GONE
                }
                R.id.rb_jxpx -> {
                    cdsy = "集训培训"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE

                }
                R.id.rb_whhd -> {
                    cdsy = "文化活动"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                R.id.rb_cjhy -> {
                    cdsy = "参加会议"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.INVISIBLE
                }
                // Submit compares cdsy against this exact string to decide that free text from
                // ret_cdsy is required, so both strings must stay identical.
                R.id.rb_qt -> {
                    cdsy = "其他"
                    findViewById<TextView>(R.id.tv_tip_cdsy).visibility = View.VISIBLE
                }
            }
        }

        val tvTipCdclts = findViewById<TextView>(R.id.tv_tip_cdclts)
        tvTipCdclts.visibility = View.INVISIBLE
        // The tip simply follows the checkbox state, and submit asks for a vehicle count only
        // while the box is checked.
        findViewById<CheckBox>(R.id.cb_cdclts).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_tip_cdclts).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_tip_cdclts).visibility = View.INVISIBLE
            }
        }

        // hideInput runs first so the keyboard does not cover the picker. All six date and time
        // columns are shown, and the chosen date is written as, for example, 2000-01-02 03:04:05.
        // Submit only checks that the text is non-empty.
        findViewById<RadiusTextView>(R.id.rtv_cdsj).setOnClickListener {
            hideInput()
            TimePickerBuilder(context) { date, v ->
                findViewById<RadiusTextView>(R.id.rtv_cdsj).text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
            }
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .build()
                .show()
        }

        // Same picker as the dispatch time, writing into the return-time field instead.
        findViewById<RadiusTextView>(R.id.rtv_gdsj).setOnClickListener {
            hideInput()
            TimePickerBuilder(context) { date, v ->
                findViewById<RadiusTextView>(R.id.rtv_gdsj).text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
            }
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .build()
                .show()
        }

        // Opens a list anchored at the tapped view with no icons (empty int array). The picked
        // name is written into the view's left-top text, and that text is the only thing changed.
        findViewById<SuperTextView>(R.id.stv_gw).setOnClickListener { view ->
            view as SuperTextView
            hideInput()
            XPopup.Builder(context)
                .autoOpenSoftInput(false)
                .atView(view)
                .hasShadowBg(false)
                .asAttachList(gwSelectName, intArrayOf()
                    , { position, text ->
                        view.setLeftTopString(gwSelectName[position]);
                    }).show()
        }
        // Same pattern as stv_gw, using clztSelectName.
        findViewById<SuperTextView>(R.id.stv_clzt).setOnClickListener { view ->
            view as SuperTextView
            hideInput()
            XPopup.Builder(context)
                .autoOpenSoftInput(false)
                .atView(view)
                .hasShadowBg(false)
                .asAttachList(clztSelectName, intArrayOf()
                    , { position, text ->
                        view.setLeftTopString(clztSelectName[position]);
                    }).show()
        }

        // Checks run in form order. The first failure shows a toast and returns from the listener,
        // so the popup stays open and the partial text is discarded. Vehicle types, the vehicle
        // count (unless its box is checked) and item 6 are optional.
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            val content = StringBuilder()
            if (findViewById<RadiusTextView>(R.id.ret_bbdw).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写报备单位")
                return@setOnClickListener
            }
            content.append("1.报备单位：${findViewById<RadiusTextView>(R.id.ret_bbdw).text}\n")

            content.append("2.出动事由：")
            if (cdsy.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请选择出动事由")
                return@setOnClickListener
            }
            if (cdsy == "其他") {
                if (findViewById<RadiusEditText>(R.id.ret_cdsy).text.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("请选择出动事由")
                    return@setOnClickListener
                }
                content.append(findViewById<RadiusEditText>(R.id.ret_cdsy).text.toString())
            } else {
                content.append(cdsy)
            }
            content.append("\n")

            // This heading is written even when no vehicle checkbox is ticked, leaving it with no
            // lines under it.
            content.append("3.车辆类型及数量：\n")

            if (findViewById<CheckBox>(R.id.cb_ptzqcl).isChecked) {
                content.append("普通执勤车辆")
                content.append("\n")
            }
            if (findViewById<CheckBox>(R.id.cb_tzzqcl).isChecked) {
                content.append("特种执勤车辆")
                content.append("\n")
            }
            // The count line and its check apply only while cb_cdclts is checked. Otherwise the
            // count field is ignored even if it has text.
            if (findViewById<CheckBox>(R.id.cb_cdclts).isChecked) {
                content.append("出动车辆台数：")
                if (findViewById<RadiusEditText>(R.id.ret_cdclts).text.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("请填写出动车辆台数项内容")
                    return@setOnClickListener
                }
                content.append(findViewById<RadiusEditText>(R.id.ret_cdclts).text.toString())
                content.append("\n")
            }

            if (findViewById<RadiusEditText>(R.id.ret_cdrs).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写出动人数")
                return@setOnClickListener
            }
            content.append("4.出动人数：")
            content.append(findViewById<RadiusEditText>(R.id.ret_cdrs).text.toString())
            content.append("\n")
            if (findViewById<RadiusEditText>(R.id.ret_ddgbxm).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写带队干部姓名")
                return@setOnClickListener
            }
            content.append("5.带队干部姓名：")
            content.append(findViewById<RadiusEditText>(R.id.ret_ddgbxm).text.toString())
            content.append("\n")
            // Item 6 is appended only when filled in, so a report can jump from item 5 to item 7.
            if (!findViewById<RadiusEditText>(R.id.ret_zdspld).text.isNullOrEmpty()) {
                content.append("6.支队审批领导（特种车辆出动时填写）：")
                content.append(findViewById<RadiusEditText>(R.id.ret_zdspld).text.toString())
                content.append("\n")
            }
            if (findViewById<RadiusEditText>(R.id.ret_ddspld).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写大队审批领导")
                return@setOnClickListener
            }
            content.append("7.大队审批领导：")
            content.append(findViewById<RadiusEditText>(R.id.ret_ddspld).text.toString())
            content.append("\n")
            if (findViewById<RadiusTextView>(R.id.rtv_cdsj).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请选择出动时间")
                return@setOnClickListener
            }
            content.append("8.出动时间：")
            content.append(findViewById<RadiusTextView>(R.id.rtv_cdsj).text.toString())
            content.append("\n")
            if (findViewById<RadiusTextView>(R.id.rtv_gdsj).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请选择归队时间")
                return@setOnClickListener
            }
            content.append("9.归队时间：")
            // The last line gets no trailing newline, so the text ends right after the return
            // time.
            content.append(findViewById<RadiusTextView>(R.id.rtv_gdsj).text.toString())

            // Dismisses before invoking callback, so the callback runs after the popup has started
            // closing.
            dismiss()
            // forEachIndexed overwrites on each match, so the last entry equal to "值班领导" wins. For
            // example, names [A, 值班领导, B] give index 1. With no match the code falls back to index
            // 0, and empty arrays throw there.
            var selectIndex = -1
            gwSelectName.forEachIndexed { index, item ->
                if (item == "值班领导") selectIndex = index
            }

            if (selectIndex == -1) {
                selectIndex = 0
            }

            // Passes the pair chosen above, the constant "0200" and the built text.
            callback(
                gwSelect[selectIndex],
                gwSelectName[selectIndex],
                "0200",
                content.toString()
            )
        }
        // Closes without validation and reports an empty string.
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
            cancelCallback("")
        }
    }

    // Caps the popup at 80% of screen height; for example, 2000 px gives 1600 px.
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    // Caps the width at 95% of window width; for example, 1080 px gives 1026 px.
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    //隐藏键盘
    fun hideInput() {
        // Uses AppManager.currentActivity() for the input service and window rather than the
        // popup's own context.
        val imm: InputMethodManager =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null when the decor view has not been created, and in that case
        // nothing is hidden.
        val v = AppManager.currentActivity().window.peekDecorView()
        if (v != null) {
            // Flag 0 asks for no extra hide conditions, and the decor view's window token targets
            // the whole activity window.
            imm.hideSoftInputFromWindow(
                AppManager.currentActivity().window
                    .decorView.windowToken, 0
            )
        }
    }
}
