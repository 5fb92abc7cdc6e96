/*
 * A centered popup that shows a date or date range above a two-column grid of people, where each
 * person is toggled on or off by tapping. When it is created, it starts the view model's load,
 * binds the layout, and wires the close, background and submit taps. Each tap is ignored if it
 * comes within 300 ms of the previous accepted tap on the same view. It then observes the view
 * model's data and addedData to fill or extend the grid. Submitting passes the checked people to
 * onChange and dismisses.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ItemZbEditPersonalBinding
import com.cn.talrovo.chinafree.databinding.XpopZbEditPersonalBinding
import com.cn.talrovo.chinafree.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.exptensions.toNoNull
import com.cn.talrovo.chinafree.ui.dispatch.model.CheckItem
import com.cn.talrovo.chinafree.ui.dispatch.model.Pbxx
import com.cn.talrovo.chinafree.ui.dispatch.model.Ryxx
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJPersonalViewModel
import com.cn.talrovo.chinafree.utils.DateUtils
import com.haibin.calendarview.Calendar
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class ZbEditPersonalPopupView(
    context: Context,
    val start: Calendar,
    val end: Calendar?,
    val zbxx: Pbxx?,
) :
    CenterPopupView(context) {

    /**
     * Receives the original start and end, plus the checked people in grid order; if left null,
     * submit only dismisses.
     */
    var onChange: ((start: Calendar, end: Calendar?, users: List<Ryxx>) -> Unit)? = null

    var viewBinding: XpopZbEditPersonalBinding? =null

    /**
     * Selection state lives in each CheckItem, so a rebound cell redraws its colour from
     * isChecked: blue when checked, grey otherwise.
     */
    private val mAdapter: BaseVBAdapter<ItemZbEditPersonalBinding, CheckItem<Ryxx>> by lazy {
        object : BaseVBAdapter<ItemZbEditPersonalBinding, CheckItem<Ryxx>>() {
            override fun convert(holder: BaseVBViewHolder<ItemZbEditPersonalBinding>, item: CheckItem<Ryxx>) {
                val v = holder.vb
                v.text.text = item.data?.mc.toNoNull("未知姓名")
                v.text.delegate.setBackgroundColor( if (item.isChecked) context.resources.getColor(R.color.blue) else 0xffdbdbdb.toInt())
                v.text.setOnClickListener {
                    // Per-view debounce: the last accepted click time is stored on the view, and
                    // taps within 300 ms of it are dropped.
                    if (SystemClock.elapsedRealtime() - v.text.getLastClickTime() < 300) return@setOnClickListener
                    v.text.setLastClickTime(SystemClock.elapsedRealtime())
                    item.isChecked = !item.isChecked
                    v.text.delegate.setBackgroundColor( if (item.isChecked) context.resources.getColor(R.color.blue) else 0xffdbdbdb.toInt())
                }
            }
        }
    }

    val viewModel: DJPersonalViewModel = DJPersonalViewModel()

    override fun getImplLayoutId() = R.layout._xpop_zb_edit_personal

    override fun onCreate() {
        super.onCreate()
        viewModel.loadData()
        viewBinding = XpopZbEditPersonalBinding.bind(findViewById(com.talrovo.pnas.R.id.root))
        viewBinding?.let { v ->
            v.close.setOnClickListener {
                if (SystemClock.elapsedRealtime() - v.close.getLastClickTime() < 300) return@setOnClickListener
                v.close.setLastClickTime(SystemClock.elapsedRealtime())
                dismiss()
            }
            val gridLayoutManager =  GridLayoutManager(context, 2)
            //设置布局管理器
            v.list.layoutManager = gridLayoutManager
            v.list.adapter = mAdapter
            // Even positions form the left column and get 4dp on the right; odd positions get 4dp
            // on the left, which gives 8dp between the columns. For example, position 3 gets left
            // = 4dp and bottom = 8dp.
            v.list.addItemOffsets { outRect, position, itemCount ->
                if(position%2==0){
                    outRect.right = dp2px(4)
                }else{
                    outRect.left = dp2px(4)
                }
                outRect.bottom = dp2px(8)
            }

            // With no end this is a single yyyy/MM/dd date; with an end it becomes "start - end",
            // both in the same format.
            var time: String =
                    DateUtils.format(start.timeInMillis,"yyyy/MM/dd")
                if (end != null) {
                    time += " - " + DateUtils.format(
                        end.timeInMillis,
                        "yyyy/MM/dd"
                    )
                }
                v.time.text = time

                    // Tapping the root view also dismisses the popup without reporting a
                    // selection.
                    v.root.setOnClickListener {
                        if (SystemClock.elapsedRealtime() - v.root.getLastClickTime() < 300) return@setOnClickListener
                        v.root.setLastClickTime(SystemClock.elapsedRealtime())
                dismiss()
            }

            v.submit.setOnClickListener {
                if (SystemClock.elapsedRealtime() - v.submit.getLastClickTime() < 300) return@setOnClickListener
                v.submit.setLastClickTime(SystemClock.elapsedRealtime())
                // The result is built from the adapter's current items, so it reflects taps made
                // since the list was last set.
                onChange?.invoke(
                    start,
                    end,
                    mAdapter.data.filter {
                        it.isChecked
                    }.map {
                        it.data!!
                    })
                dismiss()
            }
        }
        //第一次请求
        viewModel.data.observeForever {
            // setList replaces every row, so all check marks are reset to the zbxx-derived
            // starting state.
            mAdapter.setList(it.map {
                CheckItem(it).apply {
                    // When zbxx is null, nobody starts checked; otherwise a person starts checked
                    // when zbxx.hasUser returns true for their id.
                    this.isChecked = zbxx?.hasUser(it.id)?:false
                }
            })
        }
        // addData appends rows and keeps the check state of the existing ones, applying the same
        // zbxx rule to the new rows.
        viewModel.addedData.observeForever {
            mAdapter.addData(it.map {
                CheckItem(it).apply {
                    this.isChecked = zbxx?.hasUser(it.id)?:false
                }
            })
        }
    }



}
