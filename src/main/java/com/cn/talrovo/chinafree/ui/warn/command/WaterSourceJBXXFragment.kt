/*
 * Shows the basic information of one water source, taken from a WaterSourceViewModel shared with
 * the host activity. initView reads the zqid argument, gets the view model and observes its water
 * source data. Each emission clears and rebuilds the thumbnail strip, then rewrites the text rows.
 * The four optional measurement rows are hidden first, then shown and labelled according to sylx.
 * addWaterImage builds each thumbnail as a captioned image, loaded with Glide from a path relative
 * to IMSConfig.resourceUrl.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.allen.library.SuperTextView
import com.aries.library.fast.util.SizeUtil
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.librarybase.utils.AppManager

/**
 * 水源基本信息页面
 * **/
class WaterSourceJBXXFragment : CoreBaseFragment() {

    /**
     * Filled from the arguments in initView; the shown code only stores it.
     */
    private var zqid: String? = null

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var  viewModel : WaterSourceViewModel

    companion object {
        /**
         * Puts zqid in the arguments bundle under the key "zqid", which initView reads back;
         * arguments are kept when the system recreates the fragment.
         */
        fun newInstance(zqid: String): WaterSourceJBXXFragment {
            val fragment = WaterSourceJBXXFragment()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The layout must contain ll_img and every SuperTextView id looked up in the observer, or
     * requireView().findViewById returns null and the calls on it fail.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_water_jbxx
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // The key must match the one written in newInstance.
        zqid = this.arguments?.getString("zqid").toString()

        // Scoping to requireActivity() gives this fragment the same instance, and so the same
        // data, as anything else that gets the view model from that activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(WaterSourceViewModel::class.java)

        // The fragment itself is the lifecycle owner, so updates arrive only while it is active,
        // and every emission re-renders the whole page.
        viewModel.getWaterSourceInfo().observe(this, Observer<WaterSourceEntity> { waterSourceEntity ->

            requireView().findViewById<LinearLayout>(R.id.ll_img).removeAllViews()

            // The strip was emptied just above, so a repeated emission does not duplicate
            // thumbnails; images keep this fixed order, and a URL that StringUtils.isEmpty rejects
            // adds nothing.
            addWaterImage(waterSourceEntity.zpwjurl as String?,requireView().findViewById<LinearLayout>(R.id.ll_img),"封面照片")
            addWaterImage(waterSourceEntity.zpslt as String?,requireView().findViewById<LinearLayout>(R.id.ll_img),"水龙头照片")
            addWaterImage(waterSourceEntity.fwtb as String?,requireView().findViewById<LinearLayout>(R.id.ll_img),"方位图北")
            addWaterImage(waterSourceEntity.fwtd as String?,requireView().findViewById<LinearLayout>(R.id.ll_img),"方位图东")
            addWaterImage(waterSourceEntity.fwtn as String?,requireView().findViewById<LinearLayout>(R.id.ll_img),"方位图南")
            addWaterImage(waterSourceEntity.fwtx as String?,requireView().findViewById<LinearLayout>(R.id.ll_img),"方位图西")

            // Any missing name, address, type name or intake form shows 未知 instead.
            requireView().findViewById<SuperTextView>(R.id.stvName).setCenterString(waterSourceEntity.symc?:"未知")
            requireView().findViewById<SuperTextView>(R.id.stvAddress).setCenterString(waterSourceEntity.sydz?:"未知")
            requireView().findViewById<SuperTextView>(R.id.stvSourceType).setCenterString(waterSourceEntity.sylxmc?:"未知")
            requireView().findViewById<SuperTextView>(R.id.stvGetType).setCenterString(waterSourceEntity.qsxs?:"未知")

            // All four rows are hidden before the when, so rows shown for an earlier emission of
            // another type do not stay visible; a sylx value no branch matches leaves all four
            // hidden.
            requireView().findViewById<SuperTextView>(R.id.st_shgd).visibility = View.GONE
            requireView().findViewById<SuperTextView>(R.id.stv_gj).visibility = View.GONE
            requireView().findViewById<SuperTextView>(R.id.stv_sy).visibility = View.GONE
            requireView().findViewById<SuperTextView>(R.id.stv_ll).visibility = View.GONE

            // The branches reuse the same four rows with different labels: st_shgd holds a height
            // or a standard height difference, and stv_gj holds a diameter or a pool capacity.
            when(waterSourceEntity.sylx) {
                "XFSH" -> {
                    requireView().findViewById<SuperTextView>(R.id.st_shgd).visibility = View.VISIBLE
                    requireView().findViewById<SuperTextView>(R.id.stv_gj).visibility = View.VISIBLE
                    requireView().findViewById<SuperTextView>(R.id.stv_sy).visibility = View.VISIBLE
                    requireView().findViewById<SuperTextView>(R.id.stv_ll).visibility = View.VISIBLE

                    requireView().findViewById<SuperTextView>(R.id.st_shgd).setLeftString("水鹤高度：")
                    requireView().findViewById<SuperTextView>(R.id.stv_gj).setLeftString("直       径：")
                    requireView().findViewById<SuperTextView>(R.id.stv_sy).setLeftString("水       压：")
                    requireView().findViewById<SuperTextView>(R.id.stv_ll).setLeftString("流       量：")

                    // Each value is passed to StringUtils.getNoNullString with "0" as the
                    // fallback, and a unit is appended to the result; the string it returns for
                    // shgd is followed by 米.
                    requireView().findViewById<SuperTextView>(R.id.st_shgd).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.shgd}","0") + "米")
                    requireView().findViewById<SuperTextView>(R.id.stv_gj).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.zj}","0") + "mm")
                    requireView().findViewById<SuperTextView>(R.id.stv_sy).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.yl}","0") + "Mpa")
                    requireView().findViewById<SuperTextView>(R.id.stv_ll).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.ll}","0") + "L/S")
                }
                "XFMT" -> {
                    requireView().findViewById<SuperTextView>(R.id.st_shgd).visibility = View.VISIBLE

                    // This type shows only the first row, filled from sybgc.
                    requireView().findViewById<SuperTextView>(R.id.st_shgd).setLeftString("标准高差：")

                    requireView().findViewById<SuperTextView>(R.id.st_shgd).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.sybgc}","0") + "米")
                }
                "XFSC" -> {
                    // This type shows two rows, the height difference from sybgc and the capacity
                    // from rl.
                    requireView().findViewById<SuperTextView>(R.id.st_shgd).visibility = View.VISIBLE
                    requireView().findViewById<SuperTextView>(R.id.stv_gj).visibility = View.VISIBLE

                    requireView().findViewById<SuperTextView>(R.id.st_shgd).setLeftString("标准高差：")
                    requireView().findViewById<SuperTextView>(R.id.stv_gj).setLeftString("水池容量：")

                    requireView().findViewById<SuperTextView>(R.id.st_shgd).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.sybgc}","0") + "米")
                    requireView().findViewById<SuperTextView>(R.id.stv_gj).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.rl}","0") + "㎡")
                }
                "XHS" -> {
                    // This type shows the same zj, yl and ll rows as the XFSH branch, without the
                    // height row, and labels the first of them as pipe diameter.
                    requireView().findViewById<SuperTextView>(R.id.stv_gj).visibility = View.VISIBLE
                    requireView().findViewById<SuperTextView>(R.id.stv_sy).visibility = View.VISIBLE
                    requireView().findViewById<SuperTextView>(R.id.stv_ll).visibility = View.VISIBLE

                    requireView().findViewById<SuperTextView>(R.id.stv_gj).setLeftString("管       径：")
                    requireView().findViewById<SuperTextView>(R.id.stv_sy).setLeftString("水       压：")
                    requireView().findViewById<SuperTextView>(R.id.stv_ll).setLeftString("流       量：")

                    requireView().findViewById<SuperTextView>(R.id.stv_gj).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.zj}","0") + "mm")
                    requireView().findViewById<SuperTextView>(R.id.stv_sy).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.yl}","0") + "Mpa")
                    requireView().findViewById<SuperTextView>(R.id.stv_ll).setCenterString(StringUtils.getNoNullString("${waterSourceEntity.ll}","0") + "L/S")
                }
            }

        })
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Builds one horizontal row holding a 10sp caption and a 100dp square image, then appends it
     * to ll_view; it returns without adding anything when StringUtils.isEmpty(url) is true.
     */
    private fun addWaterImage(url: String?,ll_view: LinearLayout,ms: String){
        if (StringUtils.isEmpty(url)) return
        // The views are created with AppManager.currentActivity() as their context, not with the
        // fragment's own context.
        val ll_img = LinearLayout(AppManager.currentActivity())
        ll_img.orientation = LinearLayout.HORIZONTAL
        val params_ll = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val text = TextView(AppManager.currentActivity())
        text.text = ms
        text.textSize = 10F
        val params_text = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.gravity = (Gravity.CENTER)
        ll_img.addView(text,params_text)

        val imageView = ImageView(AppManager.currentActivity())
        val params_img = LinearLayout.LayoutParams(
            SizeUtil.dp2px(100F),
            SizeUtil.dp2px(100F)
        )
        // Leaves a 10dp gap between the caption and the image.
        params_img.marginStart = SizeUtil.dp2px(10F)
        // The full address joins IMSConfig.resourceUrl and the given path with a slash; for
        // example, the path "a/b.jpg" loads from resourceUrl + "/a/b.jpg". Glide fills the
        // ImageView after it has loaded the image.
        Glide.with(AppManager.currentActivity()).load(IMSConfig.resourceUrl + "/" + url).into(imageView)
        ll_img.addView(imageView, params_img)

        // Each row wraps its content and goes after the rows already there, so the thumbnails
        // appear in call order.
        ll_view.addView(ll_img,params_ll)
    }

}
