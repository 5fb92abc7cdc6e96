/*
 * Shows a paged list of Yaxx records supplied by DjCzyaVM. initView binds the RecyclerView,
 * pull-to-refresh and load-more to the view model's loadData and loadMore, then starts the first
 * load. observer turns loadingStatus into the refresh spinner and load-more state, replaces the
 * list on data and appends rows on addedData. Each row prints the record's fields and offers a
 * link that opens its first doc or pdf attachment in FileDownLoadActivity.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjCzyaBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemYaxxBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.model.Yaxx
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.DjCzyaVM

class DjCzyaActivity : WxBaseActivity<ActivityDjCzyaBinding>() {
    private val mVM: DjCzyaVM by viewModels()

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemYaxxBinding, Yaxx>(), LoadMoreModule {
            override fun convert(holder: BaseVBViewHolder<ItemYaxxBinding>, item: Yaxx) {

                holder.vb.run {
                    mc.text = "预案名称：${item.yamc}"
                    nr.text = "预案内容：${item.yanr}"
                    yazlmc.text = "预案种类：${item.yazlmc}"
                    yadxlbdmmc.text = "预案类别：${item.yadxlbdmmc}"
                    jqlxmc.text = "警情类型：${item.jqlxmc}"
                    yadjmc.text = "预案等级：${item.yadjmc}"

                    // only doc/pdf attachments can be previewed
                    val docAttachments = item.FJ.filter {
                        // The match is on substrings, so a type such as "docx" also counts as
                        // "doc".
                        it.lx.contains("doc") || it.lx.contains("pdf")
                    }
                    // The click listener below is still attached when the link is hidden.
                    fj.setVisibility(docAttachments.isNotEmpty())

                    val spannableString = SpannableString("查看预案")
                    // Span 0 to 4 covers the whole four-character label.
                    spannableString.setSpan(
                        UnderlineSpan(),
                        0,
                        4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    fj.text = spannableString
                    fj.setOnClickListener {
                        // Taps within 300 ms of the last accepted tap are dropped. For example,
                        // with the last tap at 1000 ms, a tap at 1200 is ignored and a tap at 1350
                        // opens the file. The time is stored on the view itself.
                        if (SystemClock.elapsedRealtime() - fj.lastClickTime < 300) {
                            return@setOnClickListener
                        }
                        fj.lastClickTime = SystemClock.elapsedRealtime()
                        if (docAttachments.isNotEmpty()) {
                            // Only the first matching attachment is opened, even when there are
                            // several.
                            val links = docAttachments[0].links
                            val url = FileUtils.getUploadFormatUrl(links)
                            // All slashes are removed, so "a/b/c.pdf" becomes "abc.pdf". That
                            // string is passed both as the file name and as the fourth argument.
                            val fileName = links.replace("/", "")
                                    FileDownLoadActivity.startActivity(this@DjCzyaActivity,fileName, url,fileName,"预案详情")
                        }
                    }
                }
            }
        }
    }

    companion object{
        fun start(context: Context) {
            context.startActivity(Intent(context,DjCzyaActivity::class.java))
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.apply {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            listGroup.run {
                recyclerView.run {
                    layoutManager = LinearLayoutManager(this@DjCzyaActivity)
                    adapter = mAdapter
                    setDefaultOffsets()
                }

                refreshLayout.setOnRefreshListener {
                    mVM.loadData()
                }
                mAdapter.loadMoreModule.run {
                    // Lets load-more fire even when the first page does not fill the screen.
                    isEnableLoadMoreIfNotFullPage = true
                    setOnLoadMoreListener { mVM.loadMore() }
                }
            }
        }

        // The first load runs only after the refresh and load-more listeners are in place.
        mVM.loadData()
    }

    override fun observer() {
        super.observer()
        mVM.run {
            loadingStatus.observe(this@DjCzyaActivity) {
                mViewBinding.listGroup.refreshLayout.run {
                    // Status 2 only stops the refresh spinner and leaves load-more as it is.
                    // Status 1 shows the spinner and ends load-more. Any other value hides the
                    // spinner and ends load-more.
                    when (it) {
                        2 -> {
                            isRefreshing = false
                        }
                        1 -> {
                            isRefreshing = true
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                        else -> {
                            isRefreshing = false
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }
            }
            data.observe(this@DjCzyaActivity) {
                // Replaces every row, as a refresh result should.
                mAdapter.setList(it)
            }
            addedData.observe(this@DjCzyaActivity) {
                // Appends the next page below the existing rows.
                mAdapter.addData(it)
            }
        }
    }
}
