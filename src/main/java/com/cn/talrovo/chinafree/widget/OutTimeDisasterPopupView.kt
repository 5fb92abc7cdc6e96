/*
 * Shows a centered popup listing case records and reports the user's choice through a string
 * callback. The lazily built adapter binds each record to a row and colours its status tag by
 * processing state. initPopupContent attaches the adapter, fills it with the constructor list and
 * wires the close, confirm and cancel buttons and row taps. Each action sends its own code to the
 * callback and dismisses the popup first. Confirm and cancel then update each record that has a
 * non-null cf_zqxx_id in the database on an IO thread, and refreshData can later swap the shown
 * rows.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.db.DbHelper
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyDimension
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.CzcsInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 *
 * 自定义弹出框
 */
class OutTimeDisasterPopupView(
    context: Context,
    private val data: List<CzcsInfo>,
    private val callback: (String) -> Unit
) : CenterPopupView(context) {

    /**
     * Created on first use, which is either initPopupContent or refreshData; each row is inflated
     * from R.layout.item_history.
     */
    private val adapter by lazy { object :
        BaseQuickAdapter<CzcsInfo, BaseViewHolder>(R.layout.item_history), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: CzcsInfo) {
            // The describe text joins only the parts that are present: with ajlxmc "X", rybks 2
            // and rsmj 0 it reads "发生X,被困人数2人", and when all three are missing it is empty.
            helper.setText(
                R.id.tv_title,
                StringUtils.getNoNullString(item.sfdz, item.cf_zqxx_id) + "  "
            )
                .setText(R.id.tv_address, if (item.bz.isNullOrEmpty()) "无定位数据" else item.bz)
                .setText(
                    R.id.tv_describe,
                    (if (StringUtils.isEmpty(item.ajlxmc)) "" else "发生" + item.ajlxmc)
                            + (if (item.rybks == null || item.rybks == 0) "" else ",被困人数" + item.rybks + "人")
                            + (if (item.rsmj == null || item.rsmj == 0) "" else ",燃烧面积" + item.rsmj + "㎡")
                )
                .setText(R.id.tv_type, item.bjsj)
                .setText(R.id.tv_level, Constant.JQLX[item.ajlx])
            // When zy is true the icon is shown and tv_level gets a 34dp left margin; otherwise
            // the icon is gone and the margin is 10dp. Both branches set the margin because rows
            // are recycled and would otherwise keep an earlier value.
            if (item.zy == true) {
                helper.setVisible(R.id.iv_reinforcements, true)
                val layoutParams = helper.getView<View>(R.id.tv_level).layoutParams as? LinearLayout.LayoutParams
                if (layoutParams != null) {
                    // withDIP converts dp to pixels, so on a density-3 screen 34dp becomes 102px
                    // and 10dp becomes 30px.
                    layoutParams.leftMargin = EasyDimension.withDIP(34f).toPX().toInt()
                }
                helper.getView<View>(R.id.tv_level).layoutParams = layoutParams
            } else {
                helper.setGone(R.id.iv_reinforcements, true)
                val layoutParams = helper.getView<View>(R.id.tv_level).layoutParams as? LinearLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.leftMargin = EasyDimension.withDIP(10f).toPX().toInt()
                }
                helper.getView<View>(R.id.tv_level).layoutParams = layoutParams
            }
            helper.itemView.findViewById<ImageView>(R.id.iv_ajlx)
                .setImageResource(CommonUtils.getIconByAjlx(item.ajlx))
            // There is no else branch, so a czzt code missing from all three lists leaves tv_level
            // with the stroke and text colours from the row's previous binding.
            when (item.czzt) {
                Constant.LocationType.AJZT_RETURN_TEAM.flag,
                Constant.LocationType.AJZT_CLOSE_CASE.flag,
                Constant.LocationType.AJZT_OTHER.flag
                -> {
                    helper.getView<RadiusTextView>(R.id.tv_level).delegate
                        .setStrokeColor(Color.parseColor("#C1C1C1"))
                        .setTextColor(Color.parseColor("#C1C1C1"))
                    helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                }
                Constant.LocationType.AJZT_SET_OUT.flag,
                Constant.LocationType.AJZT_BE_PRESENT.flag,
                Constant.LocationType.AJZT_OPEN.flag,
                Constant.LocationType.AJZT_WATER_START.flag,
                Constant.LocationType.AJZT_CONTROL.flag,
                Constant.LocationType.AJZT_EXTINGUISH.flag,
                Constant.LocationType.AJZT_CLEAN_SITE.flag,
                Constant.LocationType.AJZT_RETURN.flag -> {
                    helper.getView<RadiusTextView>(R.id.tv_level).delegate
                        .setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                        .setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                }
                Constant.LocationType.AJZT_RECEIVE_ALARM.flag,
                Constant.LocationType.AJZT_RELEASE.flag -> {
                    helper.getView<RadiusTextView>(R.id.tv_level).delegate
                        .setStrokeColor(Color.parseColor("#FF7800"))
                        .setTextColor(Color.parseColor("#FF7800"))
                    helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                }
            }
        }
    } }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_out_time_disaster
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = adapter
        // A row tap reports "3" and closes the popup. It opens the case details only when the
        // tapped record has a cf_zqxx_id.
        adapter.setOnItemClickListener { _, _, position ->
            callback("3")
            dismiss()
            val bean = adapter.getItem(position)
            bean.cf_zqxx_id?.let { NewCaseDetailsActivity.start(it, context) }
        }
        // Starts the adapter from a new empty mutable list, so addData appends the constructor
        // records to a list the adapter can change.
        adapter.setNewInstance(mutableListOf())
        adapter.addData(data)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The close icon only reports "-1" and dismisses, leaving the database untouched.
            callback("-1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback("1")
            dismiss()
            // Confirm calls updateSctxsj with the current time for every record that has an id,
            // working on Schedulers.io. Exceptions are caught and printed inside the emitter, so
            // "success" is emitted only when every update finished, and the main-thread consumer
            // ignores it.
            Observable.create<String> { it ->
                try {
                    // Loops over the constructor list, not any list passed later to refreshData.
                    for (element in data) {
                        element.cf_zqxx_id?.let { zqxxId ->
                            DbHelper.getDataBase().outTimeDisasterDao()?.updateSctxsj(zqxxId, System.currentTimeMillis())
                        }
                    }
                    it.onNext("success")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    override fun accept(it: String?) {
                    }
                })
        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            callback("2")
            dismiss()
            // Cancel calls updateSfzcts for each record that has an id. Here exceptions are not
            // caught in the emitter; they reach the error lambda given to subscribe, which prints
            // them.
            Observable.create<String> {
                for (element in data) {
                    element.cf_zqxx_id?.let { zqxxId ->
                        DbHelper.getDataBase().outTimeDisasterDao()?.updateSfzcts(zqxxId)
                    }
                }
                it.onNext("success")
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    override fun accept(it: String?) {
                    }
                }, { it.printStackTrace() })
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the popup height at 80% of the screen height, so a 2000px screen gives 1600px.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the window width, so a 1080px window gives 972px.
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }

    fun refreshData(list: List<CzcsInfo>) {
        // Shows a mutable copy of list, while the confirm and cancel database updates still use
        // the constructor data.
        adapter.setNewInstance(list.toMutableList())
    }
}
