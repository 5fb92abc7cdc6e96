/*
 * Saves the bean only after validation passes. With attached files it uploads them first and
 * UploadCallback saves afterwards; otherwise it saves directly. Failed validation only shows a
 * toast.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.haoge.easyandroid.easy.EasyToast

class SaveClickListener(private val activity: AddCarActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.validationData()) {
            if (activity.mAdapter.data.size > 0) {
                activity.viewModel.uploadFile(activity.mAdapter.data, UploadCallback(activity))
            } else {
                activity.viewModel.savaDataItemInfo(
                    activity.bean, "cf_zbclxx", 0
                )
            }
        } else {
            EasyToast.DEFAULT.show("请填写必填项")
        }
    }
}
