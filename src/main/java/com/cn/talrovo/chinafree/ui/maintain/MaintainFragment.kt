/*
 * Builds a maintenance menu screen as a vertical stack of titled, three-column icon grids, and
 * launches a maintenance or management activity when an item is tapped. initView sets up the
 * toolbar, the department label and a QR scanner, adds one grid per group in the shared
 * mMaintainDataList, and then calls dataManager to append one fixed data-management group. Taps on
 * items from mMaintainDataList go to clickMaintainData, which records the item key in the shared
 * mTableNameList under a numeric type before starting the matching screen. Taps on the fixed group
 * go to clickManagerData.
 */
package com.cn.talrovo.chinafree.ui.maintain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.maintain.car.ReportCarMaintainActivity
import com.cn.talrovo.chinafree.ui.me.ManagementActivity
import com.cn.talrovo.chinafree.ui.me.OnDutyReportActivity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.WaterSourceListActivity
import com.cn.talrovo.chinafree.ui.me.waterwource.WaterMaintenanceActivity
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.MaintainData
import me.devilsen.czxing.Scanner

/**
 * Hosts the menu grids, the scanner entry point and the click routing for both groups of items.
 */
class MaintainFragment:CoreBaseFragment() {

    companion object{
        /**
         * Process-wide list of groups, each with child items, that initView renders. This class
         * only reads it and never adds entries, so an empty list shows only the fixed
         * data-management group.
         */
        val mMaintainDataList = mutableListOf<MaintainData>()
        /**
         * Process-wide map from a numeric type to the table key last opened for that type. It is
         * written on each click in clickMaintainData and keeps its values after the fragment is
         * gone.
         */
        val mTableNameList = SparseArray<String>()

    }

    /**
     * Scoped to this fragment; it provides the user entity for the department label and the device
     * lookup used by the scanner.
     */
    val viewModel by viewModels<MaintainViewModel>()

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_maintain

