/*
 * Handles a tap on a row's audio attachments. With more than one path it opens a popup listing
 * every path. Otherwise it opens a playback popup holding one record built from the first path,
 * whose URL is IMSConfig.resourceUrl, a slash, then the path.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.cn.talrovo.chinafree.widget.MultipleFilePopupView
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.io.File

/**
 * Holds the row's adapter only for its context, and the raw audio paths as given by the caller.
 */
class CaseDetailsItemAudioClickListener(private val adapter: CaseDetailsActivity.ItemAdapter,private val mp3List: List<String>) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Used only in the single-file branch; for example, resourceUrl R and path a/x.mp3 give
        // R/a/x.mp3.
        val baseUrl = "${IMSConfig.resourceUrl}/"
        // The else branch reads first(), so mp3List must hold at least one path.
        if (mp3List.size > 1) {
            XPopup.Builder(adapter.context).asCustom(
                MultipleFilePopupView(
                    mp3List,
                    true,
                    adapter.context,
                    false
                )
            ).show()
        } else {
            XPopup.Builder(adapter.context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(
                RecordPopupWindow(
                    adapter.context,
                    true
                )
                    .apply {
                    // The one record carries the path's last segment as its name, two empty fields
                    // and the full URL; index 0 selects it.
                    initData(
                        mutableListOf<RecordData>()
                            .apply {
                            add(
                                RecordData(
                                    File(mp3List.first()).name ?: "未命名文件",
                                    "",
                                    "",
                                    "$baseUrl${mp3List.first()}"
                                )
                            )
                        }, 0)
                }).show()
        }
    }

}
