/*
 * Gives typed, final references to the fifteen child views of the activity_water_source_list
 * layout, which pairs a map area with a searchable, refreshable list under a RelativeLayout root.
 * inflate builds the view tree and calls bind. bind finds each child by id in declaration order
 * and stops at the first that is absent, throwing with its resource name. Only a fully resolved
 * tree reaches the private constructor, so the public fields are set once and never null.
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

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWaterSourceListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind was given, after the cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Found like any other child; bind only checks that a view with this id exists and casts it, and
   * does not touch the map itself.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadiusRelativeLayout myLocation;

  @NonNull
  public final RadiusEditText retSentiment;

  @NonNull
  public final RelativeLayout rlMap;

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

  /**
   * tvExpandCollapse and tvExpandCollapseList are separate required views with distinct ids;
   * having only one of them in the layout still makes bind throw.
   */
  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView tvExpandCollapseList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitleDw;

  /**
   * Takes views already checked for null by bind; nothing else creates an instance, since the
   * constructor is private and bind is the only caller.
   */
  private ActivityWaterSourceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivMenu, @NonNull MapView mapView,
      @NonNull RadiusRelativeLayout myLocation, @NonNull RadiusEditText retSentiment,
      @NonNull RelativeLayout rlMap, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull EasyStatusView statusView, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvExpandCollapse, @NonNull TextView tvExpandCollapseList,
      @NonNull TextView tvSearch, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivMenu = ivMenu;
    this.mapView = mapView;
    this.myLocation = myLocation;
    this.retSentiment = retSentiment;
    this.rlMap = rlMap;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.statusView = statusView;
    this.titleToolbar = titleToolbar;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvExpandCollapseList = tvExpandCollapseList;
    this.tvSearch = tvSearch;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no LayoutParams are produced for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent. The following
    // branch does the attaching, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_water_source_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSourceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding that lookup's value. Since mapView is checked before tv_search, a layout missing
    // both reports mapView.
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

      id = com.cn.talrovo.chinafree.wxz.R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.myLocation;
      RadiusRelativeLayout myLocation = rootView.findViewById(id);
      if (myLocation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.retSentiment;
      RadiusEditText retSentiment = rootView.findViewById(id);
      if (retSentiment == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rl_map;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      // rv_list and title_toolbar come from com.galsafen.imlibrary.R while the other ids come from
      // com.cn.talrovo.chinafree.wxz.R; the layout must use each from the matching package.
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

      // Checked before tv_expand_collapse_list, so if both are missing the message names
      // tv_expand_collapse.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_expand_collapse;
      TextView tvExpandCollapse = rootView.findViewById(id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_expand_collapse_list;
      TextView tvExpandCollapseList = rootView.findViewById(id);
      if (tvExpandCollapseList == null) {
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

      // Reached only when every lookup above found its view; the RelativeLayout cast here throws
      // ClassCastException if the top element is some other type.
      return new ActivityWaterSourceListBinding((RelativeLayout) rootView, ivClear, ivMenu, mapView,
          myLocation, retSentiment, rlMap, rrlSearch, rvList, srfLayout, statusView, titleToolbar,
          tvExpandCollapse, tvExpandCollapseList, tvSearch, tvTitleDw);
    }
    // Looks up the readable name for the failing id, such as package:id/rl_map when rl_map is
    // absent, and raises it as a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
