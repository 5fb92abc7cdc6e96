/*
 * Each call builds a new header adapter on item_header_ajzt, passing this provider so the adapter
 * can reach the activity.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.R

internal class AjztHeaderAdapterProvider(val activity: NewCaseDetailsActivity) : () -> AjztHeaderAdapter {
    override fun invoke(): AjztHeaderAdapter {
        return AjztHeaderAdapter(this, R.layout.item_header_ajzt)
    }
}
