/*
 * Binds the activity_query_plan layout, rooted at a RelativeLayout, to five typed child views: a
 * FloatingActionButton, an ImageView, a RecyclerView, a SmartRefreshLayout and a Toolbar. The
 * inflate overloads inflate that layout and delegate to bind, which looks each child up by id in
 * the order shown. bind stops at the first null and throws a NullPointerException carrying that
 * id's resource name; otherwise it passes the root and all five views to the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityQueryPlanBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so another root type throws ClassCastException.
   */
  private final RelativeLayout rootView;

  public final FloatingActionButton flt;

  public final ImageView ivMenu;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srfLayout;

  public final Toolbar titleToolbar;

  private ActivityQueryPlanBinding(RelativeLayout rootView, FloatingActionButton flt,
      ImageView ivMenu, RecyclerView rvList, SmartRefreshLayout srfLayout, Toolbar titleToolbar) {
    this.rootView = rootView;
    this.flt = flt;
    this.ivMenu = ivMenu;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityQueryPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQueryPlanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout params are built for parent without attaching; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_query_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQueryPlanBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.flt;
      FloatingActionButton flt = (FloatingActionButton) rootView.findViewById(id);
      if (flt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // The rv_list and title_toolbar ids are qualified by one package and the other three by
      // another, so the layout must use the matching ids.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.srf_layout;
      SmartRefreshLayout srfLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityQueryPlanBinding((RelativeLayout) rootView, flt, ivMenu, rvList,
          srfLayout, titleToolbar);
    }
    // Example: if only srf_layout is absent, flt, iv_menu and rv_list pass, id ends on the
    // srf_layout id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
