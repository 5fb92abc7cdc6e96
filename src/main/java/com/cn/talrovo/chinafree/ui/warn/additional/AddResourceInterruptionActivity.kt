/*
 * Collects and submits a resource-interruption report, or shows an existing report read-only when
 * the intentFlag extra is 1. initView wires the pickers: a multi-choice of fixed interruption
 * types, a date-time picker stored in fssj, a location chosen on a separate screen, and a
 * multi-choice of villages. The location comes back as a PickAddress posted on RxBus and handled
 * in initData, which also asks the view model for villages near that area to fill xzczList.
 * initData reads viewModel, which initView assigns, so initView must run first; submit validates
 * the form, builds a map and hands it to viewModel.addResourceInterruption.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.plotting.FreeAreaPickerActivity
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.Xzcz
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_resource_interruption.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

/**
 * 类设计目的: 应急附加页面上报
 */
class AddResourceInterruptionActivity : CoreBaseActivity() {
    private lateinit var zqid: String
    /**
     * 1 selects detail mode; any other value, including the default 0, opens a new report.
     */
    private var intentFlag = 0
    private lateinit var viewModel: AdditionalViewModel
    /**
     * Holds whichever of the two multi-choice dialogs was created last, so the button handlers
     * dismiss that one.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Holds the interruption type options; each item's isSelect keeps its checked state between
     * dialog openings.
     */
    private var listPerson = java.util.ArrayList<DutyPersonBean>()
    /**
     * Filled only by the mXzczData observer, so it stays empty until a location has been picked
     * and the village query has answered.
     */
    private val xzczList = java.util.ArrayList<Xzcz>()

