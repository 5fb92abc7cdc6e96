/*
 * Personnel list screen on the shared base, with a personnel view model, a load-more adapter, and
 * GlActivity opened with the value 0 on any tap, where the car screen uses 1 and the equipment
 * screen uses 2.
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
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.GlPersonalViewModel

class GlPersonalFragment : GlBaseInfoFragment<PersonalEntity>() {

    /**
     * Obtained through the fragment's own ViewModel store, so it is created once and kept across
     * rotations.
     */
    override fun initViewModel(): GlBaseViewModel<PersonalEntity> =
        ViewModelProviders.of(this).get(GlPersonalViewModel::class.java)

    override fun getAdapter(): BaseQuickAdapter<PersonalEntity, BaseViewHolder> {
        // Rows use the same item_gl_car_info layout as the car list.
        return object : BaseQuickAdapter<PersonalEntity, BaseViewHolder>(R.layout.item_gl_car_info),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: PersonalEntity) {

            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The tapped position is not forwarded.
        startActivity(GlActivity.newIntent(requireContext(),0))
    }

    companion object {
        fun create() = GlPersonalFragment()
    }
}
