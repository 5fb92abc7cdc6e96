/*
 * Shows wheel-style date and time pickers from the pickerview library, with Chinese unit labels,
 * Chinese confirm and cancel text, and one shared look (size-16 text, fixed colours, line spacing
 * 8). The confirmed date is handed to an OnSelectTime callback. Each method builds a new
 * TimePickerView.Builder and shows the picker at once, and nothing is kept between calls. The
 * overloads differ in four things: which columns the six-flag type array turns on, which Date the
 * wheels start on, which Dates bound the range, and whether the picker shows as a dialog. Several
 * short overloads fill in the current time, a type array or isDialog=false, then pass on to a
 * longer one.
 */
package com.cn.talrovo.chinafree.wxz.uitls;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.TimePickerView;
import com.cn.talrovo.chinafree.wxz.R;

import java.util.Calendar;
import java.util.Date;

public class PickUtil {
    /**
     * Throws on construction, so the class can only be used through its static methods.
     */
    public PickUtil() {
        throw new IllegalArgumentException("can't be init");
    }

    /**
     * Passes new Date() on, so the current moment is both the starting wheel position and the
     * latest date allowed, shown as a non-dialog view.
     */
    public static void selectDate(Context context, OnSelectTime selectTime) {
        selectDate(context, new Date(), selectTime);
    }

    /**
     * Passes the current moment and isDialog=false on, giving a year-only picker from 1900 up to
     * this year.
     */
    public static void selectDateYear(Context context, OnSelectTime selectTime) {
        selectDateYear(context, new Date(), false, selectTime);
    }

    /**
     * Fills isDialog with false; date stays both the initial selection and the upper end of the
     * range.
     */
    public static void selectDate(Context context, Date date, OnSelectTime selectTime) {
        selectDate(context, date, false, selectTime);
    }

