/*
 * Lists several remote media files in a bottom sheet and opens the one the user taps. Audio
 * entries show a generic icon with the file name and open in a record playback popup. Video
 * entries show a thumbnail frame and launch the player activity. Each item is a path that is
 * appended to a base URL from IMSConfig, and the isCti flag picks which base URL a tap uses.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.ui.preview.PlayerActivity
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.android.synthetic.main._xpopup_multiple_file.view.*
import kotlinx.android.synthetic.main.item_file_preview.view.*
import java.io.File

class MultipleFilePopupView(
    private val data: List<String>,
    private val isAudio: Boolean,
    context: Context,
    private val isCti:Boolean
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout._xpopup_multiple_file

    override fun initPopupContent() {
        super.initPopupContent()
        rvFiles.layoutManager = LinearLayoutManager(context)

        // The adapter works on a copy of data, so a position indexes the same entry in both lists.
        // This is why the click handler can use adapter.getItem(position) and data[position]
        // interchangeably.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_file_preview, data.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: String) {
                if (!isAudio) {
                    helper.itemView.fileName.visibility = View.GONE
                    // thumbnail taken from the frame at 1 s (value in microseconds)
                    Glide.with(context).setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop()).load(IMSConfig.resourceUrl + item).into(helper.itemView.ivImage)
                } else {
                    helper.itemView.fileName.visibility = View.VISIBLE
                    Glide.with(context).load(R.mipmap.icon_audio).into(helper.itemView.ivImage)
                    helper.itemView.fileName.text = File(item).name ?: "未命名文件"
                }
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            val resourceUrl=if(isCti) IMSConfig.resourceCtiUrl else IMSConfig.resourceUrl
            when {
                isAudio -> {
                    // Builds a one-element RecordData list from the tapped file with start index
                    // 0, so the popup holds only that recording. Its title is the last path
                    // segment of the item.
                    XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(RecordPopupWindow(context, true).apply {
                        initData(mutableListOf(RecordData(File(adapter.getItem(position)).name ?: "未命名文件", "", "", resourceUrl + adapter.getItem(position))), 0)
                    }).show()
                }
                else -> {
                    // Videos open in PlayerActivity with the file name as the title and the base
                    // URL plus the item path as the source.
                    PlayerActivity.startActivity(PlayerActivity.VideoDetailInfo(
                            File(adapter.getItem(position)).name ?: "未命名文件", resourceUrl + data[position]), context)
                }
            }
        }

        rvFiles.adapter = adapter
    }
}
