/*
 * Binds the activity_rescue_station layout to typed references for add and clear icons, a search
 * container, a RecyclerView, a SwipeRefreshLayout, a toolbar and three text views. Both inflate
 * overloads end in bind, which checks nine ids in a fixed order and stops with an exception naming
 * the first one not found. When all nine are present, it casts the root to LinearLayout and passes
 * the views to the private constructor. As a result, no instance exists with a missing view, and
 * each field is set once.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityRescueStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClear;

  /**
   * RadiusLinearLayout comes from com.aries.ui.view.radius. The view under rrl_search must be that
   * class or a subclass for bind's cast to pass.
   */
  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is the AndroidX SwipeRefreshLayout. The view found under swipeLayout must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityRescueStationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClear, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvMore, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClear = ivClear;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.titleToolbar = titleToolbar;
    this.tvMore = tvMore;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescueStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescueStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it only supplies layout parameters here. The returned view is the
    // layout's own root, not parent.
    View root = inflater.inflate(R.layout.activity_rescue_station, parent, false);
    // A true attachToParent with a null parent fails at addView. The root is attached before bind,
    // so it stays in parent even if a lookup fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescueStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_add, title_toolbar and tv_title come from com.galsafen.imlibrary's R. The rest come from
      // com.cn.talrovo.chinafree.wxz's R, including rvList and swipeLayout, which use camel-case ids.
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = (RadiusLinearLayout) rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      // The camel-case id must exist as rvList in com.cn.talrovo.chinafree.wxz's R. imlibrary's
      // rv_list is a separate field and is not looked up here.
      id = com.cn.talrovo.chinafree.wxz.R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Nine non-null views reach this point. The LinearLayout cast of the root is the last check
      // and throws ClassCastException on any other root type.
      return new ActivityRescueStationBinding((LinearLayout) rootView, ivAdd, ivClear, rrlSearch,
          rvList, swipeLayout, titleToolbar, tvMore, tvSearch, tvTitle);
    }
    // For instance, a missing tv_more yields a message ending in id/tv_more, after iv_add through
    // swipeLayout and title_toolbar were all found; tv_search and tv_title are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
