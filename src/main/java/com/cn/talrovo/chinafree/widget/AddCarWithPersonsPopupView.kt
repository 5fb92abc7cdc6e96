/*
 * A centered popup asks for a duty leader picked from dbldList and for a value typed into
 * ret_cdrs, both prefilled from the constructor arguments. Submit shows a toast and stays open if
 * either is empty; otherwise it dismisses first and then passes both non-null strings to callback.
 * Cancel only dismisses.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.librarybase.utils.AppManager
import kotlinx.android.synthetic.main._xpopup_add_car_with_persons_layout.view.*

class AddCarWithPersonsPopupView constructor(
    context: Context,
    private val dbld: String,
    private val cdrs: String,
    internal val dbldList: Array<String>,
    private val callback: (String?,String?) -> Unit
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout._xpopup_add_car_with_persons_layout

    override fun initPopupContent() {
        super.initPopupContent()
        ret_dbld.text = dbld
        ret_cdrs.setText(cdrs)
        // pick the duty leader from the given list
        ret_dbld.setOnClickListener {
            // The keyboard is hidden before the bottom list opens so it does not cover the list.
            hideInput()
            XPopup.Builder(context).asBottomList("", dbldList, null) { _, text ->
                ret_dbld.text = text
            }.show()
        }
        stvSubmit.setOnClickListener {
            val dbld = ret_dbld.text.toString()
            if (dbld.isEmpty()) {
                EasyToast.DEFAULT.show("请选择带班领导")
                return@setOnClickListener
            }
            val cdrs = ret_cdrs.text.toString()
            if (cdrs.isEmpty()) {
                EasyToast.DEFAULT.show("请输入出动人数")
                return@setOnClickListener
            }
            dismiss()
            callback(dbld, cdrs)
        }

        stvCancel.setOnClickListener {
            dismiss()
        }

    }

    // This uses the activity that AppManager reports as current, and when peekDecorView returns
    // null because no decor view exists yet, nothing is hidden.
    fun hideInput() {
        val imm: InputMethodManager =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = AppManager.currentActivity().window.peekDecorView()
        if (v != null) {
            imm.hideSoftInputFromWindow(
                AppManager.currentActivity().window.decorView.windowToken,
                0
            )
        }
    }
}
