/*
 * Binds each disposal record (CJXXData) into one list row for CaseDetailsActivity, filling the
 * text fields, status timeline, key-unit line and two nested lists from the record and the
 * activity's viewModel. convert() runs for every bind, including rows the RecyclerView recycles.
 * For that reason it resets listeners, decorations and visibility before it sets them again. The
 * summary sentence built in convert() is shown in tvDescribe and is also handed to
 * TaskInstructionAdapter. Task instructions are fetched lazily through the viewModel and cached on
 * the item.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.TimeLine
import com.cn.talrovo.chinafree.widget.TimelineDecoration
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.util.SpannableStringUtil

/**
 * 处置情况listAdapter
 */
 class CaseDetailsListAdapter(private val activity: CaseDetailsActivity,layoutResId:Int): BaseQuickAdapter<CJXXData,BaseViewHolder>(layoutResId) {
    /**
     * Every lookup goes through helper.itemView, so this method rewrites all row state each time a
     * row is reused for a different item.
     */
    override fun convert(helper: BaseViewHolder, item: CJXXData) {
        helper.itemView.findViewById<TabLayout>(R.id.tabLayout).tabRippleColor = ContextCompat.getColorStateList(context, android.R.color.transparent)
        // Listeners from the previous bind are cleared before a new TabSelectedListener is added,
        // so a recycled row only reacts for the item it currently shows.
        helper.itemView.findViewById<TabLayout>(R.id.tabLayout).clearOnTabSelectedListeners()
        // The listener holds this adapter, the holder and the current item, so tab changes can act
        // on the record now shown in the row.
        helper.itemView.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(
            TabSelectedListener(
                this,
                helper,
                item
            )
        )
        // A new LinearLayoutManager is attached on each bind, which replaces whatever manager the
        // recycled row had before.
        helper.itemView.findViewById<RecyclerView>(R.id.rvInfo).layoutManager = LinearLayoutManager(context)
        // Only decoration 0 is removed, so a row that is bound again keeps exactly one
        // TimelineDecoration instead of adding another one each time.
        if (helper.itemView.findViewById<RecyclerView>(R.id.rvInfo).itemDecorationCount>0){
            helper.itemView.findViewById<RecyclerView>(R.id.rvInfo).removeItemDecorationAt(0)
        }
        // The dp values are converted to pixels so the spacing scales with screen density. The !!
        // throws if the drawable resource cannot be loaded.
        helper.itemView.findViewById<RecyclerView>(R.id.rvInfo).addItemDecoration(
            TimelineDecoration(
                EasyDimension.withDIP(40f).toPX().toInt(),
                EasyDimension.withDIP(12f).toPX().toInt(),
                ContextCompat.getDrawable(context, R.drawable.ic_item_selected)!!,
                EasyDimension.withDIP(24f).toPX().toInt(),
                1
            )
        )

        // The sound icon is hidden first and is made visible only when at least one "ctivoice"
        // link is found, so a recycled row never keeps a stale icon.
        helper.itemView.findViewById<ImageView>(R.id.iv_sound_record).visibility = View.GONE
        if (item.sxxx.isNotEmpty()) {
            helper.itemView.findViewById<RecyclerView>(R.id.rvInfo).adapter =
                activity.ItemAdapter(
                    item
                        .sxxx
                        .toMutableList()
                )
            // Collects the value of every "ctivoice" link across all sxxx entries, keeping
            // duplicates and nulls, in entry order.
            val ctiList = ArrayList<String?>()
            item.sxxx.map {
                // Each entry's content is a JSON string that is parsed into SxhNr to reach its
                // links.
                val sxhNr = Gson().fromJson(it.content, SxhNr::class.java)
                sxhNr.links.map {
                    // An exception raised while handling one link is logged and skipped, and the
                    // loop goes on with the next link.
                    try {
                        when (it.key) {
                            //追加音频字段
                            "ctivoice" -> {
                                ctiList.add(it.value)

                            }
                            else -> {
                            }
                        }
                    } catch (e: Exception) {
                        EasyLog.DEFAULT.e(item = "时序化数据加载失败", t = e)
                    }
                }

            }
            if (ctiList.isNotEmpty()) {
                // The collected values are stored as the view's tag, so they stay attached to the
                // icon view that displays them.
                helper.itemView.findViewById<ImageView>(R.id.iv_sound_record).tag = ctiList
                helper.itemView.findViewById<ImageView>(R.id.iv_sound_record).visibility = View.VISIBLE
            }

        }
        // Example: when zy is true and sfdz is "X", the text is "[增援]X". A null sfdz goes through
        // getNoNullString.
        helper.itemView.findViewById<TextView>(R.id.tv_name).text =
            (if (item.zy) "[增援]" else "")+ StringUtils.getNoNullString(
                item.sfdz
            )
        helper.itemView.findViewById<TextView>(R.id.tv_date).text =
            item.bjsj
        helper.itemView.findViewById<RadiusTextView>(R.id.tv_type).text =
            Constant.JQLX[item.ajlx] //警情类型
        helper.itemView.findViewById<RadiusTextView>(R.id.tv_level).text =
            Constant.ZQDJ[item.ajdjbh] //警情等级
        // The count is passed to first() and main_color to textColor(), so the number is set apart
        // from the "被困" label.
        helper.itemView.findViewById<TextView>(R.id.tv_people).text =
            SpannableStringUtil(context, "被困 ${item.rybks}人")
                    .first(item.rybks.toString())//人员被困数
                    .textColor(
                        R.color.main_color
                    )
        //场所
        helper.itemView.findViewById<TextView>(R.id.tv_place).text =
            if (item.zhcs.isNullOrEmpty() && activity.viewModel.mZhCsList.value.isNullOrEmpty()) "场所 "
            else {
                var zhcs11 = ""
                // This is a linear scan with no early exit, so the last dictionary entry whose key
                // matches wins. If nothing matches, the row reads "场所 " with an empty highlight.
                activity.viewModel.mZhCsList.value.orEmpty().map {
                    if (it.dict_key == item.zhcs) zhcs11 = it.dict_value }// 场所码匹配值
                SpannableStringUtil(context, "场所 $zhcs11")
                    .first(zhcs11)
                    .textColor(
                        R.color.main_color
                    )//燃烧场所
            }

        helper.itemView.findViewById<TextView>(R.id.tv_floor).text =
            SpannableStringUtil(context, "楼层 ${item.rslc}")
                .first(item.rslc.toString())//楼层
                .textColor(
                    R.color.main_color
                )
        helper.itemView.findViewById<TextView>(R.id.tv_area).text =
            SpannableStringUtil(context, "面积 ${item.rsmj}㎡")
                .first(item.rsmj.toString()) //面积
                .textColor(
                    R.color.main_color
                )
        // Each optional clause is left out when its source is empty, null or not positive. For
        // example, rybks 0 drops the trapped-count clause and rslc 0 drops the floor clause. The
        // "主管机构为" department comes from the logged-in user, not from the record.
        val zqxxDetails = StringBuilder()
            .append(
                item.bjsj
            ).append("，").append(
                if (item.bjfsdm.isNullOrEmpty()) "" else Constant.BJFS[item.bjfsdm] //报警方式
            ).append(if (item.bjr.isNullOrEmpty()) "" else item.bjr).append("称：")
            .append("在").append(item.sfdz).append("发生").append(
                if (item.ajlx.isEmpty()) "" else Constant.JQLX[item.ajlx] //使用案件类型
            ).append("，").append(
                if (item.jzjglxdm.isEmpty()) "" else "建筑结构为${Constant.JZJG[item.jzjglxdm]}," //建筑结构
            ).append(
                if (item.czdxmc.isNullOrEmpty()) "" else "处置对象为${item.czdxmc}," //处置对象名称
            ).append(
                if (item.rybks.toInt() <= 0) "" else "人员被困数${item.rybks}人，" //人员被困数
            ).append(" ").append(
                if (item.rslc == null || item.rslc == 0) "" else "燃烧楼层为${item.rslc}楼，" //燃烧楼层
            ).append(
                if (item.rsmj.toInt() <= 0) "" else "燃烧面积为${item.rsmj}㎡，"
            ).append(
                if (item.ywqkbh.isEmpty()) "" else "现场${Constant.YWQK[item.ywqkbh]}，"
            ).append("主管机构为").append(activity.viewModel.userEntity.dept_name).append("。")
            .toString()

        if(StringUtils.isEmpty(item.mhdwmc)){
            helper.setText(R.id.tv_zddw_name,"暂无重点单位")
            helper.setText(R.id.tv_zddw_ckxq,"关联单位>>")
        }else{
            // Names longer than 7 characters keep their first 6 and get "...". An 8-character name
            // shows 6 characters plus "...", while a 7-character name is shown whole.
            val mDwmhcStr = if(item.mhdwmc.length>7)item.mhdwmc.subSequence(0,6).toString()+"..." else item.mhdwmc
            helper.setText(R.id.tv_zddw_name,"重点单位:"+mDwmhcStr)
            helper.setText(R.id.tv_zddw_ckxq,"查看详情>>")
        }
        // This id comes from the wxz module's R class, not from the app's R.
        helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tvDescribe, zqxxDetails)
        //处置状态：4 到场；5、6、7 行动中；8、9、10 结束；其余为出动
        when (item.czzt) {
            "4" -> {
                helper.itemView.findViewById<TimeLine>(R.id.timeLine).setStatus(TimeLine.Status.ARRIVE)
                helper.itemView.findViewById<TextView>(R.id.tv_status).text = "到场"
                helper.itemView.findViewById<RadiusTextView>(R.id.tv_revoke).visibility = View.VISIBLE
                helper.itemView.findViewById<RadiusLinearLayout>(R.id.layoutStatus).visibility = View.VISIBLE
            }
            "5", "6", "7" -> {
                helper.itemView.findViewById<TimeLine>(R.id.timeLine).setStatus(TimeLine.Status.ACTION)
                // Only the fire-fighting type gives codes 5/6/7 their own labels. Every other type
                // shows "返队" for all three.
                if (Constant.JQLX[item.ajlx] == "火灾扑救") {
                    when (item.czzt) {
                        "5" -> {
                            helper.itemView.findViewById<TextView>(R.id.tv_status).text = "出水"
                        }
                        "6" -> {
                            helper.itemView.findViewById<TextView>(R.id.tv_status).text = "停水"
                        }
                        "7" -> {
                            helper.itemView.findViewById<TextView>(R.id.tv_status).text = "返队"
                        }
                    }
                } else helper.itemView.findViewById<TextView>(R.id.tv_status).text = "返队"
                // The revoke button is visible only in the arrival state (4). All other branches
                // hide it or hide the whole status layout.
                helper.itemView.findViewById<RadiusTextView>(R.id.tv_revoke).visibility = View.GONE
                helper.itemView.findViewById<RadiusLinearLayout>(R.id.layoutStatus).visibility = View.VISIBLE
            }
            "8", "9", "10" -> {
                // tv_status and tv_revoke are left unchanged here because their container
                // layoutStatus is hidden.
                helper.itemView.findViewById<TimeLine>(R.id.timeLine).setStatus(TimeLine.Status.OVER)
                helper.itemView.findViewById<RadiusLinearLayout>(R.id.layoutStatus).visibility = View.GONE
            }
            else -> {
                helper.itemView.findViewById<TimeLine>(R.id.timeLine).setStatus(TimeLine.Status.START)
                helper.itemView.findViewById<TextView>(R.id.tv_status).text = "出动"
                helper.itemView.findViewById<RadiusTextView>(R.id.tv_revoke).visibility = View.GONE
                helper.itemView.findViewById<RadiusLinearLayout>(R.id.layoutStatus).visibility = View.VISIBLE
            }
        }
        val rvTask = helper.itemView.findViewById<RecyclerView>(R.id.rv_task)
        rvTask.layoutManager = LinearLayoutManager(context)
        // When instructions have not been loaded yet, the adapter starts with an empty list.
        val taskAdapter = TaskInstructionAdapter(
            activity,
            zqxxDetails,
            item,
            R.layout.item_task_instructions_layout,
            item.taskInstructionList ?: ArrayList()
        )
        rvTask.adapter = taskAdapter
        // A null taskInstructionList means not yet fetched. A non-empty result is cached on the
        // item, so later binds of the same record skip the request. A null or empty result leaves
        // the field null, so the next bind requests it again.
        if (item.taskInstructionList == null) {
            activity.viewModel.getTaskInstructionList(helper.adapterPosition,
                item.cf_zqxx_id) { result ->
                    if (result?.isNotEmpty() == true) {
                        item.taskInstructionList = result
                        taskAdapter.notifyDataSetChanged()
                    }
                }
        }

    }
}
