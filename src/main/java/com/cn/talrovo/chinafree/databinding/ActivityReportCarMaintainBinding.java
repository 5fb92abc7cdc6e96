/*
 * Binds the activity_report_car_maintain layout to typed references for an add icon, a sliding tab
 * strip, a toolbar, a title and a NoScrollViewPager. Inflation always goes through bind, which
 * looks up the five views by id in a fixed order, stops at the first null and throws with that
 * id's resource name. Only a complete set of views reaches the private constructor, so each field
 * of a returned instance is non-null.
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

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityReportCarMaintainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's own NoScrollViewPager, so the view under viewPager1 must be that class or a
   * subclass; any other pager type fails the cast in bind.
   */
  @NonNull
  public final NoScrollViewPager viewPager1;

  private ActivityReportCarMaintainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull SlidingTabLayout stlTab, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitle, @NonNull NoScrollViewPager viewPager1) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.stlTab = stlTab;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCarMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCarMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout parameters and
    // returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_report_car_maintain, parent, false);
    // With attachToParent true, parent must not be null. The root is added before bind runs, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCarMaintainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_add, title_toolbar and tv_title use ids from com.galsafen.imlibrary's R. stl_tab and
      // viewPager1 use ids from com.cn.talrovo.chinafree.wxz's R.
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stl_tab;
      SlidingTabLayout stlTab = (SlidingTabLayout) rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.viewPager1;
      NoScrollViewPager viewPager1 = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // Views are passed in field order. The root cast happens here, after all five lookups have
      // succeeded.
      return new ActivityReportCarMaintainBinding((LinearLayout) rootView, ivAdd, stlTab,
          titleToolbar, tvTitle, viewPager1);
    }
    // id holds the value whose lookup failed; for example, stl_tab's value if the tab strip is
    // missing while iv_add was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
