/*
 * Binds each WaterSourceEntity to one list row and wires the row's two taps. WaterSourceFragment
 * creates the adapter, and the adapter reads that fragment's zqId and activity when a row is
 * tapped. On every bind, convert runs top to bottom: it hides the four spec tags, picks an icon
 * and the tags to show from sylx, sets the usage badge from kyzt and cls, fills or hides the car
 * tag flow from cldata, and then sets the row and navigation click listeners. Rows are recycled,
 * so most views it touches are reset first or set on each branch.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.amap.api.services.help.Tip
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.zhy.view.flowlayout.TagFlowLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Implementing LoadMoreModule gives the adapter the loadMoreModule that the fragment uses for
 * paging.
 */
class WaterSourceAdapter(
    private val fragment: WaterSourceFragment,
    layoutResId: Int
) : BaseQuickAdapter<WaterSourceEntity, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: WaterSourceEntity) {
        // The title joins symc and sylxmc with " - ". The distance is zxjl with "m" appended, so
        // 120 becomes "120m". The tv_name id comes from another library's R class.
        helper.setText(
            com.galsafen.imlibrary.R.id.tv_name,
            "${item.symc} - ${item.sylxmc}"
        )
            .setText(R.id.tvAddress, item.sydz)
            .setText(R.id.tvDistance, "${item.zxjl}m")
        // All four spec tags start hidden on every bind, so a recycled row never keeps the tags of
        // a different sylx. Each branch below then shows only its own tags.
        helper.setGone(R.id.rtv_shgd, true)
        helper.setGone(R.id.rtv_gj, true)
        helper.setGone(R.id.rtv_sy, true)
        helper.setGone(R.id.rtv_ll, true)
        // Any sylx other than the three listed codes, null included, falls to the else branch and
        // gets the hydrant icon with pipe, pressure and flow tags.
        when (item.sylx) {
            "XFMT" -> {
                helper.setImageResource(
                    R.id.iv_icon,
                    R.mipmap.icon_fire_wharf
                )
                helper.setVisible(R.id.rtv_shgd, true)
                helper.setText(
                    R.id.rtv_shgd,
                    "标准高差${StringUtils.getNoNullString("${item.sybgc}", "0")}米"
                )
            }
            "XFSC" -> {
                helper.setImageResource(
                    R.id.iv_icon,
                    R.mipmap.icon_fire_pool
                )
                helper.setVisible(R.id.rtv_shgd, true)
                helper.setVisible(R.id.rtv_gj, true)
                helper.setText(
                    R.id.rtv_shgd,
                    "标准高差${StringUtils.getNoNullString("${item.sybgc}", "0")}米"
                )
                helper.setText(
                    R.id.rtv_gj,
                    "水池容量${StringUtils.getNoNullString("${item.rl}", "0")}㎡"
                )
            }
            "XFSH" -> {
                helper.setImageResource(
                    R.id.iv_icon,
                    R.mipmap.icon_case_library
                )
                helper.setVisible(R.id.rtv_gj, true)
                helper.setVisible(R.id.rtv_sy, true)
                helper.setVisible(R.id.rtv_ll, true)
                // This is the only branch where rtv_shgd depends on the value: a null shgd hides
                // the tag, although its text is still set below.
                if(item.shgd==null){
                    helper.setGone(R.id.rtv_shgd,true)
                }else{
                    helper.setVisible(R.id.rtv_shgd,true)
                }
                helper.setText(
                    R.id.rtv_shgd,
                    "水鹤高度${StringUtils.getNoNullString("${item.shgd}", "0")}米"
                )
                helper.setText(
                    R.id.rtv_gj,
                    "管径${StringUtils.getNoNullString("${item.zj}", "0")}mm"
                )
                helper.setText(
                    R.id.rtv_sy,
                    "水压${StringUtils.getNoNullString("${item.yl}", "0")}Mpa"
                )
                helper.setText(
                    R.id.rtv_ll,
                    "流量${StringUtils.getNoNullString("${item.ll}", "0")}L/S"
                )
            }
            else -> {
                helper.setImageResource(
                    R.id.iv_icon,
                    R.mipmap.icon_hydrant
                )
                helper.setVisible(R.id.rtv_gj, true)
                helper.setVisible(R.id.rtv_sy, true)
                helper.setVisible(R.id.rtv_ll, true)
                helper.setText(
                    R.id.rtv_gj,
                    "管径${StringUtils.getNoNullString("${item.zj}", "0")}mm"
                )
                helper.setText(
                    R.id.rtv_sy,
                    "水压${StringUtils.getNoNullString("${item.yl}", "0")}Mpa"
                )
                helper.setText(
                    R.id.rtv_ll,
                    "流量${StringUtils.getNoNullString("${item.ll}", "0")}L/S"
                )
            }
        }
        val rtvSyqk = helper.getView<TextView>(R.id.rtv_syqk)
        // The badge is made visible again on each bind because the empty-cls case below hides it
        // and the row may be reused.
        rtvSyqk.visibility = View.VISIBLE
        var ms = ""
        // The elvis operator binds tighter than ==, so a null kyzt counts as 0 and the row shows
        // the unavailable badge. Any other kyzt value moves on to the cls text.
        if (item.kyzt ?: 0 == 0) {
            ms = "水源不可用"
            rtvSyqk.setBackgroundColor(Color.parseColor("#ff6b6b"))
            rtvSyqk.setTextColor(Color.parseColor("#820000"))
        } else {
            rtvSyqk.setBackgroundColor(Color.parseColor("#a2f0cc"))
            rtvSyqk.setTextColor(Color.parseColor("#007640"))
            if (StringUtils.isEmpty("${item.cls}")) {
                rtvSyqk.visibility = View.GONE
            } else {
                // cls is compared as text. "0" gives the no-vehicle message, and any other value,
                // such as 3, gives "3车在使用" and marks the badge selected.
                when {
                    "${item.cls}" == "0" -> {
                        ms = "暂无车辆使用"
                        rtvSyqk.isSelected = false
                    }
                    else -> {
                        ms = "${item.cls}车在使用"
                        rtvSyqk.isSelected = true
                    }
                }
            }
        }
        // ms stays empty when the badge is hidden, so the old text is cleared as well.
        helper.setText(R.id.rtv_syqk, ms)

        val tagFlowLayout = helper.getView<TagFlowLayout>(R.id.tag_layout_car)
        // When there are no cars, both the flow layout and its title are hidden.
        if (!item.cldata.isNullOrEmpty()) {
            tagFlowLayout.visibility = View.VISIBLE
            val carTags = ArrayList<String>()
            helper.setGone(R.id.tv_flow_title, false)
            // Each cldata entry becomes one tag made of deptName and cphm joined by an underscore,
            // so deptName A and cphm B give "A_B".
            item.cldata!!.forEach {
                carTags.add("${it.deptName}_${it.cphm}")
            }
            // The inflater comes from AppManager.currentActivity(), not from the row's own
            // context. The same tag list is passed twice to WaterSourceTagAdapter.
            val mInflater = LayoutInflater.from(AppManager.currentActivity())

            val myTagAdapter = WaterSourceTagAdapter(mInflater, carTags, carTags)
            tagFlowLayout.adapter = myTagAdapter

        } else {
            tagFlowLayout.visibility = View.GONE
            helper.setGone(R.id.tv_flow_title, true)
        }
        /**
         * 整个item点击事件监听
         */
        helper.getView<ConstraintLayout>(R.id.container).setOnClickListener {
            // Tapping the row does nothing when id is null. Otherwise it opens the detail screen
            // with the fragment's zqId and this id.
            item.id?.run {
                WaterSourceDetailActivity.startActivity(fragment.requireActivity(), fragment.zqId, this)
            }
        }
        helper.getView<ImageView>(R.id.ivNav).setOnClickListener {
            // Navigation needs both coordinates. If either one is null, only a toast is shown.
            if (item.gisX == null || item.gisY == null) {
                EasyToast.DEFAULT.show("无有效经纬度数据")
            } else {
                val intent = Intent(context, MapActivity::class.java)
                // gisY is passed as the first argument and gisX as the second. The converted point
                // then supplies the latitude and longitude extras.
                val desLatLng = Converter.toGCJ02Point(item.gisY?.toDouble()?:0.0, item.gisX?.toDouble()?:0.0)
                intent.putExtra("latitude", desLatLng?.latitude)
                intent.putExtra("longitude", desLatLng?.longitude)
                intent.putExtra("sfdz", item.sydz)
                context.startActivity(intent)
                // The Tip carrying the address and the converted point is posted on the main
                // thread 300 ms after startActivity. It therefore goes out after the map screen
                // has been launched, not within the same click.
                Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        RxBus.post(Tip().also {
                            it.name = item.sydz
                            it.setPostion(desLatLng)
                        })
                    }
            }
        }
    }

}
