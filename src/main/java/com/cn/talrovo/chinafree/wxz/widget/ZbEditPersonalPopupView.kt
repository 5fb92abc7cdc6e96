/*
 * Shows a centred popup with the selected date or date range and a two-column grid of people to
 * tick, pre-ticking those that zbxx reports via hasUser. People come from DJPersonalViewModel:
 * each emission of data replaces the grid, and each emission of addedData appends to it. Ticking
 * flips the isChecked flag on the shared CheckItem. Submit hands start, end and the ticked people
 * to onChange, then closes the popup. Every click handler ignores a click within 300 ms of the
 * last one recorded on that view.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.os.SystemClock
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.databinding.ItemZbEditPersonalBinding
import com.cn.talrovo.chinafree.wxz.databinding.XpopZbEditPersonalBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Pbxx
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.view_model.DJPersonalViewModel
import com.haibin.calendarview.Calendar
import com.lxj.xpopup.core.CenterPopupView

class ZbEditPersonalPopupView(
    mContext: Context,
    val start: Calendar,
    val end: Calendar?,
    val zbxx: Pbxx?,
) : CenterPopupView(mContext) {
    /**
     * Receives the date range and the ticked people on submit; when it is null, submit only
     * dismisses the popup.
     */
    var onChange: ((start: Calendar, end: Calendar?, users: List<Ryxx>) -> Unit)? = null
    var viewBinding: XpopZbEditPersonalBinding? = null
    val viewModel = DJPersonalViewModel()
    override fun getImplLayoutId(): Int {
        return R.layout._xpop_zb_edit_personal
    }

    override fun onCreate() {
        super.onCreate()
        viewModel.loadData()
        viewBinding = XpopZbEditPersonalBinding.bind(findViewById(R.id.root)).apply {
            close.setOnClickListener {
                // Drops a repeat click within 300 ms of the last stored click time. The stored
                // time is updated only when a click passes.
                if (SystemClock.elapsedRealtime() - close.getLastClickTime() < 300) {
                    return@setOnClickListener
                }
                close.setLastClickTime(SystemClock.elapsedRealtime())
                dismiss()
            }
            list.layoutManager = GridLayoutManager(context, 2)
            list.adapter = mAdapter
            // Even positions are the left column and get 4dp on the right; odd positions get 4dp
            // on the left. Position 3, for example, gets left = 4dp, so columns sit 8dp apart.
            list.addItemOffsets { outRect, position, parent ->
                if (position % 2 == 0) {
                    outRect.right = 4.dp2px()
                } else {
                    outRect.left = 4.dp2px()
                }
                outRect.bottom = 8.dp2px()
            }

            // Shows only the start date when end is null; otherwise it shows start and end joined
            // by " - ", both as yyyy/MM/dd.
            var str = DateUtils.format(start.timeInMillis, "yyyy/MM/dd")
            if (end != null) {
                str += " - "
                str += DateUtils.format(end.timeInMillis, "yyyy/MM/dd")
            }
            time.text = str
            // Tapping the root view also closes the popup without calling onChange.
            root.setOnClickListener {
                if (SystemClock.elapsedRealtime() - root.getLastClickTime() < 300) {
                    return@setOnClickListener
                }
                root.setLastClickTime(SystemClock.elapsedRealtime())
                dismiss()
            }
            submit.setOnClickListener {
                if (SystemClock.elapsedRealtime() - submit.getLastClickTime() < 300) {
                    return@setOnClickListener
                }
                submit.setLastClickTime(SystemClock.elapsedRealtime())
                // Reads isChecked straight from the adapter items, which the item click handler
                // changes in place. Each ticked item's data must be non-null here.
                onChange?.invoke(start, end, mAdapter.data.filter { it.isChecked }.map { it.data!! })
                dismiss()
            }
        }
        viewModel.data.observeForever { it ->
            mAdapter.setList(it.map {
                CheckItem(it).apply {
                    // Without a zbxx, every person starts unticked.
                    this.isChecked = zbxx?.hasUser(it.id) ?: false
                }
            })
        }
        // Appends to the current list instead of replacing it, and applies the same pre-tick rule.
        viewModel.addedData.observeForever { it ->
            mAdapter.addData(it.map {
                CheckItem(it).apply {
                    this.isChecked = zbxx?.hasUser(it.id) ?: false
                }
            })
        }
    }

    /**
     * Lazy, so onCreate can attach it to the list before this declaration runs.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemZbEditPersonalBinding, CheckItem<Ryxx>>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemZbEditPersonalBinding>,
                item: CheckItem<Ryxx>
            ) {
                holder.vb.run {
                    text.text = item.data?.mc.toNoNull("未知姓名")
                    // Colour follows isChecked: blue when ticked, a fixed grey ARGB value
                    // otherwise.
                    text.delegate.backgroundColor = if (item.isChecked) {
                        mContext.resources.getColor(R.color.blue)
                    } else {
                        0xffdbdbdb.toInt()
                    }
                    text.run {
                        setOnClickListener {
                            if (SystemClock.elapsedRealtime() - getLastClickTime() < 300) {
                                return@setOnClickListener
                            }
                            setLastClickTime(SystemClock.elapsedRealtime())
                            // Changes the flag and repaints only this view, with no adapter
                            // notify.
                            item.isChecked = !item.isChecked
                            delegate.backgroundColor = if (item.isChecked) {
                                mContext.resources.getColor(R.color.blue)
                            } else {
                                0xffdbdbdb.toInt()
                            }
                        }
                    }
                }
            }
        }
    }
}
