/*
 * Binds WaterSourceListEntity rows to item_water_source views, each inside a swipe layout with
 * several clickable children. Each bind closes the swipe layout and shows or hides the delete
 * buttons through CommonUtils.executeCollectDataDeleteByRoleInfo. It also trims the two time
 * strings to their text before the first space and styles the status badge by kyzt. Clicks on the
 * registered child views go to whichever child-click listener the owner sets.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.graphics.Color

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.widget.SwipeLayout

class WaterListAdapter :
    BaseQuickAdapter<WaterSourceListEntity, BaseViewHolder>(R.layout.item_water_source) {
    init {
        // One id here comes from the com.cn.talrovo.chinafree.wxz R class, not the app's own R.
        addChildClickViewIds(
            R.id.tvSourceDelete,
            R.id.tvSourceEdit,
            R.id.tv_delete,
            R.id.tvSourceAddress,
            R.id.rtvDetails,
            com.cn.talrovo.chinafree.wxz.R.id.ll_content
        )
    }

    override fun convert(helper: BaseViewHolder, item: WaterSourceListEntity) {
        // Closing on every bind keeps a recycled row from showing the open swipe state of an item
        // it showed before.
        helper.getView<SwipeLayout>(com.cn.talrovo.chinafree.wxz.R.id.swipeLayout).close(true)
        // The first lambda shows both delete views and the second hides them; which one runs
        // depends on that utility.
        CommonUtils.executeCollectDataDeleteByRoleInfo({
            helper.setGone(R.id.tvSourceDelete,false)
            helper.setGone(R.id.tv_delete,false)
        }, {
            helper.setGone(R.id.tvSourceDelete,true)
            helper.setGone(R.id.tv_delete,true)
        })
        var buildTime = "未知"
        var useTime = "未知"
        // A value like "X Y" becomes "X"; if the value is null or has no space, indexOf gives -1
        // or !! throws, and the fallback text is kept.
        try {
            buildTime = item.jzsj!!.substring(0, item.jzsj!!.indexOf(" "))
        } catch (e: Exception) {
            buildTime = "未知"
        }
        try {
            useTime = item.qysj!!.substring(0, item.qysj!!.indexOf(" "))
        } catch (e: Exception) {
        }
        helper.setText(R.id.tvSourceName, "名称:" + item.symc)
            .setText(R.id.tvSourceOwner, "所属机构:" + item.dept_name)
            .setText(R.id.tvSourceAddress, item.sydz.toString())
            .setText(R.id.tvSourceBuildTime, "建造时间:" + buildTime)
            .setText(R.id.tvSourceQyTime, "启用时间:" + useTime)
        val rtvStatus = helper.getView<RadiusTextView>(R.id.rtvStatus)
        // Only 0 gets the red unavailable style; any other value gets the blue available style.
        if (item.kyzt == 0) {
            rtvStatus.delegate.setStrokeColor(Color.RED)
            rtvStatus.delegate.setTextColor(Color.RED)
            rtvStatus.text = "不可用"

        } else {
            rtvStatus.delegate.setStrokeColor(Color.parseColor("#4287FF"))
            rtvStatus.delegate.setTextColor(Color.parseColor("#4287FF"))
            rtvStatus.text = "可用"
        }
    }

}
