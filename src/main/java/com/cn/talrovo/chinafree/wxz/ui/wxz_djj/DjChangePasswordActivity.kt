/*
 * Drives a change-password form: three text fields are mirrored into ChangePasswordVM, and a
 * tap-guarded submit asks the view model to change the password. TextWatchers copy every edit into
 * oldP, newP and reP, so the view model already holds the latest text when changePassword runs.
 * observer() turns the view model's LiveData into validity icons and hint text. It exits the app
 * through AppManager when the request result reports 1.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjChangePasswordBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.view_model.ChangePasswordVM
import com.vincent.abcl.librarybase.utils.AppManager

class DjChangePasswordActivity : WxBaseActivity<ActivityDjChangePasswordBinding>() {
    /**
     * viewModels() ties the view model to this activity, so the typed values and LiveData survive
     * configuration changes.
     */
    internal val mVM: ChangePasswordVM by viewModels()


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // afterTextChanged stores the full current text on each edit; the other two callbacks are
        // left empty.
        mViewBinding.oldP.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mVM.oldP = editable.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        mViewBinding.newP.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mVM.newP = editable.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        mViewBinding.reP.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mVM.reP = editable.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        mViewBinding.submit.let { view ->
            // ignore repeated taps within 300 ms
            view.setOnClickListener {
                // The same 300 ms guard as elsewhere, so a quick double tap issues one
                // changePassword call.
                if (SystemClock.elapsedRealtime() - view.lastClickTime >= 300) {
                    view.lastClickTime = SystemClock.elapsedRealtime()
                    mVM.changePassword()
                }
            }
        }
    }

    override fun observer() {
        super.observer()
        mVM.rePIsRight.observe(this, Observer {
            mViewBinding.reS.setImageResource(toStatusImgRes(it))
        })
        mVM.oldPIsRight.observe(this, Observer {
            mViewBinding.oldS.setImageResource(toStatusImgRes(it))
        })
        mVM.newPIsRight.observe(this, Observer {
            mViewBinding.newS.setImageResource(toStatusImgRes(it))
        })
        mVM.hintText.observe(this, Observer {
            mViewBinding.hint.text = it
        })
        // Only a second value of 1 acts here, closing the app; any other result leaves the screen
        // open.
        mVM.mRequestEnd.observe(this, Observer {
            if (it.second == 1) {
                AppManager.appExit()
            }
        })
    }

    /**
     * A null state maps to resource id 0, which clears the icon, while true and false pick the
     * right and error images.
     */
    private fun toStatusImgRes(it: Boolean?) = when (it) {
        null -> 0
        true -> R.mipmap.icon_right
        false -> R.mipmap.icon_error
    }


}
