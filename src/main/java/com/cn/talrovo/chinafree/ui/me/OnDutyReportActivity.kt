/*
 * Lets the user fill in and submit a duty report by picking duty persons, a zzb and a vehicle,
 * then typing remarks. initData requests the zzb list and the zzb-to-vehicle mapping up front,
 * while the person list and the full vehicle list are fetched only on the first tap of their
 * pickers. The pickers write their choices into shared fields (selectPersonId, currentZzb,
 * currentCl) and labels, and the submit handler reads them back. The screen closes when
 * mUpdateSuccess emits 1.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ZzbInfo
import com.vincent.abcl.library_core.entity.ZzbcllbBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_on_duty_report.*

class OnDutyReportActivity : CoreBaseActivity() {
    companion object {
        /**
         * Puts "type" and "key" into the intent extras, which initParam reads back.
         */
        fun start(context: Context, type: Int, key: String) {
            context.startActivity(
                Intent(context, OnDutyReportActivity::class.java).putExtra("type", type).putExtra(
                    "key", key
                )
            )
        }
    }

    private var key = ""
    private var layerType = 0
    // Each bean's isSelect flag holds its checked state, so earlier choices stay ticked when the
    // dialog is opened again.
    var listPerson: ArrayList<DutyPersonBean> = ArrayList()
    val viewModel: OnDutyReportViewModel by viewModels()
    var zzbList: MutableList<ZzbInfo> = ArrayList()//作战班列表
    // Stays null until mEquipmentVehicleList emits. While it is null, the vehicle picker requests
    // the data instead of opening.
    var clxxList: List<EquipmentVehicleBean>? = null
    // Maps vehicles to zzb entries. The vehicle picker uses it to narrow the choices to the
    // current zzb.
    var zzbcllbList: MutableList<ZzbcllbBean> = ArrayList()//作战班车辆列表

    override fun initParam() {
        super.initParam()
        layerType = intent.getIntExtra("type", 0)
        key = intent.getStringExtra("key") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_on_duty_report
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar?.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar?.setNavigationOnClickListener {
            finish()
        }

        et_remarks.gravity = Gravity.TOP

        ll_add_person.setOnClickListener {
            // The first tap only starts the query, and the personList observer opens the dialog.
            // Later taps reuse the cached list.
            if (listPerson.isEmpty()) {
                viewModel.queryPersonList()
            } else {
                // Labels are built in listPerson order, so the dialog's "which" index points back
                // to the same bean.
                val items = Array(listPerson.size) { "" }
                listPerson.forEachIndexed { index, dutyPersonBean ->
                    items[index] = dutyPersonBean.name ?: ""
                }
                showMultiChoiceAlert(items)
            }
        }

        //选择作战班
        ll_zzb.setOnClickListener {
            XPopup.Builder(this).asBottomList(
                "请选择作战班", zzblistXPopup.toTypedArray(), null
            ) { position, text ->
                tv_zzb.text = zzbList[position].mc
                // Picking a zzb clears currentCl and resets the vehicle label, so a vehicle chosen
                // for the previous zzb is not carried over.
                currentZzb = zzbList[position].id!!
                currentCl = ""
                tv_cl.text = "请选择"
                tv_zzb.tag = zzbList[position].id
            }.show()
        }

        //选择车辆
        ll_cl.setOnClickListener {
            if (clxxList != null) {
                if (TextUtils.isEmpty(currentZzb)) {
                    EasyToast.DEFAULT.show("请先选择作战班")
                    return@setOnClickListener
                }
                // Labels and ids are rebuilt together on every open, so a popup position indexes
                // both lists.
                clxxListXPopup.clear()
                clxxIdList.clear()
                for (i in 0 until zzbcllbList.size) {
                    // Keeps only mapping rows whose cf_zzb_id equals currentZzb.
                    if (currentZzb == zzbcllbList[i]?.cf_zzb_id) {
                        clxxListXPopup.add("${zzbcllbList[i]?.clmc}(${zzbcllbList[i]?.cphm})")
                        clxxIdList.add(zzbcllbList[i]?.cf_zbcl_id)
                    }
                }
                // When no mapping row matched the zzb, every vehicle in clxxList is offered
                // instead.
                if (clxxListXPopup.size == 0) {
                    for (it in clxxList!!) {
                        clxxListXPopup.add("${it?.clmc}(${it?.cphm})")
                        clxxIdList.add(it?.id.toString())
                    }
                }
                // Caps the popup at 80% of screen height, for example 1600 px on a 2000 px screen.
                XPopup.Builder(this)
                    .maxHeight((XPopupUtils.getScreenHeight(this) * .8f).toInt())
                    .asBottomList("请选择车辆", clxxListXPopup.toTypedArray(), null) { position, text ->
                        currentCl = clxxIdList[position]!!
                        tv_cl.text = clxxListXPopup[position]
                    }.show()
            } else {
                // This only fetches the list. The observer stores it without opening the popup, so
                // the user taps again to choose.
                viewModel.queryEquipmentVehicle()
            }
        }

        btn_submit.setOnClickListener {
            val tvZbr = tv_zbry.text.toString().trim()
            // A label that still contains the placeholder "请选择" counts as not chosen. Persons,
            // vehicle and zzb are checked in that order, and the first failure shows a toast and
            // stops the submit.
            if (tvZbr.isEmpty() || tvZbr.contains("请选择")) {
                EasyToast.DEFAULT.show("请选择人员")
                return@setOnClickListener
            }
            val tvCl = tv_cl.text.toString().trim()
            if (tvCl.isEmpty() || tvCl.contains("请选择")) {
                EasyToast.DEFAULT.show("请选择车辆")
                return@setOnClickListener
            }
            val tvZzb = tv_zzb.text.toString().trim()
            if (tvZzb.isEmpty() || tvZzb.contains("请选择")) {
                EasyToast.DEFAULT.show("请选择作战班")
                return@setOnClickListener
            }
            val bz = et_remarks.editText.text.toString().trim()
            // Sends the stored ids rather than the visible labels, together with the trimmed
            // remarks.
            viewModel.savePersonBB(currentZzb, selectPersonId, currentCl, bz)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getZZB()
        viewModel.getZzbcllb()
        // Appends names in zzbList order, so a popup position indexes zzbList directly.
        viewModel.mZZBData.observe(this) {
            zzbList = it.toMutableList()
            for (i in 0 until zzbList.size) {
                zzblistXPopup.add(zzbList[i]?.mc.toString())
            }
        }

        viewModel.mUpdateSuccess.observe(this) {
            // Only the value 1 closes the screen. A null or any other value leaves it open.
            if (it != null && it == 1) {
                finish()
            }
        }
        viewModel.mEquipmentVehicleList.observe(this) {
            clxxList = it
        }
        viewModel.personList.observe(this) {
            // Fills the existing list instead of replacing it, then opens the dialog right away
            // with the fresh names.
            listPerson.clear()
            listPerson.addAll(it)
            val items = Array(listPerson.size) { "" }
            it.forEachIndexed { index, dutyPersonBean ->
                items[index] = dutyPersonBean.name ?: ""
            }
            showMultiChoiceAlert(items)
        }
        viewModel.mZzbcllbData.observe(this) {
            zzbcllbList = it.toMutableList()
        }
    }

    private fun showMultiChoiceAlert(items: Array<out CharSequence>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("修改值班人员")
        // Keeps a snapshot of the selection for Cancel and back to restore. A copy goes to the
        // dialog so its own checked array does not change the snapshot.
        val saved = BooleanArray(listPerson.size) { listPerson[it].isSelect }
        // Updates the beans live while the dialog is open, which is why cancelling has to restore
        // the snapshot.
        val listener = DialogInterface.OnMultiChoiceClickListener { dialog, which, isChecked ->
            listPerson[which].isSelect = isChecked
        }
        alertBuilder.setMultiChoiceItems(items, saved.copyOf(), listener)
        alertBuilder.setPositiveButton("确定") { dialog, which ->
            alertDialog?.dismiss()
            val idBuffer = StringBuffer()
            val nameBuffer = StringBuffer()
            listPerson.forEach {
                if (it.isSelect) {
                    // Every entry gets a leading comma, and the first one is removed afterwards.
                    // For example, users 3 and 7 give ",3,7", which becomes "3,7".
                    idBuffer.append(",").append(it.user_id)
                    nameBuffer.append(",").append(it.name)
                }
            }
            // With nothing selected, both the label and the id string become empty.
            tv_zbry.text = if (nameBuffer.isNotEmpty()) nameBuffer.deleteCharAt(0).toString() else ""
            selectPersonId = if (idBuffer.isNotEmpty()) idBuffer.deleteCharAt(0).toString() else ""
            tv_zbry.tag = selectPersonId
        }
        alertBuilder.setNegativeButton("取消") { dialog, which ->
            listPerson.forEachIndexed { i, p -> p.isSelect = saved[i] }
            alertDialog?.dismiss()
        }
        // Dismissing with back or an outside tap restores the snapshot in the same way as Cancel.
        alertBuilder.setOnCancelListener { listPerson.forEachIndexed { i, p -> p.isSelect = saved[i] } }

        alertDialog = alertBuilder.create()
        alertDialog?.show()
        // 使满宽
        var params: WindowManager.LayoutParams? = null
        val window = alertDialog?.window
        // The width is set to MATCH_PARENT on the window attributes after show().
        params = window?.attributes

        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = params
        }
        window?.setGravity(Gravity.CENTER)
    }

    // Holds the dialog that is currently built, so the button handlers can dismiss it.
    private var alertDialog: AlertDialog? = null

    // Display names for the zzb popup, in the same order as zzbList.
    var zzblistXPopup: MutableList<String> = ArrayList()
    var clxxListXPopup: MutableList<String> = ArrayList()
    // Ids that run parallel to clxxListXPopup, index for index.
    var clxxIdList: MutableList<String?> = ArrayList()
    var selectPersonId: String = ""
    // Empty until a zzb is picked. The vehicle picker refuses to open while it is empty.
    var currentZzb: String = ""
    var currentCl: String = ""

}
