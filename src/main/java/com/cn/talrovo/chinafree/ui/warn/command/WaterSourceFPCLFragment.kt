/*
 * Shows the cars assigned to one water source and lets the user assign more. The zqid arrives
 * through the arguments set in newInstance. An activity-scoped WaterSourceViewModel delivers the
 * water source info, which sets syid and kyzt and fills the adapter. The add button asks the view
 * model for unassigned cars, and that list opens a popup whose confirmation uploads the chosen
 * cars with the flag true. Any later edit result of 0 reloads the info with the stored zqid and
 * syid.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.WaterOfCarWfpPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.librarybase.utils.AppManager

class WaterSourceFPCLFragment()  : CoreBaseFragment(){

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_water_soucre
    }

    companion object {
        /**
         * The bundle key "zqid" must match the one read back in initView.
         */
        fun newInstance(zqid: String):WaterSourceFPCLFragment{
            val fragment= WaterSourceFPCLFragment()
            val args = Bundle()
            args.putString("zqid", zqid)
            fragment.setArguments(args)
            return fragment
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    private var readMessageRequestCode = 1

    lateinit var viewModel: WaterSourceViewModel
    internal var zqid = ""
    internal var syid = ""

    private val mAdapter = WaterSourceFPCLAdapter(this, R.layout.item_car_fpcl)

    private var kyzt:Int=0

    private var needRefresh =false


    override fun initView() {
        // Calling toString on a null result gives the text "null", so this line never leaves zqid
        // empty.
        zqid = arguments?.getString("zqid").toString()

        requireView().findViewById<RadiusTextView>(R.id.rtv_submit_add).apply {
            setVisibility(View.VISIBLE)
        }

        // Scoped to the activity, so this fragment shares one view model instance with anything
        // else in that activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(WaterSourceViewModel::class.java)
        val rvList = requireView().findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter=mAdapter
        }

        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.setEmptyView(EmptyView(AppManager.currentActivity()){
            EasyToast.DEFAULT.show("无占有车辆")
        })




        viewModel.getWaterSourceInfo().observe(this,Observer<WaterSourceEntity>{ model->
            syid = model.id.toString()
            // A missing kyzt counts as 0, which blocks the add button below.
            kyzt = model.kyzt?:0
            if(model.cldata.isNullOrEmpty()){
                mAdapter.setNewData(null)
            }else{
                mAdapter.setNewData(model.cldata as MutableList<CarEntity>)
            }

        })

        // This observer is bound to the view lifecycle and is removed with the view. A result of
        // 0 reloads the water source info.
        viewModel.carZtEditLiveData.observe(viewLifecycleOwner, Observer<Int>{ model ->
            if (model!=null&& model == 0) {
                // Uses the syid stored by the last info update, so a reload before any info has
                // arrived sends an empty syid.
                viewModel.getWaterSourceInfo(zqid, syid)
            }
        })
        requireView().findViewById<RadiusTextView>(R.id.rtv_submit_add).setOnClickListener {
            if (StringUtils.isEmpty(zqid)) return@setOnClickListener

            if (kyzt == 0) {
                EasyToast.DEFAULT.show("当前水源不可用，不能分配车辆")
                return@setOnClickListener
            }

            // The answer comes back through carWfpsyLivaData, observed below.
            viewModel.getWaterOfWfpCar(zqid)
        }

        viewModel.carWfpsyLivaData.observe(viewLifecycleOwner, Observer<List<CarEntity>>{list->

            if (list.isNullOrEmpty()) {
                // An empty or null result opens no popup.
                return@Observer
            }

            // The popup is capped at 80% of screen height and 90% of window width; a 2000 px tall
            // screen gives at most 1600 px.
            XPopup.Builder(AppManager.currentActivity())
                .maxHeight((XPopupUtils.getScreenHeight(AppManager.currentActivity()) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(AppManager.currentActivity()) * .9f).toInt())
                .asCustom(WaterOfCarWfpPopupView(AppManager.currentActivity(),list.toMutableList()
                ) { dataList, _->
                    viewModel.uploadWaterOfCarZt(zqid, syid, dataList, true)
                }).show()

        })
    }

    override fun initData() {
        super.initData()


    }
}
