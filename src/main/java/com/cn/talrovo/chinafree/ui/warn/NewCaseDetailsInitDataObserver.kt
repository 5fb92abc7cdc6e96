/*
 * Fills the case-detail screen of NewCaseDetailsActivity each time a list of CJXXData arrives,
 * using only its first entry. The activity supplies the view model, the views looked up by id and
 * shared fields such as ctiList, aqtsCount and the popup. The observer first picks the current
 * disposal record of the user's own unit. It then builds a step strip with times and selects a
 * step for the case status. Next it fills the header fields, the vehicle popup and the notes list,
 * may schedule a delayed ScrollToTabConsumer, and makes the content block visible last.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.HorizontalSelectedAjztView
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ClXx
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.ZZCar
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.yhao.floatwindow.FloatWindow

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * The activity is the source of every view, the view model and the shared state read here; the
 * Context is used only to build the styled text of the header fields.
 */
class 	  NewCaseDetailsInitDataObserver(
    val activity: NewCaseDetailsActivity,
    val context: Context
) : Observer<List<CJXXData>> {
    /**
     * Runs on every new value of the observed list. It reads index 0 without a check, so the list
     * must hold at least one element, and any further elements are ignored.
     */
    override fun onChanged(it: List<CJXXData>) {
        // These view-model calls run before the item is read, so they fire on every update
        // whatever the case status is.
        activity.viewModel.queryTzShList(activity.zqId)
        activity.viewModel.resetUnreadCount()
        val item = it[0]
        val czdx = item.czdx
        if (czdx == null || czdx.isEmpty()) {
        }

        //获取安全提示
        activity.viewModel.getAqts(czdx = item.ajlx ?: "")

        // pickedCzzt starts as an empty string, which the seeding check treats the same as null.
        // pickedCjxx stays null when no record of the user's unit is found, and the step times
        // below then fall back to the case's own times.
        var pickedCzzt: String? = ""
        var pickedCjxx: ClXx? = null

        // 本单位车辆中取未归队且状态值最大的处置记录
        if (item.cjxx.size > 0 && item.cjxx[0].size > 0) {
            // Only the first inner list is checked for being non-empty, but every inner list is
            // walked. Among records whose dept_id matches the user's, a status below the
            // return-to-team flag replaces the pick when it is higher than the current one, or
            // when the current one is at or above that flag. Example, taking the flag as 9:
            // statuses 9, 3, 5 move the pick from 9 to 3 to 5, while statuses 9, 10 keep the first
            // record.
            item.cjxx.forEach { itCj ->
                itCj.forEachIndexed { _, it ->
                    if (it.dept_id.equals(activity.viewModel.userEntity.dept_id)) {
                        if (pickedCzzt.isNullOrEmpty()) {
                            pickedCzzt = it.czzt
                            pickedCjxx = it
                        }
                        // A record with an empty status can seed the pick but never replaces it;
                        // because an empty seed leaves pickedCzzt empty, the next matching record
                        // seeds it again.
                        if (!StringUtils.isEmpty(it.czzt)) {
                            if (it.czzt.toInt() < Constant.LocationType.AJZT_RETURN_TEAM.flag.toInt()) {
                                // pickedCzzt is non-empty here, because the check above has already
                                // seeded it from this record if it was empty.
                                if (pickedCzzt.toString().toInt() >= Constant.LocationType.AJZT_RETURN_TEAM.flag.toInt()
                                    || pickedCzzt.toString().toInt() < it.czzt.toInt()
                                ) {
                                    pickedCzzt = it.czzt
                                    pickedCjxx = it
                                }
                            }
                        }
                    }
                }
            }
        }
        val ajztbh = item.ajztbh

        // The recording icon is shown only when the activity's ctiList has entries.
        activity.findViewById<ImageView>(R.id.iv_sound_record).visibility =
            if (activity.ctiList.isEmpty()) View.GONE else View.VISIBLE

        // For ajlx "10000" twelve steps are built, otherwise nine. Each step that has a time takes
        // it from the picked unit record when there is one, and from the case otherwise.
        val steps = mutableListOf<String>()
        val dataTips = mutableListOf<String>()
        if ("10000" == item.ajlx) {
            steps.add(Constant.LocationType.CAR_SET_OUT.desc)
            // steps and dataTips must stay the same length and in the same order. Each tip is
            // the time under the step at the same position, and empty strings leave a step without
            // a time.
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.ddsj else item.lasj))
            steps.add("途中")
            dataTips.add("")
            steps.add(Constant.LocationType.CAR_BE_PRESENT.desc)
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.cdsj else item.cdsj))
            steps.add("侦察")
            dataTips.add("")
            steps.add("展开")
            dataTips.add("")
            steps.add(Constant.LocationType.CAR_WATER_START.desc)
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.dcsj else item.dccssj))
            steps.add("控制")
            dataTips.add("")
            steps.add("熄灭")
            dataTips.add("")
            steps.add("清理")
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.tssj else item.dctssj))
            steps.add("返回")
            dataTips.add("")
            steps.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.fdsj else item.fdsj))
            steps.add("报告")
            dataTips.add("")
        } else {
            // In this list the disposal and on-site steps carry the dcsj/dccssj and tssj/dctssj
            // times, which the other branch puts on the water-start and cleanup steps.
            steps.add(Constant.LocationType.CAR_SET_OUT.desc)
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.ddsj else item.lasj))
            steps.add("途中")
            dataTips.add("")
            steps.add(Constant.LocationType.CAR_BE_PRESENT.desc)
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.cdsj else item.cdsj))
            steps.add("侦察")
            dataTips.add("")
            steps.add("处置")
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.dcsj else item.dccssj))
            steps.add("现场")
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.tssj else item.dctssj))
            steps.add("返回")
            dataTips.add("")
            steps.add(Constant.LocationType.CAR_RETURN_TEAM.desc)
            dataTips.add(DateUtils.getHHmmFormat(if (pickedCjxx != null) pickedCjxx?.fdsj else item.fdsj))
            steps.add("报告")
            dataTips.add("")
        }

        activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setData(steps, dataTips)
        // The limit flag is reset to -1 before the status switch, so an 8 or 7 set by an earlier
        // update does not carry over to a status that sets no limit of its own.
        activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setLimitFlag(-1)
        // The float window is hidden first and shown again only for the set-out status, so every
        // other status leaves it hidden.
        FloatWindow.get().hide()
        // The select numbers are tied to the step lists above. Here the closing statuses use 12,
        // the step count of this branch, and the other branch uses 9. Adding or removing a step
        // therefore means shifting these values. A status that matches no branch calls setNoData.
        if ("10000" == item.ajlx) {
            if (ajztbh == Constant.LocationType.AJZT_CLOSE_CASE.flag || ajztbh == Constant.LocationType.AJZT_TRANSITION.flag || ajztbh == Constant.LocationType.AJZT_OTHER.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(12)
            } else if (ajztbh == Constant.LocationType.AJZT_RETURN_TEAM.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(11)
            } else if (ajztbh == Constant.LocationType.AJZT_CLEAN_SITE.flag || ajztbh == Constant.LocationType.AJZT_RETURN.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setLimitFlag(-1)
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(10)
            } else if (ajztbh == Constant.LocationType.AJZT_EXTINGUISH.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setLimitFlag(8)
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(8)
            } else if (ajztbh == Constant.LocationType.AJZT_CONTROL.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setLimitFlag(7)
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(7)
            } else if (ajztbh == Constant.LocationType.AJZT_WATER_START.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(6)
            } else if (ajztbh == Constant.LocationType.AJZT_BE_PRESENT.flag || ajztbh == Constant.LocationType.AJZT_OPEN.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(5)
            } else if (ajztbh == Constant.LocationType.AJZT_SET_OUT.flag) {
                // Only the set-out status enables rlReturnTempTeam and rlGiveAnEncore and shows
                // the float-window row; no branch here turns them off again.
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(2)//已出动
                activity.rlReturnTempTeam?.isEnabled = true
                activity.rlGiveAnEncore?.isEnabled = true
                activity.rlFloatWindow?.visibility = View.VISIBLE
                FloatWindow.get().show()
            } else if (ajztbh == Constant.LocationType.AJZT_RECEIVE_ALARM.flag || ajztbh == Constant.LocationType.AJZT_RELEASE.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setLimitFlag(-1)
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(0)
            } else {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setNoData()
            }
        } else {
            // The same status switch for the nine-step list. Control, extinguish, cleanup and
            // return all land on 7, because this list has no separate steps for them.
            if (ajztbh == Constant.LocationType.AJZT_CLOSE_CASE.flag || ajztbh == Constant.LocationType.AJZT_TRANSITION.flag || ajztbh == Constant.LocationType.AJZT_OTHER.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(9)
            } else if (ajztbh == Constant.LocationType.AJZT_RETURN_TEAM.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(8)
            } else if (ajztbh == Constant.LocationType.AJZT_CONTROL.flag || ajztbh == Constant.LocationType.AJZT_EXTINGUISH.flag ||
                ajztbh == Constant.LocationType.AJZT_CLEAN_SITE.flag || ajztbh == Constant.LocationType.AJZT_RETURN.flag
            ) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setLimitFlag(-1)
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(7)
            } else if (ajztbh == Constant.LocationType.AJZT_WATER_START.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(5)
            } else if (ajztbh == Constant.LocationType.AJZT_BE_PRESENT.flag || ajztbh == Constant.LocationType.AJZT_OPEN.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(4)
            } else if (ajztbh == Constant.LocationType.AJZT_SET_OUT.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(2)//已出动
                activity.rlReturnTempTeam?.isEnabled = true
                activity.rlGiveAnEncore?.isEnabled = true
                activity.rlFloatWindow?.visibility = View.VISIBLE
                FloatWindow.get().show()
            } else if (ajztbh == Constant.LocationType.AJZT_RECEIVE_ALARM.flag || ajztbh == Constant.LocationType.AJZT_RELEASE.flag) {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setLimitFlag(-1)
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setSelectNum(0)
            } else {
                activity.findViewById<HorizontalSelectedAjztView>(R.id.hsv_czzt).setNoData()
            }
        }

        // Vehicles are rebuilt from clxx with blank and fixed fields, then narrowed to those of
        // the user's unit that are not at return-to-team status. The popup is refreshed only when
        // it exists and clxx has entries, and it may receive an empty list after the filter.
        if (activity.policeOperatePopupView != null && item.clxx.isNotEmpty()) {
            activity.policeOperatePopupView?.refreshData(
                item.clxx.map {
                    ZZCar(
                        it.clid,
                        "",
                        it.clmc ?: "",
                        it.clzzzt,
                        it.cphm,
                        "",
                        true,
                        it.dept_id
                    )
                }.filter {
                    it.clzzzt != Constant.LocationType.CAR_RETURN_TEAM.flag && it.dept_id == activity.viewModel.userEntity.dept_id
                }
            )
        }
        // The prefix is added only when zy is exactly true, so a null zy counts as false.
        activity.findViewById<TextView>(R.id.tv_name).text =
            (if (item.zy == true) "[增援]" else "") + StringUtils.getNoNullString(item.sfdz)
        // The address is kept in the view's tag rather than its text, with a fixed fallback when
        // bz is null or empty. Both the view and its row are hidden.
        activity.findViewById<TextView>(R.id.tv_address).tag =
            if (item.bz.isNullOrEmpty()) "无定位数据" else item.bz
        activity.findViewById<TextView>(R.id.tv_address).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.ll_address).visibility = View.GONE

        activity.findViewById<TextView>(R.id.tv_address)
            .setOnClickListener(CopyTagClickListener)
        activity.findViewById<TextView>(R.id.tv_date).text = item.bjsj
        // The type and level labels are looked up in Constant maps by ajlx and ajdjbh.
        activity.findViewById<RadiusTextView>(R.id.tv_type).text = Constant.JQLX[item.ajlx]
        activity.findViewById<RadiusTextView>(R.id.tv_level).text = Constant.ZQDJ[item.ajdjbh]
        // A trapped count of 0 shows as "-". The same value string is passed to first(), so the
        // styling targets the number inside the label.
        val rybks = if (item.rybks != null && item.rybks.toInt() == 0) "-" else item.rybks
        activity.findViewById<TextView>(R.id.tv_people).text =
            SpannableStringUtil(context, "被困 ${rybks}人").first(rybks.toString())
                .textColor(R.color.main_color)
        // The place name is the dict_value whose dict_key equals zhcs; if several match, the last
        // one wins, and no match leaves an empty name. If zhcs is empty or mZhCsList has no value
        // yet, the plain label is used.
        activity.findViewById<TextView>(R.id.tv_place).text =
            if (!item.zhcs.isNullOrEmpty() && !activity.viewModel.mZhCsList.value.isNullOrEmpty()) {
                var str = ""
                activity.viewModel.mZhCsList.value!!.forEach {
                    if (it.dict_key == item.zhcs) {
                        str = it.dict_value
                    }
                }
                SpannableStringUtil(context, "场所 $str").first(str)
                    .textColor(R.color.main_color)
            } else {
                "场所 "
            }
        // Floor -1 shows as 地下室 and 0 as "-"; any other value is used as is. lfcs is appended
        // after a slash when present, so rslc 3 and lfcs 12 give 楼层 3/12.
        val rslc = if (item.rslc != null && item.rslc.toInt() == -1) {
            "地下室"
        } else if (item.rslc != null && item.rslc.toInt() == 0) {
            "-"
        } else {
            "" + item.rslc
        }
        activity.findViewById<TextView>(R.id.tv_floor).text =
            SpannableStringUtil(
                context,
                "楼层 ${rslc}${if (item.lfcs != null) "/${item.lfcs}" else ""}"
            ).first(rslc)
                .textColor(R.color.main_color)
        // An area of 0 shows as "-", the same rule as the trapped count.
        val rsmj = if (item.rsmj != null && item.rsmj.toInt() == 0) "-" else item.rsmj
        activity.findViewById<TextView>(R.id.tv_area).text =
            SpannableStringUtil(context, "面积 ${rsmj}㎡").first(rsmj.toString())
                .textColor(R.color.main_color)
        activity.findViewById<TextView>(R.id.tv_message)
            .setOnClickListener(ShowRoomClickListener(this, item))
        // Builds note entries from sxxx. Each entry is parsed inside its own try, so malformed
        // JSON only skips that entry.
        if (item.sxxx.isNotEmpty()) {
            val lists = mutableListOf<CzznBean>()
            for (i in 0 until item.sxxx.size) {
                try {
                    if (item.sxxx[i].content != null && item.sxxx[i].content.isNotEmpty()) {
                        val sxhNr: SxhNr? = Gson().fromJson(
                            item.sxxx[i].content,
                            SxhNr::class.java
                        )
                        // Only entries with czlx "47" whose lx mentions 提示 or 注意事项 are kept.
                        if ("47" == item.sxxx[i].czlx && sxhNr != null && sxhNr.lx != null && sxhNr.text != null) {
                            if (sxhNr.lx.contains("提示") || sxhNr.lx.contains("注意事项")) {
                                val text = sxhNr.text.toString()
                                // Text after the first |$| marker is dropped; with no marker the
                                // whole text is used. Example: 注意防火安全|$|x gives content 注意防火安全 and
                                // title 注意防火. Content of four characters or fewer gets the title
                                // 注意事项.
                                val lastUnreadIndext: Int = text.indexOf("|$|", 0, false)
                                val lastIndext =
                                    if (lastUnreadIndext == -1) text.length else lastUnreadIndext
                                val content = text.substring(
                                    0,
                                    lastIndext
                                )
                                val title: String =
                                    if (content.length > 4) content.substring(0, 4) else "注意事项"
                                lists.add(CzznBean("", title, content))
                                // The tag holds the same list object and is set again after each
                                // match. When nothing matches, the tag keeps whatever an earlier
                                // update stored.
                                activity.findViewById<TextView>(R.id.tv_zysx).tag =
                                    lists
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }

        // A case that is received or released with aqtsCount 0 schedules a ScrollToTabConsumer
        // after 2 * 60 * 1000 ms, which is two minutes. The subscription is handed to
        // viewModel.add, and observeOn makes the consumer run on an io thread. Each qualifying
        // update adds another timer.
        if ((Constant.LocationType.AJZT_RECEIVE_ALARM.flag == item.ajztbh || Constant.LocationType.AJZT_RELEASE.flag == item.ajztbh) &&
            activity.aqtsCount == 0
        ) {
            activity.viewModel.add(
                Observable.timer(2 * 60 * 1000, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.io())
                    .subscribe(ScrollToTabConsumer<Long>(this))
            )
        }
        // Set last, so the content block becomes visible only once every field above has been
        // written.
        activity.findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
    }
}
