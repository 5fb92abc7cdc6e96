package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.allen.library.SuperTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.BattleSequence
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The police summary's 战斗序列: each step and its time; the steps marked isChangeEnable take a new time from the
 * picker (getDataMapForSave reads them back by position).
 */
class BattleSequenceAdapter(private val fragment: PoliceSummaryFragment) :
    BaseQuickAdapter<BattleSequence, BaseViewHolder>(R.layout.item_battle_sequence) {
    override fun convert(holder: BaseViewHolder, item: BattleSequence) {
        val stv = holder.getView<SuperTextView>(R.id.stv_time)
        stv.setLeftString(item.mc).setRightString(item.sj ?: "")
        stv.setOnSuperTextViewClickListener(if (!item.isChangeEnable) null else SuperTextView.OnSuperTextViewClickListener {
            TimePickerBuilder(fragment.requireContext()) { date, _ ->
                item.sj = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)
                stv.setRightString(item.sj)
            }.setType(booleanArrayOf(true, true, true, true, true, true)).build().show()
        })
    }
}
