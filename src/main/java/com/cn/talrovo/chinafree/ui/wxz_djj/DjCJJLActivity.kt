/*
 * Shows a paged, searchable list of DjCJXX records, and tapping a row opens DjJqDetailActivity
 * with that record's id. DJCJJLViewModel drives the screen. initView connects search,
 * pull-to-refresh and load-more to the view model's search, loadData and loadMore calls. observer
 * requests the first load and then maps the view model's LiveData onto the UI: data replaces the
 * list, addedData appends a page, loadingStatus controls the refresh and load-more indicators, and
 * totalSize fills the count label.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjCJJLBinding
import com.cn.talrovo.chinafree.databinding.ItemDjCjjlBinding
import com.cn.talrovo.chinafree.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.lastTime
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJCJJLViewModel

class DjCJJLActivity : DJBaseActivity<ActivityDjCJJLBinding>() {
    private val mVM: DJCJJLViewModel by viewModels()
    /**
     * Built lazily as an adapter that also implements LoadMoreModule, which is what lets initView
     * reach mAdapter.loadMoreModule.
     */
    private val mAdapter: BaseVBAdapter<ItemDjCjjlBinding, DjCJXX> by lazy {
        object : BaseVBAdapter<ItemDjCjjlBinding, DjCJXX>(), LoadMoreModule {
            override fun convert(vbHolder: BaseVBViewHolder<ItemDjCjjlBinding>, item: DjCJXX) {
                vbHolder.vb.run {
                    contentGroup.setOnClickListener {
                        // A tap within 300 ms of the last recorded tap is dropped; with lastTime
                        // at 1000, a tap at 1200 is ignored and one at 1350 goes through.
                        // elapsedRealtime keeps wall-clock changes out of the check.
                        if (SystemClock.elapsedRealtime() - lastTime < 300) return@setOnClickListener
                        lastTime = SystemClock.elapsedRealtime()
                        DjJqDetailActivity.start(this@DjCJJLActivity, item.id)
                    }
                    title.text = item.sfdz
                    // When bz is null, empty or whitespace, sfdz is used instead, so the address
                    // line then repeats the title.
                    address.text = item.bz.takeIf { !it.isNullOrBlank() } ?: item.sfdz
                    time.text = item.bjsj
                    status.setImageResource(
                        if ((item.ajztdm ?: "0").let { it == "3" || it == "4" }) {
                            R.mipmap.icon_jq_finish
                        } else {
                            R.mipmap.icon_jq_doing
                        }
                    )
                    typeIcon.setImageResource(
                        when (item.ajlx) {
                            "10000" -> R.mipmap.icon_ajlx_hzpj
                            "20000" -> R.mipmap.icon_ajlx_qxjy
                            "30000" -> R.mipmap.icon_ajlx_fkpb
                            "40000" -> R.mipmap.icon_ajlx_gwzq
                            "50000" -> R.mipmap.icon_ajlx_shjz
                            else -> R.mipmap.icon_ajlx_qt
                        }
                    )
                }
            }

        }
    }

    override fun initViewBinding(): ActivityDjCJJLBinding =
        ActivityDjCJJLBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {

            list.adapter = mAdapter
            // Keeps load-more from firing on its own when the first page doesn't fill the screen.
            mAdapter.loadMoreModule.setEnableLoadMoreIfNotFullPage(false)
            list.layoutManager = LinearLayoutManager(this@DjCJJLActivity)
            // Every item gets the same 7dp inset on the left, right and bottom, whatever its
            // position or the item count.
            list.addItemOffsets { outRect, position, itemCount ->
                outRect.set(7.dp2px(), 0, 7.dp2px(), 7.dp2px())
            }

            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            searchGroup.setOnSearch { param ->
                mVM.search(
                    param.text,
                    param.startDate,
                    param.endDate
                )
            }

            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mVM.loadMore()
            }
            refreshLayout.setOnRefreshListener {
                mVM.loadData()
            }

        }
    }

    override fun observer() {
        super.observer()

        // The first load is requested before the observers below attach, and LiveData still
        // delivers its latest value to each observer once the activity is started.
        mVM.loadData()

        // Status 1 shows the refresh indicator; status 2 only hides it without completing load-more
        mVM.loadingStatus.observe(this) {
            when (it) {
                2 -> {
                    mViewBinding.refreshLayout.isRefreshing = false
                }
                1 -> {
                    mViewBinding.refreshLayout.isRefreshing = true
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                else -> {
                    // Any status other than 1 or 2 stops both the refresh spinner and the
                    // load-more state.
                    mViewBinding.refreshLayout.isRefreshing = false
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

        mVM.data.observe(this) {
            // setList replaces the whole list, while addData below only appends a page to the rows
            // already shown.
            mAdapter.setList(it)
        }

        mVM.addedData.observe(this) {
            mAdapter.addData(it)
        }
        mVM.totalSize.observe(this) {
            mViewBinding.jqsl.text = it.toString()
        }

    }

}
