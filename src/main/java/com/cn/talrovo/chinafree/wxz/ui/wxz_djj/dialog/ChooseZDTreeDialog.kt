/*
 * Shows a fixed-size dialog fragment with a tree list of Zd items, and a second list of search
 * matches that appears while the input holds non-blank text. The caller sets data, rootParentKey
 * and callback before the dialog shows. initData hands data and rootParentKey to the view model,
 * whose zdTree LiveData feeds the tree adapter. Picking an entry in either list passes it to
 * callback and then dismisses the dialog.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.adapter.ZdTreeAdapter
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.databinding.DialogChooseZdTreeBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemZblxFilterBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.view_model.ZdTreeViewModel

class ChooseZDTreeDialog : BaseVBDialogFragment<DialogChooseZdTreeBinding>() {
    private val mVM by viewModels<ZdTreeViewModel>()
    /**
     * If this is null or empty when initData runs, the dialog dismisses itself at once, so it must
     * be set before showing.
     */
    var data: List<Zd>? = null
    var rootParentKey: String? = null
    var callback: ((Zd) -> Unit)? = null

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        lp.width = dp2px(300)
        lp.height = dp2px(500)
    }

    /**
     * The tree list and the filter list report a pick the same way: invoke callback with the item,
     * then dismiss.
     */
    private val mTreeAdapter = ZdTreeAdapter().apply {
        setCallback {
            this@ChooseZDTreeDialog.callback?.invoke(it)
            this@ChooseZDTreeDialog.dismiss()
        }
    }
    private val mFilterAdapter by lazy { FilterAdapter() }


    override fun initView(vb: DialogChooseZdTreeBinding, savedInstanceState: Bundle?) {
        vb.treeList.layoutManager = LinearLayoutManager(requireContext())
        vb.treeList.adapter = mTreeAdapter

        vb.filterList.layoutManager = LinearLayoutManager(requireContext())
        vb.filterList.adapter = mFilterAdapter
        // The filter list starts hidden and only appears once the input holds non-blank text; see
        // search.
        vb.filterList.gone()

        vb.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                search(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Tapping the root layout closes the dialog, the same as the close button.
        vb.root.singleClick(300) {
            dismiss()
        }
        vb.close.singleClick(300) {
            dismiss()
        }

    }

    private fun search(it: String?) {
        // Visibility is set before filtering, so clearing the input hides the filter list even
        // though its adapter still holds the last results. Blank text never calls filter.
        mViewBinding?.filterList?.setVisibility(!it.isNullOrBlank())
        it?.let {
            if (it.isNotBlank()) {
                val filterData = mVM.filter(it)
                mFilterAdapter.setList(filterData)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (data.isNullOrEmpty()) {
            dismiss()
            return
        }
        mVM.rootParentKey = rootParentKey
        // The !! cannot fail here, because the empty check above has already returned.
        mVM.setZds(data!!)
        // The observer is tied to viewLifecycleOwner, so updates stop when the dialog's view is
        // destroyed. A null tree clears the adapter.
        mVM.zdTree.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                mTreeAdapter.setData(emptyList())
            } else {
                // a single root is shown expanded
                if (it.size == 1) {
                    it[0].isExpanded = true
                }
                mTreeAdapter.setData(it)
            }
        })
    }

    private inner class FilterAdapter : BaseVBAdapter<ItemZblxFilterBinding, Zd>() {

        override fun convert(holder: BaseVBViewHolder<ItemZblxFilterBinding>, item: Zd) {
            holder.vb.lxmc.text = getShowText(item)
            holder.vb.root.singleClick(300) {
                callback?.invoke(item)
                this@ChooseZDTreeDialog.dismiss()
            }
        }

        // full path of the entry, parents separated by "/"
        private fun getShowText(zd: Zd): String {
            var ret = zd.value
            // Each parent from getParents is put in front of the current text. For value c with
            // parents returned in the order b, a, ret becomes b/c and then a/b/c.
            mVM.getParents(zd).forEach {
                ret = "${it.value}/${ret}"
            }
            return ret
        }

    }
}
