/*
 * Change-password screen that passes the text of its three fields to ChangePasswordVM after every
 * edit, and renders the view model's LiveData back as per-field status icons, a hint line and the
 * request result. Checking the passwords and sending the request are left to the view model. The
 * submit button is debounced by 300 ms and only calls changePassword. When mRequestEnd emits a
 * pair whose second value is 1, AppManager.appExit is called and the login screen is started from
 * this activity.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjChangePasswordBinding
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.ui.wxz.login.WxzLoginActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.ChangePasswordVM
import com.vincent.abcl.librarybase.utils.AppManager

class DjChangePasswordActivity : DJBaseActivity<ActivityDjChangePasswordBinding>() {

    /**
     * Scoped to this activity through viewModels(), so the entered values and the status LiveData
     * are kept by the view model, not by the views.
     */
    private val mVM: ChangePasswordVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            oldP.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Sending the full text after each edit keeps the view model's copy equal to what
                // the field currently shows, including after deletions.
                override fun afterTextChanged(s: Editable?) {
                    mVM.setOldP(s.toString())
                }

            })
            newP.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.setNewP(s.toString())
                }

            })
            reP.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.setReP(s.toString())
                }

            })

            submit.setOnClickListener(object : View.OnClickListener {
                private val delay = 300
                override fun onClick(v: View?) {
                    // Debounce: the last click time is kept on the view itself
                    if (SystemClock.elapsedRealtime() - submit.lastClickTime >= delay) {
                        submit.lastClickTime = SystemClock.elapsedRealtime()
                        mVM.changePassword()
                    }
                }

            })
        }
    }

    override fun observer() {
        super.observer()
        mVM.run {
            // Each status LiveData drives only its own icon, so the three fields are marked
            // independently as the user types.
            rePIsRight.observe(this@DjChangePasswordActivity) {
                mViewBinding.reS.setImageResource(toStatusImgRes(it))
            }
            oldPIsRight.observe(this@DjChangePasswordActivity) {
                mViewBinding.oldS.setImageResource(toStatusImgRes(it))
            }
            newPIsRight.observe(this@DjChangePasswordActivity) {
                mViewBinding.newS.setImageResource(toStatusImgRes(it))
            }
            hintText.observe(this@DjChangePasswordActivity) {
                mViewBinding.hint.text = it
            }
            // Only a second value of 1 is acted on; any other value leaves the screen open with
            // nothing changed.
            mRequestEnd.observe(this@DjChangePasswordActivity) {
                when (it.second) {
                    1 -> {
                        AppManager.appExit()
                        startActivity(Intent(this@DjChangePasswordActivity, WxzLoginActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Null maps to resource 0, which clears the ImageView, so a field with no verdict yet shows no
     * icon; true shows icon_right, false shows icon_error.
     */
    private fun toStatusImgRes(status: Boolean?): Int {
        return when {
            status == null -> 0
            status -> R.mipmap.icon_right
            else -> R.mipmap.icon_error
        }
    }
}
