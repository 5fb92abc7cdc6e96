package com.cn.talrovo.chinafree.ui.tool.share

import androidx.lifecycle.Observer
import com.aries.ui.widget.progress.UIProgressView

/** Shows the upload's progress dialog while the upload and share run. */
internal class UploadStateObserver(private val dialog: UIProgressView) : Observer<Boolean> {
    override fun onChanged(uploading: Boolean) {
        if (uploading) dialog.show() else dialog.dismiss()
    }
}
