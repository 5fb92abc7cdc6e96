package com.cn.talrovo.chinafree.widget

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.CarEntity

/** The vehicles not yet plotted, one of which is picked: a tap checks it alone and names it in the popup's label. */
class SelectCarBiaohuiAdapter(private val popup: SelectCarBiaohuiPopupView) :
    BaseQuickAdapter<CarEntity, BaseViewHolder>(R.layout.item_check_car, popup.data.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: CarEntity) {
        helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
        helper.setText(R.id.rtv_car_name, item.clmc)
            .setText(R.id.rtv_car_id, item.cphm)
            .setText(R.id.rtv_car_zt, item.deptName)
        helper.itemView.setOnClickListener {
            data.forEach { it.checked = false }
            item.checked = true
            popup.selectIndex = helper.adapterPosition
            notifyDataSetChanged()
            popup.uploadText(item.clmc ?: "")
        }
    }
}
