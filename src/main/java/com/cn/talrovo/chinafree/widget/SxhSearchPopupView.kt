/*
 * Centre search popup that edits a keyword, a seat type and a set of team stations with their
 * names, starting from the previous values passed in, with null treated as empty. Seat type is
 * picked from typeArray in a bottom list and stored as its index string. Stations are picked in a
 * multi-choice AlertDialog whose ticks live in teamStationFlagList, parallel to teamStationIdArray
 * and teamStationNameArray. Submit reads the keyword and the shown labels back from the views and
 * passes keyWords, type, typeName, teamStation and teamStationName to callback in that order.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils

class SxhSearchPopupView(val mContext: Context, oldKeyWords: String?, oldType: String?, oldTypeName: String?, oldTeamStation: String?, oldTeamStationName: String?, val teamStationIdArray: Array<String>?, val teamStationNameArray: Array<String>?, val callback: (String, String, String, String, String) -> Unit) :
        CenterPopupView(mContext) {

    var keyWords = oldKeyWords ?: ""
    var type: String = oldType ?: ""
    var typeName = oldTypeName ?: ""
    var teamStation: String = oldTeamStation ?: ""
    var teamStationName = oldTeamStationName ?: ""
    private var index = 0
    /**
     * Holds one flag per entry of teamStationIdArray, in the same order, so index i here means
     * teamStationIdArray[i] and teamStationNameArray[i]; it is filled in initPopupContent and
     * flipped by the multi-choice dialog.
     */
    val teamStationFlagList = mutableListOf<Boolean>()
    /**
     * Position in this array is the type value: type "0" shows the first entry, and "2" shows the
     * third.
     */
    val typeArray = arrayOf("1屏(主席)", "3屏(就近力量辅席)", "N屏(专业力量辅席)")
    var alertDialog: AlertDialog? = null

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sxh_search
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Reset clears teamStation and teamStationFlagList along with the station name.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            keyWords = ""
            this.type = ""
            this.typeName = ""
            this.teamStation = ""
            this.teamStationName = ""
            for (i in teamStationFlagList.indices) {
                teamStationFlagList[i] = false
            }

            findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)
            findViewById<SuperTextView>(R.id.stv_type).setRightString(typeName)
            findViewById<SuperTextView>(R.id.stv_team_station).setRightString(teamStationName)
        }



        findViewById<RadiusEditText>(R.id.ret_search).setText(keyWords)


        if (StringUtils.isEmpty(type)) {
            findViewById<SuperTextView>(R.id.stv_type).setRightString("")
        } else {
            // type must be a numeric index within typeArray; for example, an old type of "1" shows
            // "3屏(就近力量辅席)".
            findViewById<SuperTextView>(R.id.stv_type).setRightString(typeArray[type.toInt()])
        }
        findViewById<SuperTextView>(R.id.stv_type).setOnClickListener {
            XPopup.Builder(mContext)
                    .maxHeight((XPopupUtils.getScreenHeight(mContext) * 0.7f).toInt())
                    .hasShadowBg(false)
                    .asBottomList("请选择席位类型", typeArray, null, object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            // Only the index is stored here; typeName is not set until submit
                            // reads the label back from stv_type.
                            type = position.toString()
                            findViewById<SuperTextView>(R.id.stv_type).setRightString(text)
                        }
                    }).show()
        }
        if (StringUtils.isEmpty(teamStation)) {
            teamStationIdArray?.forEach {
                teamStationFlagList.add(false)
            }
        } else {
            // Marks each known station id that appears in the comma-separated teamStation; with
            // ids [a, b, c] and teamStation "a,c", the flags become [true, false, true].
            val temp = teamStation.split(",").toTypedArray()
            teamStationIdArray?.forEach { sId ->
                var tempFlag = false
                temp.forEach { tId ->
                    if (sId == tId) {
                        tempFlag = true
                    }
                }
                teamStationFlagList.add(tempFlag)
            }
        }

        findViewById<SuperTextView>(R.id.stv_team_station).setRightString(teamStationName)
        findViewById<SuperTextView>(R.id.stv_team_station).setOnClickListener {
            showMultiChoiceAlert(teamStationNameArray, teamStationFlagList.toTypedArray())
        }

        findViewById<SuperButton>(R.id.sbtn_submit).setOnClickListener {
            keyWords = findViewById<RadiusEditText>(R.id.ret_search).text.toString()
            // typeName and teamStationName come from the shown labels, so whatever the pickers or
            // reset last displayed is what gets reported.
            typeName = findViewById<SuperTextView>(R.id.stv_type).rightString.toString()
            teamStationName = findViewById<SuperTextView>(R.id.stv_team_station).rightString.toString()
            callback.invoke(keyWords, type, typeName, teamStation, teamStationName)
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }

    /**
     * Shows the station names as checkboxes seeded from checkArray. Each tick or untick is written
     * straight into teamStationFlagList, so those changes remain even if Cancel closes the dialog,
     * while teamStation and teamStationName change only on Confirm.
     */
    private fun showMultiChoiceAlert(items: Array<String>?, checkArray: Array<Boolean>) {

        val alertBuilder = AlertDialog.Builder(mContext)
        alertBuilder.setTitle("请选择队站")

        //第一个参数是列举的item，第二个参数是默认选项（boolean类型的数组集合），第三个参数是点击事件

        alertBuilder.setMultiChoiceItems(items, checkArray.toBooleanArray()) { dialog, i, isChecked ->

            teamStationFlagList[i] = isChecked

        }



        alertBuilder.setPositiveButton("确定") { dialog, which ->
            val sb = StringBuilder()
            val sbName = StringBuilder()

            // Joins the ticked ids and names, each preceded by a comma, then drops the first
            // character; flags [true, false, true] over ids [a, b, c] give ",a,c" and then "a,c".
            // With nothing ticked, both become empty.
            teamStationFlagList.forEachIndexed { i, item ->
                if (item) {
                    sb.append(",")
                    sb.append(teamStationIdArray?.get(i))
                    sbName.append(",")
                    sbName.append(teamStationNameArray?.get(i))
                }
            }
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(0)
                teamStation = sb.toString()
            } else {
                teamStation = ""
            }
            if (sbName.isNotEmpty()) {
                sbName.deleteCharAt(0)
                teamStationName = sbName.toString()
            } else {
                teamStationName = ""
            }
            findViewById<SuperTextView>(R.id.stv_team_station).setRightString(teamStationName)
            alertDialog?.dismiss()
        }

        alertBuilder.setNegativeButton("取消") { dialog, which ->

            alertDialog?.dismiss()

        }





        alertDialog = alertBuilder.create()

        // The width change comes after show(), once the dialog's window is set up, and stretches
        // the dialog to full width, centred.
        alertDialog?.show()
        // 宽度铺满并居中显示
        alertDialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            alertDialog?.window?.attributes = this
            alertDialog?.window?.setGravity(Gravity.CENTER)
        }

    }


}
