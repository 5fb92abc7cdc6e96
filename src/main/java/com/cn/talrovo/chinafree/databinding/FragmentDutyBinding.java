/*
 * Gives typed access to the views of the fragment_duty layout, whose root is a LinearLayout. It
 * holds twenty-two child views, including a calendar layout, calendar view, grouped recycler view,
 * toolbar and several text views. inflate creates the tree and hands its root to bind. bind
 * resolves every child by id in declaration order and stops at the first absent one with a
 * NullPointerException naming it. Ids come from the app's R and from the wxz and imlibrary R
 * classes, so the layout must use ids from each of those sources.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.group.GroupRecyclerView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentDutyBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field points at the root, because every other field
   * is found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final ImageView ibCalendar;

  @NonNull
  public final LinearLayout llDept;

  @NonNull
  public final LinearLayout llMyDuty;

  @NonNull
  public final LinearLayout llYearMonth;

  /**
   * This is the calendar library's CalendarView from com.haibin, not the platform
   * android.widget.CalendarView, as the import shows.
   */
  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the app's own GroupRecyclerView from widget.group, so the view declared at rcl_view
   * must be that class or a subclass.
   */
  @NonNull
  public final GroupRecyclerView rclView;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvSelect;

  /**
   * Typed as SuperButton despite its tv prefix. The generic findViewById result is cast on
   * assignment, so a view of another type at tv_submit raises ClassCastException.
   */
  @NonNull
  public final SuperButton tvSubmit;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so all
   * twenty-three arguments are present.
   */
  private FragmentDutyBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull FrameLayout flCurrent,
      @NonNull FrameLayout flSwitch, @NonNull ImageView ibCalendar, @NonNull LinearLayout llDept,
      @NonNull LinearLayout llMyDuty, @NonNull LinearLayout llYearMonth,
      @NonNull CalendarView mCalendarView, @NonNull NestedScrollView nestedScrollView,
      @NonNull GroupRecyclerView rclView, @NonNull LinearLayout rlSearch,
      @NonNull RelativeLayout rlTool, @NonNull Toolbar titleToolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvCurrentDay, @NonNull TextView tvDeptName, @NonNull TextView tvLunar,
      @NonNull TextView tvMonthDay, @NonNull TextView tvSelect, @NonNull SuperButton tvSubmit,
      @NonNull TextView tvYear, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.flCurrent = flCurrent;
    this.flSwitch = flSwitch;
    this.ibCalendar = ibCalendar;
    this.llDept = llDept;
    this.llMyDuty = llMyDuty;
    this.llYearMonth = llYearMonth;
    this.mCalendarView = mCalendarView;
    this.nestedScrollView = nestedScrollView;
    this.rclView = rclView;
    this.rlSearch = rlSearch;
    this.rlTool = rlTool;
    this.titleToolbar = titleToolbar;
    this.tvCancel = tvCancel;
    this.tvCurrentDay = tvCurrentDay;
    this.tvDeptName = tvDeptName;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
    this.tvYear = tvYear;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. The
    // parent, if given, only supplies layout params. Attaching is done separately, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDutyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If several views are missing, the earliest
      // one in this sequence is the one reported.
      id = com.cn.talrovo.chinafree.wxz.R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fl_current;
      FrameLayout flCurrent = rootView.findViewById(id);
      if (flCurrent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fl_switch;
      FrameLayout flSwitch = rootView.findViewById(id);
      if (flSwitch == null) {
        break missingId;
      }

      // ib_calendar comes from the app's own R, as do nestedScrollView, rl_search and rl_tool
      // below. The remaining ids come from wxz or imlibrary.
      id = R.id.ib_calendar;
      ImageView ibCalendar = rootView.findViewById(id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_dept;
      LinearLayout llDept = rootView.findViewById(id);
      if (llDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_my_duty;
      LinearLayout llMyDuty = rootView.findViewById(id);
      if (llMyDuty == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_year_month;
      LinearLayout llYearMonth = rootView.findViewById(id);
      if (llYearMonth == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.mCalendarView;
      CalendarView mCalendarView = rootView.findViewById(id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rcl_view;
      GroupRecyclerView rclView = rootView.findViewById(id);
      if (rclView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = rootView.findViewById(id);
      if (rlTool == null) {
        break missingId;
      }

      // title_toolbar and tv_cancel are resolved through the imlibrary R class rather than wxz.
      // The layout must therefore carry the ids defined there.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_current_day;
      TextView tvCurrentDay = rootView.findViewById(id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_dept_name;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_submit;
      SuperButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_year_month;
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-two lookups succeed. A different
      // root type throws ClassCastException here rather than the missing-view error.
      return new FragmentDutyBinding((LinearLayout) rootView, calendarLayout, flCurrent, flSwitch,
          ibCalendar, llDept, llMyDuty, llYearMonth, mCalendarView, nestedScrollView, rclView,
          rlSearch, rlTool, titleToolbar, tvCancel, tvCurrentDay, tvDeptName, tvLunar, tvMonthDay,
          tvSelect, tvSubmit, tvYear, tvYearMonth);
    }
    // id is still set to the lookup that broke out of the block; its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
