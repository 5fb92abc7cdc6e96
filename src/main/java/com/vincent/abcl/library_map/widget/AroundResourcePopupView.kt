/*
 * Shows a bottom popup listing nearby resources, one row per AroundBean in the given list, with
 * name, distance, address, coordinates and layer name. Rows of type 11 add an intake type, and
 * rows of type 8 add status and placement lines. Tapping a row records its position on the bean,
 * reports it through callback and closes the popup. Tapping the navigation text opens MapActivity
 * and, 300 ms later, posts the row's location as a Tip on RxBus and closes the popup.
 */
package com.vincent.abcl.library_map.widget

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.library_core.entity.AroundBean
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.mapLayerName
import com.vincent.abcl.library_map.ui.MapActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class AroundResourcePopupView(context: Context,private val data: MutableList<AroundBean>):BottomPopupView(context) {

    /**
     * Receives the adapter position of the tapped row; if it is unset, a row tap only dismisses
     * the popup.
     */
    var callback: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_list
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "资源列表"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = object : BaseQuickAdapter<AroundBean, BaseViewHolder>(
            R.layout.item_around_layout,
            data
        ) {
            override fun convert(helper: BaseViewHolder, item: AroundBean) {
                // Type 11 rows take their name and address from symc and sydz instead of name and
                // addr, and add the intake type. Missing values fall back to placeholder text.
                if (item.type==11){
                    helper.setText(R.id.tv_name, item.symc?: "无数据")
                        .setText(R.id.tv_address, "${item.len}m|${item.sydz?:"地址无"}" +
                                "\n取水类型："+(item.qsxs?:"未知"))
                }else{
                    helper.setText(R.id.tv_name, item.name?: "无数据")
                        .setText(R.id.tv_address, "${item.len}m|${item.addr?:"地址无"}")
                }
                helper.setText(R.id.tv_latlon,"经纬度："+item.gis_x +" , "+item.gis_y)
                    .setText(R.id.tv_type,mapLayerName[item.type])
                // Only type 8 rows show tv_kyzt and every other row hides it. Recycled views would
                // otherwise keep a previous row's status text.
                if (item.type==8){
                    helper.setText(R.id.tv_kyzt,
                        "状态："+
                                when{
                                    // kyzt "0" reads as unavailable and "1" as available; null,
                                    // empty or any other value shows unknown. Likewise, szxs codes
                                    // 10, 11, 12, 20 and 99 map to outdoor, above ground,
                                    // underground, indoor and other.
                                    !item.kyzt.isNullOrEmpty()&&item.kyzt=="0"->"不可用"
                                    !item.kyzt.isNullOrEmpty()&&item.kyzt=="1"->"可用"
                                    else->"未知"
                                }
                                +"\n放置形式："
                                +when(item.szxs){
                            "10"->"室外"
                            "11"->"地上"
                            "12"->"地下"
                            "20"->"室内"
                            "99"->"其他"
                            else->"未知"
                        })
                    helper.setGone(R.id.tv_kyzt,false)
                }else{
                    helper.setGone(R.id.tv_kyzt,true)
                }
                helper.itemView.findViewById<TextView>(R.id.tv_nav).setOnClickListener {
                    val intent = Intent(context, MapActivity::class.java)
                    context.startActivity(intent)
                    // The Tip goes out 300 ms after MapActivity is launched, delivered on the main
                    // thread, rather than within the same click.
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Long> { // 延时300毫秒后发送目标位置
                            override fun accept(aLong: Long?) {
                                val tip = Tip()
                                // The Tip name follows the same type 11 rule as the address text
                                // above.
                                tip.name = if (item.type==11) item.sydz else item.addr
                                // LatLonPoint takes latitude first, so gis_y is used as latitude
                                // and gis_x as longitude. Both must be non-null here.
                                tip.setPostion(LatLonPoint(item.gis_y!!.toDouble(), item.gis_x!!.toDouble()))
                                dismiss()
                                RxBus.post(tip)
                            }
                        })
                }
                helper.itemView.setOnClickListener {
                    EasyLog.DEFAULT.e("地图显示marker")
                    // The bean keeps the row's adapter position before the callback runs, so the
                    // tapped item can also be found by that index afterwards.
                    item.position = helper.adapterPosition
                    callback?.invoke(helper.adapterPosition)
                    dismiss()
                }
            }
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 85% of screen height, e.g. 1700 px on a 2000 px screen. Longer lists
        // scroll inside the RecyclerView.
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

}
