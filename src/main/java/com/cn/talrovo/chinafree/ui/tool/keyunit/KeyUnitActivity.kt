/*
 * Shows the details of one unit, whose id comes from the "id" extra. initData gets the view model,
 * observes its details and request-end LiveData, starts queryDetails and shows a loading popup.
 * Each details bean that arrives goes to initBean. initBean keeps a JSONObject snapshot of the
 * unit's fields, fills the SuperTextView rows, and gives each non-empty list its own RecyclerView
 * adapter; a null or empty list instead puts "无" on its header row. The 预案 button reads the
 * snapshot and the serialized places when it is clicked, so it only passes loaded data after
 * initBean has run.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.google.gson.Gson
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.KeyUnitDetailsBean
import com.vincent.abcl.library_core.entity.MhdwSjt
import com.vincent.abcl.library_core.entity.MhdwSnpmt
import com.vincent.abcl.library_core.entity.MhdwZdbw
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_key_unit.*

import org.json.JSONObject

class KeyUnitActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_key_unit
    }

    /**
     * Assigned in initData; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ZDDWAutoYuAnViewModel
    /**
     * Stays "" when the extra is missing, and that "" is then sent both to queryDetails and to
     * YuAnByZddwActivity.
     */
    var unitId = ""//重点单位id
    /**
     * Kept in a field so the mQuestEnd observer can dismiss the popup later.
     */
    var mLoading: BasePopupView? = null
    /**
     * Null until the first non-null bean arrives; initBean replaces it with a new object on every
     * emission.
     */
    var mZDDWJSONObject: JSONObject? = null//存根
    /**
     * Gson JSON of bean.mhdwZdbws, passed on by the 预案 button; stays "" until a bean has been
     * handled.
     */
    private var mhdwZdbwsParam = ""//重点场所

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        val myToolbar = findViewById<Toolbar>(R.id.title_toolbar)
        myToolbar.title = ""
        //toolbar
        setSupportActionBar(title_toolbar)
        // The !! throws if the layout has no title_toolbar view.
        title_toolbar!!.setNavigationOnClickListener {
            finish()
        }
        // getStringExtra returns null when the extra is absent, hence the fallback.
        unitId = intent.getStringExtra("id") ?: ""

        //编辑
        tv_edite.setOnClickListener(EditClickListener(this@KeyUnitActivity))

        //预案
        tv_yuan.setOnClickListener {
            // The extras are read when the button is clicked, not when the listener is set. Before
            // the details load, "zddwmc" is therefore null, because mZDDWJSONObject is still null.
            startActivity(
                Intent(this@KeyUnitActivity, YuAnByZddwActivity::class.java).putExtra(
                    "id",
                    unitId
                ).putExtra(
                    "zddwmc",
                    mZDDWJSONObject?.optString("dwmc", "")
                ).putExtra(
                    "mhdwZdbwsParam",
                    mhdwZdbwsParam
                )
            )
        }
    }

    override fun initData() {
        super.initData()
        // ViewModelProviders.of(this) returns the same instance for this activity across
        // configuration changes, so the LiveData may already hold a value when it is observed.
        viewModel = ViewModelProviders.of(this).get(ZDDWAutoYuAnViewModel::class.java)
        // The observers are tied to this activity's lifecycle and are removed when it is destroyed;
        // every emission re-runs initBean and rebuilds all lists.
        viewModel.mDetailsBean.observe(this, Observer {
            initBean(it)
        })
        // The value held before the request is handed over when the activity starts; only the
        // request's end toggles it, so only a changed value closes the loading popup.
        val questStart = viewModel.mQuestEnd.value
        viewModel.mQuestEnd.observe(this, Observer {
            if (it != questStart) mLoading?.dismiss()
        })
        viewModel.queryDetails(unitId)
        mLoading = XPopup.Builder(this@KeyUnitActivity).asLoading("请求中").show()
    }

    private fun initBean(bean: KeyUnitDetailsBean?) {
        // A null bean only shows a toast. The views and the earlier snapshot keep whatever they
        // held before.
        if (bean == null) {
            EasyToast.DEFAULT.show("返回数据有误")
            return
        }
        // org.json's put with a null value removes the key, so a null dwmc leaves no entry. The 预案
        // click's optString("dwmc", "") then yields "".
        mZDDWJSONObject = JSONObject()
        mZDDWJSONObject?.put("id", unitId)
        mZDDWJSONObject?.put("dwmc", bean.dwmc)
        mZDDWJSONObject?.put("dwpyjc", bean.dwpyjc)
        mZDDWJSONObject?.put("dwdz", bean.dwdz)
        mZDDWJSONObject?.put("dwdh", bean.dwdh)
        mZDDWJSONObject?.put("gis_x", bean.gis_x)
        mZDDWJSONObject?.put("gis_y", bean.gis_y)
        mZDDWJSONObject?.put("fr", bean.fr)
        mZDDWJSONObject?.put("frsfz", bean.frsfz)
        mZDDWJSONObject?.put("frdbdh", bean.frdbdh)
        mZDDWJSONObject?.put("cslxdm", bean.cslxdm)
        mZDDWJSONObject?.put("xzqy", bean.xzqy)
        mZDDWJSONObject?.put("xzqymc", bean.xzqymc)
        mZDDWJSONObject?.put("dept_id", bean.dept_id)
        mZDDWJSONObject?.put("dept_name", bean.dept_name)

        stv_unit.setCenterString(bean.dwmc)
        // When xzqymc is null, the area row keeps its previous text instead of being cleared.
        if (bean.xzqymc != null) {
            stv_area.centerString = StringUtils.getNoNullString(bean.xzqymc.toString())
        }
        stv_address.setCenterString(bean.dwdz)
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        // The empty check makes a tap on a missing number do nothing, because "tel:" alone would
        // carry no number.
        stv_mobile.setCenterString(bean.dwdh).setCenterTvClickListener {
            if (bean.dwdh.isNullOrEmpty()) {//为空或则""
                return@setCenterTvClickListener
            }
            startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:${bean.dwdh}")))
        }
        // The same pattern as the unit phone: the name goes in the top slot and the number, which
        // is the part that dials, goes below it.
        stv_legalPerson.setCenterTopString(bean.fr).setCenterString(bean.frdbdh).setCenterTvClickListener {
            if (bean.frdbdh.isNullOrEmpty()) {//为空或则""
                return@setCenterTvClickListener
            }
            startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:${bean.frdbdh}")))
        }
        stv_safetyManager.setCenterTopString(bean.aqglr).setCenterString(bean.aqglrdh).setCenterTvClickListener {
            if (bean.aqglrdh.isNullOrEmpty()) {//为空或则""
                return@setCenterTvClickListener
            }
            startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:${bean.aqglrdh}")))
        }
        stv_safetyResponsible.setCenterTopString(bean.aqzrr).setCenterString(bean.aqzrrdh).setCenterTvClickListener {
            if (bean.aqzrrdh.isNullOrEmpty()) {//为空或则""
                return@setCenterTvClickListener
            }
            startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:${bean.aqzrrdh}")))
        }
        stv_level.setCenterString(bean.dwdj)
        stv_freeFacilities.setCenterString(bean.fhss)
        // Only the value 0 maps to "无"; any other value shows "有".
        stv_freeAuto.centerString = if (bean.zdxfss == 0) {
            "无"
        } else {
            "有"
        }
        stv_FCC.setCenterString(bean.xfkzsxx)
        // A null count shows an empty row instead of the text "null". Otherwise the value is
        // rendered with toString, so 3 shows "3". The two area rows below work the same way.
        stv_buildings.centerString = if (bean.jzsl == null) {
            ""
        } else {
            bean.jzsl.toString()
        }
        stv_coveredArea.centerString = if (bean.jzmj == null) {
            ""
        } else {
            bean.jzmj.toString()
        }
        stv_floorArea.centerString = if (bean.zdmj == null) {
            ""
        } else {
            bean.zdmj.toString()
        }

        // For an empty list, only the header shows "无" and rv_dangerousGood never gets an adapter.
        // The same holds for every list section below.
        if (bean.mhdwWxps == null || bean.mhdwWxps.isEmpty()) {
            stv_dangerousGoods.setRightString("无")
        } else {
            // The adapter receives a mutable copy of the list plus the whole bean.
            val rv = rv_dangerousGood
            rv.layoutManager = LinearLayoutManager(this)
            //危险品
            rv.adapter = DangerousGoodsAdapter(R.layout.item_key_unit_danger, bean.mhdwWxps.toMutableList(), this, bean)
        }
        //重点场所
        mhdwZdbwsParam = Gson().toJson(bean.mhdwZdbws)
        // Serialization happens before this check, so a null list is sent as the JSON text "null",
        // not as "".
        if (bean.mhdwZdbws == null || bean.mhdwZdbws.isEmpty()) {
            stv_place.setRightString("无")
        } else {
            val rv = rv_place
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter =
                object : BaseQuickAdapter<MhdwZdbw, BaseViewHolder>(R.layout.item_key_unit_place, bean.mhdwZdbws.toMutableList()) {
                    // Runs for every row that is bound, including recycled views, so every field
                    // is set again each time.
                    override fun convert(helper: BaseViewHolder, item: MhdwZdbw) {
                        helper.getView<SuperTextView>(R.id.item_stv_name).centerString = item.zdbwmc
                        helper.getView<SuperTextView>(R.id.item_stv_responsible).centerString = item.zrr
                        helper.getView<SuperTextView>(R.id.item_stv_place).centerString = item.zdbwwz
                        // Without tz, the right-bottom text and icon are cleared. This matters
                        // because a recycled row may still show them from an earlier item.
                        if (item.tz.isNullOrEmpty()) {
                            helper.getView<SuperTextView>(R.id.item_stv_place).setRightBottomString("").setRightIcon(null)
                        } else {
                            helper.getView<SuperTextView>(R.id.item_stv_place).setRightBottomTvClickListener {

                            }.setRightImageViewClickListener {

                            }
                        }
                        helper.getView<SuperTextView>(R.id.item_stv_structure).centerString = item.jzjgmc
                        helper.getView<SuperTextView>(R.id.item_stv_area).centerString = item.jzmj.toString()
                        helper.getView<SuperTextView>(R.id.item_stv_floor).centerString = item.szcs
                        helper.getView<SuperTextView>(R.id.item_stv_height).centerString = item.szgd.toString()
                        helper.getView<SuperTextView>(R.id.item_stv_freeFacility).centerString = item.mhss
                        //耐火等级
                        when (item.nhdjdm) {
                            "1438" -> {
                                helper.getView<SuperTextView>(R.id.item_stv_fireResistance).centerString = item.nhdjdmmc
                            }
                            "1439" -> {
                                helper.getView<SuperTextView>(R.id.item_stv_fireResistance).centerString = item.nhdjdmmc
                            }
                            "1440" -> {
                                helper.getView<SuperTextView>(R.id.item_stv_fireResistance).centerString = item.nhdjdmmc
                            }
                            "1441" -> {
                                helper.getView<SuperTextView>(R.id.item_stv_fireResistance).centerString = item.nhdjdmmc
                            }
                            else -> {
                                helper.getView<SuperTextView>(R.id.item_stv_fireResistance).centerString = item.nhdjdmmc
                            }

                        }
                        helper.getView<SuperTextView>(R.id.item_stv_reason).centerString = item.qlyy
                        helper.getView<SuperTextView>(R.id.item_stv_UseNature).centerString = item.ssxzmc
                        helper.getView<SuperTextView>(R.id.item_stv_manager).centerString = item.xfanglqk
                        helper.getView<SuperTextView>(R.id.item_stv_danger).centerString = item.wxx
                        helper.getView<SuperTextView>(R.id.item_stv_dangerResource).centerString =
                            item.wxyqkmc
                        // Only the exact string "0" shows "无"; null or any other value shows "有".
                        helper.getView<SuperTextView>(R.id.item_stv_identification).centerString = if ("0" == item.fhbsslqk) {
                            "无"
                        } else {
                            "有"
                        }
                        helper.getView<SuperTextView>(R.id.item_stv_freeResource).centerString = item.hzqkmc
                        // In string templates a null value prints as "null". A value of 3 for
                        // aqcks gives "安全出口数 3".
                        helper.getView<SuperTextView>(R.id.item_stv_exit).setLeftString("安全出口数 ${item.aqcks}").setCenterString("疏散出口数 ${item.sscks}").setRightString("消防电梯数 ${item.xfdts}")
                        helper.getView<SuperTextView>(R.id.item_stv_remark).centerString = item.bz
                    }
                }

        }

        //消防车道
        if (bean.yajbxxCldjxxes.isNullOrEmpty()) {
            stv_car.setRightString("无")
        } else {
            val rv = rv_car
            rv.layoutManager = LinearLayoutManager(this)
            // The !! cannot throw here, because this branch only runs when isNullOrEmpty was
            // false.
            rv.adapter = CarAdapter(R.layout.item_key_unit_car, bean.yajbxxCldjxxes!!.toMutableList(), this, bean)
        }

        //联动
        if (bean.yjlddws.isNullOrEmpty()) {
            stv_ganged.setRightString("无")
        } else {
            val rv = rv_ganged
            rv.layoutManager = LinearLayoutManager(this)
            // The same guard applies: yjlddws is known to be non-null and non-empty in this
            // branch.
            rv.adapter = GangedAdapter(R.layout.item_key_unit_ganged, bean.yjlddws!!.toMutableList(), this, bean)
        }

        //平面图
        if (bean.mhdwSnpmt.isNullOrEmpty()) {
            stv_pmt.setRightString("无")
        } else {
            val rv = rv_pmt
            rv.layoutManager = LinearLayoutManager(this)
            val mAdapter: BaseQuickAdapter<MhdwSnpmt, BaseViewHolder> =
                object : BaseQuickAdapter<MhdwSnpmt, BaseViewHolder>(R.layout.item_key_unit_pmt, bean.mhdwSnpmt!!.toMutableList()) {
                    override fun convert(helper: BaseViewHolder, item: MhdwSnpmt) {
                        // With mc "A" and lcs 3, the title reads "A-楼层数：3".
                        helper.itemView.findViewById<TextView>(R.id.tv_title).text = item.mc + "-楼层数：${item.lcs}"
                        val imageView = helper.itemView.findViewById<ImageView>(R.id.iv_content)
                        // The image URL is resourceUrl, a "/", then fjdz. Glide loads it
                        // asynchronously into the row's ImageView.
                        Glide.with(context).load(IMSConfig.resourceUrl + "/" + item.fjdz).into(imageView)
                    }
                }
            rv.adapter = mAdapter
            // A tap on a row passes the same URL that convert built for that row to the
            // full-screen preview.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                FileUtils.singleImagePreView(IMSConfig.resourceUrl + "/" + item.fjdz, this@KeyUnitActivity)
            }
        }
        //球机
        if (bean.mhdwSjt.isNullOrEmpty()) {
            stv_qj.setRightString("无")
        } else {
            val rv = rv_qj
            rv.layoutManager = LinearLayoutManager(this)
            val mAdapter: BaseQuickAdapter<MhdwSjt, BaseViewHolder> =
                object : BaseQuickAdapter<MhdwSjt, BaseViewHolder>(R.layout.item_key_unit_qj, bean.mhdwSjt!!.toMutableList()) {
                    override fun convert(helper: BaseViewHolder, item: MhdwSjt) {
                        helper.itemView.findViewById<TextView>(R.id.tv_title).text = item.fjmc.toString()
                        val imageView = helper.itemView.findViewById<ImageView>(R.id.iv_content)
                        Glide.with(context).load(IMSConfig.resourceUrl + "/" + item.fjdz).into(imageView)
                        // The listener is set again on each bind, so on a recycled row it always
                        // opens the current item.
                        helper.itemView.findViewById<TextView>(R.id.tv_cksj).setOnClickListener {
                            // With an item id of 5, the page opened is qjUrl followed by "?id=5".
                            WebActivity.start(this@KeyUnitActivity, "查看实景", "${IMSConfig.qjUrl}?id=${item.id}", "qj", "")
                        }
                    }
                }
            rv.adapter = mAdapter
            // Works like the floor-plan list: a row tap previews the image built from the same
            // URL, while the tv_cksj text opens the web page.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                FileUtils.singleImagePreView(IMSConfig.resourceUrl + "/" + item.fjdz, this@KeyUnitActivity)
            }
        }

    }


}
