/*
 * Binds the fragment_pad_zb layout, a LinearLayout root with an add image and a ViewPager, to
 * typed fields. Both inflate overloads build the tree and hand it to bind. bind requires both
 * child ids, checking add before view_pager, and throws a NullPointerException naming the first
 * one it does not find.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadZbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * The ViewPager shows nothing until the caller sets a PagerAdapter on it; the binding only
   * exposes the reference.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentPadZbBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.add = add;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadZbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadZbBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, which the throw below
    // reports.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPadZbBinding((LinearLayout) rootView, add, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