    /**
     * Runs with the layout already inflated, because every step uses requireView(). The order
     * matters: the dynamic groups are added to ll_container before the fixed group, so they appear
     * above it.
     */
    override fun initView() {
        (activity as AppCompatActivity).apply {
            // Makes the layout's toolbar the host activity's action bar. The cast assumes the host
            // is an AppCompatActivity and throws otherwise.
            setSupportActionBar(requireView().findViewById<Toolbar>(R.id.title_toolbar))
        }
        requireView().findViewById<Toolbar>(R.id.title_toolbar).apply {
            // Clears the title that setSupportActionBar would otherwise fill in, so only the
            // department text shows.
            title = ""
        }
        requireView().findViewById<TextView>(R.id.tv_dept).apply {
            text = viewModel.userEntity.dept_name
        }
        // When the LSYC flag is set, the scan button is hidden. Its listener is still attached
        // below, but a GONE view cannot be tapped.
        if (FunConfigConstant.LSYC){
            requireView().findViewById<ImageView>(R.id.iv_scan).apply {
                visibility = View.GONE
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_scan).apply {
            setOnClickListener {
                // Scan results are routed by shape: http links can open a case, 32-character
                // strings trigger a device lookup, and anything else is shown as a toast.
                Scanner.with(requireActivity())
                    .setOnScanResultDelegate { _, result, _ ->
                        if(result.startsWith("http")){
                            // An empty seeJqUrl turns off link handling, so any http result is
                            // then ignored without feedback.
                            if(IMSConfig.seeJqUrl.isNotEmpty()){

                                if(result.contains(IMSConfig.seeJqUrl)){
                                    // Takes the text from six characters past where "pno=" starts
                                    // up to two characters before the end. For example,
                                    // "...pno=AB1234CD" gives "1234": "pno=" and the next two
                                    // characters are skipped, and the last two are dropped. If the
                                    // indexes are out of range, the exception is caught and the id
                                    // becomes empty.
                                    val zqId = try{ result.substring(result.indexOf("pno=")+6,result.length-2) }catch (e:Exception){ "" }
                                    // An empty id means the link could not be parsed, so nothing
                                    // opens.
                                    if(zqId.isNotEmpty()) NewCaseDetailsActivity.start(zqId,requireContext())
                                }
                            }
                        }else if(result.length==32){
                            // The callback is empty, so any result or error from the lookup is
                            // handled entirely inside the view model.
                            viewModel.queryDevicesInfo(result) { }
                        }else{
                            EasyToast.DEFAULT.show(result)
                        }
                    }
                    .start()
            }
        }


        // Dynamic groups are drawn only when the list has entries and the DCJT setting is not
        // "DCJC". Otherwise, only the fixed group from dataManager appears.
        if (mMaintainDataList.isNotEmpty() && ("DCJC" != FunConfigConstant.DCJT)){
            mMaintainDataList.forEach{
                // Each group gets its own inflated row, holding a title and a grid, that is
                // appended to ll_container.
                var view = View.inflate(context, R.layout.item_maintain_layout, null)
                view.findViewById<TextView>(R.id.tv_tip).apply {
                    text = it.mc
                }
                view.findViewById<RecyclerView>(R.id.rv_list).apply {
                    layoutManager = GridLayoutManager(context, 3)

                    // Keeps only children marked show and drops the child with one fixed label.
                    // The `!!` requires every group to have a non-null children list; a null one
                    // throws here.
                    var list = it.children!!.filter { it.show && it.mc != "消防水鹤" }.toMutableList()
                    adapter = object : BaseQuickAdapter<MaintainData, BaseViewHolder>(
                        R.layout.item_tool_layout, list) {
                        override fun convert(helper: BaseViewHolder, item: MaintainData) {
                            helper.setText(R.id.tv_name, item.mc)
                            // An empty or missing icon URL falls back to a bundled icon chosen by
                            // key, with a generic icon for unknown keys. Otherwise, Glide loads
                            // the URL.
                            if (item.icon.isNullOrEmpty()) {
                                 when(item.key){
                                    "cf_tc_xfsc" ->{
                                        helper.setImageResource(R.id.iv_icon, R.mipmap.type13_icon)
                                    }
                                    "cf_tc_xhs" ->{
                                        helper.setImageResource(R.id.iv_icon, R.mipmap.type11_icon)
                                    }
                                    "cf_tc_xfmt" ->{
                                        helper.setImageResource(R.id.iv_icon, R.mipmap.type14_icon)
                                    }
                                    "cf_tc_xfsh" ->{
                                        helper.setImageResource(R.id.iv_icon, R.mipmap.type12_icon)
                                    }
                                    else -> {
                                        helper.setImageResource(R.id.iv_icon, R.mipmap.icon_auto_plan)
                                    }
                                }
                            } else {
                                Glide.with(context).load(item.icon).into(helper.getView(R.id.iv_icon))
                            }
                            // The listener is set again each time a cell is bound, so a recycled
                            // cell always opens the item it currently shows.
                            helper.itemView.setOnClickListener { clickMaintainData(item) }
                        }
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.ll_container).apply {
                    addView(view)
                }
            }
        }




        // Runs after the dynamic groups so the fixed data-management grid comes last in the
        // container.
        dataManager()
    }



    /**
     * Builds a single hard-coded group with four child items and renders it the same way as the
     * dynamic groups. Taps are routed to clickManagerData instead of clickMaintainData.
     */
    private fun dataManager() {
        var list = mutableListOf<MaintainData>().apply {
                add(MaintainData( "", "CAR", "车辆信息维护\n及报备", true, null))
                add(MaintainData( "", "DRUG", "装备信息维护", true, null))
                add(MaintainData( "", "PERSON", "人员信息维护", true, null))
                add(MaintainData( "", "RESCUE_STATION", "车辆报备记录", true, null))
        }
        var data: MutableList<MaintainData> = mutableListOf<MaintainData>().apply {
            add(MaintainData("", "", "数据管理", true, list))
        }
        // The list has exactly one group, so exactly one row is added to ll_container.
        data.forEach {
            var view = View.inflate(context,R.layout.item_maintain_layout,null)
            view.findViewById<TextView>(R.id.tv_tip).apply {
                text = it.mc
            }
            view.findViewById<RecyclerView>(R.id.rv_list).apply {
                layoutManager = GridLayoutManager(context, 3)
                // All four fixed children are built with show set to true, so the filter keeps
                // every one of them.
                var list = it.children!!.filter { it.show }.toMutableList()
                adapter = object : BaseQuickAdapter<MaintainData, BaseViewHolder>(
                    R.layout.item_tool_layout, list) {
                    override fun convert(helper: BaseViewHolder, item: MaintainData) {
                        helper.setText(R.id.tv_name, item.mc)
                        if (item.icon.isNullOrEmpty()) {
                            // The keys here match the ones used to build the list and the branches
                            // in clickManagerData. An item that reaches else gets the generic
                            // icon.
                            when(item.key){
                                "CAR" ->{
                                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_clxxwh)
                                }
                                "DRUG" ->{
                                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_zbxxwh)
                                }
                                "PERSON" ->{
                                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_ryxxwh)
                                }
                                "ON_DUTY_REPORT" ->{
                                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_ryzbbb)
                                }
                                "RESCUE_STATION" ->{
                                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_clbb)
                                }
                                else -> {
                                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_auto_plan)
                                }
                            }
                        } else {
                            Glide.with(context).load(item.icon).into(helper.getView(R.id.iv_icon))
                        }
                        helper.itemView.setOnClickListener {
                            clickManagerData(item)
                        }
                    }
                }
            }
            requireView().findViewById<LinearLayout>(R.id.ll_container).apply {
                addView(view)
            }
        }
    }


    /**
     * Maps each supported key to a fixed numeric type. It stores the key under that type in
     * mTableNameList before starting the screen, so the shared map is already updated when the
     * next activity starts.
     */
    private fun clickMaintainData(item: MaintainData) {
        when (item.key) {

            "cf_tc_gx" -> {
                // Types passed to WaterMaintenanceActivity are the same numbers used as the map
                // index, so the two stay in step. For example, "cf_tc_gx" gives put(11, key) and
                // then start(..., 11, key).
                mTableNameList.put(11,item.key)
                WaterMaintenanceActivity.start(requireContext(), 11,item.key)
            }
            "cf_tc_xhs" -> {
                mTableNameList.put(10,item.key)
                // The water-source keys store their type in the map, but the list activity gets
                // only its own TYPE constant and not the number or the key.
                WaterSourceListActivity.startActivity(requireActivity(),WaterSourceListActivity.TYPE_XHS)
            }

            "cf_tc_xfmt" -> {
                mTableNameList.put(20,item.key)
                WaterSourceListActivity.startActivity(requireActivity(),WaterSourceListActivity.TYPE_XFMT)
            }
            "cf_tc_xfsc" -> {
                mTableNameList.put(21,item.key)
                WaterSourceListActivity.startActivity(requireActivity(),WaterSourceListActivity.TYPE_XFSC)
            }
            "cf_tc_xfsh" -> {
                mTableNameList.put(22,item.key)
                WaterSourceListActivity.startActivity(requireActivity(),WaterSourceListActivity.TYPE_XFSH)
            }

            "cf_tc_jdhxpqy" -> {
                mTableNameList.put(12,item.key)
                WaterMaintenanceActivity.start(requireContext(), 12,item.key)
            }
            "cf_tc_jyz" -> {
                mTableNameList.put(13,item.key)
                WaterMaintenanceActivity.start(requireContext(), 13,item.key)
            }
            "cf_tc_spjk" -> {
                mTableNameList.put(14,item.key)
                WaterMaintenanceActivity.start(requireContext(), 14,item.key)
            }
            "cf_tc_wwgjz" -> {
                mTableNameList.put(15,item.key)
                WaterMaintenanceActivity.start(requireContext(), 15,item.key)
            }
            "cf_tc_wxxfz" -> {
                mTableNameList.put(17,item.key)
                WaterMaintenanceActivity.start(requireContext(), 17,item.key)
            }
            "cf_tc_wxhxpqy" -> {
                mTableNameList.put(16,item.key)
                WaterMaintenanceActivity.start(requireContext(), 16,item.key)
            }
            "cf_tc_gw" -> {
                mTableNameList.put(18,item.key)
                WaterMaintenanceActivity.start(requireContext(), 18,item.key)
            }

            "cf_tc_trsy" -> {
                mTableNameList.put(19,item.key)
                WaterMaintenanceActivity.start(requireContext(), 19,item.key)
            }

            "cf_tc_yjcj" -> {
                mTableNameList.put(23,item.key)
                WaterMaintenanceActivity.start(requireContext(), 23,item.key)
            }
            "cf_tc_yjhxpwxy" -> {
                mTableNameList.put(24,item.key)
                WaterMaintenanceActivity.start(requireContext(), 24,item.key)
            }
            "cf_tc_yy" -> {
                mTableNameList.put(25,item.key)
                WaterMaintenanceActivity.start(requireContext(), 25,item.key)
            }
            "cf_tc_yzbhxpqy" -> {
                mTableNameList.put(26,item.key)
                WaterMaintenanceActivity.start(requireContext(), 26,item.key)
            }
            "RS" -> {
            }
            else -> {
                // Any key without a branch, including ones added to the data later, just shows a
                // toast and opens nothing. The key "RS" above deliberately does nothing.
                EasyToast.DEFAULT.show("该功能正在开发中")
            }
        }
    }

    /**
     * Routes the fixed data-management items. The three info-maintenance keys share
     * ManagementActivity and differ only in the "type" extra: 0, 1 or 2.
     */
    private fun clickManagerData(item: MaintainData) {
        when (item.key) {
            "CAR" -> {
                startActivity(
                    Intent(context, ManagementActivity::class.java)
                        .putExtra("type",0)
                )
            }
            "DRUG" -> {
                startActivity(Intent(context, ManagementActivity::class.java)
                    .putExtra("type",1))
            }
            "PERSON" -> {
                startActivity(Intent(context, ManagementActivity::class.java)
                    .putExtra("type",2))
            }
            "ON_DUTY_REPORT" -> {
                // Passes the literal string "key" as the third argument, not the item's key.
                OnDutyReportActivity.start(requireContext(),0,"key")
            }
            "RESCUE_STATION" -> {
                // Opened with no extras, so it gets no information about which item was tapped.
                startActivity(Intent(context, ReportCarMaintainActivity::class.java))

            }
            else -> {
                EasyToast.DEFAULT.show("该功能正在开发中")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 with RESULT_OK is acted on, and the returned intent is just logged
        // at error level. Other results are ignored.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK){
            EasyLog.DEFAULT.e(data)
        }

    }
}