    /**
     * Shows year, month and day only. date serves twice, as the starting wheel position and as the
     * upper end of the range, so the user can only move back from it.
     */
    public static void selectDate(Context context, Date date, boolean isDialog, OnSelectTime selectTime) {
        Calendar startDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(date);
        // Calendar months are zero-based, so month 1 is February and the lower bound is 1 February
        // 2000; set(int,int,int) leaves hour, minute and second at the moment getInstance ran.
        startDate.set(2000, 1, 1);

        // The listener runs when the user confirms. A null selectTime still shows the picker but
        // drops the choice. The six type flags follow the label order year, month, day, hour,
        // minute, second; here only the first three are true.
        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, selectDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * Same as the four-argument overload, except that the caller's type array picks the columns in
     * label order; for example {true,true,false,false,false,false} shows only year and month.
     */
    public static void selectDate(Context context, Date date, boolean isDialog, boolean[] type, OnSelectTime selectTime) {
        Calendar startDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(date);
        // Lower bound 1 February 2000 (month 1 is February); the range ends at date, which is also
        // the initial position.
        startDate.set(2000, 1, 1);

        // Fires only on confirm; a null callback means the picked date is ignored.
        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(type)
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, selectDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * The two Dates play separate roles: endDate is the starting wheel position, and date is the
     * upper end of a range that begins on 1 January 2000. Year, month and day columns only.
     */
    public static void selectDate(Context context, Date date, Date endDate, boolean isDialog, OnSelectTime selectTime) {
        Calendar startDate = Calendar.getInstance();
        Calendar nowDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(endDate);
        nowDate.setTime(date);
        // Month 0 is January here, whereas most other fixed lower bounds in this class use month
        // 1, February.
        startDate.set(2000, 0, 1);

        // Same confirm-only callback as the other overloads; the picker is built and shown in one
        // chain and never stored.
        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, nowDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * Roles go by position, not by name: date is the lower bound, startDate the upper bound, and
     * endDate the starting wheel position. For example, a call with (d1, d2, d3) shows d3 and
     * allows d1 through d2.
     */
    public static void selectDate(Context context, Date date, Date startDate, Date endDate, boolean isDialog, OnSelectTime selectTime) {
        Calendar startDateTime = Calendar.getInstance();
        Calendar endDateTime = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(endDate);
        endDateTime.setTime(startDate);
        // date is set into the Calendar passed first to setRangDate, so it is the lower bound
        // despite the local's name.
        startDateTime.setTime(date);

        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDateTime, endDateTime)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * Same roles as the previous overload (date lower bound, startDate upper bound, endDate
     * initial position), plus a caller-chosen six-flag type array.
     */
    public static void selectDate(Context context, Date date, Date startDate, Date endDate, boolean isDialog, boolean[] type, OnSelectTime selectTime) {
        Calendar startDateTime = Calendar.getInstance();
        Calendar endDateTime = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(endDate);
        endDateTime.setTime(startDate);
        startDateTime.setTime(date);

        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(type)
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDateTime, endDateTime)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * Year column only. The range runs from 1 February 1900 (month 1 is February) up to date,
     * which is also where the wheel starts.
     */
    public static void selectDateYear(Context context, Date date, boolean isDialog, OnSelectTime selectTime) {
        Calendar nowDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(date);
        // Setting year, month and day keeps the current time of day in this lower bound.
        nowDate.set(1900, 1, 1);

        // Although only the year shows, the callback still receives a full Date.
        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(nowDate, selectDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * All six columns including seconds. The range runs from 1 February 2000 to date, and date is
     * also the starting position.
     */
    public static void selectDateYMDHM(Context context, Date date, boolean isDialog, OnSelectTime selectTime) {
        Calendar nowDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(date);
        nowDate.set(2000, 1, 1);

        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(nowDate, selectDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * endDate is the starting wheel position, date the upper bound and 1 February 2000 the lower
     * bound. The local startDate holds that upper bound and is passed second to setRangDate; type
     * picks the columns.
     */
    public static void selectDateYMDHM(Context context, Date date, Date endDate, boolean[] type, boolean isDialog, OnSelectTime selectTime) {
        Calendar nowDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(endDate);
        startDate.setTime(date);
        // Month 1 is February, so the fixed lower bound is 1 February 2000.
        nowDate.set(2000, 1, 1);

        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(type)
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(nowDate, startDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * endDate is the starting wheel position and date the upper bound over all six columns; the
     * lower bound is 1 February 2000.
     */
    public static void selectDateYMDHM(Context context, Date date, Date endDate, boolean isDialog, OnSelectTime selectTime) {
        Calendar nowDate = Calendar.getInstance();
        Calendar endDateTime = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(endDate);
        endDateTime.setTime(date);
        nowDate.set(2000, 1, 1);

        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(nowDate, endDateTime)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * Turns on year through minute and leaves seconds off, then passes on with that array.
     */
    public static void selectDateTime(Context context, Date date, Date startDate, boolean isDialog, OnSelectTime selectTime) {
        boolean[] type = {true, true, true, true, true, false};
        selectDateTime(context, date, startDate, isDialog, type, selectTime);
    }

    /**
     * startDate is the starting wheel position and date the upper bound. The lower bound is 1
     * January 2000 (month 0); the caller's type array picks the columns.
     */
    public static void selectDateTime(Context context, Date date, Date startDate, boolean isDialog, boolean[] type, OnSelectTime selectTime) {
        Calendar nowDate = Calendar.getInstance();
        Calendar endDateTime = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(startDate);
        endDateTime.setTime(date);
        nowDate.set(2000, 0, 1);

        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(type)
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(nowDate, endDateTime)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build().show();
    }

    /**
     * Year and month columns only, and always shown as a dialog. date is the starting wheel
     * position, and startDate through endDate is the allowed range.
     */
    public static void selectDateDj(Context context, Date date, Date startDate, Date endDate, OnSelectTime selectTime) {
        Calendar nowDate = Calendar.getInstance();
        Calendar endDateTime = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(date);
        endDateTime.setTime(endDate);
        nowDate.setTime(startDate);

        new TimePickerView.Builder(context, (pickedDate, v) -> {
            if (selectTime != null) {
                selectTime.selectTime(pickedDate);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(8)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selectDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(nowDate, endDateTime)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))//中间文字颜色
                .setTextColorOut(Color.parseColor("#9b9b9b"))//两留边文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(true)
                .setDecorView(null)
                .build().show();
    }

    /**
     * Called with the picked Date each time the user confirms any picker built here.
     */
    public interface OnSelectTime {
        void selectTime(Date date);
    }
}
