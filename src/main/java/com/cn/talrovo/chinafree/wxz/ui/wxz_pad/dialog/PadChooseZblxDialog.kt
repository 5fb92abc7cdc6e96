/*
 * Lets the user pick a Zd, either by browsing a tree or by typing into a search box that shows a
 * flat list of matches over the tree. Both adapters pass the chosen Zd to callback and dismiss the
 * dialog. Data comes from a ZbjcxxViewModel scoped to the host activity. initData asks it to load
 * if empty and then observes zblxTree, while search calls its filter. The window is half the
 * screen wide and two thirds of it tall.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.adapter.ZdTreeAdapter
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.databinding.DialogPadChooseZblxBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemZblxFilterBinding
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.view_model.ZbjcxxViewModel

class PadChooseZblxDialog : BaseVBDialogFragment<DialogPadChooseZblxBinding>() {
    var callback: ((Zd) -> Unit)? = null

    /**
     * Built when the dialog object is constructed, before any view exists. The qualified label
     * sends each pick to the dialog's callback.
     */
    private val mTreeAdapter = ZdTreeAdapter().apply {
        setCallback {
            this@PadChooseZblxDialog.callback?.invoke(it)
            dismiss()
        }
    }

    /**
     * Tied to the activity, so it outlives this dialog and is shared with anything else in that
     * activity that uses the same model.
     */
    private val mVM: ZbjcxxViewModel by lazy {
        requireActivity().viewModels<ZbjcxxViewModel>().value
    }
    private val mFilterAdapter by lazy {
        object : BaseVBAdapter<ItemZblxFilterBinding, Zd>() {
            override fun convert(holder: BaseVBViewHolder<ItemZblxFilterBinding>, item: Zd) {
                // full path of the entry, e.g. "parent/child"
                fun getShowText(entry: Zd): String {
                    // Recurses through mVM.getParent until an entry has no parent. A chain A, B, C
                    // shows as "A/B/C", and a root entry shows just its own value.
                    val currentName = entry.value
                    mVM.getParent(entry)?.let {
                        return "${getShowText(it)}/$currentName"
                    } ?: return currentName
                }
                holder.vb.lxmc.text = getShowText(item)
                holder.vb.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // ignore clicks within 300 ms of the previous one
                        if (SystemClock.elapsedRealtime() - holder.vb.root.lastClickTime < 300) return
                        holder.vb.root.lastClickTime = SystemClock.elapsedRealtime()

                        callback?.invoke(item)
                        dismiss()
                    }
                })
            }
        }
    }

    override fun initDialog(dialog: Dialog, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        // On a 1920 x 1200 display this gives a 960 x 800 window.
        lp.width = resources.displayMetrics.widthPixels / 2
        lp.height = (resources.displayMetrics.heightPixels * 2 / 3)
    }

    override fun initView(vb: DialogPadChooseZblxBinding, savedInstanceState: Bundle?) {
        vb.treeList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mTreeAdapter
        }
        vb.filterList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mFilterAdapter
            // Hidden until search receives non-blank text.
            gone()
        }
        vb.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with no delay, so each keystroke filters again.
                search(s?.toString())
            }

        })
        vb.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // ignore clicks within 300 ms of the previous one
                if (SystemClock.elapsedRealtime() - vb.root.lastClickTime < 300) return
                vb.root.lastClickTime = SystemClock.elapsedRealtime()
                // Tapping the root view closes the dialog without calling callback.
                dismiss()
            }
        })
    }

    private fun search(text: String?) {
        // Null or blank text hides the filter list but leaves its last results in the adapter. The
        // tree list is never hidden here.
        mViewBinding?.filterList?.setVisibility(!text.isNullOrBlank())
        text?.let {
            if (it.isNotBlank()) {
                mFilterAdapter.setList(mVM.filter(it))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mVM.loadEquipmentTypeIfEmpty()
        // The observer is bound to the view's lifecycle, and each emission replaces the tree
        // adapter's data.
        mVM.zblxTree.observe(viewLifecycleOwner) {
            mTreeAdapter.setData(it)
        }
    }

}
