/*
 * Shows one CzznBean entry from czznList in a centred XPopup dialog: its mc as the label in tv_lx
 * and its znnr as HTML in tv_content, starting with the first entry. Tapping rll_lx opens a bottom
 * list of every entry's label, and the picked position swaps the label and the content. isCzyd
 * sets the title and keeps the cancel button; when it is false that button is hidden. The submit
 * button dismisses the dialog and then calls callback, and a long press copies the shown content
 * to the clipboard.
 */
package com.cn.talrovo.chinafree.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.note.NoteActivity
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.AppManager

class ZysxPopupView(
    context: Context, private val czznList: List<CzznBean>,
    private var isCzyd: Boolean = false, private val callback: (String, String) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zysx
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val user = EasySharedPreferences.load(UserEntity::class.java)

        // With an empty list nothing is filled in, so both views keep the text from the layout.
        if (czznList.isNotEmpty()) {
            czznList[0]?.mc?.let {
                with(findViewById<TextView>(R.id.tv_lx)) {
                    text = it
                }
            }
            czznList[0]?.znnr?.let {
                // The text goes through StringUtils.formatLineFeed with a "<br/>" tag before
                // Html.fromHtml parses it as HTML.
                findViewById<TextView>(R.id.tv_content).text =
                    Html.fromHtml(StringUtils.formatLineFeed(it, "<br/>"))
            }
        }

        // The only other use of isCzyd is the extra passed to NoteActivity below.
        if (isCzyd) {
            findViewById<TextView>(R.id.tv_title).text = "处置要点"

        } else {
            findViewById<SuperButton>(R.id.stvCancel).visibility = View.GONE
        }


        findViewById<TextView>(R.id.tv_aqtsk).setOnClickListener {
            val intent = Intent(context, NoteActivity::class.java).apply {
                putExtra("isCzyd", isCzyd)
            }
            context.startActivity(intent)
        }
        findViewById<RadiusLinearLayout>(R.id.rll_lx).setOnClickListener {

            // Labels keep the order of czznList, so the position the picker returns indexes both
            // lists; a null mc becomes an empty label.
            val lables: ArrayList<String> =
                czznList.map { it.mc ?: "" } as ArrayList<String>


            XPopup.Builder(context)
                .asBottomList(
                    "请选择注意事项",
                    lables.toTypedArray(),
                    null
                ) { position, text ->
                    with(findViewById<TextView>(R.id.tv_lx)) {
                        this.text = lables[position]
                    }
                    // If the picked entry has a null znnr, the label changes but tv_content keeps
                    // the previous entry's text.
                    val data = czznList[position];
                    data.znnr?.let {
                        findViewById<TextView>(R.id.tv_content).text =
                            Html.fromHtml(StringUtils.formatLineFeed(it, "<br/>"))
                    }

                }.show()
        }
        findViewById<TextView>(R.id.tv_content).setTextIsSelectable(true)
        // Returning true marks the long press as handled by this copy action.
        findViewById<TextView>(R.id.tv_content).setOnLongClickListener {
            // 获取系统剪贴板
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
            val clipData =
                ClipData.newPlainText("label", findViewById<TextView>(R.id.tv_content).text.toString())
            // 把数据集设置（复制）到剪贴板
            clipboard.setPrimaryClip(clipData)
            // Toast 提示复制成功
            EasyToast.DEFAULT.show("文本已复制")
            true
        }
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            dismiss()
            // The callback always receives two empty strings, after the dialog has started
            // dismissing.
            callback("", "")
        }


        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
        }


    }

    override fun getMaxHeight(): Int {
        // The dialog is capped at 80% of the screen height, so a 2000 px screen gives 1600.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        // Width is capped at 95% of the window width, so a 1080 px window gives 1026.
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    /**
     * Takes the activity from AppManager rather than the popup's context, and hides the keyboard
     * only when peekDecorView reports that a decor view already exists.
     */
    fun hideInput() {
        val imm =
            AppManager.currentActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        val v =
            AppManager.currentActivity().window.peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(
                AppManager.currentActivity().window.decorView
                    .windowToken, 0
            );
        }
    }
}
