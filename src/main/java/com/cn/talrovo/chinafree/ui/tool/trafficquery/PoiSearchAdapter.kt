/*
 * Shows map search results (PoiItem) in an Android list, one row per item, with the area name and
 * title joined on one line and the snippet on the next. Each call reads data at the given
 * position, so the rows follow whatever the list holds at that moment.
 */
package com.cn.talrovo.chinafree.ui.tool.trafficquery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.amap.api.services.core.PoiItem
import com.cn.talrovo.chinafree.R

import java.util.ArrayList

class PoiSearchAdapter(var data: ArrayList<PoiItem> , var context: Context):BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is, and only its two texts are rewritten.
        val  view : View = if (convertView != null){
            convertView
        }else{
            View.inflate(context, R.layout.item_poi_address,null)
        }
        view.findViewById<TextView>(R.id.tv_name).text = data[position].adName + "   " + data[position].title
        view.findViewById<TextView>(R.id.tv_address).text = data[position].snippet
        return view
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }
}
