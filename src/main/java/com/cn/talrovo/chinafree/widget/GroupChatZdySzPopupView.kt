/*
 * Shows a centered popup for editing a group's name and head image. The current head is loaded
 * from `headUrl` through `FileUtils.getUploadFormatUrl`. Tapping the head does not pick an image
 * here: it calls `goSzphd()` on `GroupChatDetailActivity` when that is the current activity. A
 * picked file comes back later as a `LocalSzqltxResultEvent` on `RxBus`, which sets `headFile` and
 * redraws the head. Submit hands the typed name and `headFile` to `callback`, and cancel calls
 * `cancelCallback` with an empty string.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusEditText
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.LocalSzqltxResultEvent
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager

import java.io.File

@SuppressLint("ViewConstructor")
class GroupChatZdySzPopupView(
    context: Context,
    private val headUrl: String,
    private val viewModel: BaseViewModel,
    private val cancelCallback: (result: String) -> Unit = {},
    private val callback: (group_name: String, localUrl: File?) -> Unit) :
    CenterPopupView(context) {


    // Stays null until a `LocalSzqltxResultEvent` arrives, and submit passes it unchanged, so null
    // means no new image was picked while the popup was open.
    private var headFile: File? = null

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_group_chat_zdysz_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // An empty URL skips loading and leaves the layout's default image, while a failed load
        // shows `icon_msg_warn` instead.
        if(headUrl.isNotEmpty()){
            Glide.with(context).load(FileUtils.getUploadFormatUrl(headUrl)).error(R.mipmap.icon_msg_warn).into(findViewById<ImageView>(R.id.iv_head))
        }
        findViewById<ImageView>(R.id.iv_head).setOnClickListener {
            // Only `GroupChatDetailActivity` can start the picker, so from any other activity the
            // tap only shows a toast.
            if(AppManager.currentActivity() is GroupChatDetailActivity){
                (AppManager.currentActivity() as GroupChatDetailActivity).goSzphd()
            } else {
                EasyToast.DEFAULT.show("请进入设置！")
            }
        }
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            val group_name = findViewById<RadiusEditText>(R.id.ret_name).text.toString()
            dismiss()
            // The name is passed untrimmed and may be empty, because nothing here checks it.
            callback(group_name, headFile)
        }
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
            cancelCallback("")
        }
        SoftKeyboardUtil.hideInput(context)
        //关闭软键盘
        viewModel?.add(RxBus.toObservable(LocalSzqltxResultEvent::class.java).subscribe {
            // The cast throws if the event's `data` is not a `File`.
            headFile = it.data as File
            Glide.with(
                context
            ).load(headFile).into(findViewById<ImageView>(R.id.iv_head))
        })
    }
    /**
     * 关闭软键盘
     */
    fun hideInput() {
        val imm: InputMethodManager =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = AppManager.currentActivity().window.peekDecorView()
        // `peekDecorView` returns null while the window has no decor yet, and in that case the
        // keyboard is left alone.
        if (null != v) {
            imm.hideSoftInputFromWindow(AppManager.currentActivity().window.decorView.windowToken, 0)
        }
    }
}
