/*
 * A filter dialog, anchored to a view, that collects a type code, a level code and a start and end
 * time. It shows each choice in its label and passes all four values to callback when search or
 * clear is tapped. Type and level come from nested list dialogs over the Constant maps, with the
 * chosen name mapped back to its code. The time comes from two chained date pickers. Callers may
 * set the four properties before the dialog is shown, and initView copies them into the labels.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.TimePickerView
import com.cn.talrovo.chinafree.wxz.base.BaseAncDialog
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.databinding.DialogPadJqFilterBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.uitls.DefaultTimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PadJqFilterDialog : BaseAncDialog<DialogPadJqFilterBinding>() {

    /**
     * Keys of Constant.JQLX and Constant.ZQDJ respectively; null leaves that filter unset.
     */
    var lxDm: String? = null
    var djDm: String? = null

    /**
     * Epoch milliseconds from the date pickers; null or non-positive values display as empty text.
     */
    var end: Long? = null
    var start: Long? = null

    /**
     * Gets the current filter values on search or clear; when it is null, those taps only dismiss.
     */
    var callback:((start:Long?, end:Long?,lxDm:String?, djDm:String?)->Unit) ?= null

    override fun initView(vb: DialogPadJqFilterBinding, savedInstanceState: Bundle?) {
        vb.typeGroup.singleClick(300) {
            chooseLx()
        }
        vb.djGroup.singleClick(300) {
            chooseDj()
        }
        vb.clear.singleClick(300) {
            clear()
            search()
            dismiss()
        }
        vb.search.singleClick(300) {
            search()
            dismiss()
        }

        vb.timeGroup.singleClick(300) {
            chooseTime()
        }
        // Renders any preset values, which are assigned before the binding exists.
        setLx(lxDm)
        setDj(djDm)
        setTimeText()
    }

    private fun search() {
        callback?.invoke(start,end,lxDm,djDm)
    }

    private fun chooseLx(){
        ListAncDialog().apply {
            // The chosen index refers to this snapshot, and the code is found by matching names
            // against every map entry; if two codes share a name, the last match wins.
            val list = ArrayList(Constant.JQLX.values)
            data = list
            callback = {
                Constant.JQLX.forEach { (code, name) ->
                    if(name == list[it]){
                        setLx(code)
                    }
                }
            }
        }.show(childFragmentManager,"ListAncDialog",mViewBinding!!.typeGroup)
    }
    private fun chooseDj(){
        ListAncDialog().apply {
            val list = ArrayList(Constant.ZQDJ.values)
            data = list
            callback = {
                Constant.ZQDJ.forEach { (code, name) ->
                    if(name == list[it]){
                        setDj(code)
                    }
                }
            }
        }.show(childFragmentManager,"ListAncDialog",mViewBinding!!.djGroup)
    }

    // Picks the start date first, then opens a second picker for the end date.
    private fun chooseTime() {
        DefaultTimePickerBuilder(requireContext(),object : TimePickerView.OnTimeSelectListener{
            override fun onTimeSelect(date: Date, view: View?) {
               start = date.time
                setTimeText()
                // The end picker opens only after a start is chosen, so cancelling the first
                // picker leaves end untouched.
                DefaultTimePickerBuilder(requireContext(),object : TimePickerView.OnTimeSelectListener{
                    override fun onTimeSelect(date: Date, view: View?) {
                        end = date.time
                        setTimeText()
                    }
                }).setSelectDate(end?:System.currentTimeMillis()).build().show()
            }
        }).setSelectDate(start?:System.currentTimeMillis()).build().show()
    }

    private fun setTimeText(){
        val format = SimpleDateFormat("yyyy.MM.dd",Locale.CHINA)
        // With only start set, the text is the single formatted date with no dash between dates.
        val start = if ((start?:0L)<=0) "" else format.format(Date(start!!))
        val end = if ((end?:0L)<=0) "" else format.format(Date(end!!))
        val text = if(start.isNotEmpty()&&end.isNotEmpty()) "$start - $end" else "$start$end"
        mViewBinding?.time?.text = "时间段 $text"
    }

    fun setDj(dj:String?){
        djDm = dj
        // An unknown or null code shows just the label prefix.
        val text = Constant.ZQDJ[dj] ?:""
        mViewBinding?.dj?.text = "等级 $text"
    }

    fun setLx(lx:String?){
        lxDm = lx

        val text = Constant.JQLX[lx] ?:""
        mViewBinding?.type?.text = "类型 $text"
    }

    /**
     * Runs before search, so the callback receives four nulls.
     */
    private fun clear() {
        setDj(null)
        setLx(null)
        start = null
        end = null
        setTimeText()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    // Shifts the popup position left and down relative to the anchor.
    override fun cd(anc: View): IntArray {
        // With a base x of 100 px and dp2px(30) equal to 90 px, the popup starts at x 10.
        val loc =  super.cd(anc)
        loc[0] = loc[0]-dp2px(30)
        loc[1] = loc[1]+dp2px(5)
        return loc
    }
}
