/*
 * A centered popup that lists the given people with check icons and, on submit, passes the checked
 * ones plus the text of an input field to the callback. The title and a count line come from isOut
 * and the size of data. Selection lives in each PersonMonitoring's isCheck flag: a row click flips
 * it and the submit handler reads it. The adapter gets a copy of the list that holds the same
 * objects, so these flags change on the caller's items.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.PersonMonitoring

@SuppressLint("ViewConstructor")
class FreeInOutPopupView constructor(
    private val isOut: Boolean,
    val data: List<PersonMonitoring>,
    val callback: (List<PersonMonitoring>, String) -> Unit,
    context: Context
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_free_io_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = if (isOut) "离开火场" else "进入火场"
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_tip).text = "当前有${data.size}人可选"

        findViewById<RecyclerView>(com.galsafen.imlibrary.R.id.rv_list).adapter =
            object :
                BaseQuickAdapter<PersonMonitoring, BaseViewHolder>(
                    R.layout._xpopup_car_operate_new,
                    data.toMutableList()
                ) {
                // Binds one row, with the check icon mirroring item.isCheck. Because the icon is
                // reset on every bind, recycled rows show the right state.
                override fun convert(helper: BaseViewHolder, item: PersonMonitoring) {
                    (helper
                        .setText(R.id.rtv_car_name, item.mc)
                        .setText(
                            R.id.tv_duty, if (item.gw.isNullOrEmpty()) "" else item.gw!!
                        )
                        .setGone(R.id.rtv_car_zt, true)
                        .setText(R.id.rtv_car_id, item.dept_name)
                        .setGone(com.galsafen.imlibrary.R.id.tv_tip, true)
                        .getView<ImageView>(R.id.iv_check)
                        ).isSelected = item.isCheck
                    helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
                    // Toggle the person's selection and reflect it on the check icon
                    helper.itemView.setOnClickListener {
                        item.isCheck = !item.isCheck
                        helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
                    }
                }
            }
        findViewById<SuperButton>(com.cn.talrovo.chinafree.wxz.R.id.stv_submit).setOnClickListener {
            // If nothing is checked, a toast appears and the popup stays open without calling the
            // callback.
            val chk = data.filter { it.isCheck }
            if (chk.isEmpty()) {
                EasyToast.DEFAULT.show("请选择人员")
                return@setOnClickListener
            }
            val ychcsj = findViewById<EditText>(R.id.tv_ychcsj).text.toString()
            // The callback runs before dismiss, and the text is passed even when its row is
            // hidden.
            callback(data.filter { it.isCheck }, ychcsj)
            dismiss()
        }
        // Moves the cursor to the end of any prefilled text; for example, "30" gives a position of
        // 2.
        findViewById<EditText>(R.id.tv_ychcsj).setSelection(findViewById<EditText>(R.id.tv_ychcsj).text.toString().length)
        // The input row is shown only for entering.
        findViewById<LinearLayout>(R.id.ll_ychcsj).visibility = if (isOut) View.GONE else View.VISIBLE
        // A click listener makes the row clickable, so taps on it are handled there and do not
        // reach its parent.
        findViewById<LinearLayout>(R.id.ll_ychcsj).setOnClickListener {  }
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of the screen height; for example, 2000 px gives 1600.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }


}
