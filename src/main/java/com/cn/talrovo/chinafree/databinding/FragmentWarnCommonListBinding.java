/*
 * Binds a layout with a LinearLayout root to seven typed child references, including a
 * RecyclerView inside a SwipeRefreshLayout-typed field and two RadiusLinearLayout containers.
 * Callers either inflate through the overloads or call bind on a view they already have. Both
 * paths end in bind, which checks each ID in turn and throws as soon as one is absent. The private
 * constructor is therefore reached only with a complete set of views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class FragmentWarnCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RadiusLinearLayout rrlTips;

  /**
   * Declared as a plain TextView, so bind accepts any TextView subclass registered under rtv_tips.
   */
  @NonNull
  public final TextView rtvTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameter order matches the lookup order in bind; several arguments share a type, so swapping
   * two of the same type would still compile but bind the wrong view.
   */
  private FragmentWarnCommonListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull RadiusLinearLayout rrlTips,
      @NonNull TextView rtvTips, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.rrlSearch = rrlSearch;
    this.rrlTips = rrlTips;
    this.rtvTips = rtvTips;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarnCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true, the addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_warn_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarnCommonListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_clear;
      // A null result means no view under this ID exists anywhere in the root's subtree, including
      // the root itself.
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.rrl_tips;
      RadiusLinearLayout rrlTips = rootView.findViewById(id);
      if (rrlTips == null) {
        break missingId;
      }

      id = R.id.rtv_tips;
      TextView rtvTips = rootView.findViewById(id);
      if (rtvTips == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentWarnCommonListBinding((LinearLayout) rootView, ivClear, rrlSearch,
          rrlTips, rtvTips, rvList, swipeLayout, tvSearch);
    }
    // Reached only by a break. For example, a layout missing swipeLayout gets through iv_clear,
    // rrl_search, rrl_tips, rtv_tips and rv_list, then reports swipeLayout, even if tv_search is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
