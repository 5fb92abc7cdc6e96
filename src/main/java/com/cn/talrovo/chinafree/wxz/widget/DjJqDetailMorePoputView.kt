/*
 * Popup on an incident detail page offering five shortcuts; each opens another screen or a nested
 * popup and then dismisses this one. It shares the detail view model with its host when that host
 * is a FragmentActivity, so a plan list already loaded there is reused; otherwise it builds its
 * own instance. initPopupContent requests the list only when it is null or empty, binds the
 * layout, and wires every button behind the same per-view 300 ms repeat-tap guard.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.databinding.LayoutJqxxMoreBinding
import com.cn.talrovo.chinafree.wxz.exptensions.activity
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.model.CDLLItem
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjCdllActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjCzyaActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjYjxxActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.JqSxhActivity
import com.cn.talrovo.chinafree.wxz.view_model.DJJqDetailViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.vincent.abcl.library_core.entity.CzznBean

/**
 * "More" popup of the incident detail page
 */
class DjJqDetailMorePoputView(context: Context, val data: DjCJXX) : PositionPopupView(context) {
    /**
     * Read when the matching button is tapped, so an empty string is passed on if no caller set it
     * first.
     */
    var zqId = ""
    /**
     * Resolved on first use. The standalone fallback belongs to no activity, so nothing it loads
     * is shared with the page.
     */
    internal val viewModel by lazy {
        (activity as? FragmentActivity)?.run {
            ViewModelProviders.of(this).get(DJJqDetailViewModel::class.java)
        } ?: DJJqDetailViewModel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The notes button reads viewModel.czya at tap time, so the nested popup gets whatever has
        // been loaded by then.
        if (viewModel.czya.isNullOrEmpty()) {
            viewModel.getCzya(data.id)

        }

        val binding = LayoutJqxxMoreBinding.bind(findViewById(R.id.root))
        binding.cdll.let {
            it.setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - v.lastClickTime < 300) {
                    return@setOnClickListener
                }
                v.lastClickTime = SystemClock.elapsedRealtime()
                val cdllItems: MutableList<CDLLItem> = arrayListOf()
                // Adds up to two dispatched-unit entries: the unit with its phone, then the parent
                // unit without one. A non-blank id requires its name to be non-null, or the !!
                // throws. With neither id set, an empty list is passed.
                if (!data.zgdwid.isNullOrBlank()) cdllItems.add(CDLLItem(data.zgdwid!!, "【已出动】", data.zgdwmc!!, data.zgdwdh))
                if (!data.zgdwpid.isNullOrBlank()) cdllItems.add(CDLLItem(data.zgdwpid!!, "【已出动】", data.zgdwpmc!!, null))
                DjCdllActivity.start(cdllItems, context)
                dismiss()
            }
        }
        binding.sxt.let {
            it.setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - v.lastClickTime < 300) {
                    return@setOnClickListener
                }
                v.lastClickTime = SystemClock.elapsedRealtime()
                JqSxhActivity.start(context, zqId)
                dismiss()
            }
        }

        binding.yjxx.let {
            it.setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - v.lastClickTime < 300) {
                    return@setOnClickListener
                }
                v.lastClickTime = SystemClock.elapsedRealtime()
                DjYjxxActivity.start(context)
                dismiss()
            }
        }
        binding.czya.let {
            it.setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - v.lastClickTime < 300) {
                    return@setOnClickListener
                }
                v.lastClickTime = SystemClock.elapsedRealtime()
                DjCzyaActivity.start(context)
                dismiss()
            }
        }
        binding.zysx.let {
            it.setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - v.lastClickTime < 300) {
                    return@setOnClickListener
                }
                v.lastClickTime = SystemClock.elapsedRealtime()
                // The nested popup gets the cached list, an empty callback and isShowAllBtn turned
                // off. It is shown before this popup dismisses.
                XPopup.Builder(context).asCustom(
                    ZysxPopupViewV2(
                        context,
                        viewModel.czya,
                        callback = { _, _ ->

                        }).apply {
                        isShowAllBtn=false
                    }).show()
                dismiss()
            }
        }
    }

    override
    /**
     * The popup framework inflates this layout; it must contain the root view that
     * initPopupContent binds.
     */
    fun getImplLayoutId(): Int = R.layout.layout_jqxx_more

}
