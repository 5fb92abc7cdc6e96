/*
 * Loads one incident's summary record for the id passed in the arguments, fills the form from it,
 * lets the user edit it, and turns it into a map to save as a draft or submit. initData reads
 * viewModel, which initView assigns, so initView has to run first. Data comes in through
 * viewModel.queryPoliceSummary, reaches getChangeData through the mPoliceSummaryInfo LiveData, and
 * is drawn by setUiData and the car/person tree. addCar, addPersonal and removeCar change the
 * first record in that LiveData in place and rebuild the tree from it. getDataMapForSave reads the
 * tree, the timeline rows and the input fields back out.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter
import com.baozi.treerecyclerview.adpater.TreeRecyclerType
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.widget.ChooseCarPopupView
import com.cn.talrovo.chinafree.widget.multiitem.FirstBean
import com.cn.talrovo.chinafree.widget.multiitem.FirstItem
import com.cn.talrovo.chinafree.widget.multiitem.SecondItem
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.BattleSequence
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.OutCarInfo
import com.vincent.abcl.library_core.entity.OutPersonInfo
import com.vincent.abcl.library_core.entity.PoliceSummaryInfo
import com.vincent.abcl.library_core.entity.Status

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PoliceSummaryFragment:CoreBaseFragment() {
    companion object {
        /**
         * The key "zqId" must match the one onCreate reads; if they differ, zqId falls back to an
         * empty string.
         */
        fun newInstance(zqid:String):PoliceSummaryFragment {
            val fragment = PoliceSummaryFragment()
            val bundle = Bundle()
            bundle.putString("zqId",zqid)
            fragment.arguments =bundle
            return fragment
        }
    }

    /**
     * Holds the most recent multi-choice dialog so that its buttons can dismiss it; each
     * showMultiChoiceAlert call replaces it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Assigned in onCreate and sent unchanged with every queryPoliceSummary call.
     */
    lateinit var zqId:String
    private var page:Int=1
    lateinit var viewModel: AdditionalViewModel
    /**
     * Progress popup for submitting; a new one is created only when none exists or the last one is
     * no longer showing, so repeated LOADING events do not stack popups.
     */
    private  var loading: BasePopupView?=null
    /**
     * Assigned only by setUiData; save and submit check its fdsj, and getDataMapForSave
     * dereferences its id with !!, so a record must have been drawn before either runs.
     */
    var policeSummaryInfo: PoliceSummaryInfo? = null
    /**
     * Both lists are null until setUiData rebuilds them from xfyxx; while either is null or empty,
     * its click handler shows a toast instead of the dialog.
     */
    private var xfyssxx:MutableList<OutPersonInfo>?=null
    private var xfyswxx:MutableList<OutPersonInfo>?=null

    /**
     * Built on first access, so that access needs an attached context, because requireContext
     * throws otherwise.
     */
    internal val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .asLoading("正在保存中")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_policesummary
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key gives an empty id rather than a crash.
        zqId = arguments?.getString("zqId")?:""
    }
    override fun initView() {
        // Scoped to the host activity, so other fragments of that activity that ask for
        // AdditionalViewModel get the same instance and the same LiveData.
        viewModel = ViewModelProviders.of(requireActivity()).get(AdditionalViewModel::class.java)
        // The right string of stv_rwssqk is what save and submit later check for emptiness and
        // send as rwssqk.
        view!!.findViewById<SuperTextView>(R.id.stv_rwssqk).setOnClickListener(OpenSheetClickListener(this))

        view!!.findViewById<RecyclerView>(R.id.rv_battle_sequence).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = battleSequenceAdapter
        }

        // Created eagerly here because changeDataToTree uses its itemManager; the adapter only
        // stores the two lambdas, which forward to addPersonal and removeCar.
        outCarPersonAdapter = PoliceSummaryCarAdapter()
        outCarPersonAdapter.run { 
            onAddPersonal = { s: String, list: List<OutPersonInfo> -> addPersonal(s,list)}
            onRemoveCar = { s: String -> removeCar(s)}
        }
        view!!.findViewById<RecyclerView>(R.id.rv_out_car_person).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = outCarPersonAdapter
        }

        view!!.findViewById<RecyclerView>(R.id.rv_firefighters_injured).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = firefightersInjuredAdapter
        }

        view!!.findViewById<RecyclerView>(R.id.rv_firefighters_death).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = firefightersDeathAdapter
        }

        // Type 0 makes the dialog's confirm button update stv_xfyssrs and
        // firefightersInjuredAdapter; type 1 below targets stv_xfyswrs and
        // firefightersDeathAdapter.
        view!!.findViewById<SuperTextView>(R.id.stv_xfyssrs).onSuperTextViewClickListener = SuperTextView.OnSuperTextViewClickListener {
            when {
                xfyssxx.isNullOrEmpty()-> EasyToast.DEFAULT.show("未获取到消防员信息，请检查该警情相关数据")
                else->showMultiChoiceAlert(0,xfyssxx!!)
            }
        }
        view!!.findViewById<SuperTextView>(R.id.stv_xfyswrs).onSuperTextViewClickListener = SuperTextView.OnSuperTextViewClickListener {
            when {
                xfyswxx.isNullOrEmpty()-> EasyToast.DEFAULT.show("未获取到消防员信息，请检查该警情相关数据")
                else->showMultiChoiceAlert(1,xfyswxx!!)
            }
        }
        view!!.findViewById<RadiusTextView>(R.id.btn_save_draft).setOnClickListener { saveDataToDb(); }
        view!!.findViewById<RadiusTextView>(R.id.btn_submit).setOnClickListener { submitData(); }
        // Retry, swipe-down, the initial load and a matching activity result all go through
        // onRefreshData.
        view!!.findViewById<TextView>(R.id.tv_retry).setOnClickListener { onRefreshData() }

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(Color.rgb(47, 223, 189))
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener { onRefreshData() }
    }

    override fun initData() {
        super.initData()
        // These callbacks are bound to the view lifecycle, so they are removed when the view is
        // destroyed. A second -1 marks a failed request and shows
        // the empty page.
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer {
            if (view == null) return@Observer
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            if (it.second == -1) {

                view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                view!!.findViewById<NestedScrollView>(R.id.nsv_content).visibility = View.GONE
            } else {
                view!!.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                view!!.findViewById<NestedScrollView>(R.id.nsv_content).visibility = View.VISIBLE
            }
        })
        // Only index 0 of the delivered list is used; that same element is the one the car and
        // person edit methods change in place.
        viewModel.mPoliceSummaryInfo.observe(viewLifecycleOwner, Observer { itData: List<PoliceSummaryInfo> ->
            if (view == null) return@Observer
            getChangeData(itData)
        })

        // FAILED and SUCCESS both dismiss the popup before showing a toast, so a finished request
        // never leaves the progress popup up.
        viewModel.mSubmitPoliceSum.observe(viewLifecycleOwner, Observer {
            when(it.status){
                Status.LOADING->{
                    if (loading == null || loading?.isShow == false){
                        loading = XPopup.Builder(requireContext()).asLoading().show()
                    }
                }
                Status.FAILED->{
                    loading?.dismiss()
                    EasyToast.DEFAULT.show(it.msg)

                }
                Status.SUCCESS->{
                    loading?.dismiss()
                    if (it.data == true){
                        EasyToast.DEFAULT.show("保存成功")

                    }else{
                        EasyToast.DEFAULT.show("保存成功")

                    }

                }
            }
        })
        // Runs after all three observers are attached, so the first query result reaches them.
        onRefreshData()

    }

    /**
     * Only result code 769 arriving for request code 768 reloads the record; every other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
         if ((769 == resultCode) && (requestCode == 768)) {
             onRefreshData()
        }

    }

    /**
     * When viewModel is already assigned, the query runs at once. Otherwise an Rx timer runs it
     * after 500 ms, and that delayed call still reads viewModel. Both paths set page back to 1.
     */
    fun onRefreshData() {
        if (::viewModel.isInitialized) {
            page=1
            viewModel.queryPoliceSummary(zqId)
        }else{
            Observable.timer(500,TimeUnit.MILLISECONDS)
                    .subscribe{
                        page=1
                        viewModel.queryPoliceSummary(zqId)
                    }
        }
    }

    /**
     * Assigned in initView and rebuilt through changeDataToTree.
     */
    private lateinit var outCarPersonAdapter:PoliceSummaryCarAdapter

    /**
     * Turns cars into a two-level tree. Each car becomes a FirstBean with id clid, name cphm and
     * the car itself as data, and each person in zzbryxx becomes a SecondBean with id ryid.
     * Example: cars A with 3 people and B with a null list give 2 parents with 3 and 0 children.
     * The add_car listener is set again on every call; the new listener replaces the old one, so
     * it stays single, but the button does nothing until the first tree is built.
     */
    private fun changeDataToTree(item:List<OutCarInfo>){
        val firstBeans = mutableListOf<FirstBean>()
        item.forEach { outCarInfo ->
            val firstBean = FirstBean()
            firstBean.id = outCarInfo.clid
            firstBean.name = outCarInfo.cphm
            firstBean.data = outCarInfo
            val secondBeans = mutableListOf<FirstBean.SecondBean>()
            outCarInfo.zzbryxx?.forEach { outPersonInfo ->
                val secondBean = FirstBean.SecondBean()
                secondBean.id = outPersonInfo.ryid
                secondBean.name = outPersonInfo.xm
                secondBean.data = outPersonInfo
                secondBean.thirds = null
                secondBeans.add(secondBean)
            }
            firstBean.seconds = secondBeans
            firstBeans.add(firstBean)
        }
        // The items are replaced rather than merged, so the tree always mirrors exactly the list
        // passed in.
        outCarPersonAdapter.itemManager.replaceAllItem(ItemHelperFactory.createItems(firstBeans))
        view!!.findViewById<TextView>(R.id.add_car).setOnClickListener {
            addCar()
        }
    }

    /**
     * Tree adapter that adds two nullable callbacks for adding people to a car and removing a car;
     * initView sets both.
     */
    class PoliceSummaryCarAdapter: TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL) {
        public var onAddPersonal:((String, List<OutPersonInfo>)->Unit)?=null
        public var onRemoveCar:((String)->Unit)?=null
    }

    /**
     * Works on the first loaded record. If no record is loaded, nothing happens; if carId is not
     * in cdclxx, a failure toast is shown.
     */
    private fun addPersonal(carId: String, personal: List<OutPersonInfo>){
        viewModel.mPoliceSummaryInfo.value?.firstOrNull()?.let { policeSummaryInfo ->
            if (policeSummaryInfo.cdclxx == null) {
                policeSummaryInfo.cdclxx = ArrayList()
            }
            val carInfoList = policeSummaryInfo.cdclxx!!
            // 判断车辆在列表中是否存在
            val carInfo = carInfoList.firstOrNull { it.clid == carId }
            // The chosen people are first removed by ryid from every car, the target car included,
            // and then become the target's whole list, so each person ends up in at most one car.
            // Example: A has [p1, p2] and B has [p3]; adding [p1, p3] to B leaves A with [p2] and
            // B with [p1, p3]. A car whose zzbryxx is null keeps null.
            if (carInfo != null){
                // 先将所选人员从各车辆中移除
                carInfoList.forEach { outCarInfo ->
                    outCarInfo.zzbryxx = outCarInfo.zzbryxx?.filter { oldPersonal->
                        personal.none {
                            oldPersonal.ryid == it.ryid
                        }
                    }?.toMutableList()
                }
                // Marks the caller's person objects themselves as selected.
                personal.onEach {
                    it.isSelect = true
                }

                // Copying into a new ArrayList means later changes to the caller's list do not
                // change the car's list; the person objects are still shared.
                carInfo.zzbryxx = ArrayList(personal)
                changeDataToTree(carInfoList)
                setCarNum() //更新警情中的统计情况
            }else{
                EasyToast.DEFAULT.show("添加失败")
            }
        }
    }

    /**
     * Removes the first car whose clid matches, which drops its people from the totals as well; an
     * unknown id leaves everything unchanged.
     */
    private fun removeCar(carId:String){
        viewModel.mPoliceSummaryInfo.value?.firstOrNull()?.let { policeSummaryInfo ->
            if (policeSummaryInfo.cdclxx == null) {
                policeSummaryInfo.cdclxx = ArrayList()
            }
            val carInfo = policeSummaryInfo.cdclxx!!.firstOrNull { it.clid == carId }
            if (carInfo != null){
                policeSummaryInfo.cdclxx!!.remove(carInfo)
                changeDataToTree(policeSummaryInfo.cdclxx!!)
                setCarNum()
            }
        }
    }


    /**
     * The car count is the size of cdclxx and the person count is the sum of each car's zzbryxx
     * size, with null counting as 0. Example: cars holding 3, null and 2 people show 3 cars and 5
     * people. A null cdclxx shows 0 and 0.
     */
    private fun setCarNum(){
        viewModel.mPoliceSummaryInfo.value?.firstOrNull()?.run {
            val carNum = this.cdclxx?.run {size}?: 0
            val personNum= this.cdclxx?.run {fold(0){
                acc, outCarInfo ->
                acc+(outCarInfo.zzbryxx?.size?:0)
            }}?:0
            view!!.findViewById<SuperTextView>(R.id.stv_cdcljry).centerString = "共计${carNum}车，${personNum}人"

        }
    }

    /**
     * The popup is given the user's dept_id and 0. A chosen vehicle becomes an OutCarInfo with
     * only id, cljc and cphm filled in, so it starts with no people.
     */
    private fun addCar(){
        XPopup.Builder(context).asCustom(
                ChooseCarPopupView<EquipmentVehicleBean>(requireContext(),
                        viewModel.userEntity.dept_id,0).apply {
                    onChoose = { bean: EquipmentVehicleBean ->

                        val carInfo = OutCarInfo(bean.id, bean.cljc, bean.cphm, null, null, null, null)

                        viewModel.mPoliceSummaryInfo.value?.firstOrNull()?.run {
                            if (cdclxx == null) {
                                cdclxx = ArrayList()
                            }
                            // A vehicle is added only when no car with the same clid exists yet; a
                            // duplicate only shows a toast. If no record is loaded, the choice is
                            // dropped.
                            if (cdclxx!!.firstOrNull { it.clid == bean.id } == null) {
                                cdclxx!!.add(carInfo)
                                changeDataToTree(cdclxx!!)
                                setCarNum()
                            } else {
                                EasyToast.DEFAULT.show("车辆已添加")
                            }
                        }
                    }
                }).show()

    }
    private val battleSequenceAdapter: BattleSequenceAdapter by lazy { BattleSequenceAdapter(this) }

    private val firefightersInjuredAdapter: FirefightersInjuredAdapter by lazy { FirefightersInjuredAdapter() }
    private val firefightersDeathAdapter: FirefightersDeathAdapter by lazy { FirefightersDeathAdapter() }

    private fun addStringNotNull(sb:StringBuilder,header: String?, data: Any?, unit: String? = "", nextLine:Boolean = true){
        if (data!=null && data.toString().isNotEmpty()) {
            sb.append(header ?: "").append(data)
            if (unit != null && unit.isNotEmpty()) sb.append(unit)
            if (nextLine && !sb.endsWith("\n")) sb.append("\n")
        }
    }

    /**
     * The item labels come from xm, with null shown as an empty string. The initial ticks come
     * from isSelect, and that snapshot in selected is what cancel uses to restore the ticks.
     */
    private fun showMultiChoiceAlert(type: Int,xfyxx:List<OutPersonInfo>) {
        val itemsList = mutableListOf<CharSequence>()
        val selected = mutableListOf<Boolean>()

        for (item in xfyxx){
            itemsList.add(item.xm ?:"")
            if (item.isSelect == true){
                selected.add(true)
            }
            else{
                selected.add(false)
            }
        }

        alertDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle("选择消防人员")
            // The listener is given the same list, so ticks change isSelect on these objects at
            // once; 取消 restores them from the state the dialog opened with.
            setMultiChoiceItems(itemsList.toTypedArray(), selected.toBooleanArray(), MultiChoiceClickListener(xfyxx))
            // The result is rebuilt from isSelect on the same objects. Example: of 4 people, 2
            // ticked gives "2人" and an adapter list of those 2.
            setPositiveButton("确定"){dialog, which ->
                alertDialog?.dismiss()
                val mList= mutableListOf<OutPersonInfo>()
                for (item in xfyxx){
                    if (item.isSelect == true){
                        mList.add(item)
                    }
                }

                if (type==0){
                    view!!.findViewById<SuperTextView>(R.id.stv_xfyssrs).rightString ="${mList.size}人"
                    firefightersInjuredAdapter.setNewData(mList)
                } else{
                    view!!.findViewById<SuperTextView>(R.id.stv_xfyswrs).rightString ="${mList.size}人"
                    firefightersDeathAdapter.setNewData(mList)
                }
            }
            setNegativeButton("取消") { dialog, which ->
                xfyxx.forEachIndexed { i, item -> item.isSelect = selected[i] }
                alertDialog?.dismiss()
            }
        }.create()
        alertDialog?.show()
        // After the dialog is shown, its window is widened to match the parent and centered.
        val window = alertDialog?.window
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)
    }
    /**
     * A null or empty list only shows a toast.
     */
    private fun getChangeData(dataList: List<PoliceSummaryInfo>?) {
        if (null!=dataList && dataList.size > 0) {
            val changeBean = dataList[0]

            // With no rwssqk, the draft button stays enabled and ChangeDataFirstCoroutine receives
            // the record; setUiData is not called from this branch.
            if (TextUtils.isEmpty(changeBean.rwssqk)){ //未填写任务实施情况
                view!!.findViewById<RadiusTextView>(R.id.btn_save_draft).isEnabled = true
                GlobalScope.launch(Dispatchers.Main) {
                    ChangeDataFirstCoroutine(changeBean)
                }
            }else{//已填写任务实施情况
                view!!.findViewById<RadiusTextView>(R.id.btn_save_draft).isEnabled = false
                setUiData(changeBean)
                GlobalScope.launch(Dispatchers.Main) {
                    ChangeDataSecondCoroutine()
                }

            }

        } else {
            EasyToast.DEFAULT.show("获取警情数据失败")
        }
    }

    /**
     * item must not be null, because !! throws otherwise. The record is also kept in
     * policeSummaryInfo for the save checks.
     */
    internal fun setUiData(item: PoliceSummaryInfo?){
        policeSummaryInfo = item!!
        //警情类型
        view!!.findViewById<SuperTextView>(R.id.stv_type).setRightString(item.jqlx)
        //警情等级
        view!!.findViewById<SuperTextView>(R.id.stv_level).rightString = item.jqdj ?: ""
        //任务实施情况
        view!!.findViewById<SuperTextView>(R.id.stv_rwssqk).rightString = item.rwssqk ?: ""

        val list = mutableListOf<BattleSequence>()
        // The ten time fields are overwritten on the record itself, so the shared record in
        // viewModel now holds the converted strings; getDataMapForSave later sends cdsj, ddxcsj,
        // zdclsj and fdsj straight from these fields.
        item.cdsj=DateUtils.getGTM2BJFormat(item.cdsj)
        item.ddxcsj=DateUtils.getGTM2BJFormat(item.ddxcsj)
        item.zdzksj=DateUtils.getGTM2BJFormat(item.zdzksj)
        item.ztfhsj=DateUtils.getGTM2BJFormat(item.ztfhsj)
        item.dccssj=DateUtils.getGTM2BJFormat(item.dccssj)
        item.hskzsj=DateUtils.getGTM2BJFormat(item.hskzsj)
        item.jbpmsj=DateUtils.getGTM2BJFormat(item.jbpmsj)
        item.zdjssj=DateUtils.getGTM2BJFormat(item.zdjssj)
        item.zdclsj=DateUtils.getGTM2BJFormat(item.zdclsj)
        item.fdsj=DateUtils.getGTM2BJFormat(item.fdsj)

        // Row order is fixed: rows 3 through 8 carry true as the fourth argument, and they sit at
        // indices 2 to 7, exactly the indices getDataMapForSave reads back. Reordering or
        // inserting rows would send the wrong times under the wrong keys.
        list.add(BattleSequence("1", "出动时间", item.cdsj, false))
        list.add(BattleSequence("2", "到场时间", item.ddxcsj, false))
        list.add(BattleSequence("3", "展开时间", item.zdzksj, true))
        list.add(BattleSequence("4", "中途返回时间", item.ztfhsj, true))
        list.add(BattleSequence("5", "出水时间", item.dccssj, true))
        list.add(BattleSequence("6", "火势控制时间", item.hskzsj, true))
        list.add(BattleSequence("7", "明火熄灭时间", item.jbpmsj, true))
        list.add(BattleSequence("8", "结束时间", item.zdjssj, true))
        list.add(BattleSequence("9", "撤离时间", item.zdclsj, false))
        list.add(BattleSequence("10", "归队时间", item.fdsj, false))
        battleSequenceAdapter.setNewData(list.toMutableList())

        // Null numbers show as empty fields, and getDataMapForSave sends empty strings for them.
        view!!.findViewById<EditText>(R.id.et_szrs).setText(item.szrs ?: "")
        view!!.findViewById<EditText>(R.id.et_shrs).setText(item.shrs ?: "")
        view!!.findViewById<EditText>(R.id.et_bhcc).setText(item.bhcc ?: "")
        view!!.findViewById<EditText>(R.id.et_qjcc).setText(item.qjcc?:"")
        view!!.findViewById<EditText>(R.id.et_qzssrs).setText(item.qzssrs?:"")
        view!!.findViewById<EditText>(R.id.et_qzswrs).setText(item.qzswrs?:"")
        //出动车辆人员
        view!!.findViewById<SuperTextView>(R.id.stv_cdcljry).setCenterString("共计${item.cdclzs?:"0"}车，${item.cdryzs?:"0"}人")


        // A record with no car list shows an empty tree; the edit paths create the list when needed.
        changeDataToTree(item.cdclxx ?: ArrayList())


        // The adapters get copies of the record's lists, so dialog edits replace their data
        // instead of changing the record.
        view!!.findViewById<SuperTextView>(R.id.stv_xfyssrs).setRightString("${item.xfyssxx?.size?:0}人")
        firefightersInjuredAdapter.setNewData(item.xfyssxx?.toMutableList())
        view!!.findViewById<SuperTextView>(R.id.stv_xfyswrs).setRightString("${item.xfyswxx?.size?: 0}人")
        firefightersDeathAdapter.setNewData(item.xfyswxx?.toMutableList())

        // Every person in xfyxx is copied into both lists as separate objects, so ticks in one
        // dialog do not affect the other. A copy is marked selected when its ryid appears in the
        // matching list. Example: xfyxx [a, b, c] with xfyssxx [b] gives a false, b true, c false.
        // A null xfyxx leaves both lists empty.
        xfyssxx= mutableListOf()
        xfyswxx= mutableListOf()
        for (it in item.xfyxx?: mutableListOf()){
            var isInjured = false
            if (item.xfyssxx != null){
                for (i in item.xfyssxx!!){
                    if (it.ryid == i.ryid){
                        isInjured=true
                    }
                }
            }
            xfyssxx?.add(OutPersonInfo(it.ryid,it.xm,it.sfzh,it.zw,it.gw,it.jgjc,isInjured))

            var isDead = false
            if (item.xfyswxx != null){
                for (i in item.xfyswxx!!){
                    if (it.ryid == i.ryid){
                        isDead=true
                    }
                }
            }
            xfyswxx?.add(OutPersonInfo(it.ryid,it.xm,it.sfzh,it.zw,it.gw,
                it.jgjc,isDead))
        }

    }

    /**
     * The record must be loaded, because the id is dereferenced with !!. jqlx, jqdj and the outer
     * times come from the record, with null sent as an empty string.
     */
    internal fun getDataMapForSave(): HashMap<String, Any?> {
        val mapData = hashMapOf<String, Any?>()
        mapData["id"] = policeSummaryInfo?.id!!
        mapData["jqlx"] = policeSummaryInfo?.jqlx?:""
        mapData["jqdj"] = policeSummaryInfo?.jqdj?:""
        mapData["rwssqk"] = view!!.findViewById<SuperTextView>(R.id.stv_rwssqk).rightString.toString()
        mapData["cdsj"] = policeSummaryInfo?.cdsj?:""
        mapData["ddxcsj"] = policeSummaryInfo?.ddxcsj?:""
        // Index 2 is the 展开时间 row and index 7 the 结束时间 row; these six are read from the adapter so
        // that edits made in the timeline list are sent.
        mapData["zdzksj"] = battleSequenceAdapter.data[2]?.sj?:""
        mapData["ztfhsj"] = battleSequenceAdapter.data[3]?.sj?:""
        mapData["dccssj"] = battleSequenceAdapter.data[4]?.sj?:""
        mapData["hskzsj"] = battleSequenceAdapter.data[5]?.sj?:""
        mapData["jbpmsj"] = battleSequenceAdapter.data[6]?.sj?:""
        mapData["zdjssj"] = battleSequenceAdapter.data[7]?.sj?:""
        mapData["zdclsj"] = policeSummaryInfo?.zdclsj?:""
        mapData["fdsj"] = policeSummaryInfo?.fdsj?:""
        var cdclzs = 0
        var cdryzs = 0
        val cdclxxList = mutableListOf<OutCarInfo>()
        // Cars and people are rebuilt from the adapter's items rather than from the record. For
        // each parent item, every child whose parent has the same id is collected. Example: a tree
        // of A(p1, p2) and B(p3) gives cdclzs 2, cdryzs 3 and two cars in cdclxx. The hard cast
        // relies on each parent's data being an OutCarInfo, as changeDataToTree sets it.
        outCarPersonAdapter.data .forEach { firstItem ->
            if (firstItem is FirstItem){
                val eachListForResult = mutableListOf<OutPersonInfo>()
                outCarPersonAdapter.data.forEach { secondItem ->
                    if (secondItem is SecondItem){
                        if ((secondItem.parentItem as? FirstItem)?.data?.id == firstItem.data?.id){
                            (secondItem.data?.data as? OutPersonInfo)?.run {
                                eachListForResult.add(this)
                                cdryzs+=1
                            }

                        }
                    }
                }
                (firstItem.data?.data as OutCarInfo).let { outCarInfo ->
                    outCarInfo.zzbryxx=eachListForResult
                    cdclxxList.add(outCarInfo)
                    cdclzs+=1
                }
            }
        }
        mapData["cdclzs"] = cdclzs
        mapData["cdryzs"] = cdryzs
        mapData["cdclxx"] = cdclxxList

        mapData["szrs"] = view!!.findViewById<EditText>(R.id.et_szrs).text.toString()
        mapData["shrs"] = view!!.findViewById<EditText>(R.id.et_shrs).text.toString()
        mapData["bhcc"] = view!!.findViewById<EditText>(R.id.et_bhcc).text.toString()
        mapData["qjcc"] = view!!.findViewById<EditText>(R.id.et_qjcc).text.toString()
        mapData["qzssrs"] = view!!.findViewById<EditText>(R.id.et_qzssrs).text.toString()
        mapData["qzswrs"] = view!!.findViewById<EditText>(R.id.et_qzswrs).text.toString()
        // Only entries whose isSelect is true are sent, and those flags include the changes
        // confirmed in the dialogs.
        val xfyssList= mutableListOf<OutPersonInfo>()
        xfyssxx?.forEach {
            it?.run {
                if (isSelect == true){
                    xfyssList.add(this)
                }
            }
        }
        mapData["xfyssxx"] = xfyssList

        val xfyswList= mutableListOf<OutPersonInfo>()
        xfyswxx?.forEach {
            it?.run {
                if (isSelect == true){
                    xfyswList.add(this)
                }
            }
        }
        mapData["xfyswxx"] = xfyswList

        return mapData
    }

    /**
     * Both checks stop before the confirmation dialog: the record must have fdsj set, and the
     * rwssqk label must not be empty. Confirming hands this fragment to SaveDataToDbAction.
     */
    private fun saveDataToDb(){
        if (policeSummaryInfo?.fdsj==null){
            EasyToast.DEFAULT.show("警情未处理完成，不能进行警情总结")
            return
        }
        if (TextUtils.isEmpty(view!!.findViewById<SuperTextView>(R.id.stv_rwssqk).rightString.toString())){
            EasyToast.DEFAULT.show("请选择任务实施情况")
            return
        }
        AlertDialogUtil.alertTips(requireContext(), "提示", "是否将警情总结保存为本地草稿？",
                EmptySaveDataCallback,
                SaveDataToDbAction(this))
    }

    /**
     * Same two checks as the draft save. The map is built only when the user confirms, from the
     * fields as they are then, and submit progress comes back through the mSubmitPoliceSum
     * observer.
     */
    private fun submitData(){
        if (policeSummaryInfo?.fdsj==null){
            EasyToast.DEFAULT.show("警情未处理完成，不能进行警情总结")
            return
        }
        if (TextUtils.isEmpty(view!!.findViewById<SuperTextView>(R.id.stv_rwssqk).rightString.toString())){
            EasyToast.DEFAULT.show("请选择任务实施情况")
            return
        }

        AlertDialogUtil.alertTips(requireContext(), "提示", "是否提交警情总结？",
                EmptySubmitDataCallback,
                {viewModel.submitPoliceSummaryData(getDataMapForSave())})
    }

}
