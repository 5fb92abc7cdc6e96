/*
 * Shows a toolbar and a vertical list of equipment entries. The screen asks its view model to load
 * data, then passes each emitted list to a multi-type adapter. The toolbar's navigation icon acts
 * as back.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEquipmentExpiredBinding
import com.cn.talrovo.chinafree.wxz.view_model.DjEquipmentExpiredViewModel

class DjEquipmentExpiredActivity :
    WxBaseActivity<ActivityDjEquipmentExpiredBinding>() {
    val mVM by viewModels<DjEquipmentExpiredViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // mAdapter is lazy, so reading it here creates it even though its declaration comes after
        // this method.
        mViewBinding.list.layoutManager = LinearLayoutManager(this)
        mViewBinding.list.adapter = mAdapter
    }

    private val mAdapter by lazy { ExpiredEquipmentAdapter() }
    override fun observer() {
        super.observer()
        // Loading starts before the observer is attached; LiveData still delivers the latest value
        // once the activity is started.
        mVM.loadGqxx()

        mVM.listData.observe(this) {
            mAdapter.setList(it)
        }
    }
}
