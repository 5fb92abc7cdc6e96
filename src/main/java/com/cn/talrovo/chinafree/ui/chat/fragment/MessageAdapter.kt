/*
 * Binds each message-group row in a paged list: the group name, a coloured type icon chosen from
 * the item's ajlx code, an unread badge, a preview line and date, and an optional header image.
 * convert runs for every row bound and rebuilds all of these from the MessageItemBean alone, so a
 * recycled row shows nothing from its previous item. The text the type icon ends up with also
 * decides which preview line is shown. A settings button on each row opens a ZoneDialog for that
 * row's item and forwards its results to the owner callback.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.galsafen.imlibrary.R
import com.galsafen.imlibrary.util.DateUtil
import com.vincent.abcl.library_core.entity.MessageItemBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.Utils

/**
 * layoutId is the row layout handed to BaseQuickAdapter, and owner is only passed on to the
 * dialogs this adapter opens; LoadMoreModule adds load-more paging.
 */
class MessageAdapter(private val owner: GroupInfoSaveCallback, layoutId: Int) : BaseQuickAdapter<MessageItemBean, BaseViewHolder>(layoutId),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: MessageItemBean) {
        // A null or empty name shows a fixed placeholder. A name containing "【" is shown
        // unchanged, and any other name gets a leading space.
        if(item.name.isNullOrEmpty()){
            helper.setText(R.id.tv_name,"未命名群组")
        }else{
            helper.setText(R.id.tv_name,
                    if(item.name.contains("【")){
                        item.name
                    }else " "+item.name
            )
        }
        val ivIcon =helper.itemView.findViewById<RadiusTextView >(com.cn.talrovo.chinafree.R.id.iv_icon)
        val tvDate = helper.itemView.findViewById<TextView>(com.cn.talrovo.chinafree.R.id.tv_date)
        val tvDescribe = helper.itemView.findViewById<TextView>(com.cn.talrovo.chinafree.R.id.tv_describe)
        tvDescribe.text="暂无新消息"
        // ajlx is matched as an exact string against six codes, each with a fixed label and
        // background colour. "60000" and any unmatched value use a one-line label at 14sp; the
        // other codes use a two-line label at 12sp.
        when(item.ajlx){
            "10000"->{
                ivIcon.textSize = 12f
                ivIcon.text="火灾\n扑救"
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.iv_icon).delegate.backgroundColor = Color.parseColor("#FE5656")
            }
            "20000"->{
                ivIcon.textSize = 12f
                ivIcon.text="抢险\n救援"
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.iv_icon).delegate.backgroundColor = Color.parseColor("#16BEC1")
            }
            "30000"->{
                ivIcon.textSize = 12f
                ivIcon.text="反恐\n排爆"
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.iv_icon).delegate.backgroundColor = Color.parseColor("#10C07C")
            }
            "40000"->{
                ivIcon.textSize = 12f
                ivIcon.text="公务\n执勤"
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.iv_icon).delegate.backgroundColor = Color.parseColor("#00A7FF")
            }
            "50000"->{
                ivIcon.textSize = 12f
                ivIcon.text="社会\n求助"
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.iv_icon).delegate.backgroundColor = Color.parseColor("#FFB822")
            }
            "60000"->{
                ivIcon.textSize = 14f
                ivIcon.text="其它"
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.iv_icon).delegate.backgroundColor = Color.parseColor("#998DFF")
            }
            else->{
                ivIcon.textSize = 14f
                ivIcon.text="消息"
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.iv_icon).delegate.backgroundColor = Color.parseColor("#7BD293")
            }
        }

        val tvBadge = helper.itemView.findViewById<TextView>(com.cn.talrovo.chinafree.R.id.tv_badge)
        // A count of zero or below hides the badge, so a negative count never shows a number.
        if(item.count<=0){
            tvBadge.visibility=View.GONE
        }else{
            tvBadge.visibility=View.VISIBLE
            tvBadge.text = item.count.toString()
        }

            // Empty or null content falls back to the placeholder and a blank date. Otherwise the
            // content becomes the preview, and sendTime is formatted by DateUtil only when it is
            // non-empty.
            item.content.also {
                if(it.isNullOrEmpty()){
                    tvDescribe.text="暂无新消息"
                    tvDate.text =""
                }else{
                    tvDescribe.text = item.content
                    val dateStr = item.sendTime
                    if (dateStr != null && dateStr != "" && dateStr.isNotEmpty()) {
                        tvDate.text = DateUtil.getStandardTime(dateStr)
                    } else {
                        tvDate.text =""
                    }
                }
            }

        // Plain message groups show the sending department instead of case details
        if (ivIcon.text.toString() == "消息") {
            tvDescribe.text = item.dataJSONObject.optString("fdept")
            tvDate.text =""

        } else {
            // ajdjbh is looked up in Constant.ZQDJ and joined with bjsj by string concatenation.
            tvDescribe.text = "案件等级：" + Constant.ZQDJ[item.ajdjbh] + "，报警时间：" + item.bjsj
            tvDate.text =""

        }

        // optString returns the given default "" when gtx is absent, and an empty result hides the
        // header image.
        val imgUrl = item.dataJSONObject.optString("gtx","")
        val iv = helper.itemView.findViewById<ImageView>(com.cn.talrovo.chinafree.R.id.iv_header)
        if (imgUrl.isNullOrEmpty()) {
            iv.visibility = View.GONE
        } else {
            iv.visibility = View.VISIBLE
            Glide.with(context).load(FileUtils.getUploadFormatUrl(imgUrl)).into(iv)
            // The viewer gets the raw gtx value in a one-element list, while Glide loads the
            // address formatted by FileUtils.
            iv.setOnClickListener {
                val list = ArrayList<String>()
                list.add(imgUrl)
                MediaUtils.showMultiImage(context, list, iv, { _, _ -> })
            }
        }

        // A new listener is made on every bind, capturing this item and imgUrl so a recycled row
        // opens the dialog for its current data.
        helper.itemView.findViewById<ImageView>(com.cn.talrovo.chinafree.R.id.iv_sz).setOnClickListener(SzClickListener(item,imgUrl))
    }

    /**
     * ViewHolder 点击 设置头像 被点击 弹框操作
     */
    private inner class SzClickListener(val item : MessageItemBean,val imgUrl : String) : View.OnClickListener {
        override fun onClick(v: View) {
            // The adapter's context must be an Activity, or this cast throws when the button is
            // tapped.
            val pop = ZoneDialog(context as Activity,0)
            pop.setData(item,imgUrl)
            pop.setPopupGravity(Gravity.BOTTOM)
            pop.setOnTZGroupInfoCallback(owner)
            // The y offset is the status bar height plus 56dp, which places the popup below that
            // band at the top of the screen.
            pop.showAtLocation(
                v,
                Gravity.TOP,
                0,
                StatusBarUtil.getStatusHeight(context) + Utils.dp2px(context, 56f)
            )
        }
    }

}
