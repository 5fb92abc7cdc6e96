/*
 * Mutable fields hold a marker's position and display settings, and show turns them into an AMap
 * marker. The fields are read only when show builds a fresh MarkerOptions, adds it to the map and
 * returns the marker.
 */
package com.vincent.abcl.library_map.data

import android.graphics.BitmapFactory
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.vincent.abcl.librarybase.utils.AppManager

class MarkerOpt(var lat:Double, var lng:Double) {
    /**
     * When non-null, this needs two non-null entries, horizontal then vertical, or show throws.
     */
    var anchor: Array<Float?>? = null
    var draggable = false
    /**
     * Zero or below keeps AMap's default icon.
     */
    var drawableRes = 0
    var title: String = ""
    var snippet: String = ""
    var visible = true
    var alpha = 1f
    var flat = true

    fun show(aMap: AMap): Marker {
        val markerOption = MarkerOptions()
        markerOption.position(LatLng(lat, lng))
        markerOption.title(title)
        markerOption.snippet(snippet)
        markerOption.draggable(draggable)
        markerOption.visible(visible)
        if (anchor != null) {
            markerOption.anchor(anchor?.get(0)!!, anchor?.get(1)!!)
        }
        markerOption.alpha(alpha)
        if (drawableRes > 0) {
            // Decodes the bitmap through the resources of AppManager.currentActivity()'s
            // application.
            markerOption.icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        AppManager.currentActivity().getApplication().getResources(),
                        drawableRes
                    )
                )
            )
        }
        markerOption.setFlat(flat)
        return aMap.addMarker(markerOption)
    }
}
