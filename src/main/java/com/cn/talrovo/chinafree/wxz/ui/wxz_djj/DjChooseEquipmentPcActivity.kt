/*
 * Lets the user pick one equipment record from a refreshable list and hands it back to the caller
 * as JSON. The caller passes a type code under KEY_ID, and the view model loads records for that
 * code. Its data stream replaces the list, addedData appends to it, and loadingStatus stops the
 * refresh spinner. Tapping a row puts that Equipment, serialized, into the result Intent under
 * KEY_DATA and finishes the screen, and callers decode the result with parsData.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjChooseEquipmentPcBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjChooseEquipmentPcBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.view_model.DjChooseEquipmentPcViewModel
import com.google.gson.Gson

class DjChooseEquipmentPcActivity : WxBaseActivity<ActivityDjChooseEquipmentPcBinding>() {


    private val mVM: DjChooseEquipmentPcViewModel by viewModels()
    /**
     * The code is read lazily from the launching Intent, so it is null if the caller gave no
     * KEY_ID, and that null goes to every refresh call.
     */
    private val zblxdm by lazy { intent.getStringExtra(KEY_ID) }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjChooseEquipmentPcBinding, Equipment>() {
            override fun convert(holder: BaseVBViewHolder<ItemDjChooseEquipmentPcBinding>, item: Equipment) {
                holder.vb.run {
                    name.text = item.zblxmc
                    val lrrq = with(item.lrrq) {
                        // A value longer than 10 characters keeps only characters 0 to 9, so a
                        // 19-character value shows its first 10. A null or shorter value is shown
                        // unchanged.
                        if ((this?.length ?: 0) > 10) this!!.substring(0, 10) else this
                    }
                    this.lrsj.text = lrrq

                    val gqsj = with(item.gqsj) {
                        if ((this?.length ?: 0) > 10) this!!.substring(0, 10) else this
                    }
                    this.gqsj.text = gqsj
                    // A null count shows empty text instead of the word null.
                    num.text = item.sl?.toString() ?: ""

                    root.setOnClickListener {
                        // ignore repeated clicks within 300 ms
                        if (SystemClock.elapsedRealtime() - root.lastClickTime >= 300) {
                            // The click time is stored on this row's view, so the 300 ms throttle
                            // applies to each row view on its own.
                            root.lastClickTime = SystemClock.elapsedRealtime()
                            val intent = Intent()
                            intent.putExtra(KEY_DATA, Gson().toJson(item).toString())
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.list.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.list.recyclerView.adapter = mAdapter
        mViewBinding.list.recyclerView.setDefaultOffsets(dp2px(65))

        mViewBinding.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        mViewBinding.list.refreshLayout.setOnRefreshListener { mVM.refresh(zblxdm) }
    }

    override fun observer() {
        super.observer()
        // The first load starts here, after initView has attached the adapter, and pull-to-refresh
        // repeats the same call.
        mVM.refresh(zblxdm)
        mVM.data.observe(this) {
            mAdapter.setList(it)
        }
        mVM.addedData.observe(this) {
            mAdapter.addData(it)
        }
        mVM.loadingStatus.observe(this) {
            // Only status 0 clears the spinner; any other value leaves it as it is.
            if (it == 0) {
                mViewBinding.list.refreshLayout.isRefreshing = false
            }
        }
    }

    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_DATA = "KEY_DATA"

        /**
         * Returns null when the KEY_DATA extra cannot be parsed as an Equipment, after printing
         * the exception.
         */
        fun parsData(intent: Intent): Equipment? {
            return try {
                Gson().fromJson(intent.getStringExtra(KEY_DATA), Equipment::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
