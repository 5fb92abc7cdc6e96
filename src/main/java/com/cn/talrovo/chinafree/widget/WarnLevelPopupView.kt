/*
 * Shows a centered popup for choosing a new warn level and giving a reason. `zqlx` and the current
 * `level` are shown as read-only text. The first entry of `levelSelectName` and `levelSelect` is
 * preselected. The selected code lives in the tag of `ret_mc`, and the `PopupMenu` replaces both
 * the text and the tag. Submit requires a non-empty reason, then dismisses the popup and passes
 * the code and the reason to `callback`. Cancel passes an empty string to `cancelCallback`.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.librarybase.utils.AppManager

@SuppressLint("ViewConstructor")
class WarnLevelPopupView(
    context: Context,
    private val zqlx:String,
    private val level: String,
    val levelSelect:Array<String>,
    val levelSelectName:Array<String>,
    private val lyms: String = "",
    private val isSelectEnable: Boolean = true,
    private var cancelCallback : (result:String)->Unit = {},
    private val callback: (level: String,reason:String) -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_warn_level_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.ret_zqlx).text=zqlx
        findViewById<TextView>(R.id.ret_dqdj).text=level
        // Both arrays are read by the same index, so they must be non-empty and `levelSelect` must
        // be at least as long as `levelSelectName`.
        findViewById<RadiusTextView>(R.id.ret_mc).text=levelSelectName[0]
        findViewById<RadiusTextView>(R.id.ret_mc).tag=levelSelect[0]
        findViewById<RadiusEditText>(R.id.ret_lyms).setText(lyms)
        // When `isSelectEnable` is false, the first level and `lyms` are fixed. If `lyms` is
        // empty, submit stays blocked by the reason check.
        findViewById<RadiusTextView>(R.id.ret_mc).isEnabled = isSelectEnable
        findViewById<RadiusEditText>(R.id.ret_lyms).isEnabled = isSelectEnable
        findViewById<ImageView>(R.id.iv_mc).visibility = if(isSelectEnable) View.VISIBLE else View.GONE
        findViewById<RadiusTextView>(R.id.ret_mc).setOnClickListener {
            PopupMenu(context, it).apply {
                menu.apply {
                    for (i in levelSelectName.indices) {
                        // Both the id and the order are `Menu.FIRST + i`, and `Menu.FIRST` is 1,
                        // so subtracting 1 from the order gives back the array index.
                        add(Menu.NONE, Menu.FIRST + i, Menu.FIRST + i, levelSelectName[i])
                    }
                    // Items are added with `Menu.NONE`, which is group 0, so this makes all of
                    // them one exclusive checkable group.
                    setGroupCheckable(0, true, true)
                }
                gravity = Gravity.BOTTOM
                setOnMenuItemClickListener { item ->
                    (it as TextView).text = item.title
                    // For example, the third entry has i=2 and order 3, so its tag becomes
                    // `levelSelect[2]`.
                    it.tag = levelSelect[item.order - 1]
                    true
                }
                show()
            }
        }
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            val ly = findViewById<RadiusEditText>(R.id.ret_lyms).text.toString()
            // The reason is not trimmed, so text made only of spaces passes this check.
            if(ly.isEmpty()){
                EasyToast.DEFAULT.show("请输入理由描述")
                return@setOnClickListener
            }
            // This local shadows the constructor's `level` and sends the code from the tag, not
            // the displayed name.
            val level = findViewById<RadiusTextView>(R.id.ret_mc).tag.toString()
            dismiss()
            callback(level,ly)
        }
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
            cancelCallback("")
        }
    }

    /**
     * 关闭软键盘
     */
    fun hideInput() {
        val imm: InputMethodManager =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = AppManager.currentActivity().window.peekDecorView()
        // `peekDecorView` returns null while the window has no decor yet, and in that case nothing
        // is hidden.
        if (null != v) {
            imm.hideSoftInputFromWindow(AppManager.currentActivity().window.decorView.windowToken, 0)
        }
    }
}
