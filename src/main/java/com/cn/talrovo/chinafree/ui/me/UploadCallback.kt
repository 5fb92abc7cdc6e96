/*
 * Stores the upload result string in the bean's fjtp, then saves the bean.
 */
package com.cn.talrovo.chinafree.ui.me

class UploadCallback(private val activity: AddCarActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.bean.fjtp = it
        activity.viewModel.savaDataItemInfo(
            activity.bean, "cf_zbclxx", 0
        )
    }
}
