/*
 * Exposes the activity_task_instructions layout as typed fields: an add image, a more container, a
 * sliding tab strip, a toolbar and a view pager. inflate inflates without attaching, optionally
 * adds the root to the parent, and delegates to bind. bind finds the five children in order and
 * throws on the first missing one, so every field of a built instance is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityTaskInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final NoScrollViewPager viewPager1;

  private ActivityTaskInstructionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llMore, @NonNull SlidingTabLayout stlTab,
      @NonNull Toolbar titleToolbar, @NonNull NoScrollViewPager viewPager1) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llMore = llMore;
    this.stlTab = stlTab;
    this.titleToolbar = titleToolbar;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the layout root; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.activity_task_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the missing view's id; success falls through to
    // the return inside the block.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.viewPager1;
      NoScrollViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root throws ClassCastException instead
      // of the missing-view error.
      return new ActivityTaskInstructionsBinding((LinearLayout) rootView, ivAdd, llMore, stlTab,
          titleToolbar, viewPager1);
    }
    // Builds the error text from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
