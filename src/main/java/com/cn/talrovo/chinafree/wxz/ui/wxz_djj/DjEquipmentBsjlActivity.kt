/*
 * An Android screen that lists ZbBsjl records for the pcid passed in its launch intent, with a
 * horizontal strip of attached images in each row. start puts the pcid into the intent, and
 * onResume copies it into EquipmentBsjlViewModel and calls refresh, so the list reloads every time
 * the screen resumes. Pull-to-refresh and load-more also call the view model. Its data LiveData
 * replaces the adapter list, addedData appends to it, and a loadingStatus of 0 stops both
 * spinners.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEquipmentBsjlBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjEquipmentBsFjBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjEquipmentBsjlBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.model.Fj
import com.cn.talrovo.chinafree.wxz.model.ZbBsjl
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.EquipmentBsjlViewModel

class DjEquipmentBsjlActivity :
        WxBaseActivity<ActivityDjEquipmentBsjlBinding>() {
    private val mVM: EquipmentBsjlViewModel by viewModels()
    /**
     * If the intent has no KEY_PCID extra, this falls back to an empty string rather than null.
     */
    private val pcid: String by lazy {
        intent.getStringExtra(KEY_PCID) ?: ""
    }

    override fun onResume() {
        super.onResume()
        // The pcid is copied into the view model on every resume, before refresh is called.
        mVM.pcid = pcid
        mVM.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        // Adds an 8dp gap below every row, whatever its position.
        mViewBinding.listGroup.recyclerView.addItemOffsets { rect, position, count -> rect.bottom = dp2px(8) }
        mViewBinding.listGroup.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.listGroup.recyclerView.adapter = mAdapter
        mViewBinding.listGroup.refreshLayout.setOnRefreshListener {
            mVM.refresh()
        }
        // Load-more is not triggered when the first page is too short to fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mVM.loadMore()
        }
    }

    override fun observer() {
        super.observer()
        mVM.data.observe(this) {
            mAdapter.setList(it)
        }
        mVM.addedData.observe(this) {
            mAdapter.addData(it)
        }
        mVM.loadingStatus.observe(this) {
            // Status 0: end the load-more and pull-to-refresh indicators
            if (it == 0) {
                mAdapter.loadMoreModule.loadMoreComplete()
                mViewBinding.listGroup.refreshLayout.isRefreshing = false
            }
        }
    }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjEquipmentBsjlBinding, ZbBsjl>(),
                LoadMoreModule {
            override fun onCreateDefViewHolder(
                    parent: ViewGroup,
                    viewType: Int
            ): BaseVBViewHolder<ItemDjEquipmentBsjlBinding> {
                // The nested adapter is built once per view holder, not on every bind, so a
                // recycled holder keeps it and convert only swaps its list.
                return super.onCreateDefViewHolder(parent, viewType).also {
                    val nestedAdapter = object : BaseVBAdapter<ItemDjEquipmentBsFjBinding, Fj>() {
                        override fun convert(holder: BaseVBViewHolder<ItemDjEquipmentBsFjBinding>, item: Fj) {

                            // Each attachment's link goes through FileUtils.getUploadFormatUrl,
                            // and the result is loaded into that item's icon.
                            val path =
                                    FileUtils.getUploadFormatUrl(item.link)
                            holder.vb.icon.load(
                                    path
                            )
                        }
                    }
                    it.vb.fj.layoutManager = LinearLayoutManager(this@DjEquipmentBsjlActivity, RecyclerView.HORIZONTAL, false)
                    it.vb.fj.adapter = nestedAdapter
                }
            }

            override fun convert(
                    holder: BaseVBViewHolder<ItemDjEquipmentBsjlBinding>,
                    item: ZbBsjl
            ) {
                // The cast of fj.adapter in the last step relies on onCreateDefViewHolder having
                // attached a BaseVBAdapter to fj. A null text field is shown as an empty string.
                holder.vb.run {
                    zblx.text = item.zblxmc ?: ""
                    bssl.text = item.bssl ?: ""
                    bsyy.text = item.shyy ?: ""
                    bssj.text = DateUtils.getGTM2BJFormat(item.bssj)
                    (fj.adapter as BaseVBAdapter<*, Fj>).setList(item.fj)
                }
            }
        }
    }

    companion object {
        const val KEY_PCID = "KEY_PCID"
        /**
         * Callers use this to open the screen for one pcid. The pcid is read back lazily under the
         * same key.
         */
        fun start(
                context: Context,
                pcid: String
        ) {

            context.startActivity(Intent(context, DjEquipmentBsjlActivity::class.java).apply {
                putExtra(KEY_PCID, pcid)
            })
        }
    }
}
