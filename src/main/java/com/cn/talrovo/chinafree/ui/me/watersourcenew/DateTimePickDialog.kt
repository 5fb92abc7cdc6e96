package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Picks a date, then a time, starting from the given "yyyy-MM-dd HH:mm" text (now when it is empty or unreadable). */
class DateTimePickDialog(
    private val activity: Activity,
    private val initDateTime: String,
    private val listener: DateTimePickListener
) {
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    fun dateTimePicKDialog() {
        val c = Calendar.getInstance()
        try {
            format.parse(initDateTime)?.let { c.time = it }
        } catch (e: Exception) {
        }
        DatePickerDialog(activity, { _, y, m, d ->
            c.set(y, m, d)
            TimePickerDialog(activity, { _, h, min ->
                c.set(Calendar.HOUR_OF_DAY, h)
                c.set(Calendar.MINUTE, min)
                listener.onDateTimePickFinish(format.format(c.time))
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }
}
