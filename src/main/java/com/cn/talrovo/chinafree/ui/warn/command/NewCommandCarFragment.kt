/*
 * Shows a checkable list of monitored cars for one zqId, loaded through CommandViewModel and
 * refreshed by pulling down the list. Row clicks in CarAdapter flip a car's check and change the
 * fragment's checkedCount, and showButton shows the submit button only while that count is above
 * zero. When the command button observer reports position 0, the adapter's current rows are sent
 * to the map as car markers. Status text from instantCarList is merged into existing rows by id.
 * The fragment registers as an observer in initView and unregisters in onDestroy.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.cn.talrovo.chinafree.helper.MarkerToMapType
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CarMonitoring
import kotlinx.android.synthetic.main.fragment_command_car_new.*
import unnamed.CommandButtonChangeEventPool
import unnamed.MapOperationEventPool

/**
 * 指令-车 页面
 *
 */
class NewCommandCarFragment : CoreBaseFragment(), CommandButtonChangeEventPool.CommandButtonChangeEventObserver {
    val viewModel: CommandViewModel by viewModels()

    /**
     * Number of checked rows: adapter clicks change it by one, each carList update resets it, and
     * showButton reads it.
     */
    internal var checkedCount = 0

    /**
     * Set in onCreate from the "zqid" argument, or an empty string if it is missing. Both the
     * first load and every refresh send it to getCarMonitoring.
     */
    lateinit var zqId: String

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_command_car_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zqId = arguments?.getString("zqid") ?: ""
    }

    companion object {
        /**
         * The location is stored under "loacl" when it is null or its latitude is non-zero. For
         * example, (0.0, 116.4) is not stored.
         */
        fun newInstance(zqid: String, local: LatLonPoint?): NewCommandCarFragment {
            val fragment = NewCommandCarFragment()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            if (local == null || local.latitude != 0.0) {
                bundle.putParcelable("loacl", local)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Lazy, so initView and the observers share one adapter. It keeps the fragment so row clicks
     * can update checkedCount.
     */
    internal val mCarAdapter: CarAdapter by lazy {
        CarAdapter(this, R.layout.item_fire_car)
    }


    /**
     * Only position 0 sends markers. Each such call sends the adapter's current rows with
     * MARKER_ADD.
     */
    override fun onCommandButtonChange(currentPosition: Int) {
        super.onCommandButtonChange(currentPosition)
        if (currentPosition == 0) {
            MapOperationEventPool.get().sendCarMakersDispatch(mCarAdapter.data, MarkerToMapType.MARKER_ADD, LocationType.ICON_CAR)
        }
    }

    override fun initView() {
        CommandButtonChangeEventPool.get().registerCommandButtonChangeEventObserver(this)
        stv_submit.visibility = View.GONE
        mCarAdapter.setEmptyView(EmptyView(requireContext()))
        swipeLayout.apply {
            setColorSchemeColors(Color.rgb(47, 223, 189))
            setOnRefreshListener {
                viewModel.getCarMonitoring(zqId)
            }
        }
        rv_list.apply {
            adapter = mCarAdapter
        }
        // The button stays hidden, as set above, until showButton finds a checked row.
        stv_submit.setOnClickListener(SubmitClickListener(this))
    }

    override fun initData() {
        super.initData()
        viewModel.queryTemplate()
        viewModel.getCarMonitoring(zqId)

        // observeForever is not bound to the view's lifecycle. The ?. here and the stv_submit null
        // check below cover updates that arrive after the view is gone.
        viewModel.mRequestEnd.observeForever {
            swipeLayout?.isRefreshing = false
        }

        // Replacing the data recounts checkedCount from the new rows so the submit button matches them.
        viewModel.carList.observeForever {
            mCarAdapter.setNewData(it.toMutableList())
            checkedCount = it.count { car -> car.isCheck }
            if (stv_submit != null) showButton()
        }

        // Rows whose id is in the update take the ztms of the first matching item, and only those
        // rows are redrawn. For example, an update [{id 7}] with id 7 at index 2 changes only row
        // 2. Rows not in the update keep their old text.
        viewModel.instantCarList.observeForever {
            val instIdList = it.map { item ->
                item.id
            }
            mCarAdapter.data.forEachIndexed { index, carMonitoring ->
                if (instIdList.contains(carMonitoring.id)) {
                    carMonitoring.ztms = it[instIdList.indexOf(carMonitoring.id)].ztms
                    mCarAdapter.notifyItemChanged(index)
                }
            }
        }

    }

    class CarAdapter(val fragment: NewCommandCarFragment, layoutResId: Int) : BaseQuickAdapter<CarMonitoring, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: CarMonitoring) {
            helper.setText(R.id.rtv_car_name, item.clmc)
                    .setText(R.id.rtv_car_zt, item.clzzztmc)
                    .setText(R.id.rtv_car_id, item.cphm)
                    .setText(R.id.tv_tip, item.ztms)

            // The tip shows only for these two states, and then only when ztms is non-empty.
            if (item.clzzztmc == "通知" || item.clzzztmc == "出动") {
                helper.setVisible(R.id.tv_tip, !item.ztms.isNullOrEmpty())
            } else {
                helper.setGone(R.id.tv_tip, true)
            }
            helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
            helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
            helper.itemView.setOnClickListener {
                // A car without user_id cannot be toggled. A toast is shown, and both isCheck and
                // checkedCount stay unchanged.
                if (item.user_id.isNullOrEmpty()) {
                   EasyToast.DEFAULT.show("该车没有账户，无法勾选")
                }else{
                    // The flag is stored on the item itself, so a rebound row shows the same
                    // state. The count moves by exactly one either way.
                    item.isCheck = !item.isCheck
                    helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
                    if (item.isCheck) {
                        fragment.checkedCount = fragment.checkedCount + 1
                    } else {
                        fragment.checkedCount = fragment.checkedCount - 1
                    }
                    fragment.showButton()
                }

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView, so no button changes reach this fragment after it
        // is destroyed.
        CommandButtonChangeEventPool.get().unRegisterCommandButtonChangeEventObserver(this)
    }

    internal fun showButton() {
        if (checkedCount == 0) {
            stv_submit.visibility = View.GONE
        } else {
            stv_submit.visibility = View.VISIBLE
        }
    }
}
