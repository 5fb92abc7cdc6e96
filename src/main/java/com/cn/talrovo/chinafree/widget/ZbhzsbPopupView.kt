/*
 * Shows a centred popup where the user picks one or more duty persons in a multi-choice dialog,
 * types a remark, and hands both to the caller. Tapping the picker field opens an AlertDialog. Its
 * ticks are written into the isSelect flags of listPerson. Confirming turns the ticked entries
 * into id/name maps in listSelectPerson and shows their names in the field. Submit will not
 * proceed while listSelectPerson is empty, and otherwise closes the popup and passes the picks and
 * remark to the callback.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.librarybase.utils.AppManager

class ZbhzsbPopupView(
    context: Context,
    private val personList: List<DutyPersonBean>?,
    private val callback: (Any, String) -> Unit
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zbhzsb_layout
    }

    /**
     * Holds the choice dialog that is currently shown, so its button handlers can dismiss it; it
     * is replaced each time the picker opens.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Copy of personList in the same order, so the row index a dialog reports maps straight to the
     * matching entry here; its isSelect flags carry ticks from the row listener to the confirm
     * handler.
     */
    private var listPerson: ArrayList<DutyPersonBean> = ArrayList()
    /**
     * Result of the last confirm: one map per ticked person with keys "id" and "name"; Submit
     * passes this list to the callback.
     */
    private val listSelectPerson = ArrayList<HashMap<String, Any>>()

    override fun initPopupContent() {
        super.initPopupContent()
        // Cleared first so that initialising the content again does not add the persons twice.
        listPerson.clear()
        personList?.let {
            it.forEach { item ->
                listPerson.add(item)
            }
        }
        findViewById<RadiusTextView>(R.id.rtv_jsr).setOnClickListener {
            if (personList == null) {
                return@setOnClickListener
            }
            // Row labels and initial ticks come from personList, one per person and all false, so
            // rows line up with listPerson by index.
            showMultiChoiceAlert(
                personList.map { it.name }.toTypedArray(),
                Array(personList.size) { false })
        }
        // Submit shows a toast and stops until at least one person has been confirmed; otherwise
        // the popup closes and then the callback receives listSelectPerson and the remark text.
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            val bz =
                findViewById<RadiusEditText>(R.id.ret_bz).text.toString()
            if (listSelectPerson.isEmpty()) {
                EasyToast.DEFAULT.show("请选择审批人")
                return@setOnClickListener
            } else {
                dismiss()
                callback.invoke(listSelectPerson, bz)
            }
        }
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener { dismiss() }
    }

    /**
     * Hides the soft keyboard of the current activity, but only when that activity's decor view
     * already exists.
     */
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

    private fun showMultiChoiceAlert(items: Array<String?>, checkedItems: Array<Boolean?>) {
        // The dialog opens all-unticked, so clear any flags left by a cancelled dialog.
        listPerson.forEach { it.isSelect = false }
        val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        alertBuilder.setTitle(
            "选择值班汇总审批人"
        )
        // Each tick or untick sets isSelect on the listPerson entry at the reported row index;
        // nothing is committed until the positive button.
        alertBuilder.setMultiChoiceItems(
            items,
            BooleanArray(checkedItems.size) { checkedItems[it]?:false }
        ) { dialog, which, isChecked -> listPerson[which].isSelect = isChecked }
        alertBuilder.setPositiveButton("确定") { dialog, which ->
            alertDialog?.dismiss()
            val ids = StringBuffer()
            val names = StringBuffer()
            // Rebuilt from scratch on each confirm, so an earlier selection is replaced, not
            // merged; a null id or name is stored as an empty string.
            listSelectPerson.clear()
            for (person in listPerson) {
                if (person.isSelect) {
                    val selectPerson = hashMapOf<String, Any>(
                        Pair("id", person.user_id ?: ""),
                        Pair("name", person.name ?: "")
                    )
                    listSelectPerson.add(selectPerson)
                    // Every entry is prefixed with a comma, e.g. picking A and B gives ",A,B"; the
                    // first character is removed below to give "A,B".
                    ids.append(",").append(person.user_id)
                    names.append(",").append(person.name)
                    // Flags are reset as they are read, so the next dialog starts unticked.
                    person.isSelect = false
                }
            }
            // With nothing ticked the field keeps its previous text while listSelectPerson is now
            // empty, so Submit will show the toast.
            if (names.isNotEmpty()) {
                names.deleteCharAt(0)
                findViewById<RadiusTextView>(R.id.rtv_jsr).text = names
            }
        }
        alertBuilder.setNegativeButton("取消") { dialogInterface, i ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        // Once shown, the dialog window is widened to full screen width and centred.
        val windowParams: WindowManager.LayoutParams? = alertDialog?.window?.attributes
        windowParams?.width = WindowManager.LayoutParams.MATCH_PARENT //宽度为全屏显示
        alertDialog?.window?.attributes = windowParams
        alertDialog?.window?.setGravity(Gravity.CENTER)
    }

}
