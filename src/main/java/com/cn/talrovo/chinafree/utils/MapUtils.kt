/*
 * Turns location data into AMap overlays: it picks marker icons for location types and states,
 * renders a point layout view into a bitmap for labelled markers, and parses "biaohui" entities
 * into markers, polylines, circles and polygons. Each entity's coordinate string and JSON style go
 * to addBiaohuiOnMap, which branches on the numeric bhdxlxdm code and then on bhlx. It calls
 * getPointLatLng or addBiaohuiPolygon to parse coordinates and appends every overlay it creates to
 * a list the caller passes in. It also writes the entity's lat/lng, and for lines and polygons its
 * mapElementId, back onto the entity. Methods that inflate layouts or decode resources go through
 * AppManager.currentActivity(), so they need a current activity.
 */
package com.cn.talrovo.chinafree.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.utils.AppManager

import org.json.JSONObject

object MapUtils {
    /**
     * Builds marker options at latLng, whose null value is passed on unchanged, with an icon
     * decoded from the resource that getIconId picks for the same arguments; no title, anchor or
     * object is set here.
     */
    fun createMapMarkerOption(
        latLng: LatLng?,
        type: LocationType,
        kyzt: Int,
        cls: String = "",
        fzxs: String = "",
        sylx: String = ""
    ): MarkerOptions {
        val options = MarkerOptions()
        options.position(latLng)

        options.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    AppManager.currentActivity().resources,
                    getIconId(type, kyzt, cls, fzxs, sylx)
                )
            )
        )

        return options
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural wrap size; layout must follow
     * measure so the drawing cache has non-zero bounds, and the cache is read only after both
     * steps, so text and icon must already be set on the view.
     */
    fun viewToBitmap(view: View): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0,0,view.measuredWidth,view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }

    /**
     *
     *  @param cls 非空且不为"0"时使用 _zy 图标
     *  @param sylx 为"XHS"时按 fzxs（"20"、"12"、其他）选择图标
     *
     */
    fun getIconId(iconType: LocationType, kyzt: Int = 0, cls: String = "", fzxs: String = "",sylx:String="") = run {
        // Returned unchanged for any type other than the three handled below, and for non-XHS
        // water points whose kyzt is neither 0 nor 2.
        var iconId = R.drawable.icon_sy_zb2
        when(iconType) {
            LocationType.ICON_DISASTER -> {
                // Disaster icons are delegated to CommonUtils.getIconByAjlx with the type's flag;
                // kyzt, cls, fzxs and sylx are ignored on this path.
                iconId = CommonUtils.getIconByAjlx(iconType.flag,true)
            }
            LocationType.ICON_AROUND_WATER -> {
                if (sylx == "XHS"){
                    // For XHS, kyzt 0 selects the _lx set before cls is looked at, so cls only
                    // matters when kyzt is non-zero.
                    if(kyzt == 0){
                        iconId = when(fzxs) {
                            "20" -> R.mipmap.snxhs_lx
                            "12" -> R.mipmap.dxxhs_lx
                            else -> R.mipmap.dsxhs_lx
                        }
                    }else{
                        // Example: sylx "XHS", kyzt 1, cls "3", fzxs "12" gives dxxhs_zy; the same
                        // call with cls "0" or "" gives dxxhs.
                        iconId = when {
                            cls.isNotEmpty() && cls != "0" -> {
                                when(fzxs) {
                                    "20" -> R.mipmap.snxhs_zy
                                    "12" -> R.mipmap.dxxhs_zy
                                    else -> R.mipmap.dsxhs_zy
                                }
                            }
                            else -> {
                                when(fzxs) {
                                    "20" -> {
                                        R.mipmap.snxhs
                                    }
                                    "12" -> {
                                        R.mipmap.dxxhs
                                    }
                                    else -> {
                                        R.mipmap.dsxhs
                                    }
                                }
                            }
                        }
                    }

                }else{
                    // Non-XHS water points: kyzt 0 gives the _bky icon, 2 the _zy icon, and any
                    // other value keeps the default.
                    if (kyzt == 0) iconId = R.drawable.icon_sy_zb2_bky
                    else if (kyzt == 2) iconId = R.drawable.icon_sy_zb2_zy
                }
            }
            LocationType.ICON_CAR-> {
                iconId = R.drawable.icon_free_car
            }
            else -> {}
        }
        iconId
    }

    fun getGpsStatus(location: AMapLocation): String {
        // Any status other than bad or good falls to the unknown label, so new status constants
        // need a branch added here.
        return when (location.gpsAccuracyStatus) {
            AMapLocation.GPS_ACCURACY_BAD -> {
                "信号差"
            }
            AMapLocation.GPS_ACCURACY_GOOD -> {
                "信号强"
            }
            else -> {
                "状态未知"
            }
        }
    }

    /**
     * The four mutable lists are outputs that collect every overlay added, so the caller can later
     * remove or hide them; each drawn entity is also changed in place.
     */
    fun addBiaohuiOnMap(list: List<BiaohuiEntity>, aMap:AMap,
                        biaohuiMarkers: MutableList<Marker>,
                        biaohuiPolygon:MutableList<Polygon>,
                        biaohuiCircle:MutableList<Circle>,
                        biaohuiPolyline:MutableList<Polyline>
    ) {
        // Entities are handled one at a time; return@forEach only skips the current entity and the
        // loop goes on with the next.
        list?.forEach {
            val bhdxlxdm = it.bhdxlxdm
            // An entity is skipped without drawing when it has no type code, no coordinate string,
            // or no style string in bhys.
            if(bhdxlxdm.isNullOrEmpty() || StringUtils.isEmpty(it.bhzbs) || it.bhys !is String){
                return@forEach
            }

            // A style that Gson cannot parse is caught and turns into null, so the entity is
            // skipped rather than aborting the loop.
            var config: BiaohuiConfigEntity? =  try{
                Gson().fromJson(it.bhys, BiaohuiConfigEntity::class.java)
            }catch (e:Exception){null}

            if (config == null) {
                return@forEach
            }

            // The code must be numeric: toInt throws on other text, and nothing in this method
            // catches it, so the remaining entities are not drawn.
            val bhz = bhdxlxdm.toInt()

            val bhzbs = it.bhzbs!!
            // Branches are tested top to bottom and the first match wins, so the wide point-marker
            // condition takes precedence over the range and bhlx branches below.
            when{

                (bhz == Constant.BH_BHDXLXDM_CAR.toInt() || bhz == Constant.BH_BHDXLXDM_PERSON.toInt() || bhz == Constant.BH_BHDXLXDM_TRAFFIC_CONTROL.toInt() || bhz  == 100501 || bhz  == 200100 || bhz  == 200200 || bhz  == 200300 ||(bhz  in 100101..100133) || bhz < 100100) -> {//marker
                    val view = View.inflate(AppManager.currentActivity(),R.layout.layout_point,null)
                    val text_ponit = view.findViewById<TextView>(R.id.text_ponit)
                    val icon_ponit = view.findViewById<ImageView>(R.id.icon_ponit)
                    // Code 100501 shows only the name text, with no icon.
                    if(bhz  == 100501){
                        icon_ponit.visibility = View.GONE
                    }else{
                        icon_ponit.visibility = View.VISIBLE
                        // The icon resource is looked up by the name in config.imgNo.
                        icon_ponit.setImageResource(FileUtils.getImgResourceForName(AppManager.currentActivity(),config.imgNo))
                    }
                    text_ponit.text = it.mc

                    val bitmap = viewToBitmap(view)

                    val latLng = getPointLatLng(it)
                    // When the coordinates do not split into exactly two values, no marker is
                    // added and lat/lng stay as they were.
                    if (latLng != null) {
                        val markerOptions =  MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .position(latLng)
                        val marker =aMap.addMarker(
                            markerOptions.title("organization" + bhdxlxdm).draggable(true)
                        )
                        // The entity is stored on the marker so click or drag handlers can get the
                        // source entity back.
                        marker.`object` = it
                        biaohuiMarkers.add(marker)
                        it.lat = latLng.latitude
                        it.lng = latLng.longitude
                    }
                }
                (bhz in 100134..100139) -> {

                    // Brackets are removed from both ends: "[[a,b],[c,d]]" becomes "a,b],[c,d",
                    // which the split on "],[" turns into "a,b" and "c,d".
                    var bhzbsR = ""
                    if(bhzbs.startsWith("[[")){
                        bhzbsR = bhzbs.substring(2, bhzbs.length - 2)
                    }else if (bhzbs.startsWith("[")){
                        bhzbsR = bhzbs.substring(1, bhzbs.length - 1)
                    }

                    var arr_bhzbs = bhzbsR.split("],[")
                    if(!arr_bhzbs.isNullOrEmpty()){
                        var options = ArrayList<LatLng>()
                        arr_bhzbs.forEach{
                            var xy = it.split(",")
                            // Values are stored longitude first, as in the sample in
                            // getPointLatLng, and the second value is passed first.
                            val latLng = Converter.toGCJ02Point_latlon(StringUtils.getStringNoKuohao(xy[1]).toDouble(),StringUtils.getStringNoKuohao(xy[0]).toDouble())
                            options.add(latLng)
                        }
                        val polyline = aMap.addPolyline(
                            PolylineOptions()
                                .addAll(options)
                                .width(config.lineWidth!!.toFloat())
                                .setDottedLine(!config.isSolid)//虚线true 实线false
                                .color(Color.parseColor(config.lineColor))
                        )
                        biaohuiPolyline.add(polyline)
                        // The overlay id links the entity to its polyline so it can be found on
                        // the map later.
                        it.mapElementId = polyline.id

                        // An entity's position is taken as the first vertex of the line.
                        it.lat = options[0].latitude
                        it.lng = options[0].longitude
                    }

                }

                (bhz == 100140) -> {
                    // Circle data holds three numbers; after all brackets are removed,
                    // "[[106.8,27.1,500]]" becomes "106.8,27.1,500", giving a centre from 27.1 and
                    // 106.8 and a radius of 500.
                    var bhzbsR = ""
                    if(bhzbs.startsWith("[[")){
                        bhzbsR = bhzbs.substring(2, bhzbs.length - 2)
                    }else if (bhzbs.startsWith("[")){
                        bhzbsR = bhzbs.substring(1, bhzbs.length - 1)
                    }
                    bhzbsR = bhzbsR.replace("[","")
                    bhzbsR = bhzbsR.replace("]","")
                    val xy = bhzbsR.split(",")
                    // Fewer than three numbers skips the entity with no circle drawn.
                    if(xy.size<3) return@forEach
                    val latLng = Converter.toGCJ02Point_latlon(StringUtils.getStringNoKuohao(xy[1]).toDouble(),StringUtils.getStringNoKuohao(xy[0]).toDouble())

                    val options = CircleOptions()
                        .center(latLng)
                        .radius(xy[2].toDouble())
                        .fillColor(Color.parseColor(config.fillColor))
                        .strokeColor(Color.parseColor(config.lineColor))

                    val circle = aMap.addCircle(options.strokeWidth(config.lineWidth!!.toFloat()))
                    biaohuiCircle.add(circle)
                    it.lat = latLng.latitude
                    it.lng = latLng.longitude

                }

                (bhz == 100141 || bhz == 100142) -> {// 多边形
                    // Two characters are cut from each end, and the flat comma list that remains
                    // is paired into vertices by addBiaohuiPolygon.
                    var newbhzbs = bhzbs.substring(2,bhzbs.length-2)
                    val latLng = addBiaohuiPolygon(newbhzbs,aMap,config,biaohuiPolygon,it)
                    it.lat = latLng?.latitude
                    it.lng = latLng?.longitude
                }


                (bhz == Constant.BH_BHDXLXDM_POLYGON_ARROW.toInt()) -> {
                    // Arrow polygons are wrapped in a single bracket level, so only one character
                    // is cut from each end.
                    var newbhzbs = bhzbs.substring(1,bhzbs.length-1)
                    val latLng = addBiaohuiPolygon(newbhzbs,aMap,config,biaohuiPolygon,it)
                    it.lat = latLng?.latitude
                    it.lng = latLng?.longitude
                }
                (bhz == 100144) -> {// 多个多边形以"|"分隔


                    // One character is cut from the front and two from the end, and each non-empty
                    // piece between "|" becomes its own polygon.
                    val arr_bhzbs = bhzbs.substring(1,bhzbs.length-2).split("|")
                    var latLng: LatLng? = null
                    if(!arr_bhzbs.isNullOrEmpty()){

                        for (bhb in arr_bhzbs){
                            if(bhb.isEmpty()) continue
                            // Each call overwrites the entity's mapElementId, so after the loop
                            // the entity holds the id and first vertex of the last polygon drawn.
                            latLng = addBiaohuiPolygon(bhb,aMap,config,biaohuiPolygon,it)
                        }

                    }
                    it.lat = latLng?.latitude
                    it.lng = latLng?.longitude
                }

                (bhz == Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW.toInt()) -> {
                    var bhzbsR = ""
                    if(bhzbs.startsWith("[[")){
                        bhzbsR = bhzbs.substring(2, bhzbs.length - 2)
                    }else if (bhzbs.startsWith("[")){
                        bhzbsR = bhzbs.substring(1, bhzbs.length - 1)
                    }

                    // Colour and width start from the Gson config and may be replaced by values
                    // read directly from the bhys JSON below.
                    var lineColor:String? = config.lineColor
                    var lineWidth:String? = config.lineWidth


                    val bhys = it.bhys

                    if (!bhys.isNullOrEmpty()) {
                        try {
                            // The same bhys text is read again with org.json to get the snake_case
                            // keys; a parse failure is printed and the config values are kept.
                            val jsonObject: JSONObject = JSONObject(bhys)
                            // A missing "line_color" falls back to the configured colour.
                            lineColor = jsonObject.optString("line_color",config.lineColor)
                            // A missing line_width falls back to config.lineWidth, which the !! at
                            // the width call then requires to be non-null.
                            lineWidth = jsonObject.optString("line_width",config.lineWidth)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                    val arr_bhzbs = bhzbsR.split("],[")
                    if(!arr_bhzbs.isNullOrEmpty()){
                        val options = ArrayList<LatLng>()
                        arr_bhzbs.forEach{
                            val xy = it.split(",")
                            val latLng = Converter.toGCJ02Point_latlon(StringUtils.getStringNoKuohao(xy[1]).toDouble(),StringUtils.getStringNoKuohao(xy[0]).toDouble())
                            options.add(latLng)
                        }
                        val polyline = aMap.addPolyline(
                            PolylineOptions()
                                .addAll(options)
                                .width(lineWidth!!.toFloat())
                                .setDottedLine(!config.isSolid)//虚线true 实线false
                                .color(Color.parseColor(lineColor))
                        )
                        biaohuiPolyline.add(polyline)

                        it.lat = options[0].latitude
                        it.lng = options[0].longitude
                        it.mapElementId = polyline.id
                    }
                }

                else -> {
                    // Codes not matched above fall back to the bhlx shape name; a null bhlx skips
                    // the entity, and an unrecognised name draws nothing.
                    when(it.bhlx ?: return@forEach){
                        "marker" -> {
                            val view = View.inflate(AppManager.currentActivity(),R.layout.layout_point,null)
                            val text_ponit = view.findViewById<TextView>(R.id.text_ponit)
                            val icon_ponit = view.findViewById<ImageView>(R.id.icon_ponit)
                            if(bhz  == 100501){
                                icon_ponit.visibility = View.GONE
                            }else{
                                icon_ponit.visibility = View.VISIBLE
                                icon_ponit.setImageResource(FileUtils.getImgResourceForName(AppManager.currentActivity(),config.imgNo))
                            }
                            text_ponit.text = it.mc

                            // Unlike the coded marker branch, a blank name hides the label so only
                            // the icon is rendered.
                            if(it.mc.isNullOrBlank()){
                                text_ponit.visibility = View.GONE
                            }

                            val bitmap = viewToBitmap(view)

                            val latLng = getPointLatLng(it)
                            if (latLng != null) {
                                val markerOptions =  MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .position(latLng)
                                val marker =aMap.addMarker(
                                    markerOptions.title("organization" + bhdxlxdm).draggable(true)
                                )
                                marker.`object` = it
                                biaohuiMarkers.add(marker)
                                it.lat = latLng.latitude
                                it.lng = latLng.longitude
                            }
                        }
                        "line" -> {
                            //线
                            var bhzbsR = ""
                            // Same bracket stripping and "],[" splitting as the coded polyline
                            // branch.
                            if(bhzbs.startsWith("[[")){
                                bhzbsR = bhzbs.substring(2, bhzbs.length - 2)
                            }else if (bhzbs.startsWith("[")){
                                bhzbsR = bhzbs.substring(1, bhzbs.length - 1)
                            }
                            val arr_bhzbs = bhzbsR.split("],[")
                            if(!arr_bhzbs.isNullOrEmpty()){
                                val options = ArrayList<LatLng>()
                                arr_bhzbs.forEach{
                                    val xy = it.split(",")
                                    val latLng = Converter.toGCJ02Point_latlon(StringUtils.getStringNoKuohao(xy[1]).toDouble(),StringUtils.getStringNoKuohao(xy[0]).toDouble())
                                    options.add(latLng)
                                }

                                val polyline = aMap.addPolyline(
                                    PolylineOptions()
                                        .addAll(options)
                                        .width(config.lineWidth!!.toFloat())
                                        .setDottedLine(!config.isSolid)//虚线true 实线false
                                        .color(Color.parseColor(config.lineColor))
                                )
                                biaohuiPolyline.add(polyline)

                                it.lat = options[0].latitude
                                it.lng = options[0].longitude
                                // The id is set after the first vertex is recorded; both come from
                                // the same polyline.
                                it.mapElementId = polyline.id
                            }

                        }
                        "arrow" -> {
                            // Arrows are drawn as polylines, with colour and width overridable
                            // from the bhys JSON as in the broken-line arrow branch.
                            var bhzbsR = ""
                            if(bhzbs.startsWith("[[")){
                                bhzbsR = bhzbs.substring(2, bhzbs.length - 2)
                            }else if (bhzbs.startsWith("[")){
                                bhzbsR = bhzbs.substring(1, bhzbs.length - 1)
                            }
                            val arr_bhzbs = bhzbsR.split("],[")
                            if(!arr_bhzbs.isNullOrEmpty()){
                                val options = ArrayList<LatLng>()
                                arr_bhzbs.forEach{
                                    val xy = it.split(",")
                                    val latLng = Converter.toGCJ02Point_latlon(StringUtils.getStringNoKuohao(xy[1]).toDouble(),StringUtils.getStringNoKuohao(xy[0]).toDouble())
                                    options.add(latLng)
                                }

                                var lineColor:String? = config.lineColor
                                var lineWidth:String? = config.lineWidth


                                val bhys = it.bhys

                                // A bhys that fails to parse is printed and ignored, keeping the
                                // config colour and width.
                                if (!bhys.isNullOrEmpty()) {
                                    try {
                                        val jsonObject: JSONObject = JSONObject(bhys)
                                        lineColor = jsonObject.optString("line_color",config.lineColor)
                                        lineWidth = jsonObject.optString("line_width",config.lineWidth)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }


                                val polyline = aMap.addPolyline(
                                    PolylineOptions()
                                        .addAll(options)
                                        .width(lineWidth!!.toFloat())
                                        .setDottedLine(!config.isSolid)//虚线true 实线false
                                        .color(Color.parseColor(lineColor))
                                )
                                biaohuiPolyline.add(polyline)

                                it.lat = options[0].latitude
                                it.lng = options[0].longitude
                                it.mapElementId = polyline.id
                            }

                        }
                        "polygonArrow" -> {
                            // Same single-bracket stripping as the coded arrow polygon branch.
                            val newbhzbs = bhzbs.substring(1, bhzbs.length - 1)
                            val latLng = addBiaohuiPolygon(newbhzbs,aMap,config,biaohuiPolygon,it)

                            it.lat = latLng?.latitude
                            it.lng = latLng?.longitude
                        }
                        "circle", "rectangle", "polygon" -> {
                            //边框 多边形
                            val newbhzbs = bhzbs.substring(2, bhzbs.length - 2)
                            val latLng = addBiaohuiPolygon(newbhzbs,aMap,config,biaohuiPolygon,it)

                            it.lat = latLng?.latitude
                            it.lng = latLng?.longitude
                        }
                    }//when end
                }
           }//when end

        }//forEach end
    }

    /**
     * Turns a flat "lon,lat,lon,lat,..." string into one polygon, adds it to the map and to
     * biaohuiPolygon, and returns its first vertex.
     */
    private fun addBiaohuiPolygon(data: String?,
                                  aMap: AMap,
                                  config: BiaohuiConfigEntity,
                                  biaohuiPolygon: MutableList<Polygon>,
                                  biaohuiEntity: BiaohuiEntity? = null
    ): LatLng? {
        val arr_bhzbs = data!!.split(",")

        if (!arr_bhzbs.isNullOrEmpty()) {
            val options = ArrayList<LatLng>()
            for (i in arr_bhzbs.indices) {
                // Each odd index closes a pair: token i is passed first and token i-1 second, so
                // the two-pair example above yields two vertices at i = 1 and i = 3, and an
                // unpaired trailing token is ignored.
                if (i % 2 == 1) {
                    options.add(
                        Converter.toGCJ02Point_latlon(
                            StringUtils.getStringNoKuohao(arr_bhzbs[i]).toDouble(),
                            StringUtils.getStringNoKuohao(arr_bhzbs[i - 1]).toDouble()
                        )
                    )
                }
            }

            // Fill starts from the config's line colour, not its fill colour.
            var fillColor: String = config.lineColor ?: ""
            var lineColor: String = config.lineColor ?: ""
            var lineWidth:String? = config.lineWidth

            if(biaohuiEntity != null){
                val bhys = biaohuiEntity!!.bhys
                if (!bhys.isNullOrEmpty()) {
                    try {
                        val jsonObject: JSONObject = JSONObject(bhys)
                        // optString without a fallback returns an empty string for a missing key,
                        // which the defaults below then replace.
                        fillColor = jsonObject.optString("fill_color")
                        lineColor = jsonObject.optString("line_color")
                        lineWidth = jsonObject.optString("line_width",config.lineWidth)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


            // 颜色为空时使用默认填充色
            if(fillColor.isEmpty()){
                // Fill is defaulted before the line colour is copied from it, so when both are
                // empty the stroke also uses this default.
                fillColor = "#FF998DFF"
            }
            if(lineColor.isEmpty()) lineColor = fillColor


            val polygon: Polygon = aMap.addPolygon(
                PolygonOptions()
                    .addAll(options)
                    .strokeWidth(lineWidth!!.toFloat())
                    .strokeColor(Color.parseColor(lineColor))
                    .fillColor(Color.parseColor(fillColor))
            )

            biaohuiPolygon.add(polygon)
            if(biaohuiEntity != null) {
                biaohuiEntity!!.mapElementId = polygon.id
            }

            // The first vertex serves as the entity's reference position for the caller.
            return options[0]
        }
        return null
    }

    private fun getPointLatLng(it: BiaohuiEntity): LatLng? {
        //bhzbs:数据:  "bhzbs": "[106.826050,27.180680]",
        val bhzbs = it.bhzbs!!
        // Accepts "[[lon,lat]]", "[lon,lat]" or a bare "lon,lat"; the string is used as is when it
        // has no leading bracket.
        var bhzbsR = bhzbs
        if(bhzbs.startsWith("[[")){
            bhzbsR = bhzbs.substring(2, bhzbs.length - 2)
        }else if (bhzbs.startsWith("[")){
            bhzbsR = bhzbs.substring(1, bhzbs.length - 1)
        }

        val arr_bhzbs = bhzbsR.split(",")
        // Exactly two comma-separated values are required; for the sample above,
        // "106.826050,27.180680" gives 27.180680 passed first and 106.826050 second, and any other
        // count returns null.
        if (arr_bhzbs.size == 2) {
            if(StringUtils.isEmpty(arr_bhzbs[1]) || StringUtils.isEmpty(arr_bhzbs[0])){
                return null
            }
            return Converter.toGCJ02Point_latlon(StringUtils.getStringNoKuohao(arr_bhzbs[1]).toDouble(),StringUtils.getStringNoKuohao(arr_bhzbs[0]).toDouble())
        }

        return null
    }

    /**
     * Adds one labelled, non-draggable marker at latLng: with a vehicle it shows cljc and cphm,
     * and with null it shows the fixed disaster-point label.
     */
    fun addTextMarker(iconType: LocationType, it: CarMonitoring?, latLng: LatLng, aMap:AMap,listMarkers:MutableList<Marker>) {

        val view = View.inflate(AppManager.currentActivity(),R.layout.layout_point,null)
        val text_ponit = view.findViewById<TextView>(R.id.text_ponit)
        val icon_ponit = view.findViewById<ImageView>(R.id.icon_ponit)
        icon_ponit.visibility = View.VISIBLE
        // getIconId is called with its defaults (kyzt 0 and empty strings), so only iconType
        // chooses the icon here.
        var iconResId = getIconId(iconType)
        icon_ponit.setImageResource(iconResId)
        if(it == null){
            text_ponit.text = "灾情点"
            text_ponit.visibility = View.VISIBLE
        }else{
            text_ponit.text = it.cljc + " " + it.cphm
        }

        val bitmap = viewToBitmap(view)

        val marker =aMap.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(latLng)
                .title("organization")
                .draggable(false)
        )
        marker.isVisible = true
        // Only vehicle markers carry an object; the disaster-point marker is raised above the
        // other markers instead.
        if(it != null){
            marker.`object` = it
        }else{
            //灾情点marker放到最上边
            marker.setToTop()
        }

        listMarkers.add(marker)
    }

    /**
     * Delegates to AMapUtils to compute the straight-line distance between the two points.
     */
    fun calculateLineDistance(startLatLng: LatLng, endLatLng: LatLng): Float {
        return AMapUtils.calculateLineDistance(
            startLatLng,
            endLatLng
        )
    }

}
