/*
 * Shows a dialog with a four-column grid of people from the parent fragment's DJPersonalViewModel
 * and lets the user toggle each one. Tapping an item flips its isChecked flag in place and redraws
 * its border. Submit hands the start date, the end date and every checked person's data to
 * onChange, then dismisses. The caller must use the custom show so that start and end are set
 * before initView reads them.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.databinding.DialogPadZpbBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemPadPbUserBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.view_model.DJPersonalViewModel
import com.haibin.calendarview.Calendar

class PadZpbDialog : BaseVBDialogFragment<DialogPadZpbBinding>() {

    /**
     * Set by show and read with !! in initView and on submit, so the dialog must not be built
     * without them.
     */
    var start: Calendar? = null
    var end: Calendar? = null

    // Shared with the parent fragment's view model store
    private val mVM: DJPersonalViewModel? by lazy {
        parentFragment?.run { viewModels<DJPersonalViewModel>().value }
    }

    /**
     * Receives start, end and the checked people, in grid order.
     */
    var onChange: ((Calendar, Calendar?, List<Ryxx>) -> Unit)? = null

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemPadPbUserBinding, CheckItem<Ryxx>>() {
            override fun convert(holder: BaseVBViewHolder<ItemPadPbUserBinding>, item: CheckItem<Ryxx>) {
                val vb = holder.vb
                vb.text.text = item.data?.mc.toNoNull("未知姓名")

                setBackground(vb, item.isChecked)

                // The flag is changed on the item itself, so submit sees it without notifying the
                // adapter.
                vb.root.singleClick(300) {
                    item.isChecked = !item.isChecked
                    setBackground(vb, item.isChecked)
                }
            }

            fun setBackground(vb: ItemPadPbUserBinding, isChecked: Boolean) {
                if (isChecked) {
                    // Only the width is reset when unchecked; a width of 0 hides the old stroke
                    // color.
                    vb.root.delegate.setStrokeWidth(resources.getDimension(R.dimen.dp_1_x).toInt())
                    vb.root.delegate.setStrokeColor(resources.getColor(R.color.main_color, null))
                } else {
                    vb.root.delegate.setStrokeWidth(0)
                }
            }
        }
    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        start: Calendar,
        end: Calendar,
    ) {
        // The fragment transaction commits asynchronously, so setting the fields right after still
        // happens before the view is created.
        super.show(manager, tag)
        this.start = start
        this.end = end
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)

        lp.width = resources.getDimension(R.dimen.dp_500_x).toInt()
        // Three quarters of the screen height, e.g. 1600 px gives 1200 px.
        lp.height = resources.displayMetrics.heightPixels * 3 / 4
    }

    override fun initView(vb: DialogPadZpbBinding, savedInstanceState: Bundle?) {
        vb.list.layoutManager = GridLayoutManager(requireContext(), 4)
        vb.list.adapter = mAdapter

        val textHalfSpace = resources.getDimension(R.dimen.dp_4_x).toInt()
        // If dp_4_x resolves to 8 px, each cell gets 4 px above, 4 px below and 8 px on the right.
        vb.list.addItemOffsets { outRect, _, _ ->
            outRect.top = textHalfSpace / 2
            outRect.bottom = textHalfSpace / 2

            outRect.right = textHalfSpace
        }

        // Tapping anywhere on the root view closes the dialog, the same as cancel.
        vb.root.singleClick(300) { dismiss() }

        vb.time.text = DateUtils.format(start!!.timeInMillis, "yyyy/MM/dd")
        vb.timeEnd.text = DateUtils.format(end!!.timeInMillis, "yyyy/MM/dd")

        vb.cancel.singleClick(300) { dismiss() }

        vb.submit.singleClick(300) {
            onChange?.invoke(start!!, end, mAdapter.data.filter { it.isChecked }.map { it.data!! })
            dismiss()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mVM?.loadData()
        // Each emission replaces the whole list with the converted check items.
        mVM?.data?.observe(viewLifecycleOwner) { mAdapter.setList(mVM?.toCheckData(it)) }
    }
}
