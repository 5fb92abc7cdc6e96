/*
 * Holds typed references to the views of the activity_dj_zbxx layout, so callers need no repeated
 * lookups. A caller gets an instance from one of the inflate methods, which inflate the layout and
 * pass its root to bind, or calls bind directly on a tree that is already inflated. bind looks up
 * all fifteen child views by id in a fixed order. It either builds the binding with every one of
 * them or throws on the first one that is absent. getRoot hands back the top ConstraintLayout for
 * the caller to place on screen.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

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
import com.cn.talrovo.chinafree.wxz.R;
import com.haibin.calendarview.CalendarView;

public final class ActivityDjZbxxBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view. bind casts it to ConstraintLayout, so a layout whose
   * root has any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeUser;

  @NonNull
  public final ImageView edit;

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

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final LinearLayout searchGroup;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final FrameLayout userGroup;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final RadiusTextView year;

  @NonNull
  public final RadiusLinearLayout yearGroup;

  @NonNull
  public final RadiusLinearLayout zbGroup;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked that every argument was found in the tree.
   */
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
    // This is shorthand for no parent and no attach. With a null parent, the root's own layout_*
    // attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjZbxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, even when attachToParent is true. Passing the parent
    // still lets its layout params be applied to the root. The root is then added by hand below,
    // so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dj_zbxx, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjZbxxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Control reaches
    // the return only when all fifteen views were found. Lookups run in the order written, so if
    // close_user and year are both missing, only close_user is reported.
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

      id = R.id.mCalendarView;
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

      id = R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      id = R.id.search_group;
      LinearLayout searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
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

      // Arguments are matched by position, and several fields share a type: three RadiusTextView
      // (month, name, year) and four RadiusLinearLayout. Reordering this list would therefore
      // still compile but would swap views silently.
      return new ActivityDjZbxxBinding((ConstraintLayout) rootView, closeUser, edit, mCalendarView,
          month, monthGroup, name, pbGroup, retSearch, searchGroup, titleToolbar, userGroup,
          userList, year, yearGroup, zbGroup);
    }
    // id still holds the value set just before the lookup that failed, so getResourceName yields
    // that view's full resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
