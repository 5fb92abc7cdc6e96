/*
 * Deletes a medicament row through delItemData when the center text is clicked. A null id makes
 * the click do nothing.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.MedicamentBean

class MedicamentDeleteClickListener(
	private val provider: ManagementActivity.MedicamentProvider,
	private val item: MedicamentBean,
	private val helper: BaseViewHolder
) : SuperTextView.OnCenterTvClickListener {

	override fun onClickListener() {
		item.id?.let { provider.activity.delItemData(it, helper.adapterPosition) }
	}

}
