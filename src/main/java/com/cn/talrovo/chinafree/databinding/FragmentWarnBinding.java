/*
 * Gives typed access to the seven children of an inflated layout with a LinearLayout root, among
 * them a Banner, a SlidingTabLayout and a ViewPager. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves the children in a fixed order and builds the binding only
 * when every one exists. Otherwise it throws a NullPointerException carrying the resource name of
 * the first child not found. A binding keeps no state beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public final class FragmentWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final SlidingTabLayout tabLayoutSlidingWarn;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpContentList;

  private FragmentWarnBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivClear, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull SlidingTabLayout tabLayoutSlidingWarn, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvSearch, @NonNull ViewPager vpContentList) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivClear = ivClear;
    this.rrlSearch = rrlSearch;
    this.tabLayoutSlidingWarn = tabLayoutSlidingWarn;
    this.titleToolbar = titleToolbar;
    this.tvSearch = tvSearch;
    this.vpContentList = vpContentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent's layout params apply and
    // leaves attaching to the step below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById is generic, so each assignment casts to the declared type; a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout_sliding_warn;
      SlidingTabLayout tabLayoutSlidingWarn = rootView.findViewById(id);
      if (tabLayoutSlidingWarn == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_content_list;
      ViewPager vpContentList = rootView.findViewById(id);
      if (vpContentList == null) {
        break missingId;
      }

      return new FragmentWarnBinding((LinearLayout) rootView, banner, ivClear, rrlSearch,
          tabLayoutSlidingWarn, titleToolbar, tvSearch, vpContentList);
    }
    // The search stops at the first gap. For example, if the layout lacks both tv_search and
    // vp_content_list, the five lookups before tv_search succeed and only tv_search is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
