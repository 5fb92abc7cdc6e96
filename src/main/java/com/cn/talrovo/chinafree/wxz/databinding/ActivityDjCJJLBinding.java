/*
 * Binds the activity_dj_c_j_j_l layout: a ConstraintLayout root holding a DjSearchView, a
 * SwipeRefreshLayout, a RecyclerView, a toolbar and two text views. Both inflate overloads produce
 * the view tree and delegate to bind. bind resolves six child IDs one after another and either
 * returns an instance holding them all or throws.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.DjSearchView;

public final class ActivityDjCJJLBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jqsl;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final DjSearchView searchGroup;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView view1;

  private ActivityDjCJJLBinding(@NonNull ConstraintLayout rootView, @NonNull TextView jqsl,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull DjSearchView searchGroup, @NonNull Toolbar titleToolbar, @NonNull TextView view1) {
    this.rootView = rootView;
    this.jqsl = jqsl;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.searchGroup = searchGroup;
    this.titleToolbar = titleToolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjCJJLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjCJJLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to generate the root's layout params.
    // Attaching is left to the addView call below, so bind always receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_dj_c_j_j_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjCJJLBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; id is overwritten before each
    // lookup, so the error path reports exactly that one.
    missingId: {
      id = R.id.jqsl;
      TextView jqsl = rootView.findViewById(id);
      if (jqsl == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_group;
      // findViewById is generic, so a view with this ID but of another class fails here with
      // ClassCastException, not with the missing-view error.
      DjSearchView searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The resource ID is view_1 while the field is view1; search the layout by the ID.
      id = R.id.view_1;
      TextView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityDjCJJLBinding((ConstraintLayout) rootView, jqsl, list, refreshLayout,
          searchGroup, titleToolbar, view1);
    }
    // Reached only through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
