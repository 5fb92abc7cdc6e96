/*
 * Binds each CarMonitoring row to the item layout and lets the user toggle its check state. Each
 * toggle updates the owning CommandCarFragment's checkedCount and calls showButton. The item's
 * isCheck flag holds the selection, so it persists when a row is rebound.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyToast
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.CarMonitoring

class CommandCarAdapter(
  private val fragment: CommandCarFragment, layoutRes: Int
) : BaseQuickAdapter<CarMonitoring, BaseViewHolder>(layoutRes) {


  override fun convert(helper: BaseViewHolder, item: CarMonitoring) {
    helper.setText(R.id.rtv_car_name, item.clmc)
      .setText(R.id.rtv_car_zt, item.clzzztmc)
      .setText(R.id.rtv_car_id, item.cphm)
      .setText(com.galsafen.imlibrary.R.id.tv_tip,item.ztms)
    // The tip is shown only for these two status names, and only when ztms has text. Any other
    // status hides it with gone, so it takes no space.
    if (item.clzzztmc.equals("通知") || item.clzzztmc.equals("出动")){
      helper.setVisible(com.galsafen.imlibrary.R.id.tv_tip,!item.ztms.isNullOrEmpty())
    }else{
      helper.setGone(com.galsafen.imlibrary.R.id.tv_tip,true)
    }
    // The check icon's selected state is set from item.isCheck on every bind, so a recycled view
    // never keeps another row's check.
    helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
    helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
    helper.itemView.setOnClickListener {
      // Rows with no user_id cannot be checked; a toast is shown and checkedCount stays unchanged.
      if (item.user_id.isNullOrEmpty()){
        EasyToast.DEFAULT.show("该车没有账户，无法勾选")
      }else{
        item.isCheck = !item.isCheck
        helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
        // Example: with 2 rows checked, unchecking one leaves 1, so the button stays visible.
        // Reaching 0 hides it.
        if (item.isCheck) {
          fragment.checkedCount = fragment.checkedCount + 1
        } else {
          fragment.checkedCount = fragment.checkedCount - 1
        }
        fragment.showButton()
      }
    }


  }


}
