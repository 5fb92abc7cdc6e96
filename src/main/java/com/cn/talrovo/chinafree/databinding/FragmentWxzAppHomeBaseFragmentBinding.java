/*
 * Binds a layout rooted at a LinearLayout holding a ViewPager, a FrameLayout and a
 * SlidingTabLayout, exposing each as a final field. Callers get an instance by inflating the
 * layout through inflate or by passing an already inflated root to bind. inflate always funnels
 * into bind, which checks all three IDs before constructing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentWxzAppHomeBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager listPage;

  @NonNull
  public final FrameLayout searchView;

  @NonNull
  public final SlidingTabLayout slidingTab;

  private FragmentWxzAppHomeBaseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager listPage, @NonNull FrameLayout searchView,
      @NonNull SlidingTabLayout slidingTab) {
    this.rootView = rootView;
    this.listPage = listPage;
    this.searchView = searchView;
    this.slidingTab = slidingTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxzAppHomeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxzAppHomeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wxz_app_home_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxzAppHomeBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order listPage, searchView, slidingTab. Only the first missing
    // one is reported, because the block is left at that point.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.listPage;
      ViewPager listPage = rootView.findViewById(id);
      if (listPage == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.searchView;
      FrameLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.slidingTab;
      SlidingTabLayout slidingTab = rootView.findViewById(id);
      if (slidingTab == null) {
        break missingId;
      }

      return new FragmentWxzAppHomeBaseFragmentBinding((LinearLayout) rootView, listPage,
          searchView, slidingTab);
    }
    // getResourceName yields a package-qualified name for the failing ID, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
