/*
 * Runs a map plotting screen: it reads an id, a type string and an optional location from the
 * launching intent, embeds a MapFragment in fl_content, and wires a row of RadiusTextView tabs
 * that each pass a plot type number to that fragment. The arrow tab opens a dropdown PopupWindow
 * whose entries put a drawing overlay (StraightArrowGroup or PlottingFreeAreaGroup) into the
 * fl_layout FrameLayout and record it in list_view. The overlay later reports its points through
 * getScreenLocation, which projects them to map coordinates, hands them to the fragment, then
 * empties fl_layout and deselects the tab. currentRTV is the one shared piece of selection state,
 * and per-style color, line and arrow sizes are stored in EasySharedPreferences and copied into
 * BiaoHuiConfig.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.entity.DrawEntity
import com.cn.talrovo.chinafree.listener.ScreenLocationImp
import com.cn.talrovo.chinafree.ui.warn.command.EditTitleEnable
import com.cn.talrovo.chinafree.ui.warn.command.MapFragment
import com.cn.talrovo.chinafree.widget.PlottingColorSelectPopupView
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import unnamed.MapOperationEventPool

/**
 * Implements ScreenLocationImp so it can receive a finished DrawEntity in getScreenLocation, and
 * EditTitleEnable so the fragment, once it holds this activity as editTitleEnable, can call
 * onEditTitleEnable.
 */
class PlottingActivity : CoreBaseActivity(), ScreenLocationImp, EditTitleEnable {

    /**
     * zqId and ajlx come from the "id" and "ajlx" extras in initView, fall back to an empty string
     * when missing, and are only passed on to MapFragment.newInstance.
     */
    private lateinit var zqId: String
    private lateinit var ajlx: String
    /**
     * Stays null when the intent has no "local" extra, and is passed to the fragment as it is.
     */
    private var local: LatLonPoint? = null
    /**
     * Created and attached in initView. Click handlers reach it with ?., but getScreenLocation
     * uses !! on it and on its aMap, so both must exist before an overlay reports a shape.
     */
    internal var mapFragment: MapFragment? = null
    /**
     * Tab shown as selected. switchSelectTable replaces it, while getScreenLocation and
     * onEditTitleEnable only clear its selected flag and keep the reference.
     */
    internal var currentRTV: RadiusTextView? = null
    internal var currentIndex = 0
    internal var preIndex = 0

    /**
     * Built lazily in showPopWindow and reset to null by its own dismiss listener, so every new
     * opening creates a fresh PopupWindow around freshly inflated content.
     */
    private var pop: PopupWindow? = null

    internal var mapIndex = 3

