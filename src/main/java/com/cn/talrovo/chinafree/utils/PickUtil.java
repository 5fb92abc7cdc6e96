/*
 * Shows wheel-style date and time pickers built with the pickerview library's TimePickerView.
 * Every overload styles the picker the same way: Chinese column labels, 确定/取消 buttons, grey text
 * and the app's main color on the submit button. Shorter overloads fill in defaults and delegate
 * to longer ones, and the rest build their own picker. Each one that builds turns the given Dates
 * into Calendars for the range bounds and the opening selection, picks which of the six columns
 * (year, month, day, hour, minute, second) are visible, then builds and shows the picker at once.
 * The chosen Date comes back through OnSelectTime. No state is kept between calls, and every call
 * creates a new picker.
 */
package com.cn.talrovo.chinafree.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.TimePickerView;
import com.cn.talrovo.chinafree.R;

import java.util.Calendar;
import java.util.Date;

public class PickUtil {
    /**
     * Calling this constructor always throws IllegalArgumentException, so the class is used only
     * through its static methods.
     */
    public PickUtil() {
        throw new IllegalArgumentException("can't be init");
    }

    /**
     * Uses the current moment as both the upper bound and the opening value, passing through the
     * three-argument overload to the four-argument one with isDialog false.
     */
    public static void selectDate(Context context, OnSelectTime selectTime) {
        selectDate(context, new Date(), selectTime);
    }

    /**
     * Year-only picker capped at the current moment and shown without dialog mode, through the
     * four-argument selectDateYear.
     */
    public static void selectDateYear(Context context, OnSelectTime selectTime) {
        selectDateYear(context, new Date(), false, selectTime);
    }

    /**
     * Shortcut for the four-argument overload with isDialog false.
     */
    public static void selectDate(Context context, Date dateSet, OnSelectTime selectTime) {
        selectDate(context, dateSet, false, selectTime);
    }

