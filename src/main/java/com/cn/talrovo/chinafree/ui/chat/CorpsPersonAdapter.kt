/*
 * Binds each address-book row: a department header that shows only where the department changes
 * from the row above, a one-character avatar taken from the account name, the name, job and short
 * number, and a call button. Rows are compared by adapter position, so the list needs to be
 * grouped by organ_name for each department to get only one header. Tapping the call button passes
 * the row's item to the owning fragment's dialog.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.CorpsAddressBookBean
import kotlinx.android.synthetic.main.item_corps_person_info.view.*

class CorpsPersonAdapter(private val fragment: CorpsPersonBookFragment, layoutId: Int) :
    BaseQuickAdapter<CorpsAddressBookBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: CorpsAddressBookBean) {
        val position = helper.adapterPosition
        // The header is reset to visible first because a recycled view may still have it set to
        // GONE from an earlier row.
        helper.itemView.ll_dept.visibility = View.VISIBLE
        helper.itemView.tv_dept_name.text = item.organ_name
        //与上一项同部门时隐藏部门标题
        if (position > 0) {
            // Compares with the row above. For example, with departments A, A, B, headers show on
            // rows 0 and 2 only.
            val previousItem = getItem(position - 1)
            if (previousItem.organ_name == item.organ_name) {
                helper.itemView.ll_dept.visibility = View.GONE
            }
        }
        // A null account becomes "", which hides the avatar with INVISIBLE, so the row keeps its
        // layout space.
        val name = item.login_account ?: ""
        if (name.isNullOrEmpty()) {
            helper.itemView.stvName.visibility = View.INVISIBLE
        } else {
            // A one-character name is used whole. A longer one gives its first character, so "张三"
            // shows "张".
            if (name.length <= 1) {
                helper.itemView.stvName.text = name.substring(0, name.length)
            } else {
                helper.itemView.stvName.text = name.substring(0, 1)
            }
            helper.itemView.stvName.visibility = View.VISIBLE
        }
        helper.itemView.tv_name.text = name
        helper.itemView.tv_content.text = if (item.job_name.isNullOrEmpty()) "" else item.job_name
        helper.itemView.tv_dh.text = if (item.v_number.isNullOrEmpty()) "" else item.v_number

        // The adapter does not build the dialog itself. It hands the item to the fragment.
        helper.itemView.btnCall.setOnClickListener {
            fragment.showCallPhoneDialog(context, item)
        }
    }
}
