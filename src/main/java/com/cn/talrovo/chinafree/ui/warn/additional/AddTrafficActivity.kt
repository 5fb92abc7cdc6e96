/*
 * Collects a traffic interruption report and submits it. The report has a location, an occurrence
 * time, a name, a description and whether it concerns a bridge or a road. The location arrives
 * from FreeAreaPickerActivity through RxBus, and the time comes from PickUtil's date picker. Both
 * are kept in fields until submit builds a parameter map for
 * AdditionalViewModel.addResourceInterruption. Submit stays disabled while the request runs;
 * mRequestEnd re-enables it when the request does not succeed, and success ends the screen with
 * result 769.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.plotting.FreeAreaPickerActivity
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_add_traffic.*

import java.text.SimpleDateFormat
import java.util.Date

class AddTrafficActivity: CoreBaseActivity() {
    companion object {
        /**
         * zqid must be supplied, because initParam throws if the "zqid" extra is absent.
         */
        fun start(context: Context, index: Int = 0, zqid: String) {
            context.startActivity(
                Intent(context, AddTrafficActivity::class.java)
                    .putExtra("intentFlag", index)
                    .putExtra("zqid", zqid)
            )
        }
    }

    private var pickAddress: PickAddress? = null
    private lateinit var viewModel: AdditionalViewModel
    private lateinit var zqid: String
    private var keyDictName: String = ""
    /**
     * Holds the chosen time with seconds; empty until the user picks a time, in which case the
     * current time is used.
     */
    private var fssj = ""
    private var intentFlag = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_traffic
    }

    override fun initParam() {
        super.initParam()
        intentFlag = intent.getIntExtra("intentFlag", 0)
        // The !! throws if the starting intent carried no "zqid" extra.
        zqid = intent.getStringExtra("zqid")!!
    }


    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            this.finish()
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        keyDictName = "道路中断"
        //选择位置
        iv_location.setOnClickListener {
            startActivity(Intent(this, FreeAreaPickerActivity::class.java))
        }
        //选择时间
        ret_fssj.setOnClickListener {
            val endDate = Date()
            // If no time has been picked yet, the picker opens at the current time; formatting
            // then parsing it drops the milliseconds.
            val initialTime = if (fssj.isEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) else fssj
            val dateSelect = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(initialTime)
            PickUtil.selectDateTime(this, endDate, dateSelect, false, object :
                    PickUtil.OnSelectTime {
                override fun selectTime(date: Date) {
                    // The full value is kept for submission, while the field shows only minutes,
                    // so 2024-03-05 14:07:30 displays as 2024-03-05 14:07.
                    fssj = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    ret_fssj.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
                }

            })
        }

        submit.setOnClickListener {
            // Submission needs a picked address with a non-empty remark, because the remark is
            // sent as "geom".
            if (pickAddress == null || pickAddress?.remark.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("请选择位置")
                return@setOnClickListener
            }
            // Disabled to stop duplicate submissions; it is re-enabled only by the mRequestEnd
            // observer.
            submit?.isEnabled = false
            // Sends "QLZD" when the rb_ql button is checked and "DLZD" for any other choice.
            var lx = if (rb_lx.checkedRadioButtonId == R.id.rb_ql) "QLZD" else "DLZD"

            var params = HashMap<String, Any>().apply {
                put("zqid", zqid)
                put("lx", lx)
                put("mc", ret_mc.text.toString())
                put("fssj", if (fssj.isEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        Date()
                ) else fssj)
                put("fswz", ret_location.text.toString())
                put("ms", ret_ms.text.toString())
                put("kjlx", "PG")
                if (pickAddress != null) {
                    val gcj02ToGps84 = MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
                    // Element 1 of the converted pair goes to gis_x and element 0 to gis_y.
                    put("gis_x", gcj02ToGps84[1])
                    put("gis_y", gcj02ToGps84[0])
                }
                put("geom", pickAddress?.remark ?: "")
            }
            viewModel.addResourceInterruption(params) {
                setResult(769)
                finish()
            }
        }


    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        //请求结束
        viewModel.mRequestEnd.observe(this) {
            // Only a false first value re-enables submit; a success closes the screen instead.
            if(!it.first){
                submit?.isEnabled = true
            }
        }
        // Each address published on RxBus replaces the previous pick, and the subscription is held
        // in the view model's CompositeDisposable.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(PickAddress::class.java).subscribe {
            pickAddress = it
            ret_location.setText(it.address)
            // Moves the cursor to the end of the inserted address.
            ret_location.setSelection(ret_location.text.length)
        })
    }

}
