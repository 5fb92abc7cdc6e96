/*
 * A LinearLayout holding a single horizontal strip, centered and bottom-aligned, whose height the
 * caller changes to show or hide it. Size and background calls go to the inner strip rather than
 * the outer layout. There is also a helper that formats the current time.
 */
package com.talrovo.scrolltable.widget.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class AbListViewHeader@JvmOverloads constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr:Int=0):LinearLayout(context,attrs,defStyleAttr){
    private val headerView:LinearLayout=LinearLayout(context)
    init {
        headerView.orientation=LinearLayout.HORIZONTAL
        headerView.gravity=Gravity.CENTER
        val layoutParams=LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity=Gravity.BOTTOM
        addView(headerView,layoutParams)
    }

    /**
     * 设置header的高度
     */
    fun setVisibleHeight(height:Int){
        // Negative heights are clamped, so -30 becomes 0. requestLayout applies the changed
        // params.
        headerView.layoutParams.height=if (height<0) 0 else height
        headerView.requestLayout()
    }
    /**
     * 获取header的高度
     */
    fun getVisibleHeight():Int{
        // Before any setVisibleHeight call this returns WRAP_CONTENT (-2), not a pixel height.
        return (headerView.layoutParams as LinearLayout.LayoutParams).height
    }

    fun getHeaderView():LinearLayout{
        return headerView
    }
    override fun setBackgroundColor(color: Int) {
        // Only the inner strip takes the color. The outer layout keeps its own background.
        headerView.setBackgroundColor(color)
    }

    fun getCurrentDate (format: String): String? {
        var time: String? =null
        try {
            // A bad pattern throws inside the try block, so the catch prints the trace and the
            // method returns null instead of a string.
            val dateFormat = SimpleDateFormat(format, Locale.CHINA)
            // A new GregorianCalendar holds the current moment in the default time zone.
            val calendar = GregorianCalendar()
            val date: Date = calendar.time
            time = dateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return time
    }
}
