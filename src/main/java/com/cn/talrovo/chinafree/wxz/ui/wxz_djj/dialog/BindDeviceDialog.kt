/*
 * Shows this device's Android ID and asks for a name, then sends both to the server through
 * saveDeviceInfo to bind the device. The init block sizes the dialog and keeps the soft keyboard
 * open. onViewCreated fills the label, focuses the input and wires the confirm button. Taps on it
 * are accepted at most once per 300 ms, and their validation and the request run in a coroutine
 * started by netLaunch.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.view.WindowManager
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialog
import com.cn.talrovo.chinafree.wxz.databinding.DialogBindDeviceBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.model.SaveDeviceInfo
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.DeviceIDUtil
import com.haoge.easyandroid.easy.EasyToast
import kotlinx.coroutines.GlobalScope

class BindDeviceDialog(context: Context) : BaseVBDialog<DialogBindDeviceBinding>(context) {

    init {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)

        // Keeps the keyboard showing and resizes the layout so the input and button stay above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }


    override fun onViewCreated() {

        // Read once per view creation, so the label and the request use the same ID.
        val deviceID = DeviceIDUtil.getDeviceID(context)

        mViewBinding.content.text = "设备号：${deviceID.androidID}"

        mViewBinding.input.requestFocus()

        mViewBinding.input.performClick()

        // Ignore clicks that follow the previous one within 300 ms
        mViewBinding.sure.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.sure.getLastClickTime() >= 300) {
                mViewBinding.sure.setLastClickTime(SystemClock.elapsedRealtime())

                GlobalScope.netLaunch {
                    // A blank ID or blank name shows a toast and returns before any request,
                    // leaving the dialog open.
                    if (deviceID.androidID.isBlank()) {
                        EasyToast.DEFAULT.show("没有获取到设备号，请联系管理员")
                        return@netLaunch
                    }

                    // The name is read when the button is tapped, so edits made after opening are
                    // used.
                    if (mViewBinding.input.text.isNullOrBlank()) {
                        EasyToast.DEFAULT.show("请输入姓名")
                        return@netLaunch
                    }

                    ApiClient.api.saveDeviceInfo(
                        SaveDeviceInfo(deviceID.androidID ,mViewBinding.input.text.toString()))

                    // The success toast and dismiss run only if saveDeviceInfo returns without
                    // throwing.
                    EasyToast.DEFAULT.show("绑定成功")

                    dismiss()
                }
            }
        }
    }

}
