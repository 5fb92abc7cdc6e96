/*
 * Places markers and a circle on an AMap map, and maps a case-type code to an icon resource. Each
 * marker method builds MarkerOptions at a position and picks a drawable id, either from R.mipmap
 * or from the imported icon tables. It then adds the marker to the map and stores a payload in the
 * marker's object property, so code holding the Marker can read it back. The object keeps no state
 * of its own; every result lives in the AMap passed in.
 */
package com.vincent.abcl.library_map.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.vincent.abcl.library_core.entity.AroundBean
import com.vincent.abcl.library_core.entity.WaterInfoBean
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.endAddressIcon1
import com.vincent.abcl.library_map.data.endAddressIcon2
import com.vincent.abcl.library_map.data.endAddressIcon3
import com.vincent.abcl.library_map.data.mapLayerIcon

object MarkerUtils {

    /**
     * 给定经纬度添加Marker点图
     */
    @SuppressLint("ResourceType")
    fun addAroundMarker(
        mActivity: Activity, aMap: AMap,
        gis_x: Double, gis_y: Double,
        type: Int,
        bean: AroundBean
    ): Marker {
        // Every branch below assigns identification, so the -1 never reaches decodeResource.
        var identification = -1

        // LatLng takes latitude first, so gis_y is the latitude and gis_x the longitude.
        val latLng = LatLng(gis_y, gis_x)
        val markerOptions: MarkerOptions = MarkerOptions().position(latLng).title("address")
        val res: Resources = mActivity.resources
        val len: Int

        // For type 8 the icon depends on kyzt. When kyzt is "1" and cls is non-empty and not "0",
        // the _zy icons are used; when kyzt is "1" otherwise, the plain icons. When kyzt is "0",
        // the _lx icons are used, and any other kyzt falls back to the plain ones. Within each
        // group, szxs "12" picks dxxhs, "20" picks snxhs, and anything else picks dsxhs.
        if (type == 8) {
            // Example: kyzt "1", cls "3", szxs "20" gives R.mipmap.snxhs_zy, while cls "0" with
            // the same values gives R.mipmap.snxhs.
            if (bean.kyzt == "1" && !bean.cls.isNullOrEmpty() && bean.cls != "0") {
                identification = when (bean.szxs) {
                    "12" -> {
                        R.mipmap.dxxhs_zy
                    }
                    "20" -> {
                        R.mipmap.snxhs_zy
                    }
                    else -> {
                        R.mipmap.dsxhs_zy
                    }
                }
            } else if (bean.kyzt == "1") {
                identification = when (bean.szxs) {
                    "12" -> {
                        R.mipmap.dxxhs
                    }
                    "20" -> {
                        R.mipmap.snxhs
                    }
                    else -> {
                        R.mipmap.dsxhs
                    }
                }
            }else if (bean.kyzt == "0") {
                identification = when (bean.szxs) {
                    "12" -> {
                        R.mipmap.dxxhs_lx
                    }
                    "20" -> {
                        R.mipmap.snxhs_lx
                    }
                    else -> {
                        R.mipmap.dsxhs_lx
                    }
                }
            }else {
                identification = when (bean.szxs) {
                    "12" -> {
                        R.mipmap.dxxhs
                    }
                    "20" -> {
                        R.mipmap.snxhs
                    }
                    else -> {
                        R.mipmap.dsxhs
                    }
                }
            }
        } else {
            // Every type other than 8 takes its icon from mapLayerIcon using type as the index.
            identification = mapLayerIcon[type]
        }
        len = identification
        // The resource is decoded to a Bitmap and wrapped as a descriptor, and draggable(false)
        // keeps the user from moving the marker.
        val overlay = aMap.addMarker(
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(res, len))
            ).period(1).draggable(false)
        )
        // The bean rides on the marker, so whoever holds the Marker can tell which item it stands
        // for.
        overlay.`object` = bean

        // Asks the map to redraw so the new marker shows at once.
        aMap.runOnDrawFrame()
        return overlay
    }

    /**
     * 给定经纬度添加Marker点图
     */
    @SuppressLint("ResourceType")
    fun addWaterInfoMarker(
        mActivity: Activity, aMap: AMap,
        gis_x: Double, gis_y: Double,
        type: Int,
        bean: WaterInfoBean
    ): Marker {
        val latLng = LatLng(gis_y, gis_x)
        val markerOptions: MarkerOptions = MarkerOptions().position(latLng).title("address")
        val res: Resources = mActivity.resources
        // Unlike addAroundMarker, type 8 gets no special case here; the icon always comes from
        // mapLayerIcon.
        val len = mapLayerIcon[type]

        val overlay = aMap.addMarker(
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(res, len))
            ).period(1).draggable(false)
        )
        overlay.`object` = bean

        aMap.runOnDrawFrame()
        return overlay
    }

//圆半径
    fun AddCircle(aMap: AMap, latLng: LatLng?, radius: String?): Circle {
        val ciOptions = CircleOptions().center(latLng)
        // radius must be non-null and parse as a Double, or this call throws before the circle is
        // added. The fill uses alpha 76 of 255, about 30% opaque, and the stroke is the same red
        // at full opacity.
        val circle = aMap.addCircle(
            ciOptions.radius(radius!!.toDouble())
                .fillColor(Color.argb(76, 255, 83, 83))
                .strokeColor(Color.argb(255, 255, 83, 83))
                .strokeWidth(5F)
        )
        return circle
    }

    /**
     * 添加影像坐标点
     */
    fun endAddress(mActivity: Activity?, aMap: AMap, latLng: LatLng?, flag: String): Marker {
        // Only the first character of flag is used, and it must be a digit. For example, flag
        // "2..." picks index 2 in all three icon tables.
        val len = flag.substring(0, 1).toInt()
        // Giving three descriptors to icons with period(1) makes the marker cycle through them as
        // animation frames.
        val markerOptions: MarkerOptions =
            MarkerOptions().position(latLng).title("address").icons(
                arrayListOf(
                    BitmapDescriptorFactory.fromResource(
                        endAddressIcon1[len]
                    ),
                    BitmapDescriptorFactory.fromResource(
                        endAddressIcon2[len]
                    ),
                    BitmapDescriptorFactory.fromResource(
                        endAddressIcon3[len]
                    )
                )
            ).period(1).draggable(false)
        val overlay = aMap.addMarker(markerOptions)
        // The string payload "end" sets this marker apart from those carrying beans, and setToTop
        // draws it above the others.
        overlay.`object` = "end"
        overlay.setToTop()

        return overlay
    }

    /**
     * Codes "10000" to "60000" map to entries 0 to 5 of endAddressIcon1, so "30000" gives
     * endAddressIcon1[2]. Any other code gives R.drawable.ic_address.
     */
    fun getMapMarkerByAjlx(ajlx: String,isBigMarker:Boolean = false): Int {
        return if (isBigMarker) {
            when (ajlx) {
                "10000" -> endAddressIcon1[0]
                "20000" -> endAddressIcon1[1]
                "30000" -> endAddressIcon1[2]
                "40000" -> endAddressIcon1[3]
                "50000" -> endAddressIcon1[4]
                "60000" -> endAddressIcon1[5]
                else -> R.drawable.ic_address
            }
        }else{
            when (ajlx) {
                "10000" -> endAddressIcon1[0]
                "20000" -> endAddressIcon1[1]
                "30000" -> endAddressIcon1[2]
                "40000" -> endAddressIcon1[3]
                "50000" -> endAddressIcon1[4]
                "60000" -> endAddressIcon1[5]
                else -> R.drawable.ic_address
            }
        }
    }
}
