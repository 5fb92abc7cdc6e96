// Stand-in for CalendarView (com.haibin.calendarview), not the library itself: the bar of week-day names above the month. A subclass fills it with its
// own layout; CalendarView fills a plain one with the seven names.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }
}
