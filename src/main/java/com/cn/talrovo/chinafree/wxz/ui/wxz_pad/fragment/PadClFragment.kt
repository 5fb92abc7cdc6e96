/*
 * Shows a two-column, paged grid of Clxx records held by DJClViewModel, and lets the user select,
 * add, update, delete and search them. The view model holds the list state. data replaces the
 * list, addedData appends a page, loadingStatus ends a load-more round, checkData holds the single
 * selection and deleteCl reports a removed record. The adapter writes the selection straight into
 * mVM.checkData, and the observers here turn each change into row updates.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadClBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.view_model.DJClViewModel
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadNoticeDialog
import com.haoge.easyandroid.easy.EasyToast

class PadClFragment : PadBaseFragment<FragmentPadClBinding>() {

    /**
     * Internal so PadClAdapter can set checkData directly.
     */
    internal val mVM by viewModels<DJClViewModel>()
    /**
     * Lazy, so the adapter is built on first use inside onViewCreated, once the fragment's
     * resources are available to its constructor.
     */
    private val mAdapter by lazy { PadClAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        mVM.loadData()
        mViewBinding?.let {
            it.add.setOnClickListener { _ ->
                if (SystemClock.elapsedRealtime() - it.add.lastClickTime >= 300) {
                    it.add.lastClickTime = SystemClock.elapsedRealtime()
                    showFragmentInPadActivity(PadClAddFragment() , "PadClAddFragment")
                }
            }
            it.list.layoutManager = GridLayoutManager(requireContext(), 2)
            it.list.adapter = mAdapter
            // Reaching the end of the list requests the next page. The rows arrive through
            // addedData.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mVM.loadMore()
            }
            // Every cell gets a left gap and a bottom gap. Positions 0 and 1 form the first row
            // and also get a top gap. Odd positions (1, 3, 5…) sit in the right column and also
            // get a right gap, so both outer edges match the gutter.
            it.list.addItemOffsets { outRect, position, _ ->
                outRect.left = resources.getDimension(R.dimen.dp_9_x).toInt()
                if (position < 2){
                    outRect.top = resources.getDimension(R.dimen.dp_10_x).toInt()
                }
                if (position % 2 == 1){
                    outRect.right = resources.getDimension(R.dimen.dp_9_x).toInt()
                }
                outRect.bottom = resources.getDimension(R.dimen.dp_10_x).toInt()
            }
            it.update.setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - it.update.lastClickTime >= 300) {
                    it.update.lastClickTime = SystemClock.elapsedRealtime()
                    // Update needs a selection. The selected Clxx is passed to
                    // PadClAddFragment.newInstance.
                    if (mVM.checkData.value == null){
                        EasyToast.DEFAULT.show("请选择要更新的车辆")
                    }else{
                        showFragmentInPadActivity(PadClAddFragment.newInstance(mVM.checkData.value!!) , "PadClAddFragment")
                    }
                }
            }
            it.delete.setOnClickListener { _ ->
                if (SystemClock.elapsedRealtime() - it.delete.lastClickTime >= 300) {
                    it.delete.lastClickTime = SystemClock.elapsedRealtime()
                    if (mVM.checkData.value == null){
                        EasyToast.DEFAULT.show("请选择要删除的车辆")
                        return@setOnClickListener
                    }
                    // Deletion runs only from the dialog's right button. The row is removed later,
                    // when deleteCl emits.
                    PadNoticeDialog(requireContext()).apply {
                        contentText = "是否删除车辆${mVM.checkData.value!!.cphm.toNoNull("")}"
                        leftBtnText = "取消"
                        rightBtnText = "删除"
                        rightClickCallBack = {
                            mVM.deleteCl()
                        }
                        show()
                    }
                }
            }
            it.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including clearing the field, triggers a search. Null text is
                    // replaced by the toNoNull default.
                    mVM.search(s?.toString().toNoNull())
                }
            })
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads each time the fragment becomes visible again, so changes made while it was
        // hidden are shown.
        if (!hidden){
            mVM.loadData()
        }
    }

    private fun observe() {
        mVM.data.observe(viewLifecycleOwner){
            // A full load replaces the list and turns paging back on, since an empty page may have
            // switched it off.
            mAdapter.setList(mVM.toCheckData(it))
            mAdapter.loadMoreModule.isEnableLoadMore = true
        }
        mVM.addedData.observe(viewLifecycleOwner){
            mAdapter.addData(mVM.toCheckData(it))
            // An empty page means there is no more data, so load-more stays off until the next
            // full load.
            if (it.isEmpty()){
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        mVM.loadingStatus.observe(viewLifecycleOwner){
            // Status 0 finishes the current load-more round. Other values are ignored here.
            if (it == 0){
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        mVM.checkData.observe(viewLifecycleOwner){ clxx ->
            var item = mAdapter.data.firstOrNull {
                it.isChecked
            }
            if (item != null && !(clxx != null && clxx.isSameCl(item.data))){
                item.isChecked = false
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(item))
            }
            var selectedItem = mAdapter.data.firstOrNull {
                it.data?.isSameCl(clxx) == true
            }
            if (selectedItem != null){
                selectedItem.isChecked = true
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(selectedItem))
            }
        }
        mVM.deleteCl.observe(viewLifecycleOwner){ clxx ->
            var index = mAdapter.data.indexOfFirst {
                it.data?.id == clxx?.id
            }
            if (index >= 0) {
                mAdapter.removeAt(index)
            }
        }
    }
}
