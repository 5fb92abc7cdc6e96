/*
 * Presents a centered list of CarEntity choices. The user either confirms a previously selected
 * row or adds a new car by number, and the result goes to callback together with its index.
 * selectIndex and data are internal and the adapter is given this popup, so that adapter can reach
 * them. uploadText rewrites the selection label.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.CarEntity

class SelectCarBiaohuiPopupView(
    context: Context,
    private val zqid:String,
    internal val data:List<CarEntity>,
    private val callback:(CarEntity,Int)->Unit
) :  CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout._xpopup_select_car_biaohui

    private var count:Int = 0
    /**
     * -1 means nothing is selected. It is set back to -1 whenever a result is reported.
     */
    internal var selectIndex = -1
    private var selectStr = StringBuffer()

    val adapter: BaseQuickAdapter<CarEntity, BaseViewHolder> by lazy { SelectCarBiaohuiAdapter(this)  }

    override fun initPopupContent() {
        super.initPopupContent()
        // Clears every checked flag so the list opens with no row marked.
        data.forEach {
            it.checked = false
        }
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = adapter
        selectStr.append("已选")
        count = data.size
        findViewById<TextView>(R.id.tv_title_info).text = "当前有${count}辆车可选"
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            // The index must fall in 0 until data.size. For example, with 3 cars an index of 3 or
            // -1 shows the toast and keeps the dialog open.
            if (selectIndex!=-1&&selectIndex<data.size){
                callback(adapter.getItem(selectIndex),selectIndex)
                selectIndex = -1
                count = 0
                dismiss()
            }else{
                EasyToast.DEFAULT.show("请选择车辆或新增车辆")
            }
        }
        findViewById<RadiusTextView>(R.id.rtv_xzcl).setOnClickListener {
            val carNumber = findViewById<RadiusEditText>(R.id.ret_car_number).text.toString()
            // A new car is reported with index -1 so the caller can tell it apart from a listed
            // car. Its name is the typed number prefixed with 标绘新增, and its number field holds the
            // raw input, which may be empty.
            val carEntity = CarEntity("","标绘新增$carNumber",carNumber,"","","","",true)
            selectIndex = -1
            callback(carEntity,selectIndex)
            count = 0
            dismiss()

        }

    }

    override fun getMinimumHeight(): Int = (XPopupUtils.getScreenHeight(context) * .35f).toInt()

    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .8f).toInt()

    fun uploadText(clmc: String) {
        // Clears the buffer before appending, so the label shows only the latest name and the
        // initial 已选 text is replaced.
        selectStr.delete(0,selectStr.length)
        selectStr.append(clmc)
        findViewById<TextView>(R.id.tv_select_info).text = selectStr.toString()
    }
}
