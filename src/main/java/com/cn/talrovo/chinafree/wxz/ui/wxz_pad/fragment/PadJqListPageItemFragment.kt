/*
 * Shows one paged list of DjCJXX items for the status code passed in the fragment arguments, and
 * keeps it in step with the map view model of the nearest enclosing PadJqFragment. JqListViewModel
 * supplies the full list, appended pages and a loading status, which the adapter renders and the
 * load-more module tracks. When the tab is selected, the same data is pushed to the map as
 * markers. Taps on a row, or the map's own selection, update selectedJq, which scrolls the list to
 * that item and recolors the rows.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.BaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.ItemPadJqBinding
import com.cn.talrovo.chinafree.wxz.databinding.PagePadJqListBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastTime
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.view_model.JqListViewModel
import com.cn.talrovo.chinafree.wxz.view_model.JqMapViewModel

class PadJqListPageItemFragment() : BaseFragment<PagePadJqListBinding>() {
    companion object {
        /**
         * Use this instead of the constructor so the status code reaches the list through the
         * arguments Bundle.
         */
        fun newInstance(type: String): PadJqListPageItemFragment {
            val fragment = PadJqListPageItemFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TYPE, type)
            }
            return fragment
        }

        private const val KEY_TYPE = "KEY_TYPE"

        const val TYPE_WCZ = "0"
        const val TYPE_CZZ = "1"
        const val TYPE_YJA = "3"
    }

    /**
     * Falls back to "0", the same value as TYPE_WCZ, when there are no arguments or no string
     * under the key.
     */
    val type: String by lazy { arguments?.getString(KEY_TYPE) ?: "0" }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemPadJqBinding, DjCJXX>(), LoadMoreModule {
            override fun convert(
                holder: BaseVBViewHolder<ItemPadJqBinding>,
                item: DjCJXX,
            ) {
                holder.vb.apply {
                    // Clicks within 300 ms of the previous one are ignored
                    root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Both listeners read and write the same imported lastTime, so a tap
                            // on the button right after a tap on the row is also dropped.
                            if (android.os.SystemClock.elapsedRealtime().minus(lastTime) >= 300) {
                                lastTime = android.os.SystemClock.elapsedRealtime()
                                getParentMapVM()?.selectedJq(item)
                            }
                        }
                    })
                    btn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (android.os.SystemClock.elapsedRealtime().minus(lastTime) >= 300) {
                                lastTime = android.os.SystemClock.elapsedRealtime()
                                getParentMapVM()?.selectedJq(item)
                                // The detail screen opens only when the direct parent is a
                                // PadJqListFragment; otherwise the tap still selects the item on
                                // the map.
                                if (parentFragment is PadJqListFragment) {
                                    (parentFragment as PadJqListFragment).showJqDetailFragment(item)
                                }
                            }
                        }
                    })
                    // The title is highlighted only for the row whose id matches the map's
                    // selected item; a missing view model or selection leaves every row in the
                    // default color.
                    val isSelected = getParentMapVM()?.selectedJq?.value?.id == item.id
                    jqTitle.setTextColor(
                        if (isSelected) 0xFF348EFF.toInt()
                        else 0xFF313131.toInt()
                    )
                    jqTitle.text = item.sfdz
                    jqAddress.text = if (item.bz.isNullOrBlank()) item.sfdz else item.bz
                    jqTime.text = item.bjsj
                    item.ajztdm
                    btn.text = if (item.isFinish()) "查看详情" else "立即处置"
                    dj.text = item.ajdjmc
                    zt.text = item.ajztmc
                    // Each known ajlx code has its own icon, and any other value, null included,
                    // gets the fallback icon.
                    val icon = when (item.ajlx) {
                        "10000" -> R.mipmap.icon_ajlx_hzpj
                        "20000" -> R.mipmap.icon_ajlx_qxjy
                        "30000" -> R.mipmap.icon_ajlx_fkpb
                        "40000" -> R.mipmap.icon_ajlx_gwzq
                        "50000" -> R.mipmap.icon_ajlx_shjz
                        else -> R.mipmap.icon_ajlx_qt
                    }
                    jqIcon.setImageResource(icon)
                }
            }
        }
    }

    private var mMapVM: JqMapViewModel? = null

    private val mVM: JqListViewModel by viewModels()

    /**
     * Walks up the parent chain to the first PadJqFragment and caches that fragment's
     * JqMapViewModel. If none is found, it returns null and searches again on the next call.
     */
    internal fun getParentMapVM(): JqMapViewModel? {
        if (mMapVM == null) {
            var pf = this.parentFragment
            while (pf != null) {
                if (pf is PadJqFragment) {
                    mMapVM = pf.viewModels<JqMapViewModel>().value
                    break
                }
                pf = pf.parentFragment
            }
        }
        return mMapVM
    }

    /**
     * Setting this adds the current rows to the map as markers, and clearing it removes them; null
     * data counts as an empty list.
     */
    var isSelected = false
        set(value) {
            field = value
            if (!isSelected) {
                getParentMapVM()?.removeJqMarkers(mVM.data.value ?: arrayListOf())
            } else {
                getParentMapVM()?.setJqMarkers(mVM.data.value ?: arrayListOf())
            }

        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.run {
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = mAdapter
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mVM.loadMore()
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        // The status code from the arguments is handed to the view model before the first load.
        mVM.zt = type
        mVM.loadData()
        observe()

    }

    private fun isShowJqMarker(): Boolean {
        return isSelected && (getParentMapVM() != null)
    }

    private fun observe() {
        mVM.data.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
            // A fresh list turns load-more back on, since an earlier empty page may have turned it
            // off.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            if (isShowJqMarker())
                getParentMapVM()!!.setJqMarkers(it)
        }
        mVM.addedData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                mAdapter.addData(it)
                if (isShowJqMarker())
                    getParentMapVM()!!.addJqMarkers(it)
            } else {
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        mVM.loadingStatus.observe(viewLifecycleOwner) {
            if (it == 0) {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        getParentMapVM()?.selectedJq?.observe(viewLifecycleOwner) {
            if (it != null)
                scrollToJq(it)
            // Every row is rebound so the old and new selections both get the right title color.
            mAdapter.notifyDataSetChanged()

        }
    }

    private fun scrollToJq(cjxx: DjCJXX) {
        // Items not in the adapter give a negative position and are skipped. With rows 3 to 7
        // fully visible, index 10 scrolls and index 5 does not.
        mAdapter.getItemPosition(cjxx).takeIf { it >= 0 }?.let { jqIndex ->
            mViewBinding?.rvList?.apply {
                (layoutManager as LinearLayoutManager).run {
                    if (findFirstCompletelyVisibleItemPosition() > jqIndex ||
                        findLastCompletelyVisibleItemPosition() < jqIndex
                    ) {
                        this@apply.scrollToPosition(jqIndex)
                    }

                }
            }
        }
    }

    /**
     * Every criterion is optional and is passed on unchanged to the view model's search.
     */
    fun filter(
        keyWorld: String? = null,
        start: Long? = null,
        end: Long? = null,
        lx: String? = null,
        dj: String? = null
    ) {
        mVM.search(keyWorld, start, end, lx, dj)
    }

}