    /**
     * Set in initData to the dict_key of the dictionary entry whose dict_value equals keyDictName.
     */
    private var keyDict = ""
    private var keyDictName = ""
    private var keyDictList: List<JSONObject>? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_resource_interruption
    }

    override fun initParam() {
        super.initParam()
        this.intentFlag = intent.getIntExtra("intentFlag", 0)
        // The !! throws if the caller did not put a zqid extra.
        this.zqid = intent.getStringExtra("zqid")!!
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        tv_title.text = "资源中断上报"
        // Must be set before initData's dictionary callback compares entries against it.
        keyDictName = "道路中断"

        iv_location.setOnClickListener {
            // The picked location is not returned through an activity result; the picker posts it
            // on RxBus and the subscription in initData receives it.
            startActivity(Intent(this, FreeAreaPickerActivity::class.java))
        }
        ret_lx.setOnClickListener {
            // The arrays are rebuilt from listPerson on every open, so earlier choices show as
            // checked.
            val array = listPerson.map { it.name ?: "" }.toTypedArray()
            val checkArray = listPerson.map { it.isSelect }
            showMultiChoiceAlert(array, checkArray)
        }
        ret_fssj.setOnClickListener {
            val endDate = Date()
            // Opens the picker at the stored time, or at the current time if none has been chosen
            // yet.
            val initialTime = if (fssj.isEmpty()) SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            ).format(Date()) else fssj
            val dateSelect = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            ).parse(initialTime)
            PickUtil.selectDateTime(this, endDate, dateSelect, false, object : PickUtil.OnSelectTime {
                override fun selectTime(date: Date?) {
                    // fssj keeps seconds for submission, while the field shows the same moment
                    // without seconds.
                    fssj = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    ret_fssj.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
                }
            })
        }
        ret_hgqyct.setOnClickListener {
            if (xzczList.size == 0) {
                EasyToast.DEFAULT.show("未获取到乡镇村屯数据")
                return@setOnClickListener
            }
            val array = xzczList.map { it.mc ?: "" }.toTypedArray()
            val checkArray = xzczList.map { it.isSelect }
            showMultiChoiceAlertXzcz(array, checkArray)
        }
        submit.setOnClickListener {
            //判断上报类型，位置
            if (ret_lx.tag == null) {
                EasyToast.DEFAULT.show("请选择类型")
                return@setOnClickListener
            }
            if (pickAddress == null || pickAddress?.remark.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请选择位置")
                return@setOnClickListener
            }
            // Disabled to prevent a second submission; the mRequestEnd observer re-enables it when
            // the pair's first value is false.
            submit.isEnabled = false
            val data = HashMap<String, Any>()
            data["zqid"] = zqid
            data["mc"] = ret_mc.text.toString()
            data["lx"] = ret_lx.tag
            // Falls back to the current time, in the same pattern, when no time was picked.
            data["fssj"] =
                if (fssj.isEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) else fssj
            data["fswz"] = ret_location.text.toString()
            data["ms"] = ret_ms.text.toString()
            data["fgmj"] = ret_fgmj.text.toString()
            data["bjczs"] = ret_bjczs.text.toString()
            data["bjrks"] = ret_bjrks.text.toString()
            data["kjlx"] = "PG"
            // The tag holds the comma-joined village ids written by the village dialog.
            data["ssczczid"] = StringUtils.getNoNullString("${ret_hgqyct.tag}", "")
            if (pickAddress != null) {
                // The picked point is converted from GCJ-02 to WGS-84 before sending, the same
                // conversion initData uses for the village query.
                val array = MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
                data["gis_x"] = array[1]
                data["gis_y"] = array[0]
            }
            data["geom"] = pickAddress?.remark ?: ""
            // On success the activity returns result code 769 to its caller and closes.
            viewModel.addResourceInterruption(data) { setResult(769); finish() }
        }
        // Cleared first so the five fixed types are never added twice.
        listPerson.clear()

        listPerson.add(DutyPersonBean("TXZD", "通讯", "", "", "", "", ""))
        listPerson.add(DutyPersonBean("GSZD", "供水", "", "", "", "", ""))
        listPerson.add(DutyPersonBean("GDZD", "电力", "", "", "", "", ""))
        listPerson.add(DutyPersonBean("RQZD", "燃气", "", "", "", "", ""))
        listPerson.add(DutyPersonBean("ZYZD", "资源", "", "", "", "", ""))
        // Created here because the detail branch below and all of initData use it.
        viewModel =
            ViewModelProvider(this).get(AdditionalViewModel::class.java)
        if (intentFlag == 1) {
            tv_title.text = "资源中断详情"
            submit.visibility = View.GONE
            //界面赋值
            val data = intent.getStringExtra("data")
            val jsonObject = JSONObject(data)

            val lx = jsonObject.optString("lx")
            // lx is a comma-joined id list; each id is mapped through Constant.DZZD and prefixed
            // with 、. For example, two ids give "、A、B", and removing index 0 below leaves "A、B".
            val lxArray = lx.split(",")
            val sbLx = StringBuilder()
            for (it in lxArray) {
                sbLx.append("、").append(Constant.DZZD[it])
            }
            ret_lx.isEnabled = false
            iv_lx.visibility = View.GONE
            iv_fssj.visibility = View.GONE
            iv_location.visibility = View.GONE
            iv_hgqyct.visibility = View.GONE

            ret_mc.isEnabled = false
            ret_fssj.isEnabled = false

            ret_location.isEnabled = false
            iv_location.isEnabled = false

            ret_fgmj.isEnabled = false
            ret_hgqyct.isEnabled = false
            ret_bjczs.isEnabled = false
            ret_bjrks.isEnabled = false
            ret_ms.isEnabled = false

            ret_lx.text =
                if (sbLx.isEmpty()) "" else sbLx.deleteCharAt(0).toString()
            ret_mc.setText(jsonObject.optString("mc"))
            // Stored so fssj matches the shown report, although the time picker is disabled in
            // this mode.
            fssj = jsonObject.optString("fssj")
            ret_fssj.text =
                DateUtils.format(jsonObject.optString("fssj"), DateUtils.yyyyMMddHHmmss, DateUtils.yyyyMMddHHmm)
            ret_location.setText(jsonObject.optString("fswz"))
            ret_fgmj.setText(jsonObject.optString("fgmj"))
            ret_bjczs.setText(jsonObject.optString("bjczs"))
            ret_bjrks.setText(jsonObject.optString("bjrks"))
            ret_ms.setText(jsonObject.optString("ms"))
            val ssczid = jsonObject.optString("ssczczid") ?: ""
            if (!StringUtils.isEmpty(ssczid)) {
                // split returns at least one element, so the builder always starts with a comma
                // for deleteCharAt(0) to remove before the id query.
                val list = ssczid.split(",")
                val sb = StringBuilder()
                list.forEach {
                    sb.append(",").append(it)
                }
                sb.deleteCharAt(0)
                // Answers through mXzczByIdData, whose observer in initData writes the village
                // names into ret_hgqyct.
                viewModel.queryXzczByid(sb.toString())
            }
        }
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle, so it is removed when the screen is
        // destroyed.
        viewModel.mRequestEnd.observe(this) {
            if (!it.first) {
                submit?.isEnabled = true
            }
        }
        // The subscription is kept in the view model's CompositeDisposable.
        viewModel.mCompositeDisposable.add(
            RxBus.toObservable(
                PickAddress::class.java
            ).subscribe {
                pickAddress = it
                ret_location.setText(it.address)
                ret_location.setSelection(ret_location.text.length)
                val array = MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
                //坐标点
                val remark = pickAddress?.remark ?: ""
                // remark is a comma-separated list of "x y" pairs. In each pair the first number
                // is read as gis_y and the second as gis_x, then converted to GCJ-02 to match the
                // centre point.
                val listRemark = remark.split(",")
                //中心点
                val zxdLatLng = LatLng(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
                // Ends as the largest straight-line distance in metres from the centre to any
                // vertex. For example, vertices at 120.0 m and 340.6 m give 340.6, which toInt
                // truncates to a 340 m search radius.
                var maxDistance = 0.0f
                listRemark.forEach {
                    val gis_y = it.substring(0, it.indexOf(" ")).toDouble()
                    val gis_x = it.substring(it.indexOf(" ") + 1, it.length).toDouble()
                    val currentLatLng = Converter.toGCJ02Point_latlon(gis_x, gis_y)
                    val distance = AMapUtils.calculateLineDistance(currentLatLng, zxdLatLng)
                    if (maxDistance == 0.0f || maxDistance.toFloat() < distance) {
                        maxDistance = distance
                    }
                }
                viewModel.queryXzcz(array[1], array[0], maxDistance.toInt())
            }
        )
        viewModel.mXzczData.observe(this) {
            // The list is replaced wholesale, so the checks now come from the new items' isSelect.
            xzczList.clear()
            xzczList.addAll(it)
        }
        viewModel.mXzczByIdData.observe(this) {
            // Names are joined with 、; when the result is empty the field is left unchanged.
            val sb = StringBuilder()
            it.forEach {
                sb.append("、").append(it.mc)
            }
            if (!StringUtils.isEmpty(sb.toString())) {
                sb.deleteCharAt(0)
                ret_hgqyct.text = sb.toString()
            }
        }
        viewModel.getEmergencyDict {
            if (!it.isNullOrEmpty()) {
                keyDictList = it
                it.forEach { data ->
                    if (data.optString("dict_value") == keyDictName) {
                        keyDict = data.optString("dict_key")
                        // This return exits the whole callback, so only the first matching entry
                        // sets keyDict.
                        return@getEmergencyDict
                    }
                }
            }
        }
    }

    /**
     * Assigned only by the RxBus subscription in initData; submit requires a non-empty remark on
     * it.
     */
    var pickAddress: PickAddress? = null
    /**
     * Empty means no time has been picked; otherwise it holds "yyyy-MM-dd HH:mm:ss" text.
     */
    private var fssj = ""
    /**
     * 显示多选Alert
     */
    private fun showMultiChoiceAlert(items: Array<String>, checkArray: List<Boolean>) {
        // Each toggle is written straight into listPerson, so checks persist even if the dialog is
        // cancelled.
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("选择类型")

        alertBuilder.setMultiChoiceItems(
            items,
            checkArray.toBooleanArray()
        ) { dialogInterface, i, isChecked ->
            listPerson[i].isSelect = isChecked
        }
        // Rebuilds both values from every checked item: the tag gets comma-joined ids and the text
        // gets 、-joined names. With nothing checked, both become empty strings.
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            val sbId = StringBuilder()
            val sbName = StringBuilder()

            for (dutyPersonBean in listPerson) {
                if (dutyPersonBean.isSelect) {
                    sbId.append(",").append(dutyPersonBean.id)
                    sbName.append("、").append(dutyPersonBean.name)
                }
            }
            ret_lx.tag = if (sbId.isEmpty()) "" else sbId.deleteCharAt(0).toString()
            ret_lx.text = if (sbName.isEmpty()) "" else sbName.deleteCharAt(0).toString()

        }

        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        // After showing, the dialog window is widened to the full screen width and centred.
        val window = alertDialog?.window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * 显示多选Alert
     */
    private fun showMultiChoiceAlertXzcz(items: Array<String>, checkArray: List<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("选择涵盖村屯")

        // Same pattern as the type dialog, but toggles are written into xzczList.
        alertBuilder.setMultiChoiceItems(
            items,
            checkArray.toBooleanArray()
        ) { dialogInterface, i, isChecked ->
            xzczList[i].isSelect = isChecked
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            val sbId = StringBuilder()
            val sbName = StringBuilder()

            // The number of checked villages is written into ret_bjczs; for example, three checked
            // villages set it to "3".
            var count = 0
            for (dutyPersonBean in xzczList) {
                if (dutyPersonBean.isSelect) {
                    count++
                    sbId.append(",").append(dutyPersonBean.id)
                    sbName.append("、").append(dutyPersonBean.mc)
                }
            }
            ret_hgqyct.tag = if (sbId.isEmpty()) "" else sbId.deleteCharAt(0).toString()
            ret_hgqyct.text = if (sbName.isEmpty()) "" else sbName.deleteCharAt(0).toString()
            ret_bjczs.setText(count.toString())
        }

        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        val window = alertDialog?.window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)
    }


    companion object {
        /**
         * index becomes intentFlag (default 0 for a new report) and zqid is passed through
         * unchanged.
         */
        fun start(context: Context, index: Int = 0, zqid: String) {
            val intent = Intent(context, AddResourceInterruptionActivity::class.java)
                .putExtra("intentFlag", index)
                .putExtra("zqid", zqid)
            context.startActivity(intent)
        }
    }
}
