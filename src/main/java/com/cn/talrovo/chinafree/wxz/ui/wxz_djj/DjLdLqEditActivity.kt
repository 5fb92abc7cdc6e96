/*
 * Edits one Ldlq record that arrives as JSON in the KEY_LDLQ extra. The record is decoded lazily
 * and handed to EditLdLqVM through bindOld. The heading depends on whether the record has an id
 * and on its dwlx. Four text fields write their text straight into the view model's current
 * record, and an observer writes that record back into the fields. Submit is debounced at 300 ms
 * and calls mVM.submit; the screen closes when the view model's back value turns true. The two
 * start helpers build a new record for a type, or serialize an existing one.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEditLdLqBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.model.Ldlq
import com.cn.talrovo.chinafree.wxz.view_model.EditLdLqVM
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast

class DjLdLqEditActivity : WxBaseActivity<ActivityDjEditLdLqBinding>() {
    private val mVM by viewModels<EditLdLqVM>()
    /**
     * This is null when the extra is absent, because Gson returns null for null input. It is also
     * null when parsing throws, because the exception is caught.
     */
    private val ldlq: Ldlq? by lazy {
        try {
            Gson().fromJson(intent.getStringExtra(KEY_LDLQ),Ldlq::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A record is required. Without one the screen finishes, shows a toast, and returns before
        // any listener or observer is set up.
        ldlq?.also {
            // Any dwlx other than "lq", including null, gets the second label.
            val title = if (ldlq!!.dwlx == "lq") "联勤" else "联动"
            mVM.bindOld(ldlq!!)
            // A null or blank id, as in a record from start(context, type), gives the first
            // prefix. An id such as "12" gives the second.
            mViewBinding.title.text =
                "${if (ldlq!!.id.isNullOrBlank()) "新增" else "修改"}${title}单位"
        } ?: let {
            finish()
            EasyToast.DEFAULT.show("没有数据")
            return
        }
        mViewBinding.name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // This changes the current value in place without setting it again, so observers
                // are not notified. If the value is null, the edit is dropped.
                mVM.ldlq.value?.lxr = editable?.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        mViewBinding.lxdh.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mVM.ldlq.value?.lxdh = editable?.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        mViewBinding.dwmc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mVM.ldlq.value?.dwmc = editable?.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        mViewBinding.dwdz.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mVM.ldlq.value?.dwdz = editable?.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        mViewBinding.submit.setOnClickListener {
            it.getLastClickTime().let { lastTime ->
                val currentTimes = SystemClock.elapsedRealtime()
                // Debounced in the same way as the add button on the list screen: taps less than
                // 300 ms apart are ignored.
                if (currentTimes - lastTime >= 300) {
                    it.setLastClickTime(currentTimes)
                    mVM.submit()
                }
            }
        }
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            finish()
        }
        // Observers are registered after the watchers, so each setText in the observer also fires
        // the matching watcher. That watcher writes the same text back into the record.
        observe()
    }

    private fun observe() {
        mVM.ldlq.observe(this, Observer {
            // Null fields are shown as empty text. Because the watcher then fires, null fields in
            // the record become "".
            mViewBinding.lxdh.setText(it.lxdh ?: "")
            mViewBinding.name.setText(it.lxr ?: "")
            mViewBinding.dwmc.setText(it.dwmc ?: "")
            mViewBinding.dwdz.setText(it.dwdz ?: "")
        })
        mVM.back.observe(this, Observer {
            // Only a true value closes the screen; false is ignored.
            if (it) {
                finish()
            }
        })
    }

    companion object {
        const val KEY_LDLQ = "KEY_LDLQ"

        const val TYPE_LD = 0
        const val TYPE_LQ = 1
        fun start(context: Context, type: Int) {
            //新增联动联勤
            val ldlq = Ldlq().apply {
                // Any type other than TYPE_LD maps to "lq". The new record has no id, so the
                // editor treats it as a new entry.
                dwlx = if (type == TYPE_LD) "ld" else "lq"
            }
            start(context, ldlq)
        }

        fun start(context: Context, ldlq: Ldlq) {
            val intent = Intent(context, DjLdLqEditActivity::class.java)
            // The record is sent as JSON and decoded again by the ldlq property.
            intent.putExtra(KEY_LDLQ, Gson().toJson(ldlq))
            context.startActivity(intent)
        }
    }
}
