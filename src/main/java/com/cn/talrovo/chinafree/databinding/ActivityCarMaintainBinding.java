/*
 * Holds typed references to the views of the activity_car_maintain layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each required child by id under
 * the root. If every child is found, it builds the object through the private constructor;
 * otherwise it throws, naming the first id it could not find. Callers then use the add image,
 * sliding tab strip, toolbar, title text and NoScrollViewPager through the public final fields,
 * which are set once and never reassigned.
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

public final class ActivityCarMaintainBinding implements ViewBinding {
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

  @NonNull
  public final NoScrollViewPager viewPager1;

  private ActivityCarMaintainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull SlidingTabLayout stlTab, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager viewPager1) {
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
    // Returns the exact view that bind received, typed as LinearLayout rather than View, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCarMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // bind runs on it; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_car_maintain, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarMaintainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. The ids come from more than one module's R class, but findViewById matches them
      // as plain integers anywhere under the root.
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stl_tab;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.viewPager1;
      NoScrollViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new ActivityCarMaintainBinding((LinearLayout) rootView, ivAdd, stlTab, titleToolbar,
          tvTitle, viewPager1);
    }
    // Example: if iv_add is found but stl_tab is not, id still holds the stl_tab value, and the
    // message ends with its qualified name in the form package:id/stl_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
