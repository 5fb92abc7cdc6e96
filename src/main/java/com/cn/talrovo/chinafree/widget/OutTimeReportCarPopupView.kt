/*
 * Shows a centred popup that lists overdue vehicles (BbWgdClxxInfo rows) and reports the user's
 * choice to the caller through a string code. Each row shows cphm, cdsy, the dispatch time, the
 * due-back time gdsj and how long it has been overdue. Every action calls the callback first and
 * then closes the popup. The confirm and cancel buttons then update each row's database record by
 * bbid on the IO scheduler. The rows used for those updates always come from the constructor list
 * `data`, even after refreshData has shown a different list.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.db.DbHelper
import com.cn.talrovo.chinafree.ui.me.ManagementActivity
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.BbWgdClxxInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OutTimeReportCarPopupView(
    context: Context,
    private val data: List<BbWgdClxxInfo>,
    private val callback: (status: String) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_out_time_report_car
    }

    /**
     * Built lazily on first use, either in initPopupContent or in an earlier call to refreshData.
     */
    private val adapter: BaseQuickAdapter<BbWgdClxxInfo, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<BbWgdClxxInfo, BaseViewHolder>(R.layout.item_out_time_report_car),
            LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: BbWgdClxxInfo) {
                helper.setText(
                    R.id.tv_title,
                    StringUtils.getNoNullString(item.cphm) + "归队超时"
                )
                // Both times are parsed with the yyyyMMddHHmmss pattern and shown with
                // yyyyMMddHHmm, so seconds are dropped.
                helper.setText(
                    R.id.tv_content, "出动事由：${
                        StringUtils.getNoNullString(
                            item.cdsy
                        )
                    }\n出动时间：${
                        DateUtils.format(
                            item.cdsj,
                            DateUtils.yyyyMMddHHmmss,
                            DateUtils.yyyyMMddHHmm
                        )
                    }"
                )

                helper.setText(
                    R.id.tv_gdsj, "应归队时间：${
                        DateUtils.format(
                            item.gdsj,
                            DateUtils.yyyyMMddHHmmss,
                            DateUtils.yyyyMMddHHmm
                        )
                    }"
                )
                // The overdue time is measured from gdsj to the current time. A null gdsj is
                // passed as an empty string.
                helper.setText(
                    R.id.tv_status,
                    ("已超时：${
                        DateUtils.getCompareTime(
                            item.gdsj ?: "",
                            DateUtils.getCurrentTime(),
                            DateUtils.yyyyMMddHHmmss
                        )
                    }")
                )
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)


        // The lazy adapter is created here if refreshData has not created it already.
        recyclerView.adapter = adapter

        // A row tap sends "3", closes the popup and opens ManagementActivity with type 0,
        // whichever row was tapped.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            callback.invoke("3")
            dismiss()
            adapter.getItem(position)
            context.startActivity(
                Intent(
                    context,
                    ManagementActivity::class.java
                ).putExtra("type", 0)
            )
        }

        // The adapter gets its own empty mutable list first, then the constructor rows are
        // appended to it.
        adapter.setNewInstance(java.util.ArrayList())
        adapter.addData(data)

        // Closing sends "-1" and changes nothing in the database.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.invoke("-1")
            dismiss()
        }


        // Confirm sends "1", then writes the current time through updateSctxsj for each row that
        // has a bbid. Rows with a null bbid are skipped. So is every row if the database or DAO is
        // null.
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback.invoke("1")
            dismiss()
            Observable.create<String> {

                // If an update throws, the stack trace is printed and no value is emitted, so the
                // empty subscriber sees nothing.
                try {
                    for (bean in data) {
                        bean.bbid?.run {
                            DbHelper.getDataBase()?.outTimeReportCarDao()
                                ?.updateSctxsj(this, System.currentTimeMillis())
                        }
                    }
                    it.onNext("success")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                }
        }


        // Cancel sends "2" and calls updateSfzcts for each row that has a bbid. With no try block
        // here, an exception from an update goes to the error handler, which prints it.
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            callback.invoke("2")
            dismiss()
            Observable.create<String> {
                for (bean in data) {
                    bean.bbid?.run {
                        DbHelper.getDataBase()?.outTimeReportCarDao()?.updateSfzcts(this)
                    }
                }
                it.onNext("success")
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, { it.printStackTrace() })
        }
    }

    /**
     * Caps the popup at 80% of screen height; for example, a 2000 px screen gives at most 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    /**
     * Caps the width at 90% of the window width.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }

    /**
     * Replaces only the displayed rows. The confirm and cancel updates still use the constructor
     * list.
     */
    fun refreshData(list: List<BbWgdClxxInfo>) {
        adapter.setNewInstance(list.toMutableList())
    }
}
