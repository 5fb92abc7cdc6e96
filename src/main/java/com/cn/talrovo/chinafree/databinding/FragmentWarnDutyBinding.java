/*
 * Binds a LinearLayout-rooted layout to 23 typed child references, among them a CalendarView with
 * its CalendarLayout, a RecyclerView, a Toolbar and a SuperButton. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves every child in a fixed order and only then builds
 * the binding through the private constructor. At the first absent ID, bind abandons the partly
 * resolved views and throws a NullPointerException with that ID's resource name. Each field is
 * final, and getRoot exposes the root for the caller to place in a hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentWarnDutyBinding implements ViewBinding {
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
  public final ImageView ivDeptName;

  @NonNull
  public final LinearLayout llDept;

  @NonNull
  public final LinearLayout llMyDuty;

  @NonNull
  public final LinearLayout llYearMonth;

  @NonNull
  public final CalendarView mCalendarView;

  /**
   * Typed here as a RelativeLayout; bind casts whatever view carries the nestedScrollView ID to
   * this type, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout nestedScrollView;

  @NonNull
  public final RecyclerView rclView;

  /**
   * Held as a LinearLayout, the type that the lookup of rl_search casts to.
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

  /**
   * Typed as a SuperButton, so the view under tv_submit must be a SuperButton or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final SuperButton tvSubmit;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Takes the root plus 23 children in the order bind resolves them. Eight of them are TextView
   * and four are LinearLayout, so a swap between arguments of the same type compiles but binds the
   * wrong view.
   */
  private FragmentWarnDutyBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull FrameLayout flCurrent,
      @NonNull FrameLayout flSwitch, @NonNull ImageView ibCalendar, @NonNull ImageView ivDeptName,
      @NonNull LinearLayout llDept, @NonNull LinearLayout llMyDuty,
      @NonNull LinearLayout llYearMonth, @NonNull CalendarView mCalendarView,
      @NonNull RelativeLayout nestedScrollView, @NonNull RecyclerView rclView,
      @NonNull LinearLayout rlSearch, @NonNull RelativeLayout rlTool,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvCancel, @NonNull TextView tvCurrentDay,
      @NonNull TextView tvDeptName, @NonNull TextView tvLunar, @NonNull TextView tvMonthDay,
      @NonNull TextView tvSelect, @NonNull SuperButton tvSubmit, @NonNull TextView tvYear,
      @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.flCurrent = flCurrent;
    this.flSwitch = flSwitch;
    this.ibCalendar = ibCalendar;
    this.ivDeptName = ivDeptName;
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
  public static FragmentWarnDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens just below and throws
    // on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_warn_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarnDutyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, and that order decides which ID is reported
      // when several are missing.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = rootView.findViewById(id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.fl_switch;
      FrameLayout flSwitch = rootView.findViewById(id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.ib_calendar;
      ImageView ibCalendar = rootView.findViewById(id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = R.id.iv_dept_name;
      ImageView ivDeptName = rootView.findViewById(id);
      if (ivDeptName == null) {
        break missingId;
      }

      id = R.id.ll_dept;
      LinearLayout llDept = rootView.findViewById(id);
      if (llDept == null) {
        break missingId;
      }

      id = R.id.ll_my_duty;
      LinearLayout llMyDuty = rootView.findViewById(id);
      if (llMyDuty == null) {
        break missingId;
      }

      id = R.id.ll_year_month;
      LinearLayout llYearMonth = rootView.findViewById(id);
      if (llYearMonth == null) {
        break missingId;
      }

      id = R.id.mCalendarView;
      // Resolved separately from calendarLayout above, so either one missing fails the whole bind.
      CalendarView mCalendarView = rootView.findViewById(id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      RelativeLayout nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcl_view;
      RecyclerView rclView = rootView.findViewById(id);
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

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = rootView.findViewById(id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SuperButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentWarnDutyBinding((LinearLayout) rootView, calendarLayout, flCurrent,
          flSwitch, ibCalendar, ivDeptName, llDept, llMyDuty, llYearMonth, mCalendarView,
          nestedScrollView, rclView, rlSearch, rlTool, titleToolbar, tvCancel, tvCurrentDay,
          tvDeptName, tvLunar, tvMonthDay, tvSelect, tvSubmit, tvYear, tvYearMonth);
    }
    // Example: a layout lacking both tv_lunar and tv_year fails at tv_lunar, the eighteenth
    // lookup. Only that name reaches the message, and the seventeen views found before it are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
