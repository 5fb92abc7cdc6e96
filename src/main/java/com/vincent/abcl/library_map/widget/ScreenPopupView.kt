/*
 * Shows a centered popup for filtering map layers, with a keyword box, a checkable layer list, a
 * select-all checkbox and a radius picker. The layer list is built lazily from mapLayerName and
 * pre-checked from the types passed in. The list adapter holds the same LayerData objects as data,
 * so toggling a row updates data directly. checkData keeps the select-all box in step with the
 * rows, and isUpdate stops that programmatic change from being pushed back to every row. On
 * submit, the keyword, the radius number and the checked types are passed to callback.
 */
package com.vincent.abcl.library_map.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.mapLayerName
import com.vincent.abcl.librarybase.utils.Utils

/**
 * oldTempRadius is shown followed by the metre suffix. A null typeTempArray is treated as a first
 * opening, in which every layer is selected.
 */
class ScreenPopupView(context: Context, oldKeyWords: String, oldTempRadius: String, typeTempArray: IntArray?) :
    CenterPopupView(context) {
    var keyWords = oldKeyWords
    var oldRadius = oldTempRadius
    var typeArray: IntArray? = typeTempArray
    /**
     * Position of the radius last picked from the bottom list.
     */
    private var index = 0
    /**
     * Receives the keyword, the radius digits and the selected layer types, in data order.
     */
    var callback: ((String, String, IntArray) -> Unit)? = null
    /**
     * Set just before checkData changes the select-all box, so the box's listener skips the change
     * once instead of rewriting every row.
     */
    private var isUpdate = false

    /**
     * type is the numeric layer code returned to callback; res is the icon shown in the row.
     */
    data class LayerData(val name: String, val res: Int, var type: Int, var isCheck: Boolean = false)

    /**
     *  图层数据源
     */
    val data: List<LayerData> by lazy {
        val temp = mutableListOf<LayerData>()
        /**
         * Entry 0 of mapLayerName is skipped, and names not listed below add nothing.
         */
        mapLayerName.forEachIndexed { index, s ->
            if (index != 0) {
                when (s) {
                    "消火栓" -> temp.add(LayerData("消火栓", R.mipmap.icon_hydrant, 8))
                    "消防水鹤" -> temp.add(LayerData("消防水鹤", R.mipmap.icon_water_crane_of_fire, 9))
                    "消防水池" -> temp.add(LayerData("消防水池", R.mipmap.icon_fire_pool, 10))
                    "微型消防站" -> temp.add(LayerData("微型消防站", R.mipmap.icon_minipumper, 3))
                    "消防机构" -> temp.add(LayerData("消防机构", R.mipmap.icon_chemical_company, 16))
                    "消防码头" -> temp.add(LayerData("消防码头", R.mipmap.icon_fire_wharf, 11))
                    "联动单位" -> temp.add(LayerData("联动单位", R.mipmap.icon_chemical_company, 12))
                    "危险化学品企业" -> temp.add(LayerData("危险化学品企业", R.mipmap.icon_chemical, 4))
                    "加油站" -> temp.add(LayerData("加油站", R.mipmap.icon_gas_station, 5))
                    "医院" -> temp.add(LayerData("医院", R.mipmap.icon_hospital, 6))
                    "视频监控" -> temp.add(LayerData("视频监控", R.mipmap.icon_video_surveillance, 7))
                    "文物古建筑" -> temp.add(LayerData("文物古建筑", R.mipmap.icon_cultural_relic, 2))
                    "灭火药剂" -> temp.add(LayerData("灭火药剂", R.mipmap.icon_minipumper, 15))
                    "专业队伍" -> temp.add(LayerData("专业队伍", R.mipmap.icon_university, 14))
                    "避难场所" -> temp.add(LayerData("避难场所", R.mipmap.icon_cultural_relic, 13))
                    "大学/高校" -> temp.add(LayerData("大学/高校", R.mipmap.icon_university, 1))
                }
            }
        }
        typeTempArray?.forEach {
            // A type t marks the entry at position t - 1. For example, type 8 checks the eighth
            // entry added. A type outside 1..temp.size throws IndexOutOfBoundsException.
            temp[it - 1].isCheck = true
        }
        temp
    }
    val radius = arrayOf(
        "500米", "1000米", "1500米", "2000米",
        "2500米", "3000米", "3500米", "4000米",
        "4500米", "5000米", "10000米"
    )

    override fun getImplLayoutId(): Int {
        return R.layout._popup_screen_layout
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.6f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.8f).toInt()
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        Utils.setEditTextInhibitInputSpeChat(findViewById<EditText>(R.id.ret_search))
        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
        findViewById<SuperTextView>(R.id.stv_layer)
            .setCenterTvClickListener {
                // Flipping the box here fires the checked-change listener below, so a tap on the
                // text also selects or clears all rows.
                findViewById<SuperTextView>(R.id.stv_layer)
                    .setCbChecked(!findViewById<SuperTextView>(R.id.stv_layer).cbisChecked)
            }
            .setCheckBoxCheckedChangeListener { _, isChecked ->
                if (isUpdate) {
                    isUpdate = false
                    return@setCheckBoxCheckedChangeListener
                }
                val listAdapter = findViewById<RecyclerView>(R.id.rv_list).adapter
                // On the first call from the select-all setup, the adapter is not yet assigned, so
                // this check fails and no rows change.
                if (listAdapter is BaseQuickAdapter<*, *>) {
                    (listAdapter as BaseQuickAdapter<LayerData, BaseViewHolder>).data?.forEach {
                        it.isCheck = isChecked
                    }
                    listAdapter.notifyDataSetChanged()
                }
            }
        // 判断是不是第一次开启
        if (typeArray == null) {
            // On a first opening, every layer is checked and typeArray is filled with all type
            // codes.
            val pp = mutableListOf<Int>()
            data.forEach {
                pp.add(it.type)
                it.isCheck = true
            }
            typeArray = pp.toIntArray()
        }
        // 如果数量跟目前所有的匹配，那么全选
        findViewById<SuperTextView>(R.id.stv_layer).setCbChecked(typeArray != null && typeArray!!.size == data.size)
        findViewById<RecyclerView>(R.id.rv_list)
            .apply {
                layoutManager = LinearLayoutManager(context)
                // toMutableList copies the list, not its elements. Row toggles therefore change
                // the same LayerData objects that data and the submit button read.
                adapter = object : BaseQuickAdapter<LayerData, BaseViewHolder>(
                    R.layout._popup_screen_item,
                    data.toMutableList()
                ) {
                    override fun convert(helper: BaseViewHolder, item: LayerData) {
                        // Clears the listener left by a recycled row first. Otherwise setCbChecked
                        // would write this item's state into the previous item.
                        helper.itemView.findViewById<SuperTextView>(R.id.stv_item)
                            .setCheckBoxCheckedChangeListener { _, _ -> }
                        // bind
                        helper.itemView.findViewById<SuperTextView>(R.id.stv_item)
                            .setLeftString(item.name)
                            .setLeftIcon(ContextCompat.getDrawable(context, item.res))
                            .setCbChecked(item.isCheck)
                            .setCheckBoxCheckedChangeListener { buttonView, isChecked ->
                                item.isCheck = isChecked
                                // Re-syncs the select-all box after each row toggle.
                                checkData()
                            }
                    }
                }
            }

        // 周边范围
        findViewById<SuperTextView>(R.id.stv_radius).setRightString("${oldRadius}米")
        findViewById<SuperTextView>(R.id.stv_radius).setRightTvClickListener {
            XPopup.Builder(context)
                .maxHeight((0.7f * XPopupUtils.getScreenHeight(context)).toInt())
                .hasShadowBg(false)
                .asBottomList("请选择周边范围", radius, null) { position, s ->
                    index = position
                    // The picked label keeps its metre suffix, which submit strips off.
                    findViewById<SuperTextView>(R.id.stv_radius).setRightString(s)
                }
                .show()
        }

        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            val selectedData = data.filter {
                it.isCheck
            }
            // With nothing checked, a toast is shown and the popup stays open without calling
            // callback.
            if (selectedData.isEmpty()) {
                EasyToast.DEFAULT.show("请选中图层后提交")
                return@setOnClickListener
            }
            val list = mutableListOf<Int>()
            selectedData.forEach { list.add(it.type) }
            val key = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            val radius = findViewById<SuperTextView>(R.id.stv_radius).rightString.toString()
            // Drops the final suffix character. For example, "1500米" becomes "1500".
            callback?.invoke(key, radius.substring(0, radius.length - 1), list.toIntArray())
            dismiss()
        }
    }

    fun checkData() {
        // Each checked item adds 1 and each unchecked item subtracts 1. The score therefore equals
        // data.size only when every item is checked. For example, with 16 items and 15 checked,
        // the score is 15 - 1 = 14.
        var score = 0
        data.forEach {
            if (it.isCheck) {
                score += 1
            } else {
                score -= 1
            }
        }
        // The box is set only when its state differs. An unchanged box would fire no listener, and
        // isUpdate would stay set and swallow the user's next select-all tap.
        if (findViewById<SuperTextView>(R.id.stv_layer).cbisChecked !=
            (score == data.size)
        ) {
            isUpdate = true
            findViewById<SuperTextView>(R.id.stv_layer).setCbChecked(score == data.size)
        }
    }
}
