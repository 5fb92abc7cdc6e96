/*
 * Builds custom AMap marker info windows from the object attached to each marker. getInfoWindow
 * inflates one of two layouts, depending on whether that object is a water-source entity or a
 * car-monitoring record. It then passes the view to the matching render method, which fills
 * labelled fields and wires a close icon that hides the window. The water-source view also lists
 * the cars using the source, using two helpers that add TextViews. It has two buttons that launch
 * custom-scheme intents for a detail screen and for navigation. Views are inflated and created
 * with the activity returned by AppManager.currentActivity().
 */
package com.cn.talrovo.chinafree.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.allen.library.SuperTextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CoordinateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.librarybase.utils.AppManager

class MapWindowInfoAdapter : AMap.InfoWindowAdapter {
    /**
     * Always null, so the window content comes only from getInfoWindow.
     */
    override fun getInfoContents(marker: Marker?):View?
    {
        return null
    }

    /**
     * Dispatches on the marker's attached object; any other type, including no object at all,
     * yields null because an `is` check is false for null.
     */
    override fun getInfoWindow(marker: Marker): View ? {
        val tag = marker.getObject()
        if (tag is WaterSourceEntity)
        {
            // Inflated with no parent, so the view is returned detached for the map to place.
            val infoWindow = LayoutInflater.from(AppManager.currentActivity()).inflate(R.layout.fragment_infowindow_water, null);
            renderWaterInfo(marker, infoWindow);
            return infoWindow
        }else if (tag is CarMonitoring)
        {
            val infoWindow = LayoutInflater.from(AppManager.currentActivity()).inflate(R.layout.fragment_infowindow_car, null);
            renderCarInfo(tag as CarMonitoring, marker, infoWindow);
            return infoWindow;
        }
        return null;

    }
    /**
     * Copies four car fields into the window, each showing "未知" when null, and makes the close
     * icon hide this marker's window.
     */
    private fun renderCarInfo(car:CarMonitoring, marker:Marker, infoWindow:View ) {
        val stv_name = infoWindow.findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stvName);
        val cljc = car.cljc;
        stv_name.setCenterString(cljc ?: "未知")
        val stv_number = infoWindow.findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stvNumber);
        val cphm = car.cphm;
        stv_number.setCenterString(cphm ?: "未知")
        val stv_status = infoWindow.findViewById<SuperTextView>(R.id.stvStatus);
        val clzzztmc = car.clzzztmc;
        stv_status.setCenterString(clzzztmc ?: "未知")
        val stv_dept = infoWindow.findViewById<SuperTextView>(R.id.stvDept);
        val deptname = car.dept_name;
        stv_dept.setCenterString(deptname ?: "未知")
        val ic_close = infoWindow.findViewById<ImageView>(R.id.ivClose);
        ic_close.setOnClickListener {
            marker.hideInfoWindow()
        }
    }


    /**
     * Looks up every view first, then sets the text fields with the "未知" fallback, appends the car
     * list, formats three measurements with units and attaches the two action buttons.
     */
    private fun renderWaterInfo(marker: Marker, infoWindow: View) {
        val stv_name = infoWindow.findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stvName);
        val stv_address = infoWindow.findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stvAddress);
        val stv_sourceType = infoWindow.findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stvSourceType);
        val stv_getType = infoWindow.findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stvGetType);
        val ic_close = infoWindow.findViewById<ImageView>(R.id.ivClose);
        val ll_verify = infoWindow.findViewById<LinearLayout>(com.cn.talrovo.chinafree.wxz.R.id.ll_img);
        val stv_gj = infoWindow.findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stv_gj);
        val stv_sy = infoWindow.findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stv_sy);
        val st_ll = infoWindow.findViewById<SuperTextView>(R.id.st_ll);
        val ll_car = infoWindow.findViewById<LinearLayout>(R.id.ll_car);
        ic_close.setOnClickListener { marker.hideInfoWindow() }
        // getInfoWindow calls this only after checking that the marker object is a
        // WaterSourceEntity, so the cast holds on that path.
        val waterSource = marker.getObject() as WaterSourceEntity;
        val symc: String? = waterSource.symc
        stv_name.setCenterString(symc ?: "未知")
        val address: String? = waterSource.sydz
        stv_address.setCenterString(address ?: "未知")
        val sylxmc: String? = waterSource.sylxmc
        stv_sourceType.setCenterString(sylxmc ?: "未知")
        val qsxs: String? = waterSource.qsxs
        stv_getType.setCenterString(qsxs ?: "未知")
        // The header and rows are added only when cldata is non-null and non-empty; e.g. three
        // cars add the title 共有3辆车使用该水源: followed by three rows.
        if (null != waterSource.cldata && waterSource.cldata?.size!! > 0) {
            addTextMsTitle(ll_car, "共有" + waterSource.cldata?.size + "辆车使用该水源:")
            // Each CarEntity gets its own row appended to ll_car under the title.
            for (mCarEntity in waterSource.cldata!!) {
                addTextCarInfo(ll_car, mCarEntity)
            }
        }
        // Each value is passed as a string to StringUtils.getNoNullString with "0" as the second
        // argument, then suffixed with its unit; e.g. a result of 100 reads 100mm.
        stv_gj.setCenterString(StringUtils.getNoNullString(waterSource.zj.toString(), "0") + "mm")
        stv_sy.setCenterString(StringUtils.getNoNullString(waterSource.yl.toString(), "0") + "Mpa")
        st_ll.setCenterString(StringUtils.getNoNullString(waterSource.ll.toString(), "0") + "L/S")
        val trv_detail = infoWindow.findViewById<RadiusTextView>(R.id.trv_detail);
        // The listener captures waterSource, so a click sends the entity that was bound when this
        // window was built.
        trv_detail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                //点击查看详情
                val activity = AppManager.currentActivity();
                // With no current activity, the click does nothing.
                if (activity == null) {
                    return
                }
                // The whole entity is serialized to JSON, percent-encoded and appended to the custom
                // scheme URI that opens the detail screen.
                val intent = Intent.getIntent("thirdParty://goWaterDetail?obj=" + Uri.encode(JSONObject.toJSONString(waterSource)))
                activity.startActivity(intent)
            }
        })
        val nav = infoWindow.findViewById<RadiusTextView>(R.id.nav);
        nav.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View ?) {
                //点击导航
                val activity:Activity? = AppManager.currentActivity()
                // Navigation starts only with a current activity and both coordinates present;
                // otherwise the click is ignored.
                if (null != activity && waterSource.gisX != null && waterSource.gisY != null) {
                    // gisX and gisY are converted to doubles and passed to
                    // CoordinateUtils.bdEncrypt; the first two result elements become toPosX and
                    // toPosY in the URI.
                    val pos: IntArray = CoordinateUtils.bdEncrypt(waterSource.gisX!!.toDouble(), waterSource.gisY!!.toDouble())
                    val intent = Intent.getIntent("thirdParty://toNavi?toPosX=" + pos[0] + "&toPosY=" + pos[1] + "&toName=name"
                    )
                    activity.startActivity(intent)
                }
            }
        })
    }

    /**
     * Adds a full-width, bold, 12sp heading row to the given layout, using the current activity as
     * the view context.
     */
    private fun addTextMsTitle(ll_view: LinearLayout, title: String?) {
        val text = TextView(AppManager.currentActivity())
        text.text = title
        text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        text.textSize = 12f
        val params_text = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        text.gravity = Gravity.LEFT
        text.setTextColor(Color.parseColor("#191919"))
        ll_view.addView(text, params_text)
    }

    /**
     * Adds one 10sp row per car in the form cljc cphm(deptName), e.g. A B(C), with 10 pixel top
     * and bottom margins.
     */
    private fun addTextCarInfo(ll_view: LinearLayout, car: CarEntity) {
        val text = TextView(AppManager.currentActivity())
        text.text = car.cljc+" "+car.cphm+"("+car.deptName+")"
        text.textSize = 10f
        // Wrap-content width here, unlike the heading's match-parent, so each row is only as wide
        // as its text.
        val params_text = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        text.gravity = Gravity.LEFT
        params_text.setMargins(0, 10, 0, 10)
        text.setTextColor(Color.parseColor("#333333"))
        ll_view.addView(text, params_text)
    }
}
