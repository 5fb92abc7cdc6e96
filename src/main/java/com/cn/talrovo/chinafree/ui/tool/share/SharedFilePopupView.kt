package com.cn.talrovo.chinafree.ui.tool.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.AttachPopupView

/** A long-pressed shared file's menu above it: copies the file's address. */
internal class SharedFilePopupView(
    private val listener: SharedFileLongClickListener,
    private val fileUrl: String,
    private val activity: SharedFileActivity
) : AttachPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout._xpopup_shared_file

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_copy_link).setOnClickListener {
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("url", fileUrl))
            ToastUtil.show("已复制链接")
            dismiss()
        }
    }
}
