/*
 * Shows a paged, pull-to-refresh list of Ldlq records of one of two kinds, backed by LdLqVM. The
 * kind is read from the fragment arguments and copied into the view model before the first load.
 * The view model's data LiveData replaces the whole list, addedData appends one page, and
 * loadingStatus 0 ends the load-more spinner. Each row opens DjLdLqEditActivity for editing, or
 * asks for confirmation before the view model deletes it.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.BaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentLdLqBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemLdLqBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Ldlq
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjLdLqEditActivity
import com.cn.talrovo.chinafree.wxz.view_model.LdLqVM
import com.cn.talrovo.chinafree.wxz.widget.AlertPopupView

class LdLqFragment : BaseFragment<FragmentLdLqBinding>() {

    companion object {
        /**
         * Passing the kind through arguments rather than a field keeps it available when the
         * system re-creates the fragment.
         */
        fun newInstance(type: Int): LdLqFragment {
            val fragment = LdLqFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
            return fragment
        }

        const val KEY_TYPE = "KEY_TYPE"

        const val TYPE_LD = 0
        const val TYPE_LQ = 1
    }

    /**
     * If arguments are absent the kind falls back to TYPE_LD, which is 0, the same value getInt
     * returns for a missing key.
     */
    val type by lazy { arguments?.getInt(KEY_TYPE)?:TYPE_LD }

    private val mVM: LdLqVM by viewModels()

    /**
     * Reloads every time the fragment resumes, such as on return from the edit screen; on first
     * display this follows the load in onViewCreated, so refreshData runs twice.
     */
    override fun onResume() {
        super.onResume()
        mVM.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before refreshData so that the first query uses the right kind.
        mVM.type = type
        mVM.refreshData()
        // A full reload re-enables load-more, which an earlier empty page may have turned off.
        mVM.data.observe(viewLifecycleOwner, Observer {
            mAdapter.setList(it)
            mViewBinding?.refresh?.isRefreshing = false
            mAdapter.loadMoreModule.isEnableLoadMore = true
        })
        mVM.addedData.observe(viewLifecycleOwner, Observer {
            mAdapter.addData(it)
            // An empty page is taken as the end of the data, so paging stays off until the next
            // full refresh.
            if (it.isEmpty()) {
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
            mViewBinding?.refresh?.isRefreshing = false
        })
        // Only status 0 is acted on; any other value leaves the load-more state unchanged.
        mVM.loadingStatus.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when(it) {
                    0-> {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        })
        mViewBinding?.run {
            list.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mAdapter
            }
            refresh.run {
                setOnRefreshListener {
                    mVM.refreshData()
                }
            }
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mVM.loadMore()
        }
    }

    private val mAdapter by lazy {
        // Implementing LoadMoreModule is what gives this adapter the loadMoreModule used by the
        // observers above.
        object : BaseVBAdapter<ItemLdLqBinding, Ldlq>(), LoadMoreModule {
            override fun convert(holder: BaseVBViewHolder<ItemLdLqBinding>, item: Ldlq) {
                holder.vb.run {
                    name.text = item.lxr
                    dwmc.text = item.dwmc
                    dwdz.text = item.dwdz

                    group.singleClick(time = 300) {
                        DjLdLqEditActivity.start(requireContext(), item)
                    }
                    edit.singleClick(time = 300) {
                        DjLdLqEditActivity.start(requireContext(), item)
                    }
                    // Deletion happens only after the user confirms the popup; the list changes
                    // only once the view model publishes new data.
                    delete.singleClick(time = 300) {
                        AlertPopupView(requireContext()).apply {
                            title = "删除"
                            content = "是否删除数据：${item.dwmc}"
                            onSureClick = {
                                mVM.delete(item)
                            }
                            open()
                        }
                    }
                }
            }
        }
    }


}
