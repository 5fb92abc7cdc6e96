/*
 * A dropdown list dialog placed against an anchor view. The caller sets data and callback before
 * showing it, cd records the anchor's size, and initView binds the strings. initDialog then sizes
 * the window to fit below the anchor, or moves it above when there is too little room. Tapping a
 * row reports that row's adapter position and dismisses the dialog.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.BaseAncDialog
import com.cn.talrovo.chinafree.wxz.databinding.DialogListAncBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDialogListAncBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastTime
import kotlin.math.min

class ListAncDialog : BaseAncDialog<DialogListAncBinding>() {
    var data: List<String>? = null
    var callback: ((position: Int) -> Unit)? = null
    /**
     * Stays 0 until cd runs. In that case initDialog does not subtract the anchor's height from
     * the room above it.
     */
    var ancViewHeight = 0

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDialogListAncBinding, String>() {
            override fun convert(holder: BaseVBViewHolder<ItemDialogListAncBinding>, item: String) {
                holder.vb.text.text = item
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // ignore clicks within 300 ms of the previous one
                        if (SystemClock.elapsedRealtime() - lastTime < 300) return
                        lastTime = SystemClock.elapsedRealtime()
                        // The position is read at click time, not when the row is bound, so it
                        // matches the row's current place in the adapter.
                        callback?.invoke(holder.adapterPosition)
                        dismiss()
                    }
                })
            }
        }
    }

    override fun initView(vb: DialogListAncBinding, savedInstanceState: Bundle?) {
        vb.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // The list is handed to the adapter only here, so data has to be set before the view is
        // created.
        mAdapter.setList(data)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun cd(anc: View): IntArray {
        // The dialog takes the anchor's width, and the anchor's height is kept for the upward case
        // in initDialog.
        setWidth(anc.width)
        ancViewHeight = anc.height
        return super.cd(anc)
    }

    override fun initDialog(dialog: Dialog, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        var itemHeight = resources.getDimension(R.dimen.dp_20_x).toInt()
        // All rows plus a small pad. A null or empty list gives just the pad.
        var desireHeight = (data?.size ?: 0) * itemHeight + resources.getDimension(R.dimen.dp_4_x).toInt()
        var maxBottomHeight = resources.displayMetrics.heightPixels -
                top -
                resources.getDimension(R.dimen.dp_10_x).toInt()
        var maxTopHeight = top - resources.getDimension(R.dimen.dp_40_x).toInt() - ancViewHeight
        // Example with a 40 px row, a 8 px pad and 10 items: desireHeight is 408. With 300 below
        // and 600 above, 408 < 300 fails and 300 > 450 fails, so the list opens above at a height
        // of 408.
        if (desireHeight < maxBottomHeight || maxBottomHeight > maxTopHeight * 3 / 4) {
            lp.height = min(desireHeight, maxBottomHeight)
        } else {
            // not enough room below the anchor: show the list above it
            var height = min(desireHeight, maxTopHeight)
            // Shifts the window so its bottom sits a row's height above top.
            lp.y = top - height - resources.getDimension(R.dimen.dp_20_x)
                .toInt()
            lp.height = height
        }
    }
}
