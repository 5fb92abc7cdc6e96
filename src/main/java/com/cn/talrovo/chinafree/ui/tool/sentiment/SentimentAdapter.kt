package com.cn.talrovo.chinafree.ui.tool.sentiment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.SentimentListEntity

/** The rows of 涉消舆情: title, source, time of publication and leaning of each item. */
class SentimentAdapter : BaseQuickAdapter<SentimentListEntity, BaseViewHolder>(R.layout.item_sentiment) {
    override fun convert(holder: BaseViewHolder, item: SentimentListEntity) {
        holder.setText(R.id.tv_sentiment_title, item.mc ?: "")
            .setText(R.id.tv_sentiment_source, item.ly ?: "")
            .setText(R.id.tv_sentiment_time, item.fbsj ?: "")
            .setText(R.id.tv_sentiment_qx, item.qxStr)
    }
}
