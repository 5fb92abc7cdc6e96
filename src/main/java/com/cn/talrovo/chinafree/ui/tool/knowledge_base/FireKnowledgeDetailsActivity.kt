/*
 * Shows one SearchC record, passed in through the Intent, as a detail screen with a title, an
 * optional type label, body text and a list of attached files. start() writes the "data" and
 * "type" extras that initData reads back, so those keys must stay in step. initData splits the
 * comma-separated `fj` field into rows, and a tap on a row picks a viewer by file ending. mp4
 * files open in PlayerActivity, mp3 and wav files open in a RecordPopupWindow, and anything else
 * opens in an XPopup image viewer. Each viewer receives the row text joined onto
 * IMSConfig.resourceUrl.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.ui.preview.PlayerActivity
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_fire_knowledge_details.*

import java.io.File

class FireKnowledgeDetailsActivity : CoreBaseActivity() {

    companion object {
        /**
         * Because initData reads "data" with getParcelableExtra, SearchC has to be Parcelable for
         * this round trip.
         */
        fun start(context: Context, data: SearchC, type: Int) {
            context.startActivity(
                Intent(context, FireKnowledgeDetailsActivity::class.java)
                    .putExtra("data", data)
                    .putExtra("type", type)
            )
        }
    }

    /**
     * The returned layout supplies the views that the synthetic import reaches by id, such as
     * title_toolbar, tv_content and rv_list.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fire_knowledge_details
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // The title is cleared before the toolbar becomes the action bar, so the toolbar shows no
        // label of its own.
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        //类型 4 法律法规
        if (intent.getIntExtra("type", 3) == 4) {
            tv_titleName.text = "法律法规内容"
        }
        // The `!!` throws a NullPointerException if the activity was started without a "data"
        // extra, for example when start() was bypassed.
        val data = intent.getParcelableExtra<SearchC>("data")!!
        // A null or empty `lx` hides the label completely instead of showing the bare prefix.
        if (data.lx.isNullOrEmpty()) {
            tv_type.visibility = View.GONE
        } else {
            tv_type.text = "类型:" + data.lx
        }
        tv_content.text = data.content
        // A null `fj` gives a null list, and isNullOrEmpty treats that the same as no attachments.
        // For example, "a.mp4,b.png" becomes two rows.
        val list = data.fj?.split(",")
        if (list.isNullOrEmpty()) {
            rv_list.visibility = View.GONE
        } else {
            rv_list.layoutManager = LinearLayoutManager(this)
            rv_list.adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, list.toMutableList()) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    helper.setText(android.R.id.text1, item)
                        .setTextColorRes(android.R.id.text1, R.color.main_color)
                    helper.getView<View>(android.R.id.text1).setOnClickListener {
                        // The endings are matched without a dot and without regard to case, so
                        // "CLIP.MP4" and "file.mp4" both open the player.
                        when {
                            item.endsWith("mp4", true) -> {
                                PlayerActivity.startActivity(
                                    PlayerActivity.VideoDetailInfo(
                                        item,
                                        IMSConfig.resourceUrl + item
                                    ), context
                                )
                            }
                            item.endsWith("mp3", true) || item.endsWith("wav", true) -> {
                                XPopup.Builder(context)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .asCustom(
                                        RecordPopupWindow(context, true).apply {
                                            // The popup gets a list holding this one file, with 0
                                            // selecting it as the current entry.
                                            initData(
                                                mutableListOf(
                                                    RecordData(item, "", "", IMSConfig.resourceUrl + item)
                                                ), 0
                                            )
                                        }
                                    ).show()
                            }
                            else -> XPopup.Builder(context)
                                .asImageViewer(
                                    ImageView(context),
                                    item,
                                    object : XPopupImageLoader {
                                        // This blocks until Glide finishes the download, and it
                                        // returns null on any exception instead of throwing. The
                                        // uri is passed on as given, with no resourceUrl prefix.
                                        override fun getImageFile(context: Context, uri: Any): File? {
                                            try {
                                                return Glide.with(context)
                                                    .downloadOnly().load(uri).submit().get()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                return null
                                            }
                                        }

                                        override fun loadImage(
                                            position: Int,
                                            uri: Any,
                                            imageView: ImageView
                                        ) {
                                            // Unlike getImageFile, this prefixes resourceUrl, so a
                                            // relative row such as "x.png" is loaded from the
                                            // resource server.
                                            Glide.with(imageView).load(IMSConfig.resourceUrl + uri)
                                                .into(imageView)
                                        }
                                    }
                                ).isShowSaveButton(false)
                                .show()
                        }
                    }
                }
            }

        }
    }
}
