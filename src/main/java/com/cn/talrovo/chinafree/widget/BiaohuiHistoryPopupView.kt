/*
 * Shows a centered popup listing saved BiaohuiEntity records, each row with a type icon, a name
 * and an optional delete action. The caller owns the list passed in. initPopupContent hands that
 * list to the lazily built adapter, and row deletes remove entries from that same list. Each user
 * action is reported through one callback as (item, position, action): 0 for a delete, 1 for
 * choosing a row, which also dismisses the popup, and 2 for the close button, which sends a null
 * item and position 0. The popup's height stays between 35% and 80% of the screen height.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.librarybase.utils.AppManager

class BiaohuiHistoryPopupView(context: Context, private val zqid: String, private val data: MutableList<BiaohuiEntity>, private val callback: ((BiaohuiEntity?, Int, Int) -> Unit)) : CenterPopupView(context) {

    var type: Int = -1
    /**
     * Built on first access, which happens in initPopupContent. convert runs for each bound row
     * and reads the row's type code bhdxlxdm to decide both whether the row can be deleted and
     * which icon it shows.
     */
    val adapter: BaseQuickAdapter<BiaohuiEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<BiaohuiEntity, BaseViewHolder>(R.layout.item_biaohui_history) {
            override fun convert(helper: BaseViewHolder, item: BiaohuiEntity) {
                val plotView = helper.getView<SuperTextView>(R.id.stv_plot)
                plotView.setLeftString(item.mc)
                // Rows with type code 100101 hide the right text, so they offer no delete action.
                if (item.bhdxlxdm == "100101") {
                    plotView.rightTextView.visibility = View.GONE
                } else {
                    plotView.rightTextView.visibility = View.VISIBLE
                }
                //点击图标进行删除
                plotView.setRightTvClickListener {
                    // adapterPosition is -1 once the row is detached, so the bounds check skips
                    // stale clicks. The callback runs before the removal, so the caller still sees
                    // the item at pos in data.
                    val pos = helper.adapterPosition
                    if (pos >= 0 && data.size > pos) {
                        callback.invoke(item, pos, 0)
                        notifyItemRemoved(pos)
                        data.removeAt(pos)
                    }
                }
                //点击文字 回调并关闭弹窗
                plotView.setOnSuperTextViewClickListener {
                    callback.invoke(item, helper.adapterPosition, 1)
                    dismiss()
                }
                val name = item.bhdxlxdm
                // Without a type code, or with an empty bhzbs, no icon is assigned and binding
                // stops here.
                if (name.isNullOrEmpty()) {
                    return
                }
                if (StringUtils.isEmpty(item.bhzbs)) {
                    return
                }
                var entity: BiaohuiConfigEntity? = null
                // bhys holds a JSON config. A parse failure is swallowed, which leaves entity null
                // so that imgNo falls back to an empty name.
                try {
                    entity = Gson().fromJson(item.bhys, BiaohuiConfigEntity::class.java)
                } catch (e: Exception) {
                }
                //按类型代码设置左侧图标
                when (name.toInt()) {
                    // Type codes are parsed as Int. These four codes, 100100 to 100133, and any
                    // unlisted code take the image named by the config's imgNo. Codes 100134 to
                    // 100145 map to bundled icons, e.g. 100140 gives icon_yuan and 100136 gives
                    // icon_zx.
                    200100, 200200, 200300, 100501 -> plotView.setLeftIcon(FileUtils.getImgResourceForName(AppManager.currentActivity() as Context, entity?.imgNo
                            ?: ""))
                    else -> {
                        if (name.isNotEmpty() && (name.toInt() >= 100101 && name.toInt() <= 100133)) {
                            plotView.setLeftIcon(FileUtils.getImgResourceForName(AppManager.currentActivity() as Context, entity?.imgNo
                                    ?: ""))
                        } else {
                            when (name.toInt()) {
                                100100 -> plotView.setLeftIcon(FileUtils.getImgResourceForName(AppManager.currentActivity() as Context, entity?.imgNo
                                        ?: ""))
                                in 100134..100139 -> plotView.setLeftIcon(R.mipmap.icon_zx)
                                100140 -> plotView.setLeftIcon(R.mipmap.icon_yuan)
                                100141 -> plotView.setLeftIcon(R.mipmap.icon_mian)
                                100142 -> plotView.setLeftIcon(R.mipmap.icon_mian)
                                100143 -> plotView.setLeftIcon(R.mipmap.icon_jg_arrow_blue)
                                100144 -> plotView.setLeftIcon(R.mipmap.icon_jg_arrow_blue)
                                100145 -> plotView.setLeftIcon(R.mipmap.icon_zx_arrow_blue)
                                else -> plotView.setLeftIcon(FileUtils.getImgResourceForName(AppManager.currentActivity() as Context, entity?.imgNo
                                        ?: ""))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout._xpopup_biaohui_history

    override fun initPopupContent() {
        super.initPopupContent()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Loads the caller's list into the adapter each time the content is initialised.
        adapter.setList(data)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.invoke(null, 0, 2)
            dismiss()
        }
    }

    /**
     * Example: on a 2000 px tall screen the popup is at least 700 px tall and, through
     * getMaxHeight, at most 1600 px.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
}
