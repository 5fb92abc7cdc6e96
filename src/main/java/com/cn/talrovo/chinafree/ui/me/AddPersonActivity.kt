/*
 * Collects a new person's name, mobile and office numbers, department and optional address, then
 * submits them through ManagementViewModel. On the add button, validationData copies the trimmed
 * inputs into the shared bean and stops at the first empty required field, and only then is bean
 * saved. The department dialog sets both the right-side label and currentDwId, and validation
 * reads both. When addSaveSuccess emits 0, the activity returns result code 1 with the incoming
 * "type" extra and closes. The department list from queryJgListXx is turned into a SecondNode tree
 * by getMultData.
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
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_person.*

class AddPersonActivity : CoreBaseActivity() {
    // Starts with empty strings; validationData overwrites xm, yddh, bgdh, dept_id and txdz before
    // each save.
    var bean = PersonnelBean(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", false, "", "", ""
    )
    // Read from the launching intent and only echoed back in the result intent.
    private var type = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_person
    }

    val viewModel by viewModels<ManagementViewModel>()
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        type = intent.getIntExtra("type", 0)
        tv_add.setOnClickListener {
            // Validation also fills bean, so it must run before the save call, or empty fields
            // would be sent.
            if (!validationData()) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }

            viewModel.savaDataItemInfo(bean, "cf_ryjbxx", 0)
        }
        viewModel.addSaveSuccess.observe(this, Observer {
            // Any other value, or null, leaves the screen open.
            if (it != null && it == 0) {
                var intent: Intent = Intent()
                intent.putExtra("type", type)
                setResult(1, intent)
                finish()
            }

        })

        viewModel.queryJgListXx()
        viewModel.jigouList.observe(this, Observer { list ->
            if (!list.isEmpty()) {
                this.jigouList = list as ArrayList<BaseJgxxBean>
                // Only entries whose parent_id is "0" are added to dataList; the returned tree is
                // not kept here.
                getMultData(list, dataList, 0)
            }
        })
        stv_name.setLeftString(getSpanText(stv_name.leftString, true))
        stv_yddh.setLeftString(getSpanText(stv_yddh.leftString, true))
        stv_bgdh.setLeftString(getSpanText(stv_bgdh.leftString, true))
        stv_dept.setLeftString(getSpanText(stv_dept.leftString, true))
        stv_txdz.setLeftString(getSpanText(stv_txdz.leftString, false))
        stv_dept.setOnSuperTextViewClickListener { itv ->
            CommonUtils.showJgDialog(this@AddPersonActivity) { deptid, deptname ->
                stv_dept.setRightString(deptname)
                // The chosen id is stored apart from the label, because validation copies this id
                // into bean.
                currentDwId = deptid
            }

        }
    }

    // Prefixes the label with a red "*" for required fields, or a blank for optional ones.
    private fun getSpanText(text: String, flag: Boolean): Spannable {
        var builder = if (flag) {
            SpannableString("*$text")
        } else SpannableString(" $text")

        // Only index 0 is colored, so required labels show a red "*" and optional ones a plain
        // leading space.
        builder.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder
    }

    fun validationData(): Boolean {
        if (et_name.text.trim().length == 0) {

            return false
        } else {
            bean.xm = et_name.text.trim().toString()
        }
        if (et_yddh.text.trim().length == 0) {

            return false
        } else {
            bean.yddh = et_yddh.text.trim().toString()
        }
        if (et_bgdh.text.trim().length == 0) {
            return false
        } else {
            bean.bgdh = et_bgdh.text.trim().toString()
        }
        // The label keeps the "请选择" placeholder until the dialog sets a name, so this detects that
        // no department was picked.
        if (stv_dept.rightString.contains("请选择")) {
            return false
        } else {
            bean.dept_id = currentDwId
        }
        // The address is optional and is stored even when blank.
        bean.txdz = et_txdx.text.trim().toString()
        return true
    }

    var jigouList = ArrayList<BaseJgxxBean>()
    val dataList = ArrayList<RootNode>()


    // Builds the department tree recursively; top-level nodes (parent "0") are also collected into dataList.
    private fun getMultData(
        rootNodes: List<BaseJgxxBean>,
        dataList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {

        var listSubItem: MutableList<RootNode> = ArrayList()
        for (bean in rootNodes) {
            // jjType is the depth: top entries get 0, their children 1, grandchildren 2.
            val titleEntity = SecondNode(
                bean.id,
                bean.dept_name,
                jjType,
                bean.parent_id
            )
            if (bean.children != null && !bean.children.isEmpty() && bean.children!!.size > 0) {
                // Nested calls pass null for dataList and raise the depth by one.
                titleEntity.setChildNode(getMultData(bean.children, null, jjType + 1))
            }
            listSubItem.add(titleEntity)
            if(bean.parent_id=="0"){
                dataList!!.add(titleEntity)
            }

        }
        return listSubItem
    }

    // Empty until a department is picked in the dialog.
    var currentDwId: String = ""
}
