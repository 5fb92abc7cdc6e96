/*
 * Shows three incident-list pages in a ViewPager and applies one shared filter to all of them. The
 * filter combines the text typed into the input with a time range and two codes picked in
 * PadJqFilterDialog. After recreation it reuses the page fragments the child fragment manager
 * restored, matched by type, so filter and selection calls reach the pages on screen. It also
 * takes JqMapViewModel from the nearest PadJqFragment ancestor and slides the content panel in or
 * out whenever isExpand changes.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager.widget.ViewPager
import com.cn.talrovo.chinafree.wxz.adapter.MFragmentStatePagerAdapter
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadJqListBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadJqFilterDialog
import com.cn.talrovo.chinafree.wxz.view_model.JqMapViewModel

// pad版警情列表
class PadJqListFragment : PadBaseFragment<FragmentPadJqListBinding>() {

    /**
     * Each page gets a different type ("0", "1", "3"), and findRestoredPage matches restored
     * children by that type, so the types must stay distinct.
     */
    private var wczFm = PadJqListPageItemFragment.newInstance("0")
    private var czzFm = PadJqListPageItemFragment.newInstance("1")
    private var yjaFm = PadJqListPageItemFragment.newInstance("3")

    private var mMapVM: JqMapViewModel? = null
    private var keyword: String? = null
    private var start: Long? = null
    private var end: Long? = null
    private var lxDm: String? = null
    private var djDm: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swaps the fresh field instances for the restored ones of the same type; otherwise later
        // filter and isSelected calls would go to fragments that were never attached.
        if (savedInstanceState != null) {
            wczFm = findRestoredPage(wczFm)
            czzFm = findRestoredPage(czzFm)
            yjaFm = findRestoredPage(yjaFm)
        }
        mViewBinding?.apply {
            page.adapter = MFragmentStatePagerAdapter(childFragmentManager).apply {
                fs = arrayListOf(wczFm, czzFm, yjaFm)
                ts = arrayListOf("未处置", "处置中", "已结案")
            }
            // With three pages, a limit of 2 keeps every page alive whichever tab is current.
            page.offscreenPageLimit = 2
            page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    this@PadJqListFragment.onPageSelected(position)
                }

            })
            // The listener is not called for the initial page, so the selection flags are set here
            // once.
            onPageSelected(page.currentItem)
            // 防止300毫秒内重复点击
            filter.setOnClickListener {
                // Ignores clicks less than 300 ms after the last accepted one, e.g. last at 1000,
                // now 1200 gives 200, so the click is dropped.
                if (SystemClock.elapsedRealtime() - filter.getLastClickTime() >= 300) {
                    filter.setLastClickTime(SystemClock.elapsedRealtime())
                    // The dialog starts from the current filter values, and its callback stores
                    // the new values before refiltering every page.
                    PadJqFilterDialog().apply {
                        this.lxDm = this@PadJqListFragment.lxDm
                        this.djDm = this@PadJqListFragment.djDm
                        this.start = this@PadJqListFragment.start
                        this.end = this@PadJqListFragment.end
                        this.callback = { start, end, lxDm, djDm ->
                            this@PadJqListFragment.lxDm = lxDm
                            this@PadJqListFragment.djDm = djDm
                            this@PadJqListFragment.start = start
                            this@PadJqListFragment.end = end
                            toFilter()
                        }
                    }.show(childFragmentManager, "PadJqFilterDialog", filter)
                }
            }
            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every text change refilters all three pages at once.
                    keyword = s?.toString()
                    toFilter()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
        // Bound to the view lifecycle; if no PadJqFragment ancestor exists, nothing is observed
        // and the panel never moves.
        getParentMapVM()?.isExpand?.observe(viewLifecycleOwner){
            if(it) expandContent() else closeContent()
        }
    }

    // 展开内容列表
    private fun expandContent() {
        mViewBinding?.content?.animate()?.translationX(0f)?.start()
    }

    // 关闭内容列表
    private fun closeContent() {
        mViewBinding?.content?.apply {
            // Moves the panel left by its own width so it sits fully off-screen, e.g. width 400
            // gives translationX -400.
            animate()?.translationX(width * -1f)?.start()
        }
    }

    // <editor-fold defaultstate="collapsed" desc="方法">

    private fun findRestoredPage(fresh: PadJqListPageItemFragment): PadJqListPageItemFragment =
        childFragmentManager.fragments.filterIsInstance<PadJqListPageItemFragment>()
            .firstOrNull { it.type == fresh.type } ?: fresh

    /**
     * For positions 0 to 2 exactly one page is marked selected.
     */
    private fun onPageSelected(position: Int) {
        wczFm.isSelected = position == 0
        czzFm.isSelected = position == 1
        yjaFm.isSelected = position == 2
    }

    /**
     * Every page receives the same five filter values.
     */
    fun  toFilter(){
        wczFm.filter(keyword, start, end, lxDm, djDm)
        czzFm.filter(keyword, start, end, lxDm, djDm)
        yjaFm.filter(keyword, start, end, lxDm, djDm)
    }

    // 打开警情详情fragment
    fun showJqDetailFragment(data: DjCJXX){
        (parentFragment as? PadJqFragment)?.showJqDetailFragment(data)
    }

    /**
     * Walks up the parent chain to the first PadJqFragment and caches the ViewModel from that
     * fragment's store, so the instance is shared with it. When no such ancestor is found, it
     * returns null and searches again on the next call.
     */
    private  fun getParentMapVM(): JqMapViewModel? {
        if(mMapVM == null){
            var parent = parentFragment
            while (parent != null && parent !is PadJqFragment){
                parent = parent.parentFragment
            }
            parent?.let {
                mMapVM = it.createViewModelLazy(JqMapViewModel::class, { it.viewModelStore }).value
            }
        }
        return mMapVM
    }
    // </editor-fold>
}
