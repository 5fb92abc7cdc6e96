/*
 * Shows a pull-to-refresh vertical list of Sxh records for the single id passed in the launch
 * intent. start stores that id under KEY_ID, and the activity reads it back lazily. It hands the
 * id to SxhVM and calls loadData once when observers are set up and again on every refresh.
 * LiveData from the view model either replaces the list (data) or appends to it (addedData), and a
 * loadingStatus of 0 stops the spinner. Each row shows its texts, up to three images and an
 * optional tappable location that opens CalculateRouteActivity.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityJqSxhBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjJqSxhBinding
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.exptensions.toNotEmpty
import com.cn.talrovo.chinafree.wxz.model.Sxh
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRouteActivity
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.SxhVM
import com.vincent.abcl.library_core.util.SpannableStringUtil

@SuppressLint("SetTextI18n")
class JqSxhActivity : WxBaseActivity<ActivityJqSxhBinding>() {

    companion object {
        const val KEY_ID = "KEY_ID"
        /**
         * The id travels only as this string extra, so any caller must go through here or set
         * KEY_ID itself.
         */
        fun start(context: Context, zqId: String) {
            context.startActivity(Intent(context, JqSxhActivity::class.java).apply {
                putExtra(KEY_ID, zqId)
            })
        }
    }

    private val mVM by viewModels<SxhVM>()
    /**
     * Read on first access and then fixed for the activity's life; a missing extra becomes an
     * empty string, which is still passed to the view model.
     */
    private val id by lazy { intent.getStringExtra(KEY_ID) ?: "" }
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjJqSxhBinding, Sxh>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemDjJqSxhBinding>,
                item: Sxh
            ) {
                val vb = holder.vb
                // The separator is hidden only on the first row, e.g. hidden at position 0 and
                // shown at position 1.
                vb.line2.setVisibility(holder.adapterPosition != 0)

                vb.text.setVisibility(!item.sxhbt.isNullOrBlank())
                vb.text.text = item.sxhbt

                vb.time.text = DateUtils.getGTM2BJFormat(item.create_time)
                // setAddressText repeats this null check and visibility change, so it can also be
                // called on its own.
                item.gcj02Point.let {
                    vb.address.setVisibility(it != null)
                    if (it != null) {
                        setAddressText(item, vb.address)
                    }
                }
                vb.context.text = item.cznr
                // The text is bound on every row but shown only when type is exactly "jqztbg".
                vb.context.setVisibility(item.type == "jqztbg")
                vb.user.text = "操作人员：${item.account}"
                // Falls back to ly when lymc is empty, or to an empty string when ly is null too.
                vb.ly.text = item.lymc.toNotEmpty(item.ly ?: "")
                // A null image list counts as 0. Each view shows when the count exceeds its index,
                // so 2 images show image1 and image2 and hide image3.
                val imageSize = item.xczps?.size ?: 0
                vb.image1.setVisibility(imageSize > 0)
                vb.image2.setVisibility(imageSize > 1)
                vb.image3.setVisibility(imageSize > 2)
                val xczp = item.xczps
                // Image click handler; currently does nothing
                val previewImage = { view: ImageView, url: String ->
                }
                // The count check guarantees the list is non-null and long enough for the index
                // used here. Each path goes through getUploadFormatUrl before loading, and taps go
                // through singleClick(300).
                if (imageSize > 0) {
                    val url = FileUtils.getUploadFormatUrl(xczp!![0])
                    vb.image1.load(url)
                    vb.image1.singleClick(300) {
                        previewImage(vb.image1, url)
                    }
                }
                if (imageSize > 1) {
                    val url = FileUtils.getUploadFormatUrl(xczp!![1])
                    vb.image2.load(url)
                    vb.image2.singleClick(300) {
                        previewImage(vb.image2, url)
                    }
                }
                if (imageSize > 2) {
                    val url = FileUtils.getUploadFormatUrl(xczp!![2])
                    vb.image3.load(url)
                    vb.image3.singleClick(300) {
                        previewImage(vb.image3, url)
                    }
                }
            }

            /**
             * The text is fkdz plus a newline, or nothing when fkdz is blank, followed by a fixed
             * suffix. Only the first occurrence of that suffix gets main_color and the click
             * handler, e.g. a blank fkdz leaves just the clickable suffix.
             */
            fun setAddressText(item: Sxh, textView: TextView) {
                val gcj02Point = item.gcj02Point
                textView.setVisibility(gcj02Point != null)
                if (gcj02Point == null) {
                    return
                }
                textView.text = SpannableStringUtil(
                    this@JqSxhActivity,
                    (if (item.fkdz.isNullOrBlank()) "" else "${item.fkdz}\n") + "(点击查看坐标位置)"
                ).first("(点击查看坐标位置)")
                    .textColor(R.color.main_color)
                    .onClick(textView) {
                        //点击地址
                        val point = Tip()
                        // The route target is a Tip built from the point's latitude and longitude
                        // and named with fkdz, which may be null.
                        point.setPostion(
                            LatLonPoint(
                                gcj02Point.latitude,
                                gcj02Point.longitude
                            )
                        )
                        point.name = item.fkdz
                        CalculateRouteActivity.start(
                            context = context,
                            end = point
                        )
                    }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The view model keeps this id, and both the refresh handler and observer() load with the
        // same value.
        mVM.id = id
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            listGroup.refreshLayout.apply {
                setOnRefreshListener {
                    mVM.loadData(this@JqSxhActivity.id)
                }
            }

            listGroup.recyclerView.run {
                layoutManager = LinearLayoutManager(this@JqSxhActivity, RecyclerView.VERTICAL, false)
                adapter = mAdapter
            }
        }
    }

    override fun observer() {
        super.observer()

        // The first load is started here, and its results reach the list through the observers
        // registered below.
        mVM.loadData(id)

        mVM.data.observe(this) {
            mAdapter.setList(it)
        }
        mVM.addedData.observe(this) {
            mAdapter.addData(it)
        }
        mVM.loadingStatus.observe(this) {
            // Only a status of 0 ends refreshing; null or any other value leaves the spinner
            // running.
            if (it != null && it == 0) {
                mViewBinding.listGroup.refreshLayout.isRefreshing = false
            }
        }
    }
}
