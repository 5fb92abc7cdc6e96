/*
 * Shows the equipment rows for one equipment type and lets the user edit each row's quantity, pull
 * to refresh, open the add screen or submit changes. start serializes the type to JSON under
 * KEY_ID, and zblx parses it back lazily. Its key drives every refresh of the view model, whose
 * data and addedData streams feed the adapter. Each row's watcher writes typed quantities into
 * that row's bean as newSl, and the update button then calls the view model's update. A finished
 * request whose second value is 1 closes the screen.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.databinding.ActivityDjEquipmentPcBinding
import com.cn.talrovo.chinafree.databinding.ItemDjEquipmentPcBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DjEquipmentPcViewModel
import com.google.gson.Gson

class DjEquipmentPcActivity : DJBaseActivity<ActivityDjEquipmentPcBinding>() {

    private val mVM: DjEquipmentPcViewModel by viewModels()

    /**
     * Parsed on first access; if Gson throws, the type is null and refreshes fall back to an empty
     * key.
     */
    private val zblx by lazy {
        val json = intent.getStringExtra(KEY_ID)
        try {
            Gson().fromJson<Zd>(json, Zd::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val mAdapter by lazy {
        object :
            BaseVBAdapter<ItemDjEquipmentPcBinding, DjEquipmentPcViewModel.EquipmentEditBean>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemDjEquipmentPcBinding>,
                item: DjEquipmentPcViewModel.EquipmentEditBean
            ) {
                // Views are recycled, so every field is set again on each bind.
                val binding = holder.vb
                binding.apply {
                    name.text = item.data.zblxmc ?: ""

                    // Dates longer than 10 characters keep only their first 10; a 19-character
                    // timestamp becomes its first 10 characters. A null date gives an empty
                    // string, because the length falls back to 0 and the null then falls back to
                    // "".
                    lrsj.text = item.data.lrrq.let {
                        if (it?.length ?: 0 > 10) it?.substring(0, 10) else it
                    } ?: ""

                    gqsj.text = item.data.gqsj.let {
                        if (it?.length ?: 0 > 10) it?.substring(0, 10) else it
                    } ?: ""

                    // The watcher from the previous bind is removed first, so setting the text
                    // here does not write into another item.
                    (num.tag as? TextWatcher)?.let { num.removeTextChangedListener(it) }
                    num.setTextIfNotSame(item.data.sl?.toString() ?: "")

                    // The watcher is kept in the view's tag so the next bind can remove it.
                    val watcher = object :TextWatcher{
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // The typed text becomes this row's newSl. "12" gives 12, while empty or
                        // non-numeric text makes toInt throw, which stores 0. A null Editable
                        // leaves newSl null.
                        override fun afterTextChanged(s: Editable?) {
                            try {
                                item.newSl = s?.toString()?.let { it.toInt() }
                            } catch (e: Exception) {
                                item.newSl=0
                            }
                        }
                    }
                    num.tag = watcher
                    num.addTextChangedListener(watcher)
                }
            }
        }
    }

    /**
     * Sets up the list and wires the toolbar, the add button, pull-to-refresh and the update
     * button.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.list.recyclerView.run {
            layoutManager = LinearLayoutManager(this@DjEquipmentPcActivity)
            adapter = mAdapter
            setDefaultOffsets(dp2px(65))
        }
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            // clicks repeated within this many milliseconds are ignored
            val time = 300
            add.setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    // elapsedRealtime is monotonic, so wall-clock changes do not affect the check.
                    // Clicks at 1000 ms and 1200 ms differ by 200, so the second is dropped; a
                    // click at 1300 ms passes.
                    if (SystemClock.elapsedRealtime() - add.lastClickTime >= time) {
                        add.lastClickTime = SystemClock.elapsedRealtime()
                        DjEquipmentAddActivity.start(this@DjEquipmentPcActivity, zblx)
                    }
                }
            })

            // Pull-to-refresh reloads with the same type key that the first load used.
            list.refreshLayout.setOnRefreshListener {
                mVM.refresh(zblx?.key ?: "")
            }

            update.setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    // Uses the same 300 ms guard, tracked separately on this button's own
                    // lastClickTime.
                    if (SystemClock.elapsedRealtime() - update.lastClickTime >= time) {
                        update.lastClickTime = SystemClock.elapsedRealtime()
                        mVM.update()
                    }
                }
            })
        }
    }

    /**
     * Requests the first load, then binds the view model's streams to the adapter and the refresh
     * spinner.
     */
    override fun observer() {
        super.observer()
        mVM.refresh(zblx?.key ?: "")
        mVM.run {
            data.observe(this@DjEquipmentPcActivity, Observer {
                // data results go to setList, and addedData results go to addData.
                mAdapter.setList(it)
            })
            addedData.observe(this@DjEquipmentPcActivity, Observer {
                mAdapter.addData(it)
            })
            loadingStatus.observe(this@DjEquipmentPcActivity, Observer {
                // Only status 0 stops the refresh spinner; other values leave it as it is.
                if (it == 0) {
                    mViewBinding.list.refreshLayout.isRefreshing = false
                }
            })
            mRequestEnd.observe(this@DjEquipmentPcActivity, Observer {
                // Only a second value of 1 finishes the activity; any other value keeps the screen
                // open.
                if (it.second == 1) {
                    finish()
                }
            })
        }
    }

    companion object {
        const val KEY_ID = "KEY_ID"

        /**
         * The type travels as JSON under KEY_ID, and zblx decodes it with the same Zd class.
         */
        fun start(context: Context, zblx: Zd) {
            val intent = Intent(context, DjEquipmentPcActivity::class.java)
            intent.putExtra(KEY_ID, Gson().toJson(zblx).toString())
            context.startActivity(intent)
        }
    }
}
