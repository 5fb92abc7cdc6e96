/*
 * Car list screen that plugs a car view model and a single-layout adapter into the shared base,
 * and opens GlActivity with the value 1 on any row tap.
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
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.GlCarViewModel

class GlCarFragment : GlBaseInfoFragment<CarEntity>() {

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    override fun initViewModel(): GlBaseViewModel<CarEntity> =
        ViewModelProviders.of(this).get(GlCarViewModel::class.java)

    override fun getAdapter(): BaseQuickAdapter<CarEntity, BaseViewHolder> {
        // Implementing LoadMoreModule gives the adapter the loadMoreModule that the base class
        // completes after each appended page.
        return object : BaseQuickAdapter<CarEntity, BaseViewHolder>(R.layout.item_gl_car_info),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: CarEntity) {

            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Position is ignored, so every row opens the same screen.
        startActivity(GlActivity.newIntent(requireContext(),1))
    }

    companion object {
        fun create() = GlCarFragment()
    }
}
