/*
 * Ignores the popup's spgw and spgwmc values and saves, for the case id through saveSxh, a note of
 * the current time stating that the safety tip was viewed.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.utils.DateUtils
import com.vincent.abcl.library_core.entity.CJXXData

class ZysxSafetyTipCallback(
    private val owner: ZysxPopupClickListener,
    private val item : CJXXData
) : (String, String) -> Unit {
    override fun invoke(spgw: String, spgwmc: String) {
        owner.activity.viewModel.saveSxh(
            item.id,
            "${DateUtils.currentTime}，查看了安全提示。"
        )
    }
}
