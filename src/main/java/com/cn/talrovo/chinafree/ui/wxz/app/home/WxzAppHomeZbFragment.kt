/*
 * Shows a year and month header, a calendar and a three-column grid of PersonalEntity items for a
 * chosen day. The chosen day is kept in viewModel.currentSelectedDate as epoch milliseconds. The
 * year picker and calendar taps both write it through changeCurrentDate, and an observer redraws
 * the header labels from it. The grid shows whatever viewModel.zbList delivers. initView wires the
 * listeners, then registers the observers, then asks the view model for page 1.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentWxzAppHomeZbBinding
import com.cn.talrovo.chinafree.databinding.WxzZbPersionalEmptyBinding
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.ZbViewModel
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.widget.CallTaskNoticePopupView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import java.util.Date

class WxzAppHomeZbFragment : CoreBaseFragment() {
    private var viewBinding: FragmentWxzAppHomeZbBinding? = null
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same ZbViewModel and its
     * chosen date are kept across a configuration change.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(ZbViewModel::class.java)
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_wxz_app_home_zb
    }
    /**
     * convert binds nothing, so every cell shows the item_wxz_zb_presional layout as inflated. The
     * empty view is shown while the list has no items.
     */
    private val mAdapter by lazy {
        val adapter = object :
            BaseQuickAdapter<PersonalEntity, BaseViewHolder>(R.layout.item_wxz_zb_presional),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: PersonalEntity) {
            }
        }
        adapter.setEmptyView(WxzZbPersionalEmptyBinding.inflate(layoutInflater).root)
        adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super so that setup reached from the base onViewCreated finds the binding.
        // initView acts only inside viewBinding?.let and skips everything while the binding is
        // null.
        viewBinding = FragmentWxzAppHomeZbBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        viewBinding?.let {
            it.selectYear.setOnClickListener {
                // The picker opens on the currently chosen day, so currentSelectedDate must hold a
                // value before this click.
                PickUtil.selectDate(
                    context,
                    Date(viewModel.currentSelectedDate.value!!),
                    false,
                    object : PickUtil.OnSelectTime {
                        override fun selectTime(date: Date) {
                            viewModel.changeCurrentDate(date.time)
                            val calendar = java.util.Calendar.getInstance()
                            calendar.time = date
                            val year = calendar.get(java.util.Calendar.YEAR)
                            // CalendarView expects a 1-based month
                            val month = calendar.get(java.util.Calendar.MONTH) + 1
                            val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                            // Inside this click lambda `it` is the clicked view, not the binding,
                            // so the calendar is found from the root view. Scrolling it keeps the
                            // calendar in step with the picked date.
                            requireView().findViewById<CalendarView>(R.id.mCalendarView)
                                .scrollToCalendar(
                                    year,
                                    month,
                                    day
                                )
                        }

                    })
            }
            it.mCalendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
                override fun onCalendarOutOfRange(calendar: Calendar?) {

                }

                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    EasyLog.DEFAULT.e("${calendar?.year}  ${calendar?.month}  ${calendar?.day}  ")
                    // A null calendar leaves the chosen date unchanged.
                    calendar?.let {  viewModel.changeCurrentDate(it.timeInMillis) }

                }

            })
            it.rclView.layoutManager = GridLayoutManager(context, 3)
            it.rclView.adapter = mAdapter
            it.callNoticeInfo.setOnClickListener {
                XPopup.Builder(context).asCustom(CallTaskNoticePopupView(requireContext())).show()
            }
        }
        observe()
        viewModel.getData(1)
    }

    private fun observe() {
        viewModel.currentSelectedDate.observe(viewLifecycleOwner) {
            viewBinding?.let { vb ->

                val calendar = java.util.Calendar.getInstance()
                calendar.time = Date(it)
                val year: Int = calendar.get(java.util.Calendar.YEAR)
                // Calendar.MONTH is 0-based, so March reads 2 and is shown as 3月.
                val month = calendar.get(java.util.Calendar.MONTH) + 1
                vb.selectYear.text = "${year}年"
                vb.month.text = "${month}月"
            }
        }
        viewModel.zbList.observe(viewLifecycleOwner) {
            // Each delivery replaces the whole grid rather than appending to it.
            mAdapter.setList(it)
        }
    }
}
