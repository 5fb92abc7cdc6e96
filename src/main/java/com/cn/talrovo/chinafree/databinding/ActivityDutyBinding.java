/*
 * Collects the twenty-two child views of the activity_duty layout under a LinearLayout root. Among
 * them are a CalendarLayout with its CalendarView, a NestedScrollView, a GroupRecyclerView, a
 * SuperButton and a Toolbar. Both inflate overloads end in bind, which walks the IDs in a fixed
 * sequence. bind keeps each found view in a local and jumps out of the labelled block as soon as
 * one is missing. Only when all twenty-two lookups succeed are the views passed, in the same
 * sequence, to the private constructor; its final fields then stay fixed for the life of the
 * binding.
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

/**
 * 值班
 */
public final class ActivityDutyBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the passed view to LinearLayout. The top element of
   * activity_duty must therefore be a LinearLayout.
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

  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GroupRecyclerView rclView;

  /**
   * This field is typed LinearLayout, while rlTool is a RelativeLayout. The casts in bind require
   * each layout element to match its field's type exactly or be a subclass of it.
   */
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

  @NonNull
  public final SuperButton tvSubmit;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * The parameter order mirrors the lookup order in bind and the constructor call at its end.
   * Adding a view means extending the fields, this signature, the assignments and that call
   * together.
   */
  private ActivityDutyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attachment happens
    // through addView, and only when requested. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutyBinding bind(@NonNull View rootView) {
    // id lives outside the labelled block so that, after any break, it still names the view that
    // was not found.
    int id;
    missingId: {
      // Most IDs here come from the com.cn.talrovo.chinafree.wxz R class, some from the app's R, and
      // two from com.galsafen.imlibrary. Each must match the ID used in activity_duty.
      id = com.cn.talrovo.chinafree.wxz.R.id.calendarLayout;
      CalendarLayout calendarLayout = (CalendarLayout) rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fl_current;
      FrameLayout flCurrent = (FrameLayout) rootView.findViewById(id);
      if (flCurrent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fl_switch;
      FrameLayout flSwitch = (FrameLayout) rootView.findViewById(id);
      if (flSwitch == null) {
        break missingId;
      }

      // ib_calendar, nestedScrollView, rl_search and rl_tool use the same ID constants as the
      // layout reference in inflate, not the wxz ones.
      id = R.id.ib_calendar;
      ImageView ibCalendar = (ImageView) rootView.findViewById(id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_dept;
      LinearLayout llDept = (LinearLayout) rootView.findViewById(id);
      if (llDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_my_duty;
      LinearLayout llMyDuty = (LinearLayout) rootView.findViewById(id);
      if (llMyDuty == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_year_month;
      LinearLayout llYearMonth = (LinearLayout) rootView.findViewById(id);
      if (llYearMonth == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.mCalendarView;
      // CalendarView here is the com.haibin.calendarview type named in the imports, so the cast
      // fails if the element with this ID is the platform's android.widget.CalendarView.
      CalendarView mCalendarView = (CalendarView) rootView.findViewById(id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rcl_view;
      // GroupRecyclerView is the app's own widget type, so the element with rcl_view must be that
      // class or a subclass of it.
      GroupRecyclerView rclView = (GroupRecyclerView) rootView.findViewById(id);
      if (rclView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = (LinearLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = (RelativeLayout) rootView.findViewById(id);
      if (rlTool == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // tv_cancel is resolved from the com.galsafen.imlibrary R class, like the toolbar.
      id = com.galsafen.imlibrary.R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_current_day;
      TextView tvCurrentDay = (TextView) rootView.findViewById(id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_dept_name;
      TextView tvDeptName = (TextView) rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_lunar;
      TextView tvLunar = (TextView) rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_month_day;
      TextView tvMonthDay = (TextView) rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_select;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_submit;
      // tv_submit is cast to SuperButton even though its field name starts with tv. A plain
      // TextView under this ID fails with a ClassCastException.
      SuperButton tvSubmit = (SuperButton) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_year;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_year_month;
      TextView tvYearMonth = (TextView) rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The arguments must line up with the constructor. Many parameters share the types TextView
      // or LinearLayout, so swapping two of them still compiles but binds fields to the wrong
      // views.
      return new ActivityDutyBinding((LinearLayout) rootView, calendarLayout, flCurrent, flSwitch,
          ibCalendar, llDept, llMyDuty, llYearMonth, mCalendarView, nestedScrollView, rclView,
          rlSearch, rlTool, titleToolbar, tvCancel, tvCurrentDay, tvDeptName, tvLunar, tvMonthDay,
          tvSelect, tvSubmit, tvYear, tvYearMonth);
    }
    // Example: if tv_lunar is missing, sixteen lookups succeed, the seventeenth returns null, and
    // id keeps tv_lunar's value for the message. If the ID has no resource entry at all,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
