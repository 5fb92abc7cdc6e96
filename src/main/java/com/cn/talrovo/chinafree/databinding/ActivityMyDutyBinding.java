/*
 * Binds the duty list layout: a toolbar with a title text and a menu icon, plus a list inside a
 * SmartRefreshLayout. inflate creates the tree and passes the root to bind. bind resolves the five
 * children in field order and throws on the first one missing, naming it.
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
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyDutyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleDw;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private ActivityMyDutyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams but not attached, so the root is returned. A
    // true flag then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDutyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure message names the first absent view.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // rv_list comes from a different R class than the surrounding lookups; the id must match the
      // one in the layout file, or this returns null.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.srf_layout;
      SmartRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      return new ActivityMyDutyBinding((LinearLayout) rootView, ivMenu, rvList, srfLayout,
          titleToolbar, tvTitleDw);
    }
    // Example: a layout without srf_layout passes the first two lookups, then breaks with id
    // holding srf_layout's id, and the message ends with id/srf_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
