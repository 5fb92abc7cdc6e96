/*
 * Shows a centred list popup for choosing entries from a list of strings. It is set up through
 * chained setters, each returning the same instance. initPopupContent reads the title, entries and
 * confirm label, so they must be set before the content is built. The adapter receives this popup
 * together with the item list. The confirm button hands back the indices held in selectIndex.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class SelectPersonPopupView(context: Context) : CenterPopupView(context) {

    private var title: String = ""

    /**
     * Each entry is wrapped as a SelectItem with its flag false. The list object itself is given
     * to the adapter, so it is refilled in place rather than replaced.
     */
    private val data = mutableListOf<SelectItem>()

    /**
     * Indices read by the confirm button; while this list is empty, confirming is refused.
     */
    var selectIndex: MutableList<Int> = ArrayList()

    var single: Boolean = true //单选或多选

    private var callback: ((IntArray) -> Unit)? = null

    private var confirmText: String = "修改"

    fun setTitle(title: String): SelectPersonPopupView {
        this.title = title
        return this
    }

    /**
     * Clears previous entries first, so a second call keeps only the new list, every item starting
     * unselected.
     */
    fun setData(list: List<String>): SelectPersonPopupView {
        data.clear()
        list.forEach {
            data.add(SelectItem(it, false))
        }
        return this
    }

    fun setListener(listener: (IntArray) -> Unit): SelectPersonPopupView {
        this.callback = listener
        return this
    }

    fun setSingle(isSingle: Boolean): SelectPersonPopupView {
        single = isSingle
        return this
    }

    fun setConfirmText(text: String): SelectPersonPopupView {
        confirmText = text
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_list
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = this.title

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = SelectPersonAdapter(
            R.layout._xpopup_select_person_list_item, data, this)
        findViewById<View>(R.id.bottom_layout).visibility = View.VISIBLE

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.text = "取消"
        tvCancel.setOnClickListener {
            dismiss()
        }
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.text = confirmText
        tvConfirm.setOnClickListener {
            // With nothing selected, only a toast appears and the popup stays open.
            if (selectIndex.isEmpty()) {
                EasyToast.DEFAULT.show("请选择人员后提交")
                return@setOnClickListener
            }
            // Dismisses before invoking the callback; toIntArray gives the listener a new array,
            // so later changes to selectIndex do not reach it.
            dismiss()
            callback?.invoke(selectIndex.toIntArray())
        }
    }

    /**
     * Caps the height at 85% of screen height, e.g. a 2000 px screen gives 1700.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }
}
