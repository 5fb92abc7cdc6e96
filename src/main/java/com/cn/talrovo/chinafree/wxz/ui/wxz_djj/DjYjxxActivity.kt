/*
 * Shows a pull-to-refresh list of Yjxx records that come from DjYjxxVM. initView sets up the back
 * button, the RecyclerView with a lazily built adapter and the refresh gesture, then asks for the
 * first load. observer binds the view model's LiveData: loadingStatus drives the refresh spinner,
 * data replaces the list and addedData appends to it.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjCzyaBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemYjxx1Binding
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.model.Yjxx
import com.cn.talrovo.chinafree.wxz.view_model.DjYjxxVM

class DjYjxxActivity : WxBaseActivity<ActivityDjCzyaBinding>() {
    /**
     * viewModels() scopes the view model to this activity, so the same instance and its LiveData
     * survive a configuration change.
     */
    private val mVM: DjYjxxVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            listGroup.recyclerView.run {
                layoutManager = LinearLayoutManager(this@DjYjxxActivity)
                // Reading mAdapter here creates it on first access; the observers in observer()
                // update this same instance.
                adapter = mAdapter
                setDefaultOffsets()
            }
            listGroup.refreshLayout.setOnRefreshListener {
                mVM.loadData()
            }
            title.text = "预警信息"
        }
        // Loads once on open without a pull gesture; the spinner only appears when loadingStatus
        // emits 1.
        mVM.loadData()
    }

    override fun observer() {
        super.observer()
        mVM.run {
            // 1 = loading, 2 = finished
            loadingStatus.observe(this@DjYjxxActivity) {
                when (it) {
                    1 -> mViewBinding.listGroup.refreshLayout.isRefreshing = true
                    2 -> mViewBinding.listGroup.refreshLayout.isRefreshing = false
                    else -> mViewBinding.listGroup.refreshLayout.isRefreshing = false
                }
            }
            data.observe(this@DjYjxxActivity) {
                // setList replaces every row, as after a pull refresh, while addedData below
                // appends.
                mAdapter.setList(it)
            }
            addedData.observe(this@DjYjxxActivity) {
                mAdapter.addData(it)
            }
        }
    }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemYjxx1Binding, Yjxx>() {
            override fun convert(holder: BaseVBViewHolder<ItemYjxx1Binding>, item: Yjxx) {
                holder.vb.rwmc.text = item.mc
                holder.vb.rwnr.text = item.sjxq
                // The start and end times are shown as received, with only a label prefixed.
                holder.vb.kssj.text = "开始时间：${item.kssj}"
                holder.vb.jssj.text = "结束时间：${item.jssj}"
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // No extras are passed, so the screen needs nothing but a Context to open.
            context.startActivity(Intent(context, DjYjxxActivity::class.java))
        }
    }
}
