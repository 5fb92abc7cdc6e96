package com.vincent.abcl.library_map.ui

import android.content.Intent
import android.graphics.Rect
import android.view.View

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.navi.model.AMapNaviPath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_map.R

import kotlinx.android.synthetic.main.activity_map.*

/** Zooms the map in one level. */
internal val MapActivity.zoomInClick: View.OnClickListener
    get() = View.OnClickListener { map_view.map.animateCamera(CameraUpdateFactory.zoomIn()) }

/** Zooms the map out one level. */
internal val MapActivity.zoomOutClick: View.OnClickListener
    get() = View.OnClickListener { map_view.map.animateCamera(CameraUpdateFactory.zoomOut()) }

/** Route cards after the first stand 10 px from the one before. */
internal val MapActivity.routeCardMargin: (Rect, Int) -> Unit
    get() = { outRect, position -> outRect.left = if (position > 0) 10 else 0 }

/** Starts navigating the chosen route. */
internal fun startNavigationClick(activity: MapActivity) = View.OnClickListener {
    activity.startActivity(Intent(activity, NavigationActivity::class.java))
}

/** Shows or hides the route preferences. */
internal fun togglePreferencesClick(activity: MapActivity) = View.OnClickListener {
    activity.layout_preferences.visibility = if (activity.layout_preferences.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/** The candidate routes: time and length of each; the chosen card is selected. */
internal fun createAdapter(activity: MapActivity) =
    object : BaseQuickAdapter<AMapNaviPath, BaseViewHolder>(R.layout.item_map_way) {
        override fun convert(holder: BaseViewHolder, item: AMapNaviPath) {
            holder.setText(R.id.tv_way_name, "方案${holder.adapterPosition + 1}")
                .setText(R.id.tv_way_time, activity.getTime(item.allTime))
                .setText(R.id.tv_way_length, activity.getLength(item.allLength))
            holder.itemView.isSelected = holder.adapterPosition == activity.lastPosition
        }
    }
