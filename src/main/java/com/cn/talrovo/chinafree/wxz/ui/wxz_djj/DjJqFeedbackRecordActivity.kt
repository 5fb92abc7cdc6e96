/*
 * Shows the feedback records for the id passed in the launching intent, as a refreshable vertical
 * list. The view model is asked to load that id once when observers are set up and again on every
 * pull-to-refresh. Its data stream replaces the whole list, addedData appends to it, and a
 * loadingStatus of 0 stops the refresh spinner. Each row shows a description, the fksj time as
 * HH:mm:ss, up to three photos and an address whose coloured suffix opens route calculation to the
 * record's GCJ02 point.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjJqFeedbackRecordBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjJqFeedbackRecordBinding
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.JqFeedbackRecord
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRouteActivity
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.DjJqFeedbackRecordVM
import com.vincent.abcl.library_core.util.SpannableStringUtil

class DjJqFeedbackRecordActivity : WxBaseActivity<ActivityDjJqFeedbackRecordBinding>() {
    companion object {
        const val KEY_ID = "KEY_ID"

        /**
         * Stores zqId under KEY_ID, which the lazy id property reads back.
         */
        fun start(context: Context, zqId: String) {
            val intent = Intent(context, DjJqFeedbackRecordActivity::class.java)
            intent.putExtra(KEY_ID, zqId)
            context.startActivity(intent)
        }
    }

    private val mVM by viewModels<DjJqFeedbackRecordVM>()
    /**
     * A missing extra gives an empty string instead of null, and that string is still passed to
     * loadData.
     */
    private val id: String by lazy {
        intent.getStringExtra(KEY_ID) ?: ""
    }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjJqFeedbackRecordBinding, JqFeedbackRecord>() {
            override fun convert(holder: BaseVBViewHolder<ItemDjJqFeedbackRecordBinding>, item: JqFeedbackRecord) {
                val vb = holder.vb
                // line2 is hidden only for the row at adapter position 0, so position 0 hides it
                // and position 1 shows it.
                vb.line2.setVisibility(holder.adapterPosition != 0)
                vb.text.setVisibility(!item.xcqkms.isNullOrBlank())
                vb.text.text = item.xcqkms

                vb.time.text = DateUtils.format(item.fksj, "HH:mm:ss")
                setAddressText(item, vb.address)

                // Visibility is set on every bind so that a recycled row never keeps photos from
                // an earlier item; for example, two photos show image1 and image2 and hide image3,
                // and a null list counts as 0.
                val size = item.xczps?.size ?: 0
                vb.image1.setVisibility(size > 0)
                vb.image2.setVisibility(size > 1)
                vb.image3.setVisibility(size > 2)

                // Tapping a photo currently triggers no action
                val onImageClick = { view: ImageView, url: String -> }

                // Each photo path goes through FileUtils.getUploadFormatUrl before loading, and
                // singleClick is given 300 for its click handling.
                if (size > 0) {
                    val url = FileUtils.getUploadFormatUrl(item.xczps!![0])
                    vb.image1.load(url)
                    vb.image1.singleClick(300) {
                        onImageClick(vb.image1, url)
                    }
                }
                if (size > 1) {
                    val url = FileUtils.getUploadFormatUrl(item.xczps!![1])
                    vb.image2.load(url)
                    vb.image2.singleClick(300) {
                        onImageClick(vb.image2, url)
                    }
                }
                if (size > 2) {
                    val url = FileUtils.getUploadFormatUrl(item.xczps!![2])
                    vb.image3.load(url)
                    vb.image3.singleClick(300) {
                        onImageClick(vb.image3, url)
                    }
                }
            }

            /**
             * With no GCJ02Point the address view is hidden and left untouched. Otherwise it shows
             * fkdz, a line break and the bracketed suffix, and only that first suffix is coloured
             * main_color and made clickable.
             */
            fun setAddressText(item: JqFeedbackRecord, textView: TextView) {
                val gcj02Point = item.GCJ02Point
                textView.setVisibility(gcj02Point != null)
                if (gcj02Point == null) {
                    return
                }
                textView.text = SpannableStringUtil(this@DjJqFeedbackRecordActivity, "${item.fkdz}\n(点击查看坐标位置)")
                    .first("(点击查看坐标位置)")
                    .textColor(R.color.main_color)
                    .onClick(textView) {
                        // The route end is a Tip carrying the record's latitude and longitude,
                        // with fkdz as its name.
                        val tip = Tip().apply {
                            this.setPostion(LatLonPoint(gcj02Point.latitude, gcj02Point.longitude))
                            name = item.fkdz
                        }
                        CalculateRouteActivity.start(context, end = tip)
                    }
            }
        }
    }

    /**
     * A refresh reloads with the same id from the intent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mViewBinding.listGroup.refreshLayout.setOnRefreshListener {
            mVM.loadData(id)
        }
        mViewBinding.listGroup.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DjJqFeedbackRecordActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun observer() {
        super.observer()
        // The load starts before the observers are attached. LiveData hands an active observer its
        // latest value when it registers, so a result posted early still reaches the adapter.
        mVM.loadData(id)
        mVM.data.observe(this) {
            mAdapter.setList(it)
        }
        mVM.addedData.observe(this) {
            mAdapter.addData(it)
        }
        mVM.loadingStatus.observe(this) {
            // Only status 0 ends the refresh indicator, and any other value leaves it as it is.
            if (it == 0)
                mViewBinding.listGroup.refreshLayout.isRefreshing = false
        }
    }
}
