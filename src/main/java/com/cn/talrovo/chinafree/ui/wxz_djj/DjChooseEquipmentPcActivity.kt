/*
 * Lists Zbpc records for the code passed in under KEY_ID and returns the one the user taps. The
 * view model loads the records, and its LiveData fills the adapter and ends the pull-to-refresh
 * spinner. A tapped row is serialized to JSON, set as this activity's RESULT_OK data under
 * KEY_DATA, and the activity then finishes. Callers turn that result back into a Zbpc with
 * parsData.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.databinding.ActivityDjChooseEquipmentPcBinding
import com.cn.talrovo.chinafree.databinding.ItemDjChooseEquipmentPcBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.dispatch.model.Zbpc
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DjChooseEquipmentPcViewModel
import com.google.gson.Gson

class DjChooseEquipmentPcActivity : DJBaseActivity<ActivityDjChooseEquipmentPcBinding>() {
    private val mVM: DjChooseEquipmentPcViewModel by viewModels()
    /**
     * The adapter is created lazily, on first access in initView, so it exists before any observer
     * pushes data into it.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjChooseEquipmentPcBinding, Zbpc>() {
            override fun convert(holder: BaseVBViewHolder<ItemDjChooseEquipmentPcBinding>, item: Zbpc) {
                holder.vb.apply {
                    name.text = item.zblxmc
                    // Keep only the date part (first 10 characters)
                    var lrsj: String? = item.lrrq
                    // A null value stays null, and a value of 10 characters or fewer is shown
                    // whole. A 19-character value keeps only its first 10; gqsj below follows the
                    // same rule.
                    if ((lrsj?.length ?: 0) > 10){
                        lrsj = lrsj!!.substring(0,10)
                    }
                    this.lrsj.text = lrsj
                    var gqrq = item.gqsj
                    if ((gqrq?.length ?: 0) > 10){
                        gqrq = gqrq!!.substring(0,10)
                    }
                    this.gqsj.text = gqrq
                    // A null count shows as an empty string, not "null".
                    num.text = item.sl?.toString()?:""
                    // The click handler captures the item from this bind, so the result always
                    // carries the Zbpc shown in the row.
                    root.singleClick {
                        val intent = Intent()
                        val dataStr = Gson().toJson(item)
                        intent.putExtra(KEY_DATA, dataStr.toString())
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Read once from the launching intent; if the extra is absent, null is passed unchanged to
     * every refresh call.
     */
    private val zblxdm by lazy { intent.getStringExtra(KEY_ID) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.apply {
            list.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DjChooseEquipmentPcActivity)
                adapter = mAdapter
                setDefaultOffsets(65.dp2px())
            }
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            // Pull-to-refresh reloads with the same code; the spinner is reset only by the
            // loadingStatus observer.
            list.refreshLayout.setOnRefreshListener { mVM.refresh(zblxdm) }
        }
    }

    override fun observer() {
        super.observer()
        // The first load starts here. Observers attached just after still receive the latest
        // LiveData value once the activity is active.
        mVM.refresh(zblxdm)
        mVM.apply {
            data.observe(this@DjChooseEquipmentPcActivity, Observer {
                mAdapter.setList(it)
            })

            addedData.observe(this@DjChooseEquipmentPcActivity, Observer {
                mAdapter.addData(it)
            })

            loadingStatus.observe(this@DjChooseEquipmentPcActivity, Observer {
                // Only status 0 stops the spinner; any other value leaves it running.
                if (0 == it) {
                    mViewBinding.list.refreshLayout.isRefreshing = false
                }
            })
        }
    }

    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_DATA = "KEY_DATA"

        /**
         * 解析数据
         */
        fun parsData(intent: Intent): Zbpc?{
            // Returns null when the extra is missing or Gson throws on malformed JSON; the
            // exception is only printed.
            return try {
                val data = intent.getStringExtra(KEY_DATA)
                data?.let { Gson().fromJson(it, Zbpc::class.java) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }
}
