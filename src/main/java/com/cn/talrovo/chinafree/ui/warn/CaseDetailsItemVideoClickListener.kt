/*
 * Handles a tap on a row's video attachments. With more than one path it opens a popup listing all
 * of them. Otherwise it opens FilePreViewActivity for the first path.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.widget.MultipleFilePopupView
import com.lxj.xpopup.XPopup
import java.io.File

/**
 * baseUrl is joined to the path with no separator, so the caller supplies any trailing slash.
 */
class CaseDetailsItemVideoClickListener(private val adapter: CaseDetailsActivity.ItemAdapter, private val mp4List: List<String>, private val baseUrl: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The else branch reads first(), so mp4List must hold at least one path.
        if (mp4List.size > 1) {
            XPopup.Builder(adapter.context).asCustom(
                MultipleFilePopupView(
                    mp4List,
                    false,
                    adapter.context,
                    false
                )
            ).show()

        } else {
            FilePreViewActivity.startActivity(
                FilePreViewActivity.VideoDetailInfo(
                    File(mp4List.first()).name ?: "未命名文件",
                    baseUrl + mp4List.first()
                ), adapter.context
            )
        }
    }
}
