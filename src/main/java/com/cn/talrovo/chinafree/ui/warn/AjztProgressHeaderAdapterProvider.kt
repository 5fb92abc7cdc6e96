/*
 * A singleton factory: each invoke returns a new progress header adapter on the
 * item_header_ajzt_progress layout.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.R

internal object AjztProgressHeaderAdapterProvider : () -> AjztProgressHeaderAdapter {
    override fun invoke(): AjztProgressHeaderAdapter {
        return AjztProgressHeaderAdapter(R.layout.item_header_ajzt_progress)
    }
}
