// Stand-in for CalendarView (com.haibin.calendarview), not the library itself: a week bar over a month of real
// dates (the month_view and week_bar_view attributes name the classes that draw them), marked from
// setSchemeDate's map; it selects one day, or a start and an end day in range mode, within the set range, turns
// the month on a fling, shows a month picker for a year, and calls the listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    final int calendarItemHeight;
    final int currentMonthTextColor;
    final int otherMonthTextColor;
    final int currentDayTextColor;
    final int selectedTextColor;
    final int selectedThemeColor;
    final int schemeThemeColor;
    final float dayTextSize;
    boolean onlyShowDuty;

    private final BaseMonthView monthView;
    private final GridLayout yearLayout;
    private final Calendar today = new Calendar();
    private final List<Calendar> items = new ArrayList<>();
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    private boolean rangeMode;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private int minDate = 19000101;
    private int maxDate = 20991231;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnCalendarLongClickListener longClickListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        calendarItemHeight = (int) a.getDimension(R.styleable.CalendarView_calendar_height, 56 * density);
        int topPadding = (int) a.getDimension(R.styleable.CalendarView_calendar_padding_top, 0);
        int weekBarHeight = (int) a.getDimension(R.styleable.CalendarView_week_bar_height, 40 * density);
        currentMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF333333);
        otherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, 0xFFBBBBBB);
        currentDayTextColor = a.getColor(R.styleable.CalendarView_current_day_text_color, 0xFFE53935);
        selectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, Color.WHITE);
        selectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, 0xFF1E88E5);
        schemeThemeColor = a.getColor(R.styleable.CalendarView_scheme_theme_color, 0xFF40DB25);
        dayTextSize = a.getDimension(R.styleable.CalendarView_day_text_size, 15 * getResources().getDisplayMetrics().scaledDensity);
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        String weekBarClass = a.getString(R.styleable.CalendarView_week_bar_view);
        rangeMode = a.getInt(R.styleable.CalendarView_select_mode, 0) == 2;
        a.recycle();

        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(0, topPadding, 0, 0);
        WeekBar weekBar = weekBarClass == null ? null : (WeekBar) create(weekBarClass, context);
        if (weekBar == null) {
            weekBar = new WeekBar(context);
            for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
                TextView text = new TextView(context);
                text.setText(name);
                text.setGravity(Gravity.CENTER);
                weekBar.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        column.addView(weekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, weekBarHeight));
        BaseMonthView month = monthViewClass == null ? null : (BaseMonthView) create(monthViewClass, context);
        monthView = month != null ? month : new DefaultMonthView(context);
        column.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column);

        yearLayout = new GridLayout(context);
        yearLayout.setColumnCount(3);
        yearLayout.setBackgroundColor(Color.WHITE);
        yearLayout.setVisibility(GONE);
        addView(yearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fillMonth();
        if (!rangeMode) {
            selected = items.get(items.indexOf(today));
        }
    }

    private static Object create(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no view " + className, e);
        }
    }

    private static int key(Calendar calendar) {
        return calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
    }

    /** Lays out the weeks of the shown month, Sunday first, with the marks of the scheme map. */
    private void fillMonth() {
        items.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        int cells = (lead + days + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            day.setCurrentMonth(day.getMonth() == shownMonth);
            day.setCurrentDay(day.equals(today));
            day.setLunar(LunarCalendar.lunarText(day.getYear(), day.getMonth(), day.getDay()));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        markSchemes();
        monthView.setup(this, items);
    }

    private void markSchemes() {
        for (Calendar day : items) {
            Calendar marked = schemeDates.get(day.toString());
            if (marked != null) {
                day.mergeScheme(marked);
            } else {
                day.clearScheme();
            }
        }
    }

    boolean isSelected(Calendar day) {
        if (!rangeMode) {
            return day.equals(selected);
        }
        if (rangeStart == null) {
            return false;
        }
        int k = key(day);
        return rangeEnd == null ? k == key(rangeStart) : k >= key(rangeStart) && k <= key(rangeEnd);
    }

    private boolean inRange(Calendar day) {
        int k = key(day);
        return k >= minDate && k <= maxDate;
    }

    void onDayClick(Calendar day) {
        if (!inRange(day)) {
            if (rangeMode && rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(day);
            } else if (!rangeMode && selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (rangeMode) {
            boolean end = rangeStart != null && rangeEnd == null && key(day) >= key(rangeStart);
            if (end) {
                rangeEnd = day;
            } else {
                rangeStart = day;
                rangeEnd = null;
            }
            monthView.invalidate();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(day, end);
            }
            return;
        }
        selected = day;
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) {
            showMonth(day.getYear(), day.getMonth());
        } else {
            monthView.invalidate();
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }

    void onDayLongClick(Calendar day) {
        if (longClickListener == null) {
            return;
        }
        if (inRange(day)) {
            longClickListener.onCalendarLongClick(day);
        } else {
            longClickListener.onCalendarLongClickOutOfRange(day);
        }
    }

    void scrollMonth(int by) {
        int month = shownMonth + by;
        int year = shownYear;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        showMonth(year, month);
        if (!rangeMode) {
            Calendar first = items.contains(today) && today.getMonth() == month ? items.get(items.indexOf(today)) : items.get(firstIndex());
            selected = first;
            monthView.invalidate();
            if (selectListener != null) {
                selectListener.onCalendarSelect(first, false);
            }
        }
    }

    private int firstIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCurrentMonth()) {
                return i;
            }
        }
        return 0;
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        boolean changed = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        fillMonth();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates == null ? new HashMap<>() : schemeDates;
        markSchemes();
        monthView.invalidate();
    }

    public void update() {
        markSchemes();
        monthView.invalidate();
    }

    /** Shows only the days that have a mark (a duty), or all days again. */
    public void setOnlyShowDuty(boolean onlyShowDuty) {
        this.onlyShowDuty = onlyShowDuty;
        monthView.invalidate();
    }

    public void setSelectRangeMode() {
        rangeMode = true;
        selected = null;
        monthView.invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = minYear * 10000 + minMonth * 100 + minDay;
        maxDate = maxYear * 10000 + maxMonth * 100 + maxDay;
        monthView.invalidate();
    }

    public void setSelectCalendarRange(Calendar start, Calendar end) {
        rangeStart = start;
        rangeEnd = end;
        if (start != null) {
            showMonth(start.getYear(), start.getMonth());
        }
        monthView.invalidate();
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        if (!rangeMode) {
            Calendar target = new Calendar();
            target.setYear(year);
            target.setMonth(month);
            target.setDay(day);
            for (Calendar item : items) {
                if (item.equals(target)) {
                    selected = item;
                }
            }
            monthView.invalidate();
            if (selectListener != null && selected != null) {
                selectListener.onCalendarSelect(selected, false);
            }
        }
    }

    /** Shows the twelve months of the year; picking one shows that month. */
    public void showYearSelectLayout(int year) {
        yearLayout.removeAllViews();
        int width = getWidth() / 3;
        for (int m = 1; m <= 12; m++) {
            final int month = m;
            TextView text = new TextView(getContext());
            text.setText(year + "年" + m + "月");
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, calendarItemHeight / 3, 0, calendarItemHeight / 3);
            text.setOnClickListener(v -> {
                yearLayout.setVisibility(GONE);
                scrollToCalendar(year, month, 1);
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = width;
            yearLayout.addView(text, lp);
        }
        yearLayout.setVisibility(VISIBLE);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null && !rangeMode) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        longClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
