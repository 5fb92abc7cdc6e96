/*
 * Binds each CheckItem<Clxx> to a card showing cphm and the joined djmc and lxmc, styled by
 * isChecked. A click never changes isChecked here. It writes the fragment's mVM.checkData, and the
 * fragment's observer updates the flags and redraws the changed rows.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.graphics.Color
import android.os.SystemClock
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.databinding.ItemPadClBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Clxx

class PadClAdapter(private val fragment: PadClFragment) : BaseVBAdapter<ItemPadClBinding , CheckItem<Clxx>>() ,
    LoadMoreModule {

    /**
     * These colours are resolved once, from the fragment's resources, when the adapter is
     * constructed.
     */
    val checkedColor = fragment.resources.getColor(R.color.main_color , null)
    val strokeColor = fragment.resources.getColor(R.color.line , null)
    val normalTextColor = fragment.resources.getColor(R.color.text_666 , null)

    override fun convert(holder: BaseVBViewHolder<ItemPadClBinding>, item: CheckItem<Clxx>) {
        holder.vb.apply {
            cphm.text = item.data?.cphm.toNoNull("未知车牌")
            // A null djmc or lxmc adds nothing, so a null data shows an empty name.
            name.text = "${item.data?.djmc ?: ""}${item.data?.lxmc ?: ""}"
            if (item.isChecked){
                root.delegate.setBackgroundColor(checkedColor)
                root.delegate.setStrokeColor(checkedColor)
                cphm.setTextColor(Color.WHITE)
                name.setTextColor(Color.WHITE)
            }else{
                root.delegate.setBackgroundColor(Color.TRANSPARENT)
                root.delegate.setStrokeColor(strokeColor)
                cphm.setTextColor(normalTextColor)
                name.setTextColor(normalTextColor)
            }
        }
        // Clicking a checked item clears the selection, otherwise selects it
        holder.vb.root.setOnClickListener {
            // Clicks within 300 ms of the last accepted click on this root view are dropped. The
            // timestamp is kept through the lastClickTime extension.
            if (SystemClock.elapsedRealtime() - holder.vb.root.lastClickTime >= 300) {
                holder.vb.root.lastClickTime = SystemClock.elapsedRealtime()
                // isChecked is read when the click happens, so it reflects the state the observer
                // last set, not the state at bind time.
                fragment.mVM.checkData.value = if (item.isChecked) null else item.data
            }
        }
    }
}