    /**
     * Year, month and day picker where dateSet is both the latest selectable date and the value
     * the wheels open on, so the picker always starts at its upper end. isDialog is passed to the
     * builder unchanged.
     */
    public static void selectDate(Context context, Date dateSet, boolean isDialog, OnSelectTime selectTime) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateSet);
        // Calendar months are zero-based, so (2000, 1, 1) means February 1, 2000. set leaves the
        // hour, minute and second fields at the current time of day, so the lower bound carries
        // today's clock time.
        startDate.set(2000, 1, 1);
        // The listener receives the picked Date and the view. When selectTime is null the picker
        // still appears, but the choice is dropped.
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8.0f)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(endDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        // The builder only configures the picker, and nothing appears until show. The picker
        // reference is not kept, so callers cannot dismiss it from code.
        pvTime.show();
    }
    /**
     * Same as the four-argument overload, but the caller chooses the columns. types should hold
     * six flags in label order (year, month, day, hour, minute, second), e.g. {true, true, false,
     * false, false, false} shows only year and month.
     */
    public static void selectDate(Context context, Date dateSet, boolean isDialog,boolean[] types,OnSelectTime selectTime){

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateSet);
        // Same lower bound as above: month index 1 gives February 1, 2000.
        startDate.set(2000, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(types)
                .setLineSpacingMultiplier(8.0f)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(endDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();

    }

    /**
     * Splits the upper bound (dateSet) from the opening value (selectCurrentDate), so the wheels
     * can open on a date other than the latest allowed one. selectCurrentDate should lie inside
     * the range.
     */
    public static void selectDate(Context context, Date dateSet, Date selectCurrentDate, boolean isDialog, OnSelectTime selectTime) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(selectCurrentDate);
        endDate.setTime(dateSet);
        // Month index 0 is January, so this range starts January 1, 2000, one month earlier than
        // the overloads that call set(2000, 1, 1).
        startDate.set(2000, 0, 1);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8.0f)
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
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Both bounds come from the caller, with no fixed start year. Calendar.setTime dereferences
     * its argument, so every Date passed here must be non-null or a NullPointerException is thrown
     * before anything is shown.
     */
    public static void selectDate(Context context, Date startDateSet, Date endDateSet, Date selectCurrentDate, boolean isDialog, OnSelectTime selectTime) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(selectCurrentDate);
        endDate.setTime(endDateSet);
        // startDate takes the full date and time of startDateSet. This differs from set(y, m, d),
        // which kept the current clock time.
        startDate.setTime(startDateSet);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(8.0f)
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
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * The most general overload: caller-given bounds, opening value and visible columns. types
     * follows the same six-flag order as the labels.
     */
    public static void selectDate(Context context, Date startDateSet, Date endDateSet, Date selectCurrentDate, boolean isDialog, boolean[] types, OnSelectTime selectTime) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(selectCurrentDate);
        endDate.setTime(endDateSet);
        startDate.setTime(startDateSet);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(types)
                .setLineSpacingMultiplier(8.0f)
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
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }


    /**
     * A single year column ranging from the lower bound set below up to dateSet, opening on
     * dateSet.
     */
    public static void selectDateYear(Context context, Date dateSet, boolean isDialog, OnSelectTime selectTime) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateSet);
        // Month index 1 makes this February 1, 1900, with the current time of day kept.
        startDate.set(1900, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLineSpacingMultiplier(8.0f)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(endDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * All six flags are true, so seconds are shown as well as year through minute. The range runs
     * from February 1, 2000 to dateSet, and the picker opens on dateSet.
     */
    public static void selectDateYMDHM(Context context, Date dateSet, boolean isDialog, OnSelectTime selectTime) {

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateSet);
        startDate.set(2000, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLineSpacingMultiplier(8.0f)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(endDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * In this overload types comes before isDialog, the reverse of the six-argument
     * selectDateTime. Swapping arguments between the two does not compile, because the types
     * differ. The picker opens on selectCurrentDate rather than on the upper bound.
     */
    public static void selectDateYMDHM(Context context, Date dateSet, Date selectCurrentDate, boolean[] types, boolean isDialog, OnSelectTime selectTime) {

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(selectCurrentDate);

        endDate.setTime(dateSet);
        // Lower bound is February 1, 2000, because the month index is zero-based.
        startDate.set(2000, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(types)
                .setLineSpacingMultiplier(8.0f)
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
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * All six columns, seconds included. It opens on selectCurrentDate, and dateSet only caps the
     * range.
     */
    public static void selectDateYMDHM(Context context, Date dateSet, Date selectCurrentDate, boolean isDialog, OnSelectTime selectTime) {

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();

        selectDate.setTime(selectCurrentDate);

        endDate.setTime(dateSet);
        startDate.set(2000, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLineSpacingMultiplier(8.0f)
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
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    public static void selectDateTime(Context context, Date dateSet, Date selectCurrentDate, boolean isDialog, OnSelectTime selectTime) {
        //时间选择器
        boolean[] type ={true, true, true, true, true, false};
        selectDateTime(context,dateSet, selectCurrentDate, isDialog,type, selectTime);

    }

    /**
     * Range is January 1, 2000 to dateSet. The picker opens on selectCurrentDate and shows the
     * columns flagged in type.
     */
    public static void selectDateTime(Context context, Date dateSet, Date selectCurrentDate, boolean isDialog, boolean[] type, OnSelectTime selectTime) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();

        selectDate.setTime(selectCurrentDate);

        endDate.setTime(dateSet);
        // Month index 0 makes this January 1, 2000.
        startDate.set(2000, 0, 1);
        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(type)
                .setLineSpacingMultiplier(8.0f)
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
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(isDialog)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Year and month picker with caller-given min, max and opening value. Unlike the other
     * overloads it is always built with isDialog(true), and no parameter changes that.
     */
    public static void selectDateDj(Context context, Date sel, Date min, Date max, OnSelectTime selectTime) {

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selDate = Calendar.getInstance();
        // Each Date is copied into its own Calendar, so min, max and sel must all be non-null.
        startDate.setTime(min);
        endDate.setTime(max);
        selDate.setTime(sel);


        TimePickerView pvTime = new TimePickerView.Builder(context, (date, v) -> {//选中事件回调
            if (selectTime != null) {
                selectTime.selectTime(date);
            }
        })
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(8.0f)
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(16)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDate(selDate)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#CECECE"))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#3c3c3c"))
                .setTextColorOut(Color.parseColor("#9b9b9b"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setDividerColor(Color.parseColor("#DCDCDC"))
                .isDialog(true)
                .setDecorView(null)
                .build();
        pvTime.show();
    }



    /**
     * Callback that receives the Date reported by the picker's select listener. Every overload
     * routes its selection here.
     */
    public interface OnSelectTime {
        void selectTime(Date date);
    }
}
