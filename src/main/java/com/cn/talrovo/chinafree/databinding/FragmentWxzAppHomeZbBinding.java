/*
 * Binds a layout rooted at a ConstraintLayout that combines a CalendarLayout with a CalendarView,
 * two TextViews, an ImageView, a RadiusLinearLayout, a NestedScrollView and a GroupRecyclerView.
 * inflate loads the layout and calls bind. bind resolves all eight children by ID in field order
 * and builds the holder only when each one is found. IDs are drawn from two R classes, so each
 * view must exist under the ID of the class its lookup uses.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.group.GroupRecyclerView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentWxzAppHomeZbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final RadiusLinearLayout callNoticeInfo;

  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final TextView month;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GroupRecyclerView rclView;

  @NonNull
  public final TextView selectYear;

  private FragmentWxzAppHomeZbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull CalendarLayout calendarLayout, @NonNull RadiusLinearLayout callNoticeInfo,
      @NonNull CalendarView mCalendarView, @NonNull TextView month,
      @NonNull NestedScrollView nestedScrollView, @NonNull GroupRecyclerView rclView,
      @NonNull TextView selectYear) {
    this.rootView = rootView;
    this.add = add;
    this.calendarLayout = calendarLayout;
    this.callNoticeInfo = callNoticeInfo;
    this.mCalendarView = mCalendarView;
    this.month = month;
    this.nestedScrollView = nestedScrollView;
    this.rclView = rclView;
    this.selectYear = selectYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxzAppHomeZbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxzAppHomeZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wxz_app_home_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxzAppHomeZbBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can name the view that was not
    // found.
    int id;
    missingId: {
      // add, call_notice_info, month, nestedScrollView and selectYear are read from
      // com.cn.talrovo.chinafree.R, while the other three come from
      // com.cn.talrovo.chinafree.wxz.R.
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.call_notice_info;
      RadiusLinearLayout callNoticeInfo = rootView.findViewById(id);
      if (callNoticeInfo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.mCalendarView;
      CalendarView mCalendarView = rootView.findViewById(id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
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

      id = R.id.selectYear;
      TextView selectYear = rootView.findViewById(id);
      if (selectYear == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails if rootView is not a
      // ConstraintLayout.
      return new FragmentWxzAppHomeZbBinding((ConstraintLayout) rootView, add, calendarLayout,
          callNoticeInfo, mCalendarView, month, nestedScrollView, rclView, selectYear);
    }
    // For example, if selectYear is the only missing view, id still holds R.id.selectYear and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
