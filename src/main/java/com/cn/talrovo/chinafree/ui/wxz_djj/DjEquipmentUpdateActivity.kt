/*
 * Shows a paged, searchable list of equipment types, where tapping a row opens
 * DjEquipmentPcActivity for that type and the add button opens DjEquipmentAddActivity.
 * EquipmentViewModel drives the list through LiveData: data replaces the whole list, addedData
 * appends a page, loadingStatus 0 stops both spinners, and checkData picks the highlighted row. A
 * refresh is requested on every onResume, so the list is asked to reload each time the user comes
 * back from either screen. The selection lives in each CheckItem's isChecked flag and is drawn in
 * convert, so the checkData observer flips flags and then redraws only the rows it changed.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.databinding.ActivityDjUpdateEquipmentBinding
import com.cn.talrovo.chinafree.databinding.ItemDjUpdateEquipmentBinding
import com.cn.talrovo.chinafree.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.gone
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.exptensions.toNoNull
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.dispatch.model.CheckItem
import com.cn.talrovo.chinafree.ui.dispatch.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.EquipmentViewModel

class DjEquipmentUpdateActivity : DJBaseActivity<ActivityDjUpdateEquipmentBinding>() {

    private val mVM: EquipmentViewModel by viewModels()
    /**
     * Mixing in LoadMoreModule is what gives the adapter the loadMoreModule used in initView and
     * observer.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjUpdateEquipmentBinding, CheckItem<Equipment>>(), LoadMoreModule {
            override fun convert(
                holder: BaseVBViewHolder<ItemDjUpdateEquipmentBinding>,
                item: CheckItem<Equipment>
            ) {
                holder.vb.apply {
                    name.text = item.data?.zblxmc.toNoNull()
                    // A null data or sl shows as "0" rather than an empty field.
                    num.text = item.data?.sl?.toString() ?: "0"
                    unit.text = item.data?.dw.toNoNull()
                    root.singleClick(300) {
                        // A null data, zblxbm or zblxmc is passed on as an empty string, as in the display above.
                        DjEquipmentPcActivity.start(
                            this@DjEquipmentUpdateActivity,
                            Zd(
                                item.data?.zblxbm.toNoNull(),
                                item.data?.zblxmc.toNoNull()
                            )
                        )
                    }
                    // Both branches set all three styles because rows are recycled; without the
                    // else branch a reused row could keep an earlier item's blue border.
                    if (item.isChecked) {
                        root.delegate.setStrokeWidth(dp2px(1))
                        root.delegate.setStrokeColor(0xFF93BAFF.toInt())
                        root.delegate.setBackgroundColor(0xFFF0F5FF.toInt())
                    } else {
                        root.delegate.setStrokeWidth(0)
                        root.delegate.setStrokeColor(Color.TRANSPARENT)
                        root.delegate.setBackgroundColor(Color.WHITE)
                    }
                }
            }
        }
    }

    /**
     * This also runs on first start, after initView has set the adapter, so it covers the initial
     * load.
     */
    override fun onResume() {
        super.onResume()
        mVM.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            listGroup.recyclerView.addItemOffsets { outRect, _, _ ->
                outRect.bottom = dp2px(8)
            }
            listGroup.recyclerView.layoutManager = LinearLayoutManager(this@DjEquipmentUpdateActivity)
            listGroup.recyclerView.adapter = mAdapter
            listGroup.refreshLayout.setOnRefreshListener { mVM.refresh() }
            add.singleClick(300) {
                startActivity(Intent(this@DjEquipmentUpdateActivity, DjEquipmentAddActivity::class.java))
            }
            searchGroup.hideDateView()
            searchGroup.setOnSearch { mVM.search(it.text) }
            mAdapter.loadMoreModule.apply {
                // A first page too short to fill the screen does not trigger load-more on its own.
                setEnableLoadMoreIfNotFullPage(false)
                setOnLoadMoreListener { mVM.loadMore() }
            }
            update.gone()
        }
    }

    override fun observer() {
        super.observer()
        mVM.data.observe(this) { mAdapter.setList(it) }
        mVM.addedData.observe(this) { mAdapter.addData(it) }
        // Only status 0 has an effect; any other value is ignored here.
        mVM.loadingStatus.observe(this) {
            when (it) {
                0 -> {
                    mAdapter.loadMoreModule.loadMoreComplete()
                    mViewBinding.listGroup.refreshLayout.isRefreshing = false
                }
            }
        }
        mVM.checkData.observe(this) {
            // Only the first checked row is looked at, and it is cleared only when its zblxbm
            // differs from the new one. For example, if A is checked and B arrives, A is cleared
            // and B is set; if A arrives again, A stays checked and is redrawn.
            val oldCheckItem = mAdapter.data.firstOrNull { it.isChecked }
            if (oldCheckItem != null) {
                if (oldCheckItem.data?.zblxbm != it?.zblxbm) {
                    oldCheckItem.isChecked = false
                    mAdapter.notifyItemChanged(mAdapter.getItemPosition(oldCheckItem))
                }
            }

            // Matches on zblxbm alone, so a null checkData or null code selects the first row
            // whose data or zblxbm is null.
            val newCheckItem = mAdapter.data.firstOrNull { checkItem -> checkItem.data?.zblxbm == it?.zblxbm }
            if (newCheckItem != null) {
                newCheckItem.isChecked = true
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(newCheckItem))
            }
        }
    }
}
