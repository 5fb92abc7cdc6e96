/*
 * Builds the notice history screen: a TzListFragment embedded as a child, plus three filter rows
 * for time, level and type. Clicking the right icon on the time row opens a date picker, and the
 * chosen date is written back to that row as text. The level row and the type row each open an
 * action sheet of choices taken from Constant.xfjsGwXs.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.utils.PickUtil
import com.galsafen.imlibrary.widget.UIActionSheetView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import java.text.SimpleDateFormat
import java.util.Date

/**
 *
 * @Description:     通知历史
 */
class TzHistoryFragment : CoreBaseFragment() {
    /**
     * The layout must contain rfl_container, stv_time, stv_level and stv_type, which initView
     * looks up.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_wxz_app_home_notice_history
    }

    /**
     * Must run only after the layout is inflated, because every step below calls requireView.
     */
    override fun initView() {
        // The list goes through this fragment's child fragment manager, so it follows this
        // fragment's view.
        childFragmentManager.beginTransaction().replace(
            R.id.rfl_container, TzListFragment()
        ).commit()
        // Each listener does its work on click, so requireContext and requireView are resolved at
        // click time, not during setup.
        requireView().findViewById<SuperTextView>(R.id.stv_time)
            .setRightImageViewClickListener(object : SuperTextView.OnRightImageViewClickListener {
                override fun onClickListener(it: ImageView) {
                    PickUtil.selectDate(requireContext(), object : PickUtil.OnSelectTime {
                        override fun selectTime(date: Date) {
                            // The row is looked up again instead of captured. The date shows as a
                            // four-digit year, month and day joined by dashes, using the default
                            // locale and time zone.
                            requireView().findViewById<SuperTextView>(R.id.stv_time)
                                .setRightString(SimpleDateFormat("yyyy-MM-dd").format(date))
                        }
                    })
                }
            })

        requireView().findViewById<SuperTextView>(R.id.stv_level)
            .setRightTextGroupClickListener(object :
                SuperTextView.OnRightTextGroupClickListener {
                override fun onClickListener(it: View) {
                    // Entries are the distinct keys of Constant.xfjsGwXs in iteration order, and
                    // the cancel entry comes from setCancelMessage.
                    UIActionSheetView(requireContext()).setTitle("通知类型")
                        .setCancelMessage("取消").setItems(Constant.xfjsGwXs.keys.distinct(),
                            object : UIActionSheetView.OnSheetItemListener {
                                override fun onClick(position: Int) {
                                }
                            }).show()
                }
            })

        requireView().findViewById<SuperTextView>(R.id.stv_type)
            .setRightTextGroupClickListener(object :
                SuperTextView.OnRightTextGroupClickListener {
                override fun onClickListener(it: View) {
                    // Shows the same key list as the level row, under a different title.
                    UIActionSheetView(requireContext()).setTitle("类型等级")
                        .setCancelMessage("取消").setItems(Constant.xfjsGwXs.keys.distinct(),
                            object : UIActionSheetView.OnSheetItemListener {
                                override fun onClick(position: Int) {
                                }
                            }).show()
                }
            })
    }

}
