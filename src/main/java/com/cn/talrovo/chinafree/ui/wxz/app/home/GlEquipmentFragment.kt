/*
 * Equipment list screen, built like the car screen, with an equipment view model, an adapter bound
 * to the equipment row layout, and GlActivity opened with the value 2 on a tap.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.wxz.app.gl.GlActivity
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.GlBaseViewModel
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.GlEquipmentViewModel

class GlEquipmentFragment : GlBaseInfoFragment<EquipmentEntity>() {

    /**
     * The provider is fragment-scoped, so repeated calls return one GlEquipmentViewModel for this
     * fragment.
     */
    override fun initViewModel(): GlBaseViewModel<EquipmentEntity> =
        ViewModelProviders.of(this).get(GlEquipmentViewModel::class.java)

    override fun getAdapter(): BaseQuickAdapter<EquipmentEntity, BaseViewHolder> {
        // LoadMoreModule is needed because the base fragment calls loadMoreModule.loadMoreComplete
        // after appending.
        return object :
            BaseQuickAdapter<EquipmentEntity, BaseViewHolder>(R.layout.item_gl_equipment_info),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: EquipmentEntity) {

            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Row position is not passed on; only the value 2 reaches GlActivity.
        startActivity(GlActivity.newIntent(requireContext(),2))
    }

    companion object {
        fun create() = GlEquipmentFragment()
    }
}
