/*
 * Collects field values for one new or edited map record and submits them through
 * WaterMaintenanceViewModel. Field definitions come from the shared
 * WaterMaintenanceActivity.mHydrantLayerAttributes list, split into required (headList) and
 * optional (thenList) rows, each list shown in its own RecyclerView. The adapter fills each row's
 * LayerAttributes.value from sourceData and from user input, by item type. A location picked in
 * FreeAreaPickerActivity comes back over RxBus and updates the address row, the coordinate rows
 * and the location array. On submit the values go into one map with the coordinates, and a
 * matching request end closes the screen with RESULT_OK.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.allen.library.SuperTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment
import com.cn.talrovo.chinafree.ui.plotting.FreeAreaPickerActivity
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.LayerAttributes
import com.vincent.abcl.library_core.entity.Value
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_water_source.*
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class AddWaterSourceActivity : CoreBaseActivity() {

    /**
     * Selects the toolbar title and, as an index into MaintainFragment.mTableNameList, the table
     * the record is saved to; when the extra is missing it stays 0 and the title falls to the else
     * branch.
     */
    private var layerType: Int = 0
    /**
     * An empty id marks a new record; a non-empty id marks an edit and is sent back as the "id"
     * parameter.
     */
    private lateinit var id: String
    /**
     * Existing record values keyed by attribute name, used to prefill rows; becomes an empty
     * object when no "data" extra is passed, so every lookup then finds nothing.
     */
    private lateinit var sourceData: JSONObject

    companion object {
        /**
         * id and data are only put into the intent together, and only when id is non-null, so a
         * new record opens with an empty sourceData.
         */
        fun start(context: Activity, type: Int, id: String? = null, data: JSONObject? = null) {
            val intent = Intent(context, AddWaterSourceActivity::class.java)
            intent.putExtra("type", type)
            if (id != null) {
                intent.putExtra("id", id)
                intent.putExtra("data", data.toString())
            }
            context.startActivityForResult(intent, 99)
        }
    }

    private val mLoading by lazy {
        XPopup.Builder(this).asLoading("请稍候")
    }

    val viewModel by viewModels<WaterMaintenanceViewModel>()

    private val headList = arrayListOf<LayerAttributes>()
    private val thenList = arrayListOf<LayerAttributes>()

    // latitude, longitude of the picked location
    val location = doubleArrayOf(0.0, 0.0)

    override fun initParam() {
        super.initParam()
        layerType = intent.getIntExtra("type", 0)
        id = intent.getStringExtra("id") ?: ""
        sourceData =
            JSONObject(if (intent.getStringExtra("data") != null) intent.getStringExtra("data") else "{}")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_water_source
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.setTitle("")
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_title.text = when (layerType) {
            10 -> "添加消火栓"
            11 -> "添加高校"
            12 -> "添加剧毒化学品企业"
            13 -> "添加加油站"
            14 -> "添加视频监控"
            15 -> "添加文物古建筑"
            16 -> "添加危险化学品企业"
            17 -> "添加微型消防站"
            18 -> "添加管网"
            19 -> "添加天然水源"
            20 -> "添加消防码头"
            21 -> "添加消防水池"
            22 -> "添加消防水鹤"
            23 -> "添加药剂厂家"
            24 -> "添加化学品危险源"
            25 -> "添加医院"
            else -> "添加易制爆化学品企业"
        }
        // The attribute objects are shared and reused across openings of this screen, so their
        // values are cleared first; otherwise input from an earlier record would show up and be
        // submitted again.
        WaterMaintenanceActivity.mHydrantLayerAttributes.forEach { it.value = null }
        // headList and thenList hold the same objects as the shared list, so values set by the
        // adapters are the values read on submit.
        headList.addAll(WaterMaintenanceActivity.mHydrantLayerAttributes.filter { it.isRequired == 1 })
        thenList.addAll(WaterMaintenanceActivity.mHydrantLayerAttributes.filter { it.isRequired == 0 })
        rv_head.adapter = getAdapter().apply {
            setNewData(headList)
        }
        rv_then.adapter = getAdapter().apply {
            setNewData(thenList)
        }
        tv_add.setOnClickListener {
            // With no required fields there is nothing to check, and the form refuses to submit.
            if (headList.isEmpty()){
                return@setOnClickListener EasyToast.DEFAULT.show("当前无法提交")
            }
            val param = hashMapOf<String, Any>()
            // Every headList item has isRequired == 1 because of the filter above, so any head row
            // still without a value stops the submit with a toast naming that field.
            headList.forEach {
                if (it.value != null) {
                    param[it.attribute] = it.value!!
                } else {
                    if (it.isRequired == 1) {
                        return@setOnClickListener EasyToast.DEFAULT.show("${it.name}为必填项")
                    }
                }
            }
            // Optional rows are only added when they have a value; empty ones are left out of the
            // request.
            thenList.forEach {
                if (it.value != null) {
                    param[it.attribute] = it.value!!
                }
            }
            EasyLog.DEFAULT.e(param.toString())
            // location holds latitude first, then longitude, and is converted to WGS84 before
            // submit; these coordinates overwrite any gis_x or gis_y values taken from the field
            // list, except when an edit has no location set.
            if (id.isEmpty() || location[0] != 0.0 || location[1] != 0.0) {
                Converter.toWGS84Point(location[0], location[1]).let {
                    param["gis_x"] = it.longitude
                    param["gis_y"] = it.latitude
                }
            }

            if (id.isNotEmpty()) {
                param["id"] = id
            }
            // The table name is looked up by layerType, so a layerType outside that list would
            // fail here rather than at the title.
            viewModel.updateHydrant(
                param,
                { },
                MaintainFragment.mTableNameList[layerType]
            )
        }
    }

    override fun initData() {
        super.initData()
        // Only a request end whose second element is 2 closes the screen with RESULT_OK; any other
        // end just hides the loading popup.
        viewModel.mRequestEnd.observe(this, Observer {
            mLoading.dismiss()
            if (it.second == 2) {
                setResult(RESULT_OK)
                finish()
            }
        })
        // The subscription is added to the view model's disposable collection, so its lifetime
        // follows the view model rather than this activity.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(PickAddress::class.java).subscribe {
            // Only headList is scanned, so address, gis_x and gis_y rows are updated here only
            // when they are required rows.
            for (index in 0 until headList.size) {
                if (headList[index].type == 4) {
                    headList[index].value = it.address
                    rv_head.adapter?.notifyItemChanged(index)
                    // location keeps latitude in slot 0 and longitude in slot 1, the order the
                    // submit step converts from.
                    location[0] = it.lp.latitude.toDouble()
                    location[1] = it.lp.longitude.toDouble()
                }
                if (TextUtils.equals(headList[index].attribute, "gis_x")) {
                    headList[index].value = it.lp.longitude
                    rv_head.adapter?.notifyItemChanged(index)
                }
                if (TextUtils.equals(headList[index].attribute, "gis_y")) {
                    headList[index].value = it.lp.latitude
                    rv_head.adapter?.notifyItemChanged(index)
                }
            }
        })
    }

    /**
     * Each call builds a new adapter, one for headList and one for thenList; rows are bound again
     * on each scroll or notifyItemChanged, so convert reapplies the sourceData prefill each time.
     */
    private fun getAdapter() =
        object : BaseMultiItemQuickAdapter<LayerAttributes, BaseViewHolder>() {
            init {
                // Item types 0, 1, 2, 4 and 5 share the text row layout; only type 3 uses the
                // image layout.
                addItemType(0, R.layout.item_add_water)
                addItemType(1, R.layout.item_add_water)
                addItemType(2, R.layout.item_add_water)
                addItemType(3, R.layout.item_add_water_image)
                addItemType(4, R.layout.item_add_water)
                addItemType(5, R.layout.item_add_water)
            }

            @SuppressLint("ResourceType")
            override fun convert(helper: BaseViewHolder, item: LayerAttributes) {
                when (item.itemType) {
                    // Free text row: shows and stores the sourceData value, otherwise shows the
                    // input hint and leaves the value null.
                    0 -> {
                        var text = sourceData.optString(item.attribute)
                        if (text.isNotEmpty()) {
                            item.value = sourceData.optString(item.attribute)
                        } else {
                            text = "点击输入"
                        }
                        // Coordinate rows show the location array instead of stored text, crossed
                        // over: gis_x shows slot 1 (longitude) and gis_y shows slot 0 (latitude).
                        if (TextUtils.equals(item.attribute, "gis_x")) {
                            text = location[1].toString()
                        }
                        if (TextUtils.equals(item.attribute, "gis_y")) {
                            text = location[0].toString()
                        }
                        helper.getView<SuperTextView>(R.id.stv_value)
                            .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                            .setRightString(text)
                            .setOnSuperTextViewClickListener {
                                XPopup.Builder(context)
                                    .asInputConfirm(item.name, null){ name ->
                                        if (name.isEmpty()) return@asInputConfirm
                                        item.value = name
                                        helper.getView<SuperTextView>(R.id.stv_value)
                                            .setRightString(name)
                                    }.show()
                            }
                    }
                    // Number row: with no stored value it shows "0" plus the unit but leaves
                    // item.value null, so a required number row still blocks submit until
                    // something is entered.
                    1 -> {
                        var text = sourceData.optString(item.attribute)
                        if (text.isNotEmpty()) {
                            item.value = sourceData.optString(item.attribute)
                        } else {
                            text = "0"
                        }
                        helper.getView<SuperTextView>(R.id.stv_value)
                            .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                            .setRightString(text + item.unit)
                            .setOnSuperTextViewClickListener {
                                XPopup.Builder(context)
                                    .asInputConfirm(item.name, null) { name ->
                                        if (name.isEmpty()) return@asInputConfirm
                                        // Input that is not a whole number is ignored.
                                        item.value = name.toIntOrNull() ?: return@asInputConfirm
                                        helper.getView<SuperTextView>(R.id.stv_value)
                                            .setRightString(name + item.unit)
                                    }.show()
                            }
                    }
                    // Choice row: item.data must be non-null. With a stored key the label comes
                    // from getValue and is empty when the key is not in the list; with none, the
                    // first entry's label is shown and its key is stored.
                    2 -> {
                        val value = sourceData.optString(item.attribute)
                        val name: String = if (value.isNotEmpty()) {
                            getValue(item.data!!, value).apply {
                                item.value = value
                            }
                        } else {
                            getDefaultValue(item.data!!).apply {
                                // An empty list gives the placeholder text, and then no key is
                                // stored; this test also skips storing when a first label happens
                                // to equal that text.
                                if (this != "请选择") {
                                    item.value = item.data.first().key
                                }
                            }
                        }
                        helper.getView<SuperTextView>(R.id.stv_value)
                            .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                            .setRightString(name)
                            .setOnSuperTextViewClickListener {
                                XPopup.Builder(context)
                                    .asBottomList("请选择${item.name}",
                                        item.data!!.map { it.value }.toTypedArray(),
                                        OnSelectListener { position, text ->
                                            item.value = item.data!![position].key
                                            helper.getView<SuperTextView>(R.id.stv_value)
                                                .setRightString(text)
                                        })
                                    .show()
                            }
                    }
                    // Image row: a stored value is a path relative to IMSConfig.resourceUrl, so
                    // "a/b.jpg" loads from resourceUrl + "/a/b.jpg".
                    3 -> {
                        val value = sourceData.optString(item.attribute)
                        if (value.isNotEmpty()) {
                            item.value = value
                            EasyLog.DEFAULT.e(IMSConfig.resourceUrl + "/" + value)
                            Glide.with(context)
                                .load(IMSConfig.resourceUrl + "/" + value)
                                .into(helper.getView<ImageView>(com.galsafen.imlibrary.R.id.iv_add))
                        }
                        helper.getView<SuperTextView>(R.id.stv_text)
                            .setLeftString(if (item.isRequired == 1) getSpanText("添加" + item.name) else "添加" + item.name)
                        helper.getView<View>(com.galsafen.imlibrary.R.id.iv_add).setRoundRectBg()
                        helper.getView<ImageView>(com.galsafen.imlibrary.R.id.iv_add).setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    JTAlbum.instance().singleImageShow(
                                        this@AddWaterSourceActivity,
                                        message = { file, name -> },
                                        uri = { uri, name ->
                                            val file = JTAlbum.instance().UriToFile(context, uri)
                                            when (item.name) {
                                                "添加图片A" -> {
                                                    AddWaterImageCallbackA(context, helper, item, file).invoke(name)
                                                }
                                                else -> {
                                                    AddWaterImageCallbackB(context, helper, item, file).invoke(name)
                                                }
                                            }
                                        }).showBottomPop()
                                }

                            }
                        )
                    }
                    // Date row: shows the stored value as given, or the placeholder; a picked date
                    // is stored as yyyy-MM-dd text.
                    5 -> {
                        var name = "请选择"
                        val value = sourceData.optString(item.attribute)
                        if (value.isNotEmpty()) {
                            item.value = value
                            name = value
                        }
                        helper.getView<SuperTextView>(R.id.stv_value)
                            .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                            .setRightString(name)
                            .setOnSuperTextViewClickListener {
                                TimePickerBuilder(context) { date: Date, view: View ->
                                    val text = SimpleDateFormat("yyyy-MM-dd").format(date)
                                    item.value = text
                                    helper.getView<SuperTextView>(R.id.stv_value)
                                        .setRightString(text)
                                }.build().show()
                            }
                    }
                    // Address row: only filled while its value is null, so a picked address or
                    // typed text is not overwritten on a later bind. Without stored data it takes
                    // WeatherHolder's address and puts x in slot 0 and y in slot 1 of location.
                    4 -> {
                        if (item.value == null) {
                            if (sourceData.has(item.attribute)) {
                                item.value = sourceData.optString(item.attribute)
                            } else {
                                item.value = WeatherHolder.address
                                location[0] = WeatherHolder.x
                                location[1] = WeatherHolder.y
                            }
                        }
                        helper.getView<SuperTextView>(R.id.stv_value)
                            .setLeftString(if (item.isRequired == 1) getSpanText(item.name) else item.name)
                            .setRightString(item.value?.toString() ?: "请选择")
                            .setOnSuperTextViewClickListener {
                                // A tap opens the area picker; its choice returns through the
                                // PickAddress subscription in initData, not through an activity
                                // result.
                                it.context.startActivity<FreeAreaPickerActivity>()
                            }.rightTextView.setOnLongClickListener {
                                XPopup.Builder(it.context)
                                    .asInputConfirm(item.name, location[0].toString() + "x" + location[1].toString()) { name ->
                                        if (name.isEmpty()) return@asInputConfirm
                                        item.value = name
                                        helper.getView<SuperTextView>(R.id.stv_value)
                                            .setRightString(name)
                                    }.show()
                                // Returning false reports the long press as not consumed.
                                return@setOnLongClickListener false
                            }
                    }
                }
            }
        }

    /**
     * Linear scan that returns the label of the first entry whose key matches, or an empty string
     * when none matches.
     */
    fun getValue(list: List<Value>, key: String): String {
        list.forEach {
            if (it.key == key) {
                return it.value
            }
        }
        return ""
    }

    /**
     * Label of the first entry, or the placeholder when the list is empty; the choice row relies
     * on this placeholder to decide whether to store a default key.
     */
    fun getDefaultValue(list: List<Value>): String {
        return if (list.isEmpty()) "请选择" else list.first().value
    }

    /**
     * Prefixes an asterisk and colours only that first character red, so "Name" becomes "*Name"
     * with the rest in the default colour.
     */
    fun getSpanText(text: String): Spannable {
        val span = SpannableString("*${text}")
        span.setSpan(
            ForegroundColorSpan(Color.RED),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

}
