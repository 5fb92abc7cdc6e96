/*
 * A centred approval popup collects a report form, keeps editable lists of vehicles and personnel,
 * and hands the result to the caller. cphms comes from the caller and is changed in place, while
 * ddgbs is owned here. Each list is kept in step with its horizontal adapter through the add and
 * remove methods, which the choose-button listeners reach through this popup. On submit, the
 * fields are checked in order, a numbered text summary and a parameter map are built, and the
 * popup is dismissed before callback runs.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.AppManager
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 审批
 */
class CarStateSpNewPopupView(
    context: Context,
    private val gwSelect: Array<String>,
    private val gwSelectName: Array<String>,
    private val cphms: ArrayList<EquipmentVehicleBean>,
    val deptId: String?,
    // 取消回调
    private var cancelCallback:(sendCode: String)-> Unit = {},
    // 提交回调
    private val callback: (gw: String, gwMc: String, lxr: String, content: String, cphms:List<EquipmentVehicleBean>, ddgbs:List<PersonnelBean>, params: HashMap<String, Any>) -> Unit
) : CenterPopupView(context) {

    // 同行车辆
    private val mCarsAdapter by lazy {
        // Each row shows the cphm value, and its delete icon routes through removeCarNum so that
        // cphms and the adapter change together.
        object : BaseQuickAdapter<EquipmentVehicleBean, BaseViewHolder>(R.layout.item_grid_cp) {
            override fun convert(holder: BaseViewHolder, item: EquipmentVehicleBean) {
                holder.setText(R.id.tv_name, item.cphm)
                holder.getView<View>(R.id.iv_del).setOnClickListener {
                    removeCarNum(item)
                }
            }
        }
    }

    // 带队干部
    private val mDdgmAdapter by lazy {
        // Each row shows the xm value, and its delete icon routes through removeDdgb so that ddgbs
        // and the adapter stay consistent.
        object : BaseQuickAdapter<PersonnelBean, BaseViewHolder>(R.layout.item_grid_ddgm) {
            override fun convert(holder: BaseViewHolder, item: PersonnelBean) {
                holder.setText(R.id.tv_name, item.xm)
                holder.getView<View>(R.id.iv_del).setOnClickListener {
                    removeDdgb(item)
                }
            }
        }
    }

    // 带队干部
    private val ddgbs = ArrayList<PersonnelBean>()
    
    // 出动事由
    private var cdsy = ""

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_car_state_sp_new
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // 获取单位
        val userEntity = EasySharedPreferences.load(UserEntity::class.java)
        // The department name comes from the UserEntity that EasySharedPreferences has saved, so
        // this field is filled before the user touches anything.
        findViewById<RadiusTextView>(R.id.ret_bbdw).text = userEntity.dept_name
        // 出动时间(默认当前时间)
        val currentDate = Date()
        // The chosen Date is kept in the view's tag alongside its formatted text, so other code
        // can read the value without parsing the label.
        findViewById<RadiusTextView>(R.id.rtv_cdsj).tag = currentDate
        findViewById<RadiusTextView>(R.id.rtv_cdsj).text = SimpleDateFormat(DateUtils.yyyyMMddHHmm).format(currentDate)
        findViewById<RadiusTextView>(R.id.rtv_cdsj).setOnClickListener(CdsjClickListener(this))
        // 归队时间
        findViewById<RadiusTextView>(R.id.rtv_gdsj).setOnClickListener(GdsjClickListener(this))
        // 提交
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            // Validation runs top to bottom, and the first empty required field shows a toast and
            // returns. In that case the popup stays open, and nothing is sent to callback.
            val slt = StringBuilder()
            // 最终提交到后台的文本
            // 报备单位
            if (findViewById<RadiusTextView>(R.id.ret_bbdw).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写报备单位")
                return@setOnClickListener
            }
            slt.append("1.报备单位：" + findViewById<RadiusTextView>(R.id.ret_bbdw).text.toString() + "\n")
            // 出动事由
            slt.append("2.出动事由：")
            if (!findViewById<RadiusEditText>(R.id.ret_cdsy).text.isNullOrEmpty()) {
                slt.append(findViewById<RadiusEditText>(R.id.ret_cdsy).text.toString())
            }
            slt.append("\n")
            // 同行车辆
            slt.append("3.同行车辆：")
            // The emptiness check reads the adapter's data, but the text is built from cphms. The
            // two lists agree only because every change goes through addCarNum and removeCarNum.
            if (mCarsAdapter.data.isEmpty()) {
                EasyToast.DEFAULT.show("请填写同行车辆")
                return@setOnClickListener
            } else {
                slt.append(getCarNumText())
            }
            slt.append("\n")
            // 带队干部
            if (ddgbs.isEmpty()) {
                EasyToast.DEFAULT.show("请填写带队干部姓名")
                return@setOnClickListener
            } else {
                slt.append("4.带队干部姓名：")
                slt.append(getDdgbText())
            }
            slt.append("\n")
            // 出动人数
            if (findViewById<RadiusEditText>(R.id.ret_cdrs).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写出动人数")
                return@setOnClickListener
            }
            slt.append("5.出动人数：")
            slt.append(findViewById<RadiusEditText>(R.id.ret_cdrs).text.toString())
            slt.append("\n")
            // 大队审批领导
            if (findViewById<RadiusEditText>(R.id.ret_ddspld).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请填写大队审批领导")
                return@setOnClickListener
            }
            slt.append("6.大队审批领导：")
            slt.append(findViewById<RadiusEditText>(R.id.ret_ddspld).text.toString())
            slt.append("\n")
            // 支队审批领导
            slt.append("7.支队审批领导（特种车辆出动时填写）：")
            if (!findViewById<RadiusEditText>(R.id.ret_zdspld).text.isNullOrEmpty()) {
                slt.append(findViewById<RadiusEditText>(R.id.ret_zdspld).text.toString())
            }
            slt.append("\n")
            // 出动时间
            if (findViewById<RadiusTextView>(R.id.rtv_cdsj).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请选择出动时间")
                return@setOnClickListener
            }
            slt.append("8.出动时间：")
            slt.append(findViewById<RadiusTextView>(R.id.rtv_cdsj).text.toString())
            slt.append("\n")
            // 归队时间
            if (findViewById<RadiusTextView>(R.id.rtv_gdsj).text.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请选择归队时间")
                return@setOnClickListener
            }
            slt.append("9.归队时间：")
            slt.append(findViewById<RadiusTextView>(R.id.rtv_gdsj).text.toString())

            // The popup is dismissed before the map is built and callback is invoked, so the
            // caller receives the result after the popup has started closing.
            dismiss()

            // This picks the last index whose name equals 值班领导 and falls back to 0. For example,
            // names ["A","值班领导","B"] give index 1, and the same index is used in gwSelect.
            var selectIndex: Int? = -1
            gwSelectName.forEachIndexed { index, s ->
                if ("值班领导" == s) {
                    selectIndex = index
                }
            }
            if (selectIndex == -1) {
                selectIndex = 0
            }

            val mapData = HashMap<String, Any>()
            mapData["type"] = "2"
            mapData["cdsy"] = StringUtils.getNoNullString(findViewById<RadiusEditText>(R.id.ret_cdsy).text.toString())
            // The ids are joined with commas and no trailing separator. For example, vehicles with
            // ids 5 and 9 give "5,9", and an empty list gives "".
            val sbClid = StringBuilder()
            cphms.forEachIndexed { index, bean ->
                if (index != 0) {
                    sbClid.append(",")
                }
                sbClid.append(bean.id)
            }
            mapData["clids"] = sbClid.toString()
            val sbRyid = StringBuilder()
            ddgbs.forEachIndexed { index, person ->
                if (index != 0) {
                    sbRyid.append(",")
                }
                sbRyid.append(person.id)
            }
            mapData["ddgb"] = sbRyid.toString()
            mapData["cdrs"] = StringUtils.getNoNullString(findViewById<RadiusEditText>(R.id.ret_cdrs).text.toString(), ddgbs.size.toString())
            mapData["ddspld"] = StringUtils.getNoNullString(findViewById<RadiusEditText>(R.id.ret_ddspld).text.toString())
            mapData["zdspld"] = StringUtils.getNoNullString(findViewById<RadiusEditText>(R.id.ret_zdspld).text.toString())
            // The displayed text is passed to DateUtils.format along with the display pattern and
            // the seconds pattern, so both times are sent in the longer format.
            mapData["cdsj"] = DateUtils.format(findViewById<RadiusTextView>(R.id.rtv_cdsj).text.toString(), DateUtils.yyyyMMddHHmm, DateUtils.yyyyMMddHHmmss)
            mapData["gdsj"] = DateUtils.format(findViewById<RadiusTextView>(R.id.rtv_gdsj).text.toString(), DateUtils.yyyyMMddHHmm, DateUtils.yyyyMMddHHmmss)

            // Fresh ArrayList copies are passed, so later edits to cphms or ddgbs inside the popup
            // do not change the lists the callback received.
            callback(gwSelect[selectIndex!!], gwSelectName[selectIndex!!], "0200", slt.toString(), ArrayList(cphms), ArrayList(ddgbs), mapData)
        }
        // 取消
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            // Cancel dismisses the popup and then reports an empty string to cancelCallback.
            dismiss()
            cancelCallback("")
        }
        // 同行车辆
        findViewById<RecyclerView>(R.id.rv_cs).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mCarsAdapter
        }
        // The list starts from whatever vehicles the caller passed, so a prefilled cphms shows up
        // immediately.
        mCarsAdapter.setList(cphms)
        // 带队干部
        findViewById<RecyclerView>(R.id.rv_ddgm).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mDdgmAdapter
        }
        mDdgmAdapter.setList(ddgbs)
        // 选择车辆
        findViewById<ImageView>(R.id.choose_car).setOnClickListener(CarChooseClickListener(this))
        // 选择带队干部
        findViewById<ImageView>(R.id.choose_ddgm).setOnClickListener(DdgbChooseClickListener(this))
    }

    // For example, a screen height of 2000 pixels caps the popup at 1600, and a window width of
    // 1080 caps it at 1026.
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .8f).toInt()

    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * .95f).toInt()


    fun hideInput() {
        // The current activity is looked up through AppManager rather than this popup's context.
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        val imm: InputMethodManager = AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var v: View? = AppManager.currentActivity().getWindow().peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(AppManager.currentActivity().getWindow().decorView.windowToken, 0)
        }
    }

    // 移除车辆
    internal fun removeCarNum(item: EquipmentVehicleBean) {
        // Removal uses the list's equals-based remove, while adding deduplicates by cphm. An item
        // is removed from cphms and the adapter in the same step, so their contents stay aligned.
        cphms.remove(item)
        mCarsAdapter.remove(item)
    }

    // 添加车辆
    internal fun addCarNum(item: EquipmentVehicleBean) {
        // A vehicle whose cphm already exists is ignored. For example, adding a second bean with
        // the same plate text leaves both the list and the display unchanged.
        cphms.find { it.cphm == item.cphm }.also {
            if (it == null) {
                cphms.add(item)
                mCarsAdapter.addData(item)
            }
        }
    }

    // 移除带队干部
    internal fun removeDdgb(item: PersonnelBean) {
        ddgbs.remove(item)
        mDdgmAdapter.remove(item)
    }

    // 添加带队干部
    internal fun addDdgb(item: PersonnelBean) {
        // Personnel are deduplicated by id rather than by name, so two people who share an xm
        // value can both be added.
        ddgbs.find { it.id == item.id }.also {
            if (it == null) {
                ddgbs.add(item)
                mDdgmAdapter.addData(item)
            }
        }
    }

    private fun getCarNumText(): String {
        // The values are joined with "、" between items. For example, [A, B, C] gives "A、B、C", a
        // single item gives "A", and an empty list gives "".
        var nums = ""
        cphms.forEachIndexed { index, item ->
            nums += item.cphm
            if (index < cphms.size - 1) {
                nums += "、"
            }
        }
        return nums
    }

    private fun getDdgbText(): String {
        // This uses the same joining rule as getCarNumText, applied to the xm of each entry in
        // ddgbs.
        var nums = ""
        ddgbs.forEachIndexed { index, item ->
            nums += item.xm
            if (index < ddgbs.size - 1) {
                nums += "、"
            }
        }
        return nums
    }

}
