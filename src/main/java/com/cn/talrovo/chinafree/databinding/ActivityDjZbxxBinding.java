/*
 * Binds the activity_dj_zbxx layout, a ConstraintLayout screen whose fifteen required views
 * include image views, radius text and layout views, a calendar view, a radius edit text, a
 * FrameLayout and a RecyclerView, plus the toolbar. Callers get an instance from inflate, which
 * inflates and then calls bind, or from bind directly on an existing root. bind checks the ids in
 * a fixed order and constructs the holder only when every one resolves. The class only locates
 * views; it sets no listeners, adapters or text itself.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.haibin.calendarview.CalendarView;

public final class ActivityDjZbxxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeUser;

  @NonNull
  public final ImageView edit;

  /**
   * Calendar widget from an external calendar library. Its id comes from another package's id
   * constants, so the layout must use that exact id.
   */
  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final RadiusTextView month;

  @NonNull
  public final RadiusLinearLayout monthGroup;

  @NonNull
  public final RadiusTextView name;

  @NonNull
  public final RadiusLinearLayout pbGroup;

  /**
   * Search input whose id, like the toolbar's, comes from a different package's id constants than
   * most views here.
   */
  @NonNull
  public final RadiusEditText retSearch;

  /**
   * Uses the same id constant as the DjSearchView in ActivityDjUpdateEquipmentBinding. Here,
   * though, bind only requires the view to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout searchGroup;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final FrameLayout userGroup;

  /**
   * bind sets no adapter on this list, so it shows no items until a caller supplies one.
   */
  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final RadiusTextView year;

  @NonNull
  public final RadiusLinearLayout yearGroup;

  @NonNull
  public final RadiusLinearLayout zbGroup;

  private ActivityDjZbxxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeUser,
      @NonNull ImageView edit, @NonNull CalendarView mCalendarView, @NonNull RadiusTextView month,
      @NonNull RadiusLinearLayout monthGroup, @NonNull RadiusTextView name,
      @NonNull RadiusLinearLayout pbGroup, @NonNull RadiusEditText retSearch,
      @NonNull LinearLayout searchGroup, @NonNull Toolbar titleToolbar,
      @NonNull FrameLayout userGroup, @NonNull RecyclerView userList, @NonNull RadiusTextView year,
      @NonNull RadiusLinearLayout yearGroup, @NonNull RadiusLinearLayout zbGroup) {
    this.rootView = rootView;
    this.closeUser = closeUser;
    this.edit = edit;
    this.mCalendarView = mCalendarView;
    this.month = month;
    this.monthGroup = monthGroup;
    this.name = name;
    this.pbGroup = pbGroup;
    this.retSearch = retSearch;
    this.searchGroup = searchGroup;
    this.titleToolbar = titleToolbar;
    this.userGroup = userGroup;
    this.userList = userList;
    this.year = year;
    this.yearGroup = yearGroup;
    this.zbGroup = zbGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjZbxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjZbxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked. That step needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dj_zbxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjZbxxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id being searched, so when a lookup fails, the break carries that value
    // out of the labeled block. With fifteen checks in order, the earliest absent view is the one
    // named: if edit and name were both missing, the message would name edit.
    missingId: {
      id = R.id.close_user;
      ImageView closeUser = rootView.findViewById(id);
      if (closeUser == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.mCalendarView;
      CalendarView mCalendarView = rootView.findViewById(id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.month;
      RadiusTextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_group;
      RadiusLinearLayout monthGroup = rootView.findViewById(id);
      if (monthGroup == null) {
        break missingId;
      }

      id = R.id.name;
      RadiusTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb_group;
      RadiusLinearLayout pbGroup = rootView.findViewById(id);
      if (pbGroup == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.search_group;
      LinearLayout searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.user_group;
      FrameLayout userGroup = rootView.findViewById(id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.year;
      RadiusTextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_group;
      RadiusLinearLayout yearGroup = rootView.findViewById(id);
      if (yearGroup == null) {
        break missingId;
      }

      id = R.id.zb_group;
      RadiusLinearLayout zbGroup = rootView.findViewById(id);
      if (zbGroup == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. The cast throws ClassCastException if
      // the root given to bind is not a ConstraintLayout.
      return new ActivityDjZbxxBinding((ConstraintLayout) rootView, closeUser, edit, mCalendarView,
          month, monthGroup, name, pbGroup, retSearch, searchGroup, titleToolbar, userGroup,
          userList, year, yearGroup, zbGroup);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // found in the layout by its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
