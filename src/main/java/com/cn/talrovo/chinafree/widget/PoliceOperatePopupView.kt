/*
 * Shows a centred popup that lists cars as checkable rows, lets the user attach a duty leader and
 * headcount to some rows, and returns the selection through the callback. The lazily built adapter
 * holds a new list with the same ZZCar objects as data, so row clicks flip checked on objects that
 * both the confirm handler and uploadText read. Confirm checks that all checked cars share one
 * clzzzt and agree on whether dbldAndcdrs is filled, then builds the id string, a sorted cphm/clmc
 * summary and the crew list. Close reports "-1" and dismisses, while confirm leaves the popup
 * open.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.ZZCar
import java.util.Collections
import kotlinx.android.synthetic.main._xpopup_police_operate_new.view.*
import org.json.JSONArray
import org.json.JSONObject

class PoliceOperatePopupView(context: Context, private val data: List<ZZCar>, private val dbldList: Array<String>, private val callback: (
    carIds: String,
    clxx: JSONObject,
    zt: String,
    count: Int,
    cdList: JSONArray
) -> Unit)  :
    CenterPopupView(context){
    /**
     * Summary text for tv_select_info; initPopupContent starts it with a label, but uploadText
     * clears it fully and refills only car names.
     */
    private var selectStr = StringBuffer()
    /**
     * Adapter position of the row last clicked in single mode; -1 means no row clicked yet.
     */
    private var selectIndex = -1
    /**
     * Read in convert as each row binds, so it must be set before rows are bound to change their
     * click behaviour.
     */
    var singleMode = false
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_police_operate_new
    }

    override fun initPopupContent() {
        super.initPopupContent()
        recyclerView.adapter = adapter
        selectStr.append("已选")
        tv_title_info.text = "当前有${data.size}辆车可选"
        // A comma follows each checked name unless it is the last index, e.g. checked cars A at 0
        // and C at 2 of three give "A,C".
        for (i in data.indices) {
            if(data[i].checked){
                selectStr.append(data[i].clmc)
                if (i < data.size - 1) {
                    selectStr.append(",")
                }
            }
        }
        tv_select_info.text = selectStr.toString()

        iv_close.setOnClickListener {
            // "-1" with empty JSON and zero count lets the caller tell a cancel apart from a real
            // selection.
            callback.invoke("-1",JSONObject(),"",0, JSONArray())
            dismiss()
        }
        rtv_sure.setOnClickListener {
            var string: StringBuilder = StringBuilder()
            var singString: String = ""
            var singZt = ""
            var cdString = ""
            var zzcar: ZZCar
            var selectCount = 0
            val cdList = JSONArray()
            val cphmList = ArrayList<ZZCar>()
            // adapter.data holds the same ZZCar objects as data, so checks toggled by row clicks
            // are seen here.
            val iterator = adapter.data.iterator()
            while (iterator.hasNext()) {
                zzcar = iterator.next()
                if (zzcar.checked) {
                    selectCount++
                    string.append(zzcar.clid).append(",")
                    cphmList.add(zzcar)
                    // The first checked car fixes the reference state; any later car with another
                    // clzzzt stops with a toast and no callback.
                    if (singString == "") {
                        singString = zzcar.clzzzt
                    } else if (singString != zzcar.clzzzt) {
                        EasyToast.DEFAULT.show("请选择作战状态一致的车辆")
                        return@setOnClickListener
                    }
                    // 已选车辆的随车人员信息需全部填写或全部不填
                    if (cdString == "") {
                        cdString = zzcar.dbldAndcdrs.toString()
                    }else if ((StringUtils.isEmpty(cdString) && StringUtils.isEmpty(zzcar.dbldAndcdrs)) || (!StringUtils.isEmpty(cdString) && !StringUtils.isEmpty(zzcar.dbldAndcdrs))) {
                    }else{
                        EasyToast.DEFAULT.show("请补全所有已选车辆随车人员信息")
                        return@setOnClickListener
                    }
                    // Only cars with filled info join cdList; their stored JSON gets clid and cjid
                    // (the car's id) added, and malformed JSON makes the JSONObject constructor
                    // throw.
                    if (!StringUtils.isEmpty(zzcar.dbldAndcdrs)) {
                        val item = JSONObject(zzcar.dbldAndcdrs)
                        item.put("clid", zzcar.clid)
                        item.put("cjid", zzcar.id)
                        cdList.put(item)
                    }
                }
            }
            // Drops the trailing comma; an empty builder means nothing was checked, so no callback
            // is made.
            if(string.isNotEmpty()){
                string.deleteCharAt(string.length - 1)
            }else{
                EasyToast.DEFAULT.show("请选择车辆")
                return@setOnClickListener
            }
            // Sorting compares strings, so "10" comes before "9".
            val clids = string.toString().split(",").toMutableList()
            try {
                Collections.sort(clids)
            }catch (e:Exception){
                e.printStackTrace()
            }

            val ids = StringBuilder()
            val cphms = StringBuilder()
            val clmcs = StringBuilder()
            // Each sorted id is matched against every checked car, so cphms and clmcs follow the
            // sorted order.
            clids.forEach {
                ids.append(it).append(",")
                cphmList.forEach { car ->
                    if (it.equals(car.clid)) {
                        cphms.append(car.cphm).append(",")
                        clmcs.append("${car.clmc}[${car.cphm}]").append(",")
                    }
                }
            }
            // At least one car was checked by now, and each id came from one of those cars, so
            // each builder ends with a comma to drop.
            ids.deleteCharAt(ids.length - 1)
            cphms.deleteCharAt(cphms.length - 1)
            clmcs.deleteCharAt(clmcs.length - 1)
            // For a car with clmc "A" and cphm "X1", clmc becomes "A[X1]".
            val clxx = JSONObject().apply {
                put("cphm",cphms.toString())
                put("clmc",clmcs.toString())
            }

            // The first argument keeps list order from string, while clxx follows the sorted
            // order; the popup stays open.
            callback.invoke(string.toString(), clxx, singString, selectCount, cdList)
        }
    }


    val adapter: BaseQuickAdapter<ZZCar, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ZZCar, BaseViewHolder>(R.layout.item_check_car, data.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: ZZCar) {
                helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
                helper.setText(R.id.rtv_car_name, item.clmc)
                    .setText(R.id.rtv_car_id, item.cphm)
                // An unknown or empty state code falls back to the awaiting-orders description.
                var carState = Constant.getCarStateTextByCode(item.clzzzt)
                if (carState.isNullOrEmpty()) {
                    carState = Constant.LocationType.CAR_AWAIT_ORDERS.desc
                }
                helper.setText(R.id.rtv_car_zt, carState)
                helper.getView<TextView>(R.id.rtv_car_name).setSelected(true)
                if(singleMode){
                    // Toggles the previous row off, then toggles this one, e.g. clicking row 5
                    // after row 2 unchecks 2 and checks 5; clicking row 5 again toggles it off and
                    // back on, so it stays checked.
                    helper.itemView.setOnClickListener {
                        if(selectIndex != -1){
                            val item = getItem(selectIndex)
                            item.checked = !item.checked
                        }
                        item.checked = !item.checked
                        selectIndex = helper.adapterPosition
                        notifyDataSetChanged()
                        uploadText()
                    }
                }else{
                    helper.itemView.setOnClickListener {
                        // Multi mode toggles only this row and refreshes just it.
                        item.checked = !item.checked
                        notifyItemChanged(helper.adapterPosition)
                        uploadText()
                    }
                }
                // 手动填写随车人员和出动人数
                if(FunConfigConstant.SFCDTX && (Constant.LocationType.CAR_NOTICE.flag.equals(item.clzzzt) || Constant.LocationType.CAR_AWAIT_ORDERS.flag.equals(item.clzzzt))){
                    helper.itemView.findViewById<TextView>(R.id.tv_add_person).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_add_person).text = "点击添加随车人员信息"
                    // Existing info replaces the prompt with the leader and headcount read back
                    // from the stored JSON.
                    item.dbldAndcdrs?.let {
                        val jsonObject = JSONObject(it)
                        helper.itemView.findViewById<TextView>(R.id.tv_add_person).text = "带班领导:${jsonObject.optString("dbld")},出动人数:${jsonObject.optString("cdrs")}"
                    }
                    // 先选择带班领导，再填写出动人数
                    helper.itemView.findViewById<TextView>(R.id.tv_add_person).setOnClickListener {
                        // Two steps: pick a leader from dbldList, then type a free-text headcount;
                        // both are stored under dbld and cdrs, which confirm reads.
                        XPopup.Builder(context).asCenterList("请选择带班领导", dbldList) { _, dbld ->
                            XPopup.Builder(context).asInputConfirm("请输入出动人数", null) { cdrs ->
                                item.dbldAndcdrs = JSONObject().put("dbld", dbld).put("cdrs", cdrs).toString()
                                notifyItemChanged(helper.adapterPosition)
                            }.show()
                        }.show()
                    }
                }else{
                    helper.itemView.findViewById<TextView>(R.id.tv_add_person).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The popup height ranges from 35% to 80% of the screen height.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    /**
     * Rebuilds from the constructor list, not the adapter's, so rows set by refreshData count only
     * if they are the same objects.
     */
    fun uploadText(){
        selectStr.delete(0,selectStr.length)
        for (i in data.indices) {
            if(data[i].checked){
                selectStr.append(data[i].clmc)
                if (i < data.size - 1) {
                    selectStr.append(",")
                }
            }
        }
        tv_select_info.text = selectStr.toString()
    }

    fun refreshData(list:List<ZZCar>){
        // Replaces the rows shown; the summary text is not rebuilt here.
        adapter.setNewInstance(list.toMutableList())
    }
}
