/*
 * Binds the two required views of the activity_water_source_detail layout, a toolbar and a
 * ViewPager, under a LinearLayout root. The inflate overloads create the view tree and call bind.
 * bind builds the binding only if both ids resolve, and otherwise throws a NullPointerException
 * with the missing view's name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.R;

public final class ActivityWaterSourceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * This is the older androidx ViewPager, not ViewPager2, so its lookup uses that type.
   */
  @NonNull
  public final ViewPager viewPager1;

  /**
   * The constructor is reached only through bind, with both views already checked for null.
   */
  private ActivityWaterSourceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar titleToolbar, @NonNull ViewPager viewPager1) {
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives no parent and no attachment, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root. With attachToParent
    // true, it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_water_source_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSourceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The toolbar is checked first, so when both views are absent, its id is the one reported.
      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager1;
      ViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // This requires the layout's root to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityWaterSourceDetailBinding((LinearLayout) rootView, titleToolbar,
          viewPager1);
    }
    // The numeric id is converted to its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
