/*
 * Shows the feedback records for one id, which is passed in the launch intent. The activity asks
 * the view model to load records for that id when observers are set up, and again on each
 * pull-to-refresh. A full result replaces the adapter's list, an added result is appended, and
 * loading status 0 stops the refresh indicator. Each row shows a description, a time, an address
 * link that opens route calculation to the record's GCJ02 point, and up to three thumbnails that
 * open a preview.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjJqFeedbackRecordBinding
import com.cn.talrovo.chinafree.databinding.ItemDjJqFeedbackRecordBinding
import com.cn.talrovo.chinafree.exptensions.load
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.dispatch.model.JqFeedbackRecord
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.map.CalculateRouteActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DjJqFeedbackRecordVM
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.vincent.abcl.library_core.entity.FileType
import com.vincent.abcl.library_core.util.SpannableStringUtil

class DjJqFeedbackRecordActivity : DJBaseActivity<ActivityDjJqFeedbackRecordBinding>() {

    private val mVM: DjJqFeedbackRecordVM by viewModels()

    /**
     * Read once, on first access; a missing extra becomes an empty string, and that is still
     * passed to loadData.
     */
    private val id: String by lazy {
        intent.getStringExtra(KEY_ID) ?: ""
    }

    /**
     * Lazy so the adapter is built only after the activity exists; its address link uses the
     * activity as the context for the spannable text.
     */
    private val mAdapter by lazy {
        object :
            BaseVBAdapter<ItemDjJqFeedbackRecordBinding, JqFeedbackRecord>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemDjJqFeedbackRecordBinding>,
                item: JqFeedbackRecord
            ) {
                holder.vb.apply {
                    // The divider view line2 is hidden only for the row at adapter position 0.
                    line2.setVisibility(holder.adapterPosition != 0)
                    text.setVisibility(item.xcqkms.isNullOrBlank().not())
                    text.text = item.xcqkms
                    // Only the time of day from fksj is shown, not the date.
                    time.text = DateUtils.format(item.fksj, "HH:mm:ss")
                    setAddressText(item, address)
                    val zps = item.xczps
                    // A null photo list counts as zero, so all three image views hide; with 2
                    // photos, image1 and image2 show and image3 hides, and photos past the third
                    // are never shown.
                    val zpSize = zps?.size ?: 0
                    image1.setVisibility(zpSize > 0)
                    image2.setVisibility(zpSize > 1)
                    image3.setVisibility(zpSize > 2)
                    if (zpSize > 0) {
                        // The non-null assertion holds because zpSize is above 0 only when zps is
                        // not null.
                        val url: String = FileUtils.getUploadFormatUrl(zps!![0])
                        image1.load(url)
                        // The click handler is set again on every bind, so a recycled view
                        // previews the URL of its current row.
                        image1.singleClick(300) {
                            previewImage(image1, url)
                        }
                    }
                    if (zpSize > 1) {
                        val url = FileUtils.getUploadFormatUrl(zps!![1])
                        image2.load(url)
                        image2.singleClick(300) {
                            previewImage(image2, url)
                        }
                    }
                    if (zpSize > 2) {
                        val url = FileUtils.getUploadFormatUrl(zps!![2])
                        image3.load(url)
                        image3.singleClick(300) {
                            previewImage(image3, url)
                        }
                    }
                }
            }

            /**
             * Hidden when the record has no GCJ02 point; otherwise shows fkdz followed by a
             * bracketed hint line, whose first match is coloured main_color and made clickable.
             */
            fun setAddressText(item: JqFeedbackRecord, textView: TextView) {
                val gcj02Point = item.GCJ02Point
                textView.setVisibility(gcj02Point != null)
                if (gcj02Point == null) {
                    return
                }
                val addressText = SpannableStringUtil(
                    this@DjJqFeedbackRecordActivity,
                    item.fkdz + "\n(点击查看坐标位置)"
                )
                    .first("(点击查看坐标位置)")
                    .textColor(R.color.main_color)
                    .onClick(textView) {
                        val tip = Tip()
                        // The tip takes latitude then longitude from the GCJ02 point, and
                        // CalculateRouteActivity receives it as the end of the route.
                        tip.setPostion(LatLonPoint(gcj02Point.latitude, gcj02Point.longitude))
                        tip.name = item.fkdz
                        CalculateRouteActivity.start(context, endTip = tip)
                    }
                textView.text = addressText
            }

            /**
             * A URL that FileUtils reports as VIDEO opens the video preview with an empty first
             * field; any other URL opens the image viewer on a one-item list at index 0 with a
             * no-op callback.
             */
            private fun previewImage(view: ImageView, url: String) {
                if (FileUtils.getFileType(url) == FileType.VIDEO) {
                    FilePreViewActivity.startActivity(
                        FilePreViewActivity.VideoDetailInfo(
                            "", url
                        ), context
                    )
                } else {
                    MediaUtils.showMultiImage(
                        context,
                        arrayListOf(
                            url
                        ), view, { _, _ -> }, 0, ""
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Refresh reloads the same id; the result reaches the list only through the observers set
        // in observer.
        mViewBinding.listGroup.refreshLayout.setOnRefreshListener {
            mVM.loadData(id)
        }
        mViewBinding.listGroup.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DjJqFeedbackRecordActivity)
            adapter = mAdapter
        }
    }

    override fun observer() {
        super.observer()
        // Starts the first load; later loads come only from pull-to-refresh.
        mVM.loadData(id)
        mVM.data.observe(this) {
            mAdapter.setList(it)
        }
        mVM.addedData.observe(this) {
            mAdapter.addData(it)
        }
        mVM.loadingStatus.observe(this) {
            // Status 0 ends the pull-to-refresh indicator
            when (it) {
                0 -> {
                    mViewBinding.listGroup.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    companion object {
        const val KEY_ID = "KEY_ID"
        /**
         * Stores zqId under KEY_ID, which is the extra that id reads.
         */
        fun start(context: Context, zqId: String) {
            val intent = Intent(context, DjJqFeedbackRecordActivity::class.java)
            intent.putExtra(KEY_ID, zqId)
            context.startActivity(intent)
        }
    }
}
