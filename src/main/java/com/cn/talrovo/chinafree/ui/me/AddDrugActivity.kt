/*
 * Collects a name and a quantity and lets the user pick an organisation unit, then saves them as a
 * MedicamentBean through ManagementViewModel. initView wires the toolbar, the save button, the
 * unit row and two observers, and requests the unit list at once. When the list arrives,
 * getMultData turns it into a tree of SecondNode items in dataList, and the unit popup shows that
 * tree. On save, validationData must run first because it copies the inputs into bean. A save
 * result of 0 returns the caller's type and closes the screen.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_drug.*

class AddDrugActivity : CoreBaseActivity() {
    // Read from the launching intent's "type" extra (default 0) and handed back unchanged in the
    // result intent.
    private var type = 0
    // Starts with empty strings and zeros; only zbmc, sykysl and dept_id are filled in by
    // validationData, and every other field is sent as set here.
    var bean =
        MedicamentBean(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            0,
            "0",
            "",
            "",
            "",
            "",
            "",
            0,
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
            ""
        )

    val viewModel: ManagementViewModel by viewModels()
    var jigouList: ArrayList<BaseJgxxBean> = arrayListOf()
    // Holds the top-level nodes shown in the popup; getMultData appends to it on each non-empty
    // list emission.
    val dataList = ArrayList<RootNode>()
    // Stays empty until a unit is picked in the popup.
    var currentDwId = ""
    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_add_drug

    override fun initView() {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        type = intent.getIntExtra("type", 0)
        tv_add.setOnClickListener {
            if (!validationData()) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            viewModel.savaDataItemInfo(bean, "cf_zbqcxx", 0)
        }

        viewModel.addSaveSuccess.observeForever {
            // Only a value of exactly 0 counts as success; null or any other value leaves the
            // screen open.
            if (it != null && it == 0) {
                setResult(1, Intent().apply { putExtra("type",type) })
                finish()
            }
        }
        //获取机构的单位列表信息
        viewModel.queryJgListXx()
        viewModel.jigouList.observeForever { it ->
            if (it.isNotEmpty()) {
                // The cast expects the emitted list to be an ArrayList.
                jigouList = it as ArrayList<BaseJgxxBean>
                getMultData(it, dataList, 0)
            }
        }
        // Marks the three required rows with a red leading asterisk.
        stv_name.setLeftString(getSpanText(stv_name.leftString))
        stv_num.setLeftString(getSpanText(stv_num.leftString))
        stv_dept.setLeftString(getSpanText(stv_dept.leftString))
        stv_dept.setOnSuperTextViewClickListener(object :
            SuperTextView.OnSuperTextViewClickListener {
            override fun onClickListener(it: SuperTextView) {
                // While no units are loaded, a click only requests them again, so the user must
                // tap once more after they arrive.
                if (jigouList.isEmpty()) viewModel.queryJgListXx()
                else XPopup.Builder(this@AddDrugActivity)
                    .maxHeight((XPopupUtils.getScreenHeight(this@AddDrugActivity) * .8f).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(this@AddDrugActivity) * .9f).toInt())
                    .asCustom(//接收PopupView
                        SelectJigouPopupView(
                            this@AddDrugActivity,
                            "选择机构单位",
                            dataList as MutableList<BaseNode>, false, false
                        ) { deptName, deptId ->
                            stv_dept.rightString = "$deptName"
                            // The chosen id is kept here; validationData copies it into bean.
                            currentDwId = "$deptId"
                        }
                    )
                    .show()
            }
        })
    }

    // Prefixes "*" and colours only the first character red, so "Name" becomes "*Name" with just
    // the asterisk in red.
    private fun getSpanText(text: String): Spannable {
        val s = "*$text"
        val builder = SpannableString(s)
        val colorRed = ForegroundColorSpan(Color.RED)
        builder.setSpan(colorRed, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    // Checks run in order and stop at the first empty input, so fields that passed earlier checks
    // are already written into bean. The unit check relies on the row text containing "请选择" until
    // a pick replaces it.
    fun validationData(): Boolean {
        if (et_name.text.trim().isEmpty()) return false
        else bean.zbmc = et_name.text.trim().toString()
        if (et_num.text.trim().isEmpty()) return false
        else bean.sykysl = et_num.text.trim().toString()
        if (stv_dept.rightString.contains("请选择")) return false
        else bean.dept_id = currentDwId
        return true
    }

    // Turns each BaseJgxxBean into a SecondNode whose depth is jjType, and builds its children
    // recursively at jjType+1. For example, root A (parent_id "0") with child B gives A at depth 0
    // in dataList and B at depth 1 under A.
    private fun getMultData(
        rootNodes: List<BaseJgxxBean>,
        dataList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        val listSubItem: ArrayList<RootNode> = ArrayList()
        for (rootNode in rootNodes) {
            val titleEntity =
                SecondNode(
                    rootNode.id,
                    rootNode.dept_name,
                    jjType,
                    rootNode.parent_id
                )
            if (rootNode.children != null && rootNode.children.isNotEmpty()) {
                if (rootNode.children.size > 0) {
                    titleEntity.setChildNode(
                        getMultData(rootNode.children, null,jjType+1) as MutableList<BaseNode>)
                }
            }
            listSubItem.add(titleEntity)
            // Nested calls pass null for dataList, so only nodes whose parent_id is not "0" may
            // appear below the top level.
            if (rootNode.parent_id == "0") dataList!!.add(titleEntity)
        }
        return listSubItem
    }

}
