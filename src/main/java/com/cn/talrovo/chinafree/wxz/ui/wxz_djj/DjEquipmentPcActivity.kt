/*
 * An Android screen that lists equipment entries for one Zd value received as JSON and lets the
 * user edit each entry's count. The companion start method serializes the Zd into the intent, and
 * the activity lazily parses it back and hands it to DjEquipmentPcViewModel in observer. The view
 * model's data and addedData feed the adapter, loadingStatus stops the pull-to-refresh spinner,
 * and mRequestEnd can close the screen. Each row's text watcher writes the typed count into that
 * row's bean as newSl, and the update button calls the view model's update.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEquipmentPcBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjEquipmentPcBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.exptensions.toNotEmpty
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.view_model.DjEquipmentPcViewModel
import com.google.gson.Gson

class DjEquipmentPcActivity : WxBaseActivity<ActivityDjEquipmentPcBinding>() {
    companion object {
        const val KEY_ID = "KEY_ID"

        /**
         * The Zd travels as a JSON string under KEY_ID, so the receiving side must parse it with
         * the same class.
         */
        fun start(context: Context, zblx: Zd) {
            val intent = Intent(context, DjEquipmentPcActivity::class.java)
            intent.putExtra(KEY_ID, Gson().toJson(zblx).toString())
            context.startActivity(intent)
        }
    }

    private val mVM by viewModels<DjEquipmentPcViewModel>()

    /**
     * A missing extra or unparseable JSON yields null rather than a crash, and that null is still
     * passed on to the view model and to the add screen.
     */
    private val zblx by lazy {
        val stringExtra = intent.getStringExtra(KEY_ID)
        try {
            Gson().fromJson(stringExtra, Zd::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjEquipmentPcBinding, DjEquipmentPcViewModel.EquipmentEditBean>() {
            override fun convert(holder: BaseVBViewHolder<ItemDjEquipmentPcBinding>, item: DjEquipmentPcViewModel.EquipmentEditBean) {
                holder.vb.also {
                    it.name.text = item.data.zblxmc
                    // A value longer than 10 characters keeps only its first 10, a shorter one is
                    // shown whole, and null leaves the view empty.
                    it.lrsj.text = item.data.lrrq?.run {
                        if (length > 10) {
                            substring(0, 10)
                        } else {
                            this
                        }
                    }
                    it.gqsj.text = item.data.gqsj?.run {
                        if (length > 10) {
                            substring(0, 10)
                        } else {
                            this
                        }
                    }
                    // The text is set before the watcher is attached, so filling in the stored
                    // count never marks the item as edited. Views are reused on scroll, so the
                    // watcher of the previous bind, kept in the view's tag, is removed first.
                    (it.num.tag as? TextWatcher)?.let { w -> it.num.removeTextChangedListener(w) }
                    it.num.setTextIfNotSame(item.data.sl?.toString() ?: "")
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        // Empty, non-numeric or out-of-range text makes toInt throw, so newSl
                        // becomes 0; for example clearing the field gives 0, not null, while "12"
                        // gives 12.
                        override fun afterTextChanged(s: Editable?) {
                            try {
                                item.newSl = s?.toString()?.toInt()
                            } catch (e: Exception) {
                                item.newSl = 0
                            }
                        }
                    }
                    // Storing the watcher in the tag lets the next bind of this reused view find
                    // and remove it.
                    it.num.tag = watcher
                    it.num.addTextChangedListener(watcher)
                    it.bszs.text = item.data.bszs.toNotEmpty("0")

                    it.bs.setOnClickListener {
                        // The last click time is kept per view, so clicks at 1000 ms and 1200 ms
                        // elapsed are 200 ms apart, below 300, and the second is ignored.
                        if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                            it.lastClickTime = SystemClock.elapsedRealtime()
                            // Bs receives the whole row data, while Bsjl below receives only its
                            // id, with an empty string when the id is null.
                            DjEquipmentBsActivity.start(this@DjEquipmentPcActivity, item.data)
                        }
                    }
                    it.bsjl.setOnClickListener {
                        if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                            it.lastClickTime = SystemClock.elapsedRealtime()
                            DjEquipmentBsjlActivity.start(this@DjEquipmentPcActivity, item.data.id ?: "")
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
        mViewBinding.add.apply {
            setOnClickListener {
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 300) {
                    this.lastClickTime = SystemClock.elapsedRealtime()
                    DjEquipmentAddActivity.start(this@DjEquipmentPcActivity, zblx)
                }
            }
        }
        // A pull gesture reloads through the same refresh call that onStart makes.
        mViewBinding.list.refreshLayout.setOnRefreshListener {
            mVM.refresh()
        }
        mViewBinding.update.apply {
            setOnClickListener {
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 300) {
                    this.lastClickTime = SystemClock.elapsedRealtime()
                    mVM.update()
                }
            }
        }
    }

    /**
     * Refreshing on every start reloads the list when the user comes back from the add, bs or bsjl
     * screens started from here.
     */
    override fun onStart() {
        super.onStart()
        mVM.refresh()
    }

    override fun observer() {
        super.observer()
        mVM.apply {
            this.zblx.value = this@DjEquipmentPcActivity.zblx
            data.observe(this@DjEquipmentPcActivity) {
                // setList replaces every row, whereas addedData below appends rows with addData.
                mAdapter.setList(it)
            }
            addedData.observe(this@DjEquipmentPcActivity) {
                mAdapter.addData(it)
            }
            loadingStatus.observe(this@DjEquipmentPcActivity) {
                // Only a status of 0 stops the spinner; any other value leaves it as it is.
                if (it == 0) mViewBinding.list.refreshLayout.isRefreshing = false
            }
            mRequestEnd.observe(this@DjEquipmentPcActivity) {
                // The first value of the pair is ignored; the screen closes only when the second
                // is 1.
                if (it.second == 1) finish()
            }
        }
    }
}
