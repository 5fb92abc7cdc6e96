/*
 * Gives typed references to the three child views of the activity_wxz_app_home layout: a
 * LinearLayout holding a title bar, a ViewPager2 container and a bottom navigation view. Both
 * inflate overloads end in bind, which finds the views by id in order and throws with the name of
 * the first one absent. All three ids come from com.cn.talrovo.chinafree.wxz.R.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.title.TitleBarView;
import com.cn.talrovo.chinafree.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityWxzAppHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final ViewPager2 mainContainer;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityWxzAppHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull ViewPager2 mainContainer,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.mainContainer = mainContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxzAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxzAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned root is this layout's own view; attaching to parent
    // happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wxz_app_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxzAppHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // bottom_bar is checked first, so if both it and titleBar are missing the error names
      // bottom_bar.
      id = com.cn.talrovo.chinafree.wxz.R.id.bottom_bar;
      BottomNavigationView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.main_container;
      ViewPager2 mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.titleBar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new ActivityWxzAppHomeBinding((LinearLayout) rootView, bottomBar, mainContainer,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
