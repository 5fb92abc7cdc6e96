/*
 * Gives typed, final references to the ten child views of the activity_water_source_gw_list
 * layout, whose root is a RelativeLayout. The inflate overloads inflate the layout and delegate to
 * bind. bind looks each child up by id in a fixed order, throws on the first one absent, and
 * otherwise builds the binding through the private constructor. The search field, refresh layout,
 * status view and list are all required, so removing any of them from the XML makes every bind of
 * this layout fail.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWaterSourceGwListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the RelativeLayout type instead of plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RadiusEditText retSentiment;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final EasyStatusView statusView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitleDw;

  private ActivityWaterSourceGwListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivMenu, @NonNull RadiusEditText retSentiment,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srfLayout, @NonNull EasyStatusView statusView,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvSearch, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivMenu = ivMenu;
    this.retSentiment = retSentiment;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.statusView = statusView;
    this.titleToolbar = titleToolbar;
    this.tvSearch = tvSearch;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSourceGwListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the root's layout_ attributes then have no parent
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSourceGwListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case so that root is the layout's top view and not the parent;
    // attaching, if asked, happens on the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_water_source_gw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSourceGwListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each findViewById, so after a break it names the lookup that failed.
    // For example, with iv_menu and tv_search both missing, only iv_menu is reported because it is
    // checked earlier.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.retSentiment;
      RadiusEditText retSentiment = rootView.findViewById(id);
      if (retSentiment == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      // rv_list and title_toolbar resolve through com.galsafen.imlibrary.R; renaming them in this
      // layout breaks the lookup.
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

      id = com.cn.talrovo.chinafree.wxz.R.id.statusView;
      EasyStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only when all ten views exist; a different root type
      // then raises ClassCastException, not the missing-view error.
      return new ActivityWaterSourceGwListBinding((RelativeLayout) rootView, ivClear, ivMenu,
          retSentiment, rrlSearch, rvList, srfLayout, statusView, titleToolbar, tvSearch,
          tvTitleDw);
    }
    // Converts the numeric id to its package:type/entry name for the message; the exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