    // Drawing overlays currently attached to fl_layout
    private var list_view = ArrayList<View>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_plotting
    }

    /**
     * The intent extras are read first because newInstance needs them, and the fragment must exist
     * before editTitleEnable is set on it.
     */
    override fun initView() {
        zqId = intent?.getStringExtra("id") ?: ""
        ajlx = intent?.getStringExtra("ajlx") ?: ""
        local = intent?.getParcelableExtra("local")

        // The title is blanked before the toolbar becomes the action bar, so no text shows; the
        // navigation button just finishes the activity.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        mapFragment = MapFragment.newInstance(zqId, local, ajlx, "isPlot")
        // commit() schedules the transaction rather than running it at once, so the fragment's map
        // may not be ready while initView is still running.
        supportFragmentManager.beginTransaction().add(R.id.fl_content, mapFragment!!).commit()

        // Every tab follows the same order: switchSelectTable fixes the selection and clears any
        // pending overlay, then the fragment gets the plot type number unchanged.
        findViewById<RadiusTextView>(R.id.rtv_cl).setOnClickListener {
            switchSelectTable(this.findViewById(R.id.rtv_cl))
            mapFragment?.setPlotType(1)

        }
        findViewById<RadiusTextView>(R.id.rtv_ry).setOnClickListener {
            switchSelectTable(this.findViewById(R.id.rtv_ry))
            mapFragment?.setPlotType(2)
        }
        findViewById<RadiusTextView>(R.id.rtv_zqd).setOnClickListener {
            switchSelectTable(this.findViewById(R.id.rtv_zqd))
            mapFragment?.setPlotType(3)
        }
        // This tab does not change the selection when tapped; it only toggles the dropdown, and
        // switchSelectTable runs once a menu entry is picked.
        findViewById<RadiusTextView>(R.id.tv_arrow).setOnClickListener {
            showPopWindow(this.findViewById(R.id.tv_arrow))
        }
        findViewById<RadiusTextView>(R.id.rtv_jtgz).setOnClickListener {
            switchSelectTable(this.findViewById(R.id.rtv_jtgz))
            mapFragment?.setPlotType(5)
        }
        mapFragment?.editTitleEnable = this
        // Loading history leaves the tab selection and the overlay untouched.
        findViewById<AppCompatTextView>(R.id.tv_history).setOnClickListener {
            mapFragment?.getHistoryBiaohuiData()
        }
        findViewById<RadiusTextView>(R.id.rtv_xhs).setOnClickListener {
            switchSelectTable(this.findViewById(R.id.rtv_xhs))
            mapFragment?.setPlotType(10)
        }
    }

    /**
     * rtv_zqd works as a toggle that also adds or removes markers through MapOperationEventPool,
     * while every other tab always ends up selected. For example, tapping rtv_cl and then rtv_zqd
     * twice: the first zqd tap deselects rtv_cl, selects zqd and sends the markers; the second
     * finds currentRTV equal to zqd, flips it to unselected and removes them.
     */
    private fun switchSelectTable(view: RadiusTextView) {
        when {
            // Views are told apart by comparing their ids against the rtv_zqd view looked up
            // again.
            view.id == this.findViewById<RadiusTextView>(R.id.rtv_zqd).id -> {
                // For this tab the overlay is always discarded, whether fl_layout was visible or
                // not.
                list_view.clear()
                this.findViewById<FrameLayout>(R.id.fl_layout).visibility = View.INVISIBLE
                this.findViewById<FrameLayout>(R.id.fl_layout).removeAllViews()
                // Coming from some other tab: that tab is deselected and zqd is selected.
                if (currentRTV != null && currentRTV != this.findViewById<RadiusTextView>(R.id.rtv_zqd)) {
                    currentRTV?.isSelected = false
                    view?.isSelected = true
                } else {
                    // No tab yet selects zqd. zqd already current inverts its own state, which is
                    // what makes a second tap turn it off.
                    if (currentRTV != null && currentRTV == view) {
                        currentRTV?.isSelected = !currentRTV?.isSelected!!
                    } else {
                        view?.isSelected = true
                    }
                }

                currentRTV = view
                // The marker dispatch follows the flag as it is after the toggle, so an unselected
                // zqd always removes the markers.
                if (view != null && view.isSelected) {
                    MapOperationEventPool.get().sendDisasterMakersDispatch()
                } else {
                    MapOperationEventPool.get().removeDisasterMakersDispatch()
                }
            }
            else -> {
                // A pending drawing is thrown away only if fl_layout is showing. The popup entries
                // rely on this running before they add their new overlay.
                if (this.findViewById<FrameLayout>(R.id.fl_layout).visibility == View.VISIBLE) {
                    list_view.clear()
                    this.findViewById<FrameLayout>(R.id.fl_layout).visibility = View.INVISIBLE
                    this.findViewById<FrameLayout>(R.id.fl_layout).removeAllViews()
                }
                if (currentRTV != null && currentRTV != null) {
                    currentRTV?.isSelected = false
                }
                // Here the new tab is always left selected, even if it was already current.
                currentRTV = view
                currentRTV?.isSelected = true
            }
        }

    }

    /**
     * Fewer than two points, a null entity or a null list counts as a cancelled drawing: the
     * overlay is cleared and the tab deselected without uploading anything.
     */
    override fun getScreenLocation(drawEntity: DrawEntity?) {
        if ((drawEntity?.list?.size ?: 0) < 2) {
            this.findViewById<FrameLayout>(R.id.fl_layout).visibility = View.INVISIBLE
            this.findViewById<FrameLayout>(R.id.fl_layout).removeAllViews()
            list_view.clear()
            if (currentRTV != null) {
                currentRTV?.isSelected = false
            }
            return
        }

        // From here the list holds at least two points, so the loop always produces a non-empty
        // listLatLng.
        val list = drawEntity!!.list
        val listLatLng = arrayListOf<LatLng>()

        if (list != null && list.size > 0) {

            Log.e("plotting", "activity 中的数据  getScreenLocation: ${list.size}shuju ${list.toString()}")
            for (i in 0 until list.size) {
                // Each screen point is truncated to whole pixels before projection, e.g. (120.7,
                // 300.2) becomes Point(120, 300), and fromScreenLocation converts it to a LatLng
                // through the map's current projection.
                val mLatlng = mapFragment!!.aMap!!.projection.fromScreenLocation(
                    Point(list[i].x.toInt(), list[i].y.toInt())
                )
                listLatLng.add(mLatlng)
            }
        }
        if (listLatLng.isNotEmpty()) {
            // The shape is uploaded with the type carried by the DrawEntity, not with the tab's
            // plot type.
            mapFragment!!.uploadPolygonArrow(listLatLng, drawEntity!!.type)
        }
        // The same cleanup as the cancel path runs after an upload, so each overlay serves only
        // one drawing.
        this.findViewById<FrameLayout>(R.id.fl_layout).visibility = View.INVISIBLE
        this.findViewById<FrameLayout>(R.id.fl_layout).removeAllViews()
        list_view.clear()
        if (currentRTV != null) {
            currentRTV?.isSelected = false
        }
    }

    /**
     * Called back from the fragment; it only removes the tab highlight and leaves currentRTV and
     * any overlay as they are.
     */
    override fun onEditTitleEnable() {
        if (currentRTV != null && currentRTV != null) {
            currentRTV?.isSelected = false
        }
    }


    /**
     * Builds the dropdown under the arrow tab. Entries that start a drawing share one flow (select
     * the tab, show fl_layout, add and track an overlay, dismiss, set the plot type), and the
     * image icons open a style editor per arrow kind.
     */
    private fun showPopWindow(view: RadiusTextView?) {
        if (view != null) {
            val view_POP = layoutInflater.inflate(R.layout.layout_operation_pop, null)
            // The popup is twice as wide as the anchor tab in pixels. A 150 px tab gives 300 px,
            // and the x offset (150 − 300) / 2 = −75 centres it under the tab.
            val width: Int = view.width * 2

            val arrow_jg = view_POP.findViewById<TextView>(R.id.tv_arrow_jg)
            val arrow_zx = view_POP.findViewById<TextView>(R.id.tv_arrow_zx)
            val tv_arrow_jglx = view_POP.findViewById<TextView>(R.id.tv_arrow_jglx)
            val tv_arrow_ctlx = view_POP.findViewById<TextView>(R.id.tv_arrow_ctlx)
            val tv_arrow_gslx = view_POP.findViewById<TextView>(R.id.tv_arrow_gslx)
            val tv_arrow_polygon = view_POP.findViewById<TextView>(R.id.tv_arrow_polygon)
            // Swatches show the stored colors or the defaults. Color.parseColor throws on a string
            // it cannot read, so only valid color strings may be stored under these keys.
            arrow_jg.setBackgroundColor((Color.parseColor(EasySharedPreferences.getSPValue("PLOTTING_JGJT_COLOR",  "#FF4287FF"))))
            tv_arrow_jglx.setBackgroundColor((Color.parseColor(EasySharedPreferences.getSPValue("PLOTTING_JGLX_COLOR", "#FFFE5656"))))
            tv_arrow_ctlx.setBackgroundColor((Color.parseColor(EasySharedPreferences.getSPValue("PLOTTING_CTLX_COLOR", "#FF10C07C"))))
            tv_arrow_gslx.setBackgroundColor((Color.parseColor(EasySharedPreferences.getSPValue("PLOTTING_GSLX_COLOR", "#FF00A7FF"))))

            // Passing the arrow tab to switchSelectTable clears any earlier overlay before the new
            // StraightArrowGroup is added, so fl_layout holds one overlay at a time.
            arrow_zx.setOnClickListener {
                switchSelectTable(view)
                this.findViewById<FrameLayout>(R.id.fl_layout).visibility = View.VISIBLE
                val straightArrowFine = StraightArrowGroup(this@PlottingActivity, this@PlottingActivity)
                this.findViewById<FrameLayout>(R.id.fl_layout).addView(straightArrowFine)
                list_view.add(straightArrowFine)
                pop?.dismiss()
                mapFragment?.setPlotType(41)
            }
            // The line-style entries reuse the straight-arrow flow through performClick and then
            // call setPlotType again with a second argument, so the fragment gets the two-argument
            // call last.
            view_POP.findViewById<TextView>(R.id.tv_arrow_jglx).setOnClickListener {
                arrow_zx.performClick()
                mapFragment?.setPlotType(41, 0)
            }
            view_POP.findViewById<TextView>(R.id.tv_arrow_ctlx).setOnClickListener {
                arrow_zx.performClick()
                mapFragment?.setPlotType(41, 1)
            }
            view_POP.findViewById<TextView>(R.id.tv_arrow_gslx).setOnClickListener {
                arrow_zx.performClick()
                mapFragment?.setPlotType(41, 2)
            }
            // Same flow as the straight arrow, but with a PlottingFreeAreaGroup overlay and plot
            // type 43.
            tv_arrow_polygon.setOnClickListener {
                switchSelectTable(view)
                this.findViewById<FrameLayout>(R.id.fl_layout).visibility = View.VISIBLE
                val straightArrowFine = PlottingFreeAreaGroup(this@PlottingActivity, this@PlottingActivity)
                this.findViewById<FrameLayout>(R.id.fl_layout).addView(straightArrowFine)
                list_view.add(straightArrowFine)
                pop?.dismiss()
                mapFragment?.setPlotType(43)
            }
            // The editor opens with the stored color, line size and arrow size ("14" when none is
            // saved). Touching outside does not close it. The callback writes back only fields
            // that are not empty, and the arrow size goes to preferences only, not to
            // BiaoHuiConfig.
            view_POP.findViewById<ImageView>(R.id.iv_arrow_jg).setOnClickListener {
                val savedColor = EasySharedPreferences.getSPValue("PLOTTING_JGJT_COLOR", "#FF4287FF")
                val savedLineSize = EasySharedPreferences.getSPValue("PLOTTING_JGJT_LINE_SIZE", "14")
                val savedArrowSize = EasySharedPreferences.getSPValue("PLOTTING_JGJT_ARROW_SIZE", "14")

                XPopup.Builder(this@PlottingActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(PlottingColorSelectPopupView(this@PlottingActivity, savedColor, savedLineSize, savedArrowSize) { mColor, mLine, mArrow, isSolidLine ->
                        if (mColor.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_JGJT_COLOR", mColor)
                            BiaoHuiConfig.colorJgjt = mColor
                            arrow_jg.setBackgroundColor(Color.parseColor(mColor))
                        }
                        if (mLine.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_JGJT_LINE_SIZE", mLine)
                            BiaoHuiConfig.sizeJgjt = mLine
                        }
                        if (mArrow.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_JGJT_ARROW_SIZE", mArrow)
                        }
                    })
                    .show()
            }

            // This variant also passes the current solid-line flag in and takes a new one back. A
            // null flag leaves BiaoHuiConfig.isSolidLineJglx unchanged and the flag is not written
            // to preferences.
            view_POP.findViewById<ImageView>(R.id.iv_arrow_jglx).setOnClickListener {
                val savedColor = EasySharedPreferences.getSPValue("PLOTTING_JGLX_COLOR", "#FFFE5656")
                val savedLineSize = EasySharedPreferences.getSPValue("PLOTTING_JGLX_LINE_SIZE", "14")
                val savedArrowSize = EasySharedPreferences.getSPValue("PLOTTING_JGLX_ARROW_SIZE", "14")

                XPopup.Builder(this@PlottingActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(PlottingColorSelectPopupView(this@PlottingActivity, savedColor, savedLineSize, savedArrowSize, BiaoHuiConfig.isSolidLineJglx) { mColor, mLine, mArrow, isSolidLine ->
                        if (mColor.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_JGLX_COLOR", mColor)
                            BiaoHuiConfig.colorJglx = mColor
                            tv_arrow_jglx.setBackgroundColor(Color.parseColor(mColor))
                        }
                        if (mLine.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_JGLX_LINE_SIZE", mLine)
                            BiaoHuiConfig.sizeJglx = mLine
                        }
                        if (mArrow.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_JGLX_ARROW_SIZE", mArrow)
                        }
                        if (isSolidLine != null) {
                            BiaoHuiConfig.isSolidLineJglx = isSolidLine
                        }
                    })
                    .show()
            }
            // Same pattern as the jglx editor, using the CTLX keys, the ctlx swatch and
            // isSolidLineCtlx.
            view_POP.findViewById<ImageView>(R.id.iv_arrow_ctlx).setOnClickListener {
                val savedColor = EasySharedPreferences.getSPValue("PLOTTING_CTLX_COLOR", "#FF10C07C")
                val savedLineSize = EasySharedPreferences.getSPValue("PLOTTING_CTLX_LINE_SIZE", "14")
                val savedArrowSize = EasySharedPreferences.getSPValue("PLOTTING_CTLX_ARROW_SIZE", "14")

                XPopup.Builder(this@PlottingActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(PlottingColorSelectPopupView(this@PlottingActivity, savedColor, savedLineSize, savedArrowSize, BiaoHuiConfig.isSolidLineCtlx) { mColor, mLine, mArrow, isSolidLine ->
                        if (mColor.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_CTLX_COLOR", mColor)
                            BiaoHuiConfig.colorCtlx = mColor
                            tv_arrow_ctlx.setBackgroundColor(Color.parseColor(mColor))
                        }
                        if (mLine.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_CTLX_LINE_SIZE", mLine)
                            BiaoHuiConfig.sizeCtlx = mLine
                        }
                        if (mArrow.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_CTLX_ARROW_SIZE", mArrow)
                        }
                        if (isSolidLine != null) {
                            BiaoHuiConfig.isSolidLineCtlx = isSolidLine
                        }
                    })
                    .show()
            }
            // Same pattern again, using the GSLX keys, the gslx swatch and isSolidLineGslx.
            view_POP.findViewById<ImageView>(R.id.iv_arrow_gslx).setOnClickListener {
                val savedColor = EasySharedPreferences.getSPValue("PLOTTING_GSLX_COLOR", "#FF00A7FF")
                val savedLineSize = EasySharedPreferences.getSPValue("PLOTTING_GSLX_LINE_SIZE", "14")
                val savedArrowSize = EasySharedPreferences.getSPValue("PLOTTING_GSLX_ARROW_SIZE", "14")

                XPopup.Builder(this@PlottingActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(PlottingColorSelectPopupView(this@PlottingActivity, savedColor, savedLineSize, savedArrowSize, BiaoHuiConfig.isSolidLineGslx) { mColor, mLine, mArrow, isSolidLine ->
                        if (mColor.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_GSLX_COLOR", mColor)
                            BiaoHuiConfig.colorGslx = mColor
                            tv_arrow_gslx.setBackgroundColor(Color.parseColor(mColor))
                        }
                        if (mLine.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_GSLX_LINE_SIZE", mLine)
                            BiaoHuiConfig.sizeGslx = mLine
                        }
                        if (mArrow.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_GSLX_ARROW_SIZE", mArrow)
                        }
                        if (isSolidLine != null) {
                            BiaoHuiConfig.isSolidLineGslx = isSolidLine
                        }
                    })
                    .show()
            }
            // The polygon style uses the DBX keys and passes no solid-line flag, like the jgjt
            // editor.
            view_POP.findViewById<ImageView>(R.id.iv_arrow_polygon).setOnClickListener {
                val savedColor = EasySharedPreferences.getSPValue("PLOTTING_DBX_COLOR", "#FF998DFF")
                val savedLineSize = EasySharedPreferences.getSPValue("PLOTTING_DBX_LINE_SIZE", "14")
                val savedArrowSize = EasySharedPreferences.getSPValue("PLOTTING_DBX_ARROW_SIZE", "14")

                XPopup.Builder(this@PlottingActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(PlottingColorSelectPopupView(this@PlottingActivity, savedColor, savedLineSize, savedArrowSize) { mColor, mLine, mArrow, isSolidLine ->
                        if (mColor.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_DBX_COLOR", mColor)
                            BiaoHuiConfig.colorDbx = mColor
                            tv_arrow_polygon.setBackgroundColor(Color.parseColor(mColor))
                        }
                        if (mLine.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_DBX_LINE_SIZE", mLine)
                            BiaoHuiConfig.sizeDbx = mLine
                        }
                        if (mArrow.isNotEmpty()) {
                            EasySharedPreferences.putSPValue("PLOTTING_DBX_ARROW_SIZE", mArrow)
                        }
                    })
                    .show()
            }
            // Same flow with a direction arrow (StraightArrowGroup of type 42) and plot type 42.
            arrow_jg.setOnClickListener {
                switchSelectTable(view)
                this.findViewById<FrameLayout>(R.id.fl_layout).visibility = View.VISIBLE
                val group = StraightArrowGroup(this@PlottingActivity, this@PlottingActivity, 42)
                this.findViewById<FrameLayout>(R.id.fl_layout).addView(group)
                list_view.add(group)
                pop!!.dismiss()
                mapFragment?.setPlotType(42)
            }

            // The window is focusable and touchable outside, so a tap outside dismisses it. The
            // dismiss listener then clears pop and restores full window alpha.
            if (pop == null) {
                pop = PopupWindow(view_POP, width, LinearLayout.LayoutParams.WRAP_CONTENT, true)
                pop!!.isOutsideTouchable = true
                pop!!.setOnDismissListener {
                    pop = null
                    setBackgroundAlpha(1f)
                }
            }
            // A second tap on the arrow tab while the dropdown is open closes it instead of
            // opening it again.
            if (pop!!.isShowing) {
                pop!!.dismiss()
            } else {
                val widthInt = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), resources.displayMetrics
                ).toInt()
                // The activity window is dimmed while the dropdown is open and restored to 1 by
                // the dismiss listener.
                setBackgroundAlpha(0.6f)
                pop!!.showAsDropDown(view, (view.width - width) / 2, 0, 0)
            }
        }
    }

    /**
     * The changed alpha only takes effect once the modified attributes are assigned back to the
     * window.
     */
    private fun setBackgroundAlpha(fl: Float) {
        val lp = this@PlottingActivity.window.attributes
        lp.alpha = fl
        this@PlottingActivity.window.attributes = lp
    }
}
