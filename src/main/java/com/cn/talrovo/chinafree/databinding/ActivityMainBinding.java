/*
 * Binds the main layout's bottom navigation bar, pager, row and three text views to fields.
 * inflate builds the view tree and passes its root to bind, which resolves the six required
 * children in order and throws on the first one it cannot find. Only a complete set reaches the
 * private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout only after all six lookups
   * pass, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final TextView btnTest1;

  @NonNull
  public final TextView btnTest2;

  @NonNull
  public final TextView btnTest3;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final ViewPager2 mainContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull TextView btnTest1,
      @NonNull TextView btnTest2, @NonNull TextView btnTest3, @NonNull LinearLayout llTest,
      @NonNull ViewPager2 mainContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnTest1 = btnTest1;
    this.btnTest2 = btnTest2;
    this.btnTest3 = btnTest3;
    this.llTest = llTest;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with no parent to build its
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so it is done by hand below
    // and the root is what bind receives.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path; only a full pass reaches the
    // return.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.bottom_bar;
      BottomNavigationView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // Ids here come from two R classes; each must match the id declared in the layout, or the
      // lookup returns null.
      id = R.id.btn_test_1;
      TextView btnTest1 = rootView.findViewById(id);
      if (btnTest1 == null) {
        break missingId;
      }

      id = R.id.btn_test_2;
      TextView btnTest2 = rootView.findViewById(id);
      if (btnTest2 == null) {
        break missingId;
      }

      id = R.id.btn_test_3;
      TextView btnTest3 = rootView.findViewById(id);
      if (btnTest3 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_test;
      LinearLayout llTest = rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.main_container;
      ViewPager2 mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomBar, btnTest1, btnTest2,
          btnTest3, llTest, mainContainer);
    }
    // id is the id of the first view not found, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
