/*
 * Shows a dialog for picking one Zd item, either by expanding a tree or by typing text that
 * switches to a flat list of matches. The caller sets callback, data and rootParentKey before the
 * dialog shows. initData passes data and rootParentKey to ZdTreeViewModel and feeds its observed
 * zdTree into the tree adapter. Picking from either list invokes callback and then dismisses. Null
 * or empty data closes the dialog at once.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.adapter.ZdTreeAdapter
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.databinding.DialogPadChooseZblxBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemZblxFilterBinding
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.view_model.ZdTreeViewModel

class PadChooseZdTreeDialog : BaseVBDialogFragment<DialogPadChooseZblxBinding>() {
    /**
     * Invoked with the picked item from either list, just before the dialog dismisses; if it is
     * null, a pick only dismisses.
     */
    var callback: ((Zd) -> Unit)? = null
    var data: List<Zd>? = null
    var rootParentKey: String? = null

    private val mVM by viewModels<ZdTreeViewModel>()
    private val mTreeAdapter = ZdTreeAdapter().apply {
        callback = { zd ->
            this@PadChooseZdTreeDialog.callback?.invoke(zd)
            dismiss()
        }
    }
    private val mFilterAdapter by lazy {
        object : BaseVBAdapter<ItemZblxFilterBinding, Zd>() {
            override fun convert(holder: BaseVBViewHolder<ItemZblxFilterBinding>, item: Zd) {
                holder.vb.lxmc.text = getShowText(item)
                holder.vb.root.singleClick(300) {
                    this@PadChooseZdTreeDialog.callback?.invoke(item)
                    dismiss()
                }
            }

            /**
             * Prefixes each parent's value in the order getParents returns them; for parents [B,
             * A] of item C the label becomes "A/B/C".
             */
            private fun getShowText(zd: Zd): String {
                var showStr = zd.value
                mVM.getParents(zd).forEach { p ->
                    showStr = "${p.value}/$showStr"
                }
                return showStr
            }
        }
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        // Half the screen width and two thirds of its height; on a 1920x1200 screen this is
        // 960x800.
        lp.width = resources.displayMetrics.widthPixels / 2
        lp.height = resources.displayMetrics.heightPixels * 2 / 3
    }

    override fun initView(vb: DialogPadChooseZblxBinding, savedInstanceState: Bundle?) {
        vb.treeList.layoutManager = LinearLayoutManager(requireContext())
        vb.treeList.adapter = mTreeAdapter
        vb.filterList.layoutManager = LinearLayoutManager(requireContext())
        vb.filterList.adapter = mFilterAdapter
        // Stays hidden until the search text is non-blank, leaving the tree in view.
        vb.filterList.gone()

        vb.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                search(s?.toString())
            }
        })
        // A tap on the root view that no child consumes closes the dialog without a pick.
        vb.root.singleClick(300) {
            dismiss()
        }
    }

    private fun search(text: String?) {
        // Blank text hides the filter list but keeps its last results in the adapter; the next
        // non-blank search replaces them.
        mViewBinding?.filterList?.setVisibility(!(text.isNullOrBlank()))
        if (!text.isNullOrBlank()) {
            mFilterAdapter.setList(mVM.filter(text))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        data?.let { zds ->
            if (zds.isNotEmpty()) {
                // Assigned before setZds, so the key is already set when the items are handed
                // over.
                mVM.rootParentKey = rootParentKey
                mVM.setZds(zds)
                // Tied to viewLifecycleOwner, so updates stop when the dialog's view is destroyed;
                // a null list clears the tree.
                mVM.zdTree.observe(viewLifecycleOwner) { list ->
                    if (list == null) {
                        mTreeAdapter.setData(emptyList())
                    } else {
                        // Expand the root when it is the only one
                        if (list.size == 1) {
                            list[0].isExpanded = true
                        }
                        mTreeAdapter.setData(list)
                    }
                }
            } else {
                // With nothing to choose from, the dialog closes instead of showing empty lists.
                dismiss()
            }
        } ?: kotlin.run {
            dismiss()
        }
    }
}
