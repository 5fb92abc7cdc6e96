package com.cn.talrovo.chinafree.ui.chat.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.MessageItemBean
import java.io.File

/**
 * A conversation's settings, opened from its row in the message list: the group's picture and its name, which
 * 确定 hands to the callback to save.
 */
class ZoneDialog(private val activity: Activity, type: Int) : PopupWindow(activity) {

    /** Saves a conversation's name (and picture, when one is picked) for the group [gid]. */
    interface OnTZGroupInfoCallback {
        fun onTZGroupInfo(gid: String, name: String, file: File?)
    }

    private val etName = EditText(activity).apply { hint = "群名称" }
    private val ivHeader = ImageView(activity)
    private val root = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(32, 32, 32, 32)
        addView(ivHeader, LinearLayout.LayoutParams(160, 160))
        addView(etName, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    private var item: MessageItemBean? = null
    private var callback: OnTZGroupInfoCallback? = null

    init {
        root.addView(Button(activity).apply {
            text = "确定"
            setOnClickListener {
                val name = etName.text.toString().trim()
                val gid = item?.id
                if (name.isEmpty() || gid.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("请输入群名称")
                } else {
                    callback?.onTZGroupInfo(gid, name, null)
                    dismiss()
                }
            }
        })
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setData(item: MessageItemBean, imgUrl: String) {
        this.item = item
        etName.setText(item.name ?: "")
        if (imgUrl.isNotEmpty()) Glide.with(activity).load(FileUtils.getUploadFormatUrl(imgUrl)).into(ivHeader)
    }

    /** Where the settings sit in the popup (Gravity.BOTTOM: under the anchor's bar). */
    fun setPopupGravity(gravity: Int) {
        root.gravity = gravity or Gravity.CENTER_HORIZONTAL
    }

    fun setOnTZGroupInfoCallback(callback: OnTZGroupInfoCallback) {
        this.callback = callback
    }
}
