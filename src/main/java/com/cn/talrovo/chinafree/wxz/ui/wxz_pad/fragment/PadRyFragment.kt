/*
 * Shows a paged, searchable list of personnel records in a pad layout and lets the user select one
 * row to edit or delete. The fragment drives a DJPersonalViewModel: it starts loads, passes on
 * search text and load-more requests, and observes LiveData for the full list, appended pages,
 * deletions and the current selection. The selection lives only in the view model's checkData. Row
 * taps write checkData, and its observer rewrites each CheckItem's isChecked flag. Add and edit
 * screens open through showFragmentInPadActivity, and the list reloads whenever this fragment is
 * shown again.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadRyBinding
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.databinding.ItemPadRyBinding
import com.cn.talrovo.chinafree.wxz.exptensions.hidePhone
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadNoticeDialog
import com.cn.talrovo.chinafree.wxz.view_model.DJPersonalViewModel
import com.chad.library.adapter.base.module.LoadMoreModule
import com.haoge.easyandroid.easy.EasyToast

class PadRyFragment : PadBaseFragment<FragmentPadRyBinding>() {

    /**
     * Obtained with viewModels(), so by default it is scoped to this fragment and its LiveData
     * outlives view recreation.
     */
    val mVM by viewModels<DJPersonalViewModel>()

    /**
     * Built lazily on first use. LoadMoreModule provides the loadMoreModule used for paging in
     * onViewCreated and observer().
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemPadRyBinding, CheckItem<Ryxx>>(), LoadMoreModule {

            override fun convert(holder: BaseVBViewHolder<ItemPadRyBinding>, item: CheckItem<Ryxx>) {
                with(holder.vb) {
                    xm.text = item.data?.mc.toNoNull()
                    lxdh.text = item.data?.lxdh?.toNoNull().hidePhone()
                    ryzt.text = item.data?.ztmc?.toNoNull()
                    zjly.text = item.data?.zjlymc.toNoNull()

                    root.setOnClickListener {
                        // Taps on the same view less than 300 ms apart are ignored. For example, a
                        // tap at 1000 ms followed by one at 1200 ms gives a gap of 200, so the
                        // second returns early.
                        if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) return@setOnClickListener
                        it.lastClickTime = SystemClock.elapsedRealtime()
                        // Tapping the checked row clears the selection, and tapping any other row
                        // selects it. Flags are not changed here; the checkData observer updates
                        // them and refreshes the affected rows.
                        mVM.checkData.value = if (item.isChecked) null else item.data
                    }
                    // sn and ss get opposite visibility flags from isChecked.
                    sn.setVisibility(!item.isChecked)
                    ss.setVisibility(item.isChecked)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached first, then the first page is requested.
        observer()
        mVM.loadData()

        mViewBinding?.let {
            it.add.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) return@setOnClickListener
                it.lastClickTime = SystemClock.elapsedRealtime()

                showFragmentInPadActivity(PadRyAddFragment(), "PadRyAddFragment")

            }

            it.list.layoutManager = LinearLayoutManager(requireContext())
            it.list.adapter = mAdapter

            mAdapter.loadMoreModule.apply {
                setOnLoadMoreListener {
                    mVM.loadMore()
                }
            }


            it.update.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) return@setOnClickListener
                it.lastClickTime = SystemClock.elapsedRealtime()

                // Editing needs a selection; with none, a toast is shown and nothing opens. The !!
                // below reads the value just checked in the same click.
                if (mVM.checkData.value == null) {
                    EasyToast.DEFAULT.show("请选择要更新的人员")
                    return@setOnClickListener
                }
                showFragmentInPadActivity(
                    PadRyEditFragment.newInstance(mVM.checkData.value!!),
                    "PadRyEditFragment"
                )
            }

            it.delete.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) return@setOnClickListener
                it.lastClickTime = SystemClock.elapsedRealtime()

                if (mVM.checkData.value == null) {
                    EasyToast.DEFAULT.show("请选择要删除的人员")
                    return@setOnClickListener
                }
                // Deletion runs only from the dialog's right-button callback. The row leaves the
                // list later, when the deleteRy LiveData emits.
                PadNoticeDialog(requireContext()).apply {
                    contentText = "是否删除人员" + mVM.checkData.value!!.mc
                    rightClickCallBack = {
                        mVM.deleteRy()
                    }
                    show()
                }

            }

            it.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit with the whole current text, or null if the Editable is
                    // null.
                    mVM.filter(s?.toString())
                }

            })

            it.back.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) return@setOnClickListener
                it.lastClickTime = SystemClock.elapsedRealtime()
                activity?.onBackPressed()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reshowing the fragment reloads the list, which replaces the adapter contents through the
        // data observer.
        if (!hidden) {
            mVM.loadData()
        }
    }


    private fun observer() {

        mVM.data.observe(viewLifecycleOwner) {
            // A full list replaces all rows and re-enables load-more, which an earlier empty page
            // may have disabled.
            mAdapter.setList(mVM.toCheckData(it))
            mAdapter.loadMoreModule.apply {
                isEnableLoadMore = true
            }
        }
        mVM.addedData.observe(viewLifecycleOwner) {
            mAdapter.addData(mVM.toCheckData(it))
            // An empty page stops further load-more requests. A non-empty page ends the loading
            // state, so the next scroll to the bottom can request again.
            if (it.isEmpty()) {
                mAdapter.loadMoreModule.apply {
                    isEnableLoadMore = false
                }
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        mVM.loadingStatus.observe(viewLifecycleOwner) {

        }

        mVM.deleteRy.observe(viewLifecycleOwner) {
            // Matches by id. If no row matches, the index is -1 and nothing is removed. The !!
            // throws if any row's data is null.
            val index = mAdapter.data.indexOfFirst { checkItem -> checkItem.data!!.id == it.id }
            if (index >= 0) mAdapter.removeAt(index)
        }

        mVM.checkData.observe(viewLifecycleOwner) {
            // For example, with rows of ids 1, 2 and 3 and row 2 checked, selecting id 3 unchecks
            // and refreshes row 2, then checks and refreshes row 3. A null selection unchecks
            // every checked row that has non-null data.
            mAdapter.data.forEachIndexed { index, checkItem ->
                if (checkItem.isChecked && it?.id != checkItem.data?.id) {
                    checkItem.isChecked = false
                    mAdapter.notifyItemChanged(index)
                }
                if (it?.id == checkItem.data?.id) {
                    checkItem.isChecked = true
                    mAdapter.notifyItemChanged(index)
                }
            }
        }

    }
}
