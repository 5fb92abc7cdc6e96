/*
 * Shows a two-column grid of shared files loaded through DjCzyaFjVM, drawing each as a PDF or Word
 * icon, and opens a tapped file in FileDownLoadActivity. initView sets up the grid, the lazily
 * built adapter and pull-to-refresh, all of which call mVM.loadData, and then starts the first
 * load. observer feeds the results back. loadingStatus drives the refresh spinner, data replaces
 * the list after filtering by link, and addedData appends items.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjSharedFileBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjTutorialsBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.model.Yafj
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.DjCzyaFjVM

/**
 * 获取督检办共享文件
 */
class DjSharedFileActivity : WxBaseActivity<ActivityDjSharedFileBinding>() {
    /**
     * Activity-scoped ViewModel that owns the loading status and the file lists observed in
     * observer().
     */
    private val mVM by viewModels<DjCzyaFjVM>()
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjTutorialsBinding, Yafj>() {

            override fun convert(holder: BaseVBViewHolder<ItemDjTutorialsBinding>, item: Yafj) {
                holder.vb.run {
                    // Items in this grid never show the play or mc views.
                    play.gone()
                    mc.gone()
                    // Converts 5 dp to pixels for the inset around PDF and Word icons.
                    val padding = dp2px(5)
                    // 1 = pdf, 2 = word document
                    val type = if (item.lx.contains("doc")) 2 else 1
                    when (type) {
                        0 -> {
                            image.setPadding(0, 0, 0, 0)
                            image.scaleType = ImageView.ScaleType.FIT_XY
                        }
                        1 -> {
                            // Scale type and padding are set on every bind because recycled
                            // holders keep the settings of the item they last showed.
                            image.scaleType = ImageView.ScaleType.FIT_CENTER
                            image.setPadding(padding, padding, padding, padding)
                            image.setImageResource(R.mipmap.img_pdf)
                        }
                        2 -> {
                            image.scaleType = ImageView.ScaleType.FIT_CENTER
                            image.setPadding(padding, padding, padding, padding)
                            image.setImageResource(R.mipmap.img_word)
                        }
                    }
                    root.setOnClickListener {
                        // Ignores taps within 300 ms of the last accepted tap on this view, using
                        // the time stored in the lastClickTime extension. For example, a second
                        // tap 120 ms later does nothing.
                        if (SystemClock.elapsedRealtime() - root.lastClickTime >= 300) {
                            root.lastClickTime = SystemClock.elapsedRealtime()
                            when (type) {
                                0 -> {
                                }
                                1 -> {
                                    val url = item.links
                                    // FileUtils.getUploadFormatUrl turns the link into the address
                                    // to load. The raw link with every slash stripped is passed
                                    // twice as the other arguments, so "a/b.pdf" becomes "ab.pdf".
                                    val realUrl: String = FileUtils.getUploadFormatUrl(url)
                                    FileDownLoadActivity.startActivity(this@DjSharedFileActivity, url.replace("/", ""), realUrl, url.replace("/", ""), "预案详情")
                                }
                                2 -> {
                                    val url = item.links
                                    val realUrl: String = FileUtils.getUploadFormatUrl(url)
                                    // Word files take the same path as PDFs; only the icon
                                    // differs.
                                    FileDownLoadActivity.startActivity(this@DjSharedFileActivity, url.replace("/", ""), realUrl, url.replace("/", ""), "预案详情")
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            listGroup.recyclerView.run {
                // Grid with two files per row.
                layoutManager = GridLayoutManager(this@DjSharedFileActivity, 2)
                adapter = mAdapter
                setDefaultOffsets()
            }
            // Pull-to-refresh reloads through the same loadData call used at start.
            listGroup.refreshLayout.setOnRefreshListener { mVM.loadData() }
        }
        // Starts the first load once the views and listeners are ready.
        mVM.loadData()
    }

    override fun observer() {
        super.observer()
        mVM.loadingStatus.observe(this) {
            when (it) {
                // Status 1 shows the spinner; 2 and every other value hide it.
                2 -> mViewBinding.listGroup.refreshLayout.isRefreshing = false
                1 -> mViewBinding.listGroup.refreshLayout.isRefreshing = true
                else -> mViewBinding.listGroup.refreshLayout.isRefreshing = false
            }
        }
        mVM.data.observe(this){
            // Replaces the whole list, keeping entries whose links contain "doc" or "pdf"
            // anywhere. For example, a link ending ".docx" passes and one ending ".xls" is
            // dropped.
            mAdapter.setList(it.filter {fj->fj.links.contains("doc") || fj.links.contains("pdf") })
        }
        mVM.addedData.observe(this){
            // Appends the delivered items after the current ones without clearing the list.
            mAdapter.addData(it)
        }
    }

    companion object {
        /**
         * Builds the launch intent with the given title stored under the key "title".
         */
        fun start(context: Context, title: String) {
            val starter = Intent(context, DjSharedFileActivity::class.java)
                .putExtra("title", title)
            context.startActivity(starter)
        }
    }
}
