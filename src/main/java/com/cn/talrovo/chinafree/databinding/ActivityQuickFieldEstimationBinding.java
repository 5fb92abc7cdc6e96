/*
 * Binds the activity_quick_field_estimation layout, a LinearLayout root with a SlidingTabLayout, a
 * Toolbar and a NoScrollViewPager. Both inflate overloads inflate that layout and call bind. bind
 * finds the three children by id in that order and builds the binding, or throws a
 * NullPointerException naming the first id that found no view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityQuickFieldEstimationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SlidingTabLayout tabLayoutSliding;

  public final Toolbar titleToolbar;

  /**
   * The cast in bind needs the view under viewPager1 to be a NoScrollViewPager or a subclass; any
   * other class throws ClassCastException.
   */
  public final NoScrollViewPager viewPager1;

  private ActivityQuickFieldEstimationBinding(LinearLayout rootView,
      SlidingTabLayout tabLayoutSliding, Toolbar titleToolbar, NoScrollViewPager viewPager1) {
    this.rootView = rootView;
    this.tabLayoutSliding = tabLayoutSliding;
    this.titleToolbar = titleToolbar;
    this.viewPager1 = viewPager1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickFieldEstimationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickFieldEstimationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the add is done by hand with addView.
    View root = inflater.inflate(R.layout.activity_quick_field_estimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickFieldEstimationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If the tab layout is missing, the Toolbar and pager are never searched for.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.tabLayout_sliding;
      SlidingTabLayout tabLayoutSliding = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayoutSliding == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.viewPager1;
      NoScrollViewPager viewPager1 = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed.
      return new ActivityQuickFieldEstimationBinding((LinearLayout) rootView, tabLayoutSliding,
          titleToolbar, viewPager1);
    }
    // Example: with both the toolbar and the pager absent, id stops at title_toolbar, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
