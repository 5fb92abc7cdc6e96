/*
 * Handles a long press on a shared-file row by opening a SharedFilePopupView above the row. It
 * builds the file's full address from resourceUrl and the file id, then passes that address,
 * itself and the activity to the popup. The popup that is shown is stored in the activity's
 * popupView field.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.vincent.abcl.library_core.entity.SharedFileBean

internal class SharedFileLongClickListener(private val activity: SharedFileActivity) :
    OnItemLongClickListener {

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {

        // Assumes the adapter's data holds SharedFileBean items; the cast fails otherwise.
        val entity: SharedFileBean =
            adapter.data[position] as SharedFileBean
        val fileUrl = IMSConfig.resourceUrl + "/" + entity.fileid
        // The popup is anchored to the row's anchor view and placed above it, without shadow or
        // animation. It is destroyed when dismissed, so a new one is built for every long press.
        activity.popupView = XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .atView(view.findViewById(R.id.anchor))
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(
                SharedFilePopupView(
                    this@SharedFileLongClickListener,
                    fileUrl,
                    activity
                )
            )
            .show()
        // Returning true marks the long press as handled.
        return true
    }

}
