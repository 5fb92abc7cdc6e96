/*
 * Centered popup that lists CarEntity rows in a checkable list. Tapping a row flips that entity's
 * checked flag in the list passed in and rebuilds the "selected" summary line. Confirming joins
 * the ids of checked cars into a comma-separated string and passes it with their count to
 * callback. With nothing checked, confirming only shows a toast. Because the list is changed in
 * place, the caller's entities keep the flags afterwards.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.CarEntity
import kotlinx.android.synthetic.main._xpopup_water_car_wgl.view.*

/**
 *    desc   : 选择用车弹窗
 */

class WaterOfCarWfpPopupView(context: Context, private val data:MutableList<CarEntity>, private val callback: (String,Int)->Unit) : CenterPopupView(context) {

    var singleMode = false
    private var selectIndex = -1
    // Reused buffer for the summary line; it is rebuilt from the data list rather than edited per
    // tap.
    private var selectStr = StringBuffer()

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_water_car_wgl
    }

    val adapter: BaseQuickAdapter<CarEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<CarEntity, BaseViewHolder>(R.layout.items_of_abcl_car, data) {
            override fun convert(helper: BaseViewHolder, item: CarEntity) {
                helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
                helper.setText(R.id.rtv_car_name, item.clmc)
                    .setText(R.id.rtv_car_id, item.cphm).setVisible(R.id.rtv_car_zt,false)
                helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
                helper.itemView.setOnClickListener {
                    // The entity and its check icon are updated directly without notifying the
                    // adapter, and then the summary is regenerated.
                    item.checked = !item.checked
                    helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
                    uploadText()
                }
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        recyclerView.adapter = adapter
        selectStr.append("已选")
        tv_title_info.text = "当前有${data.size}辆车可选"
        data.forEachIndexed { index, zzCar ->
            if (zzCar.checked){
                selectStr.append(zzCar.clmc)
                // A comma follows a name only if some later car is also checked; for example, with
                // A and C checked the text is the prefix plus "A,C".
                if (data.drop(index + 1).any { it.checked })   selectStr.append(",")
            }
        }
        tv_select_info.text = selectStr.toString()
        iv_close.setOnClickListener { dismiss() }
        rtv_sure.setOnClickListener {
            val ids = StringBuilder()
            var carNum = 0
            data.forEach {
                if (it.checked){
                    carNum++
                    ids.append(it.id).append(",")
                }
            }
            // An empty builder means no car is checked, so the popup stays open.
            if (ids.isNotEmpty()){
                // Removes the trailing comma; for example, checked ids 3 and 7 give "3,7" with
                // carNum 2.
                ids.deleteCharAt(ids.length - 1)
                val idStr = ids.toString()
                callback.invoke(idStr,carNum)
                dismiss()
            }else{
                EasyToast.DEFAULT.show("请选择车辆")
            }
        }
    }

    // Together with getMaxHeight, this keeps the popup between 35% and 80% of the screen height.
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    fun uploadText(){
        // The buffer is emptied first so that earlier selections do not pile up across taps.
        selectStr.delete(0, selectStr.length)
        selectStr.append("已选")
        data.forEachIndexed { index, zzCar ->
            if (zzCar.checked){
                selectStr.append(zzCar.clmc)
                if (data.drop(index + 1).any { it.checked })   selectStr.append(",")
            }
        }
        tv_select_info.text = selectStr.toString()
    }
}
