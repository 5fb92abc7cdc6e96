/*
 * Shows a centered popup that lists CzznBean entries as collapsible rows. Tapping a row's title
 * bar opens or closes it and clears its unread dot, and a long press on the content copies that
 * content to the clipboard. The list is wrapped once into ZysxItem holders, whose isOpen and
 * isRead flags are the only per-row state. The adapter reads these flags on every bind, and
 * clickItem changes them and asks for just that row to be rebound. initPopupContent wires up the
 * views, picks the title text from isCzyd, and sets the submit button to call back and then close.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.librarybase.utils.AppManager

/**
 * 注意事项弹窗，点击标题展开收起，长按内容可以复制
 */

@SuppressLint("ViewConstructor")
class ZysxPopupViewV2(
    context: Context,
    czznList: List<CzznBean>,
    private var isCzyd: Boolean = false,
    private val callback: (msg: String, zt: String) -> Unit
) : CenterPopupView(context) {

    /**
     * Read only in initPopupContent to show or hide tv_aqtsk, so it has to be set before the popup
     * content is built.
     */
    var isShowAllBtn = true

    /**
     * Built once from czznList; the same ZysxItem objects go to the adapter and are looked up by
     * clickItem, so their flags survive scrolling and rebinding.
     */
    val mData = czznList.map { ZysxItem(it) }

    private val mAdapter =
        object : BaseQuickAdapter<ZysxItem, BaseViewHolder>(R.layout.item_zysx_pop) {
            override fun convert(helper: BaseViewHolder, item: ZysxItem) {
                val tvContent: TextView = helper.getView(R.id.tv_content)
                val tvLxName: TextView = helper.getView(R.id.tv_lx)
                val arrow = helper.getView<View>(R.id.open)
                val redPoint = helper.getView<View>(R.id.red_point)
                // Only the title bar toggles the row; the listener captures this bind's item and
                // is replaced on each rebind, so a recycled view acts on its current item.
                helper.getView<View>(R.id.rll_lx).setOnClickListener {
                    clickItem(item)
                }
                // The content goes through StringUtils.formatLineFeed with "<br/>" and is then
                // parsed by Html.fromHtml, so markup in znnr shows as formatting rather than
                // literal tags.
                tvContent.text = Html.fromHtml(
                    StringUtils.formatLineFeed(
                        item.czzn.znnr, "<br/>"
                    )
                )
                tvContent.setTextIsSelectable(true)
                // Copies the displayed plain text, with markup already turned into formatting by
                // fromHtml, and returns true so the long press counts as handled.
                tvContent.setOnLongClickListener {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 将文本内容放到系统剪贴板里。
                    clipboard.setPrimaryClip(ClipData.newPlainText("label", tvContent.text.toString()))
                    EasyToast.DEFAULT.show("文本已复制")
                    return@setOnLongClickListener true
                }
                tvLxName.text = item.czzn.mc

                // Open rows show the content and turn the arrow 90 degrees; closed rows hide it
                // with GONE so it takes no space.
                if (item.isOpen) {
                    tvContent.visibility = View.VISIBLE
                    arrow.rotation = 90f
                } else {
                    tvContent.visibility = View.GONE
                    arrow.rotation = 0f
                }

                // The red dot stays until the row's title is tapped once; isRead is never set back
                // to false here.
                if (item.isRead) {
                    redPoint.visibility = View.GONE
                } else {
                    redPoint.visibility = View.VISIBLE
                }

            }
        }


    /**
     * Flips the open state and marks the row read in one step; indexOf finds the row by reference
     * because ZysxItem has no equals, and then only that position is rebound.
     */
    private fun clickItem(item: ZysxItem) {
        item.isOpen = !item.isOpen
        item.isRead = true
        mAdapter.notifyItemChanged(mData.indexOf(item))
    }

    override fun initPopupContent() {
        super.initPopupContent()
        var tvAqTsk = findViewById<View>(R.id.tv_aqtsk)
        tvAqTsk.setVisibility(isShowAllBtn)
        tvAqTsk.setOnClickListener {}
        // Submit always passes two empty strings to the callback before dismissing.
        findViewById<View>(R.id.stvSubmit).setOnClickListener {
            callback.invoke("","")
            dismiss()
        }
        var list = findViewById<RecyclerView>(R.id.zysx_list)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.adapter = mAdapter
        mAdapter.setList(mData)
        findViewById<TextView>(R.id.tv_title).apply {
            text = if (isCzyd)
                "处置要点"
            else
                "安全提示"
        }
    }

    /**
     * Caps the height at 80 percent of the screen height, so a 2000 px screen gives 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    /**
     * Caps the width at 95 percent of the window width, so a 1080 px window gives 1026 px.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    /**
     * Hides the soft keyboard of whichever activity AppManager reports as current, but only once
     * that activity's decor view exists.
     */
    fun hideInput() {
        val inputMethodManager =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //得到InputMethodManager的实例

        if (AppManager.currentActivity().window.peekDecorView() != null) {
            //隐藏软件盘
            inputMethodManager.hideSoftInputFromWindow(
                AppManager.currentActivity().window.decorView.windowToken,
                0
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zysx_v2
    }

    /**
     * isOpen starts false, so every row opens collapsed; isRead also starts false, so every dot
     * shows at first.
     */
    class ZysxItem(val czzn: CzznBean, var isOpen: Boolean = false) {

        var isRead: Boolean = false

    }
}
