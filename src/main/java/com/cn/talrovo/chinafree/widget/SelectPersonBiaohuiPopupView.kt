package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity

/** Picks one of the people not yet plotted (the vehicle picker's layout, without adding a new one). */
class SelectPersonBiaohuiPopupView(
    context: Context,
    private val zqid: String,
    private val data: List<PersonBiaohuiEntity>,
    private val callback: (PersonBiaohuiEntity, Int) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout._xpopup_select_car_biaohui

    private var selectIndex = -1

    private val adapter = object : BaseQuickAdapter<PersonBiaohuiEntity, BaseViewHolder>(R.layout.item_check_car, data.toMutableList()) {
        override fun convert(helper: BaseViewHolder, item: PersonBiaohuiEntity) {
            helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
            helper.setText(R.id.rtv_car_name, item.xm).setText(R.id.rtv_car_id, item.dept_name).setText(R.id.rtv_car_zt, item.zzbmc)
            helper.itemView.setOnClickListener {
                data.forEach { it.checked = false }
                item.checked = true
                selectIndex = helper.adapterPosition
                notifyDataSetChanged()
                this@SelectPersonBiaohuiPopupView.findViewById<TextView>(R.id.tv_select_info).text = item.xm
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        data.forEach { it.checked = false }
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<TextView>(R.id.tv_title_info).text = "当前有${data.size}人可选"
        findViewById<TextView>(R.id.tv_select_info).text = "已选"
        findViewById<View>(R.id.ret_car_number).visibility = View.GONE
        findViewById<View>(R.id.rtv_xzcl).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            if (selectIndex in data.indices) {
                callback(adapter.getItem(selectIndex), selectIndex)
                dismiss()
            } else {
                EasyToast.DEFAULT.show("请选择人员")
            }
        }
    }
}
