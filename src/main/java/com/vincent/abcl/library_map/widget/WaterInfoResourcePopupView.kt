/*
 * A centred popup that lists WaterInfoBean entries under a fixed title, one row each. A row shows
 * the name and the floored distance joined to the address. Its navigate button opens MapActivity
 * at that entry's coordinates and closes the popup. Tapping the row itself writes its position
 * into the bean, reports that position through callback and closes the popup. The popup's height
 * is capped at 85% of the screen.
 */
package com.vincent.abcl.library_map.widget

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.AroundBean
import com.vincent.abcl.library_core.entity.WaterInfoBean
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.mapLayerName
import com.vincent.abcl.library_map.ui.MapActivity

import kotlin.math.floor

class WaterInfoResourcePopupView(context: Context, private val data: List<WaterInfoBean>) :
    CenterPopupView(context) {
    /**
     * Receives the adapter position of the tapped row. It is optional, and when it is null a row
     * tap only records the position and dismisses.
     */
    var callback: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_list
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val mTvTitle = findViewById<TextView>(R.id.tv_title)
        mTvTitle.text = "资源列表"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
        }
        recyclerView.adapter =
            object :
                BaseQuickAdapter<WaterInfoBean, BaseViewHolder>(R.layout.item_around_layout, data.toMutableList()) {
                override fun convert(helper: BaseViewHolder, item: WaterInfoBean) {
                    // The type label is hidden. For lineDistance 123.7, floor gives 123.0 and the
                    // address reads "123.0m|" followed by sydz.
                    helper.setVisible(R.id.tv_type, false)
                        .setText(R.id.tv_name, item.symc)
                        .setText(
                            R.id.tv_address,
                            "${floor(item.lineDistance).toString()}m|${item.sydz}"
                        )
                    helper.itemView.findViewById<TextView>(R.id.tv_nav)
                        .setOnClickListener {
                            // MapActivity gets the raw coordinates and the address under the keys
                            // gis_x, gis_y and addr.
                            val intent = Intent(context, MapActivity::class.java)
                            intent.run {
                                putExtra("gis_x", item.gisX)
                                putExtra("gis_y", item.gisY)
                                putExtra("addr", item.sydz)
                            }
                            context.startActivity(intent)
                            dismiss()
                        }
                    helper.itemView.setOnClickListener {
                        EasyLog.DEFAULT.e("地图显示marker")
                        // The position is stored on the bean before the callback, so the callback
                        // can match it to its data.
                        item.position = helper.adapterPosition
                        callback?.run {
                            invoke(helper.adapterPosition)
                        }
                        dismiss()

                    }
                }
            }
    }

    /**
     * Builds an HTML title with the item name, then the layer name looked up by item.type, in blue
     * inside 【】 brackets.
     */
    private fun getTitle(item: AroundBean): Spanned {
        val tag = mapLayerName[item.type]
        return Html.fromHtml(
            String.format(
                "%1s&nbsp;【<font color=\"#2494f2\" >%2s&nbsp;</font>】",
                item.name,
                tag
            )
        )
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000px-tall screen allows at most 1700px.
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }
}
