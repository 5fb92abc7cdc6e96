/*
 * Renders one person as a group row under a FirstItem, with child rows built from the bean's
 * thirds. Binding fills text fields from an OutPersonInfo and hides a view whenever its source
 * text is null or empty. Deleting unlinks the person from the parent's bean, and from an
 * OutCarInfo's lists when there is one, before dropping the row.
 */
package com.cn.talrovo.chinafree.widget.multiitem

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItem
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.OutCarInfo
import com.vincent.abcl.library_core.entity.OutPersonInfo

class SecondItem : TreeItemGroup<FirstBean.SecondBean>() {
    override fun initChild(data: FirstBean.SecondBean): List<TreeItem<*>> {
        // Children come from data.thirds, each attached with this group as parent.
        return ItemHelperFactory.createItems(data.thirds, null, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_out_person
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        // The bean's data must be an OutPersonInfo; the non-safe cast throws otherwise, including
        // when it is null.
        val outPersonInfo = data?.data as OutPersonInfo
        holder.setText(com.galsafen.imlibrary.R.id.tv_name, outPersonInfo.xm ?: "")
        val gw = outPersonInfo.gw
        if (gw.isNullOrEmpty()) {
            holder.setVisible(R.id.rtv_lx, false)
        }else{
            holder.setVisible(R.id.rtv_lx, true)
            holder.setText(R.id.rtv_lx, outPersonInfo.gw ?: "")
        }
        val sfzh = outPersonInfo.sfzh
        if (sfzh.isNullOrEmpty()) {
            // Only the label view is hidden; the number text below is still set, blank when sfzh
            // is null.
            holder.setVisible(R.id.tv_id_number_belong, false)
        }else{
            holder.setVisible(R.id.tv_id_number_belong, true)
        }
        holder.setText(R.id.tv_id_number, outPersonInfo.sfzh ?: "")
        val jgjc = outPersonInfo.jgjc
        if (jgjc.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_belong_level, false)
        }else{
            holder.setVisible(R.id.tv_belong_level, true)
        }
        holder.setText(R.id.tv_belong, outPersonInfo.jgjc ?: "")
        val zw = outPersonInfo.zw
        holder.setText(com.cn.talrovo.chinafree.wxz.R.id.tv_level, zw ?: "")
        holder.setOnClickListener(R.id.iv_delete, View.OnClickListener { deleteItem() })
    }

    override fun getItemOffsets(outRect: Rect, layoutParams: RecyclerView.LayoutParams, position: Int) {
        super.getItemOffsets(outRect, layoutParams, position)
        // Leaves a 1-pixel gap under each row.
        outRect.bottom = 1
    }

    // Removes this person from the parent's data and the car info's lists, then from the list view.
    private fun deleteItem() {
        val parentItem = parentItem
        (parentItem as? FirstItem)?.data?.seconds?.remove(data)
        (parentItem as? FirstItem)?.data?.data?.let {
            // The car-side lists change only when the parent's payload is an OutCarInfo; zdryxx
            // entries whose ryid equals this bean's id are unmarked, not removed.
            if (it is OutCarInfo){
                it.zdryxx?.forEach { zdry ->
                    if (zdry.ryid == data?.id){
                        zdry.isSelect = false
                    }
                }
                val outPersonInfo = data?.data as? OutPersonInfo
                it.zzbryxx?.remove(outPersonInfo)
            }
        }
        itemManager?.removeItem(this)
        // The notify call follows removal so the list reflects the change.
        itemManager?.notifyDataChanged()
    }
}
