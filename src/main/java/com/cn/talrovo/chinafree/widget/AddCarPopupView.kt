/*
 * A centered popup form adds or edits a vehicle record and hands the filled EquipmentVehicleBean
 * to callback. When dataMedic is present, initPopupContent seeds the inputs from it and shows the
 * GPS row; otherwise it shows the status row. The department and status pickers keep their choices
 * in currentDwId, currentDwName and currentZT, which validationData copies into bean along with
 * the text inputs. Submit runs validationData first, and only on success calls callback and
 * dismisses.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.carZt
import com.vincent.abcl.library_core.entity.carZtStr
import kotlinx.android.synthetic.main.layout_add_car_view.view.*

/**
 * 添加车辆信息弹框
 */
class AddCarPopupView constructor(
    context: Context,
    var dataMedic: EquipmentVehicleBean?,
    val dataList: ArrayList<RootNode>,
    private val callback: (EquipmentVehicleBean?) -> Unit
) : CenterPopupView(context) {

    /**
     * 为空时 添加 不为空 编辑
     */
    var bean= EquipmentVehicleBean(1,"","","","","","","","","","","","","","","",0,"","","","","")
    override fun getImplLayoutId(): Int {
        return R.layout.layout_add_car_view
    }

    // These hold the picker choices between clicks, and in edit mode they start from the bean, so
    // an untouched picker keeps the stored value.
    var currentDwId: String = ""
    var currentDwName: String = ""
    var currentZT: String = ""

    override fun initPopupContent() {
        super.initPopupContent()
        rtv_submit.visibility = View.VISIBLE
        tv_title.visibility = View.VISIBLE
        if (dataMedic != null) {
            // bean becomes the same object as dataMedic, so validationData writes the edits into
            // the caller's instance.
            bean = dataMedic!!
            tv_title.text = "修改车辆信息"
            rtv_submit.text = "确定"
            et_name.setText(bean.clmc)
            et_cphm.setText(bean.cphm)
            et_gps.setText(bean.gpsbh)
            // The stored status code is shown as the label at the same index in carZtStr, and an
            // empty or unknown code leaves the laid-out text.
            if ((!bean.clzzzt.isNullOrEmpty())&& carZt.indexOf(bean.clzzzt) != -1 ){
                stv_zt.rightString = carZtStr[carZt.indexOf(bean.clzzzt)]
            }
            if (!bean.dept_name.isNullOrEmpty())
                stv_dept.rightString = bean.dept_name
            currentDwId = bean.dept_id
            currentDwName = bean.dept_name
            currentZT = bean.clzzzt
            stv_gps.visibility = View.VISIBLE
            stv_zt.visibility = View.GONE
        } else {
            stv_gps.visibility = View.GONE
            stv_zt.visibility = View.VISIBLE
        }
        stv_name.setLeftString(getSpanText(stv_name.leftString))
        stv_dept.setLeftString(getSpanText(stv_dept.leftString))

        stv_dept.setOnSuperTextViewClickListener {
            CommonUtils.showJgDialog(context) { deptid, deptname ->
                stv_dept.rightString = deptname
                currentDwId = deptid
                currentDwName = deptname
            }
        }

        rtv_submit.setOnClickListener {
            if (!validationData()) {
                EasyToast.DEFAULT.show("请填写必填项")
                return@setOnClickListener
            }
            callback(bean)
            dismiss()
        }
        // The picked position indexes both carZt for the stored code and carZtStr for the label,
        // so the two must keep the same order.
        stv_zt.setOnSuperTextViewClickListener {
            XPopup.Builder(context).asBottomList("请选择车辆状态",
                carZtStr,
                null
            ) { position, _ ->
                currentZT = carZt[position]
                stv_zt.rightString = carZtStr[position]

            }.show()
        }

    }

    private fun getSpanText(
        text: String
    ): Spannable {
        // Only the first character, the asterisk, is red, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge uncolored.
        val span = SpannableString("*$text")
        span.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    // Each field is written into bean as its check passes, so a later failure leaves earlier
    // fields already updated; it returns false at the first empty required input.
    fun validationData(): Boolean {
        if (et_name.text.trim().isEmpty()) {
            return false
        }
        bean.clmc = et_name.text.trim().toString()

        if (et_cphm.text.trim().isEmpty()) {
            return false
        }
        bean.cphm = et_cphm.text.trim().toString()
        // The GPS number is required only in edit mode, and when adding, gpsbh keeps its empty
        // default.
        if (stv_gps.visibility == View.VISIBLE) {
            if (et_gps.text.trim().isEmpty()) {
                return false
            }
            bean.gpsbh = et_gps.text.trim().toString()
        }

        // dept_id and dept_name both come from the picked (or seeded) dept.
        bean.dept_id = currentDwId
        bean.dept_name = currentDwName
        bean.clzzzt = currentZT
        // The status row shows only when adding, where right text still containing 请选择 means
        // nothing was picked; the three fixed codes are set only in that case.
        if (stv_zt.visibility == View.VISIBLE) {
            if (stv_zt.rightString.contains("请选择")) {
                return false
            }
            bean.clztdm="1"
            bean.cllxdm="21010201"
            bean.cldjdm="01"
        }
        return true
    }

}
