/*
 * Shows one car as a collapsible group row in a tree recycler list, with its child rows built from
 * the bean's seconds list. Binding fills in the plate text, the type text and a person count from
 * the OutCarInfo held in data.data. The add and delete buttons do not change the list themselves.
 * They pass the car's clid to callbacks on the adapter, and that adapter must be a
 * PoliceSummaryFragment.PoliceSummaryCarAdapter or the action is silently dropped.
 */
package com.cn.talrovo.chinafree.widget.multiitem

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItem
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.PoliceSummaryFragment
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.widget.AddPersonalInCarPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.OutCarInfo

/**
 * A group node whose FirstBean payload must carry an OutCarInfo in its data field, since every
 * bound row and both button actions read the car from there.
 */
class FirstItem : TreeItemGroup<FirstBean>() {
    override fun initChild(data: FirstBean): MutableList<TreeItem<*>> {
        // Child items are built straight from data.seconds, and passing this makes this item their
        // parent group.
        return ItemHelperFactory.createItems(data.seconds, null, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_out_car
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        // This is a hard cast, so binding throws when data or data.data is missing or is not an
        // OutCarInfo. The button callbacks use as? instead and simply do nothing in that case.
        val outCarInfo: OutCarInfo = data?.data as OutCarInfo
        holder.setText(com.galsafen.imlibrary.R.id.tv_name, outCarInfo.cphm ?: "")
        holder.setText(R.id.rtv_lx, outCarInfo.cljc ?: "")
        // A list of three seconds shows "(3人)". A null or empty list sets empty text, so a reused
        // row never keeps an earlier car's count.
        if (data?.seconds != null && data?.seconds!!.size > 0) {
            holder.setText(R.id.tv_person_count, "(" + data?.seconds?.size + "人)")
        } else {
            holder.setText(R.id.tv_person_count, "")
        }
        // The listeners are attached on every bind and capture this item, so clicks always act on
        // the car currently bound to the holder.
        holder.setOnClickListener(com.galsafen.imlibrary.R.id.iv_add) {
            add(it.context)
        }
        holder.setOnClickListener(R.id.iv_delete) {
            // The empty callback leaves the car in place. The second callback runs deleteItem.
            AlertDialogUtil.alertTips(
                it.context,
                "提示",
                "是否移除车辆${outCarInfo.cphm}",
                {},
                {
                    deleteItem()
                },
            )
        }
    }

    override fun getItemOffsets(outRect: Rect, layoutParams: RecyclerView.LayoutParams, position: Int) {
        super.getItemOffsets(outRect, layoutParams, position)
        // The one-pixel bottom offset adds a thin gap below each car row, on top of whatever the
        // base class sets.
        outRect.bottom = 1
    }

    private fun showMuitlDialog(context: Context) {
        var alertDialog: AlertDialog? = null
        val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        alertBuilder.setTitle("选择出动人员")
        val outCarInfo: OutCarInfo = data?.data as OutCarInfo
        val itemDatas = mutableListOf<String>()
        val itemDatasFlag = mutableListOf<Boolean>()
        outCarInfo.zdryxx?.forEach {
            itemDatas.add(it.xm ?: "")
            itemDatasFlag.add(false)
            it.isSelect = false
            outCarInfo.zzbryxx?.forEach { zzb ->
                if (zzb.ryid == it.ryid) {
                    it.isSelect = true
                    itemDatasFlag[itemDatasFlag.size - 1] = true
                }
            }
        }

        if (itemDatas.isEmpty()) {
            EasyToast.DEFAULT.show("未获取到该车辆的人员信息，请检查该警情相关数据")
            return
        }

        alertBuilder.setMultiChoiceItems(itemDatas.toTypedArray(),itemDatasFlag.toBooleanArray()) { _, i, flag ->
            outCarInfo.zdryxx?.get(i)?.isSelect = flag
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            itemManager!!
            val secondBeanList = mutableListOf<FirstBean.SecondBean>()
            outCarInfo.zzbryxx?.clear()
            outCarInfo.zdryxx?.forEach {
                if (it.isSelect == true) {
                    outCarInfo.zzbryxx?.add(it)
                    val secondBean = FirstBean.SecondBean()
                    secondBean.id = it.ryid
                    secondBean.name = it.xm
                    secondBean.data = it
                    secondBean.thirds = null
                    secondBeanList.add(secondBean)
                }
            }

            this.data?.seconds = secondBeanList
            val secondItemList = ItemHelperFactory.createItems(secondBeanList, SecondItem::class.java, this)

            //1.移除该车辆下先面的人员Item
            val deleteItemList = mutableListOf<SecondItem>()
            var rootItem: FirstItem? = null
            itemManager?.adapter?.data?.forEach {
                if (it is FirstItem) {
                    if (data?.id.equals(it.data?.id)) {
                        rootItem = it
                    }
                }

                if (it is SecondItem) {
                    if (data?.id.equals((it.parentItem as? FirstItem)?.data?.id)) {
                        deleteItemList.add(it)
                    }
                }
            }
            deleteItemList.forEach {
                itemManager?.removeItem(it)
            }


            //2.添加该车辆下数据的人员Item
            if (rootItem != null) {
                itemManager?.addItems(itemManager!!.getItemPosition(rootItem!!) + 1, secondItemList)
            }

            itemManager?.notifyDataChanged()
        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }

        alertDialog = alertBuilder.create()
        alertDialog?.show()
        val window = alertDialog?.window
        val lp = window?.attributes
        lp?.width = -1
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Opens a popup seeded with the car's current zzbryxx list. Whatever the popup reports through
     * onChoose is handed, together with the car's clid, to the adapter's onAddPersonal, and the
     * tree is left unchanged here.
     */
    private fun add(context: Context) {
        val outCarInfo = data?.data as OutCarInfo
        val personal = outCarInfo.zzbryxx
        XPopup.Builder(context).asCustom(AddPersonalInCarPopupView(context, personal).apply {
            onChoose = {
                val car = data?.data as? OutCarInfo
                if (car != null) {
                    // The callback is only reached through PoliceSummaryCarAdapter. Any other
                    // adapter type, or an unset onAddPersonal, drops the choice, and a null clid
                    // is sent as "".
                    val carAdapter = itemManager?.adapter as? PoliceSummaryFragment.PoliceSummaryCarAdapter
                    if (carAdapter != null) {
                        carAdapter.onAddPersonal?.invoke(car.clid ?: "", it)
                    }
                }
            }
        }).show()
    }

    /**
     * Hands removal to the adapter's onRemoveCar with the car's clid, or "" when it is null.
     * Nothing is removed here, and an unset callback, a different adapter type or a missing
     * OutCarInfo makes the confirm do nothing.
     */
    private fun deleteItem() {
        val car = data?.data as? OutCarInfo
        if (car != null) {
            val carAdapter = itemManager?.adapter as? PoliceSummaryFragment.PoliceSummaryCarAdapter
            if (carAdapter != null) {
                carAdapter.onRemoveCar?.invoke(car.clid ?: "")
            }
        }
    }
}
