/*
 * Shows each chosen person in a row with their xm text and a close button that asks the popup to
 * remove that person.
 */
package com.cn.talrovo.chinafree.widget

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.PersonnelBean

class DdgbAdapter(private val host: DdgbAdapterProvider, layoutResId: Int) :
    BaseQuickAdapter<PersonnelBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: PersonnelBean) {
        holder.setText(R.id.ret_txcl, item.xm)
            .getView<View>(R.id.close).setOnClickListener {
                host.popup.removeDdgb(item)
            }
    }
}
