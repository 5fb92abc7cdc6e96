/*
 * Shows every CzznBean as a collapsible row in a RecyclerView inside a centred XPopup dialog. Each
 * bean is wrapped in a ZysxItem that holds whether the row is expanded and whether it has been
 * read. Tapping a row header flips the expansion, marks the row read and rebinds only that row.
 * The read flag starts from CaseDetailsViewModel.isRead, and each assignment to it calls
 * CaseDetailsViewModel.read. The title follows isCzyd, and the submit button calls callback with
 * two empty strings and then dismisses the dialog.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.ui.tool.note.NoteActivity
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.librarybase.utils.AppManager

@SuppressLint("ViewConstructor")
class ZysxPopupViewV2(
    context: Context, czznList: List<CzznBean>,
    private var isCzyd: Boolean = false, private val callback: (String, String) -> Unit
) : CenterPopupView(context) {

    /**
     * The wrappers are built once, when the popup is constructed, and the adapter is given these
     * same instances, so changes made in clickItem show up when the row is bound again.
     */
    val mData = czznList.map { ZysxItem(it) }
    private val mAdapter = object : BaseQuickAdapter<ZysxItem, BaseViewHolder>(R.layout.item_zysx_pop) {
        override fun convert(holder: BaseViewHolder, item: ZysxItem) {
            val tvContent = holder.getView<TextView>(com.galsafen.imlibrary.R.id.tv_content)
            val tvTitle = holder.getView<TextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_lx)
            val open = holder.getView<View>(R.id.open)
            val tv_reded = holder.getView<View>(R.id.red_point)
            // The listeners are set again on every bind, so a recycled holder always acts on the
            // item it currently shows.
            holder.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.rll_lx).setOnClickListener {
                clickItem(item)
            }
            tvContent.text = Html.fromHtml(StringUtils.formatLineFeed(item.czzn.znnr, "<br/>"))

            tvContent.setTextIsSelectable(true)
            tvContent.setOnLongClickListener {
                // 获取系统剪贴板
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                val clipData =
                    ClipData.newPlainText(
                        "label",
                        tvContent.text.toString()
                    )
                // 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData)
                // Toast 提示复制成功
                EasyToast.DEFAULT.show("文本已复制")
                true
            }

            tvTitle.text = item.czzn.mc
            // An expanded row shows its content and turns the arrow 90 degrees; a collapsed row
            // hides the content and resets the arrow.
            if (item.isOpen) {
                tvContent.visibility = View.VISIBLE
                open.rotation = 90f
            } else {
                tvContent.visibility = View.GONE
                open.rotation = 0f
            }
            // The red dot stays visible until the item has been read.
            if (item.isRead) {
                tv_reded.visibility = View.GONE
            }else{
                tv_reded.visibility = View.VISIBLE
            }
        }
    }

    private fun clickItem(item: ZysxItem) {
        item.isOpen = !item.isOpen
        item.isRead = true
        // ZysxItem does not override equals, so indexOf finds the row by identity in mData, whose
        // order matches the adapter's list.
        mAdapter.notifyItemChanged(mData.indexOf(item))
    }


    /**
     * Read only in initPopupContent, so it has to be set before the popup content is initialised.
     */
    var isShowAllBtn: Boolean = true

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zysx_v2
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // The visibility of the note button follows isShowAllBtn.
        findViewById<TextView>(R.id.tv_aqtsk).setVisibility(isShowAllBtn)
        findViewById<TextView>(R.id.tv_aqtsk).setOnClickListener {
            val intent = Intent(context, NoteActivity::class.java).apply {
                putExtra("isCzyd", isCzyd)
            }
            context.startActivity(intent)
        }

        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            callback("", "")
            dismiss()
        }

        findViewById<RecyclerView>(R.id.zysx_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            adapter = mAdapter
        }

        // The adapter is attached first and then given mData, so the rows are laid out in mData
        // order.
        mAdapter.setList(mData)

        findViewById<TextView>(R.id.tv_title).text = if (isCzyd) "处置要点" else "安全提示"


    }

    override fun getMaxHeight(): Int {
        // Caps the height at 80% of the screen height; for example, 2400 px gives 1920.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 95% of the window width; for example, 1080 px gives 1026.
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    fun hideInput() {
        // Uses the activity from AppManager and does nothing when that activity has no decor view
        // yet.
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

    /**
     * isOpen defaults to false, so every row starts collapsed.
     */
    class ZysxItem(val czzn: CzznBean, var isOpen: Boolean = false) {
        /**
         * The initial value is read from CaseDetailsViewModel when the wrapper is created. Every
         * assignment, even a repeated true, also calls CaseDetailsViewModel.read for this id.
         */
        var isRead: Boolean = CaseDetailsViewModel.isRead(czzn.id)
            set(value) {
                field = value
                CaseDetailsViewModel.read(czzn.id)
            }
    }
}
