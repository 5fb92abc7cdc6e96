/*
 * A centred popup that collects a gw choice, a clzt choice and a free-text bz, then passes them to
 * callback on submit. Each choice opens a bottom list of display names. The picked name is shown
 * as the row's right string, and the code at the same index is stored in the row's tag. Submit
 * treats a null tag as "not chosen yet", so tags are the only selection state the popup keeps.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.AppManager

/***
 * 车辆生产窗口
 */
@SuppressLint("ViewConstructor")
class CarStateSpPopupViewBackup(context: Context,
                                private val gwSelect: Array<String>,
                                private val gwSelectName: Array<String>,
                                private val clztSelect: Array<String>,
                                private val clztSelectName: Array<String>,
                                private var cancelCallback: (string: String) -> Unit = {},
                                private val callback: (gw: String,gwmc:String,clzt:String, bz: String) -> Unit) : CenterPopupView(context) {

    // The ids stv_gw, stv_clzt, stvSubmit, stvCancel and ret_lyms that are looked up below must
    // exist in this layout.
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_car_state_sp_backup;
    }

    override fun initPopupContent() {
        // The super call comes first so the popup content is inflated before any findViewById
        // call.
        super.initPopupContent();

        /** 岗位点击监听器*/
        findViewById<SuperTextView>(R.id.stv_gw).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The picked position indexes both gwSelectName and gwSelect, so the two arrays
                // must have the same length and order. For example, position 1 shows
                // gwSelectName[1] and stores gwSelect[1].
                XPopup.Builder(context).asBottomList("请选择岗位", gwSelectName,null,
                OnSelectListener { position, text ->
                    findViewById<SuperTextView>(R.id.stv_gw).setRightString(gwSelectName[position])
                    val view = findViewById<SuperTextView>(R.id.stv_gw)
                    // Storing a non-null tag marks the gw row as chosen, which lets submit pass
                    // its check.
                    view.tag = gwSelect[position]
                }).show()
            }
        })

        /*** 车辆状态点击监听器*/
        findViewById<SuperTextView>(R.id.stv_clzt).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // This works like the gw list: the position indexes both clztSelectName and
                // clztSelect.
                XPopup.Builder(context).asBottomList("请选择车辆状态", clztSelectName, null,
                OnSelectListener { position, text ->
                    findViewById<SuperTextView>(R.id.stv_clzt).setRightString(clztSelectName[position])
                    val view = findViewById<SuperTextView>(R.id.stv_clzt)
                    view.tag = clztSelect[position]
                }).show()
            }
        })

        /** 提交按钮监听器*/
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val gwView = findViewById<SuperTextView>(R.id.stv_gw)
                // Submit stops with a toast until both rows have a tag, so callback never receives
                // an unchosen value.
                if(gwView.tag == null){
                    EasyToast.DEFAULT.show("请选择岗位")
                    return
                }
                val clztView = findViewById<SuperTextView>(R.id.stv_clzt)
                if(clztView.tag == null){
                    EasyToast.DEFAULT.show("请选择车辆状态")
                    return
                }
                val gw = gwView.tag.toString()
                // gwmc is the shown name, while gw is the stored code.
                val gwmc = gwView.rightString.toString()
                val clzt = clztView.tag.toString()
                val bz = findViewById<RadiusEditText>(R.id.ret_lyms).text.toString()
                // All values are read before dismiss, and callback runs only after the popup is
                // closed.
                dismiss()
                callback(gw,gwmc,clzt,bz)
            }
        })

        /** 取消按钮监听器*/
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                dismiss()
                // Cancel always reports an empty string. The default cancelCallback does nothing.
                cancelCallback("")
            }
        })



    }


    override fun getMaxHeight(): Int {
        // The height is capped at 80% of the screen; for example, 2000 px gives 1600.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        // The width is capped at 95% of the window; for example, 1080 px gives 1026.
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

    // Hides the soft keyboard through the activity that AppManager reports as current, not through
    // this popup's context.
    fun hideInput() {
        val imm: InputMethodManager = AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val v: View = AppManager.currentActivity().window.peekDecorView()

        if (v != null) {
            imm.hideSoftInputFromWindow(AppManager.currentActivity().window.decorView.windowToken, 0)

        }
    }

}
