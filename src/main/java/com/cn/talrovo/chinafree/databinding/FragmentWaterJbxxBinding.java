/*
 * Wraps a layout whose root is a NestedScrollView and exposes one LinearLayout and eight
 * SuperTextView children as final fields. Both inflate overloads load R.layout.fragment_water_jbxx
 * and pass the root to bind. bind resolves every child with an ID from
 * com.cn.talrovo.chinafree.wxz.R and runs the private constructor only after all of them are
 * found. A holder therefore refers to views of one tree, and its fields never change afterwards.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentWaterJbxxBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final SuperTextView stShgd;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvGetType;

  @NonNull
  public final SuperTextView stvGj;

  @NonNull
  public final SuperTextView stvLl;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvSourceType;

  @NonNull
  public final SuperTextView stvSy;

  private FragmentWaterJbxxBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llImg,
      @NonNull SuperTextView stShgd, @NonNull SuperTextView stvAddress,
      @NonNull SuperTextView stvGetType, @NonNull SuperTextView stvGj, @NonNull SuperTextView stvLl,
      @NonNull SuperTextView stvName, @NonNull SuperTextView stvSourceType,
      @NonNull SuperTextView stvSy) {
    this.rootView = rootView;
    this.llImg = llImg;
    this.stShgd = stShgd;
    this.stvAddress = stvAddress;
    this.stvGetType = stvGetType;
    this.stvGj = stvGj;
    this.stvLl = stvLl;
    this.stvName = stvName;
    this.stvSourceType = stvSourceType;
    this.stvSy = stvSy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterJbxxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent, so the returned root gets no
    // parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterJbxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params during inflation while attachment
    // happens only in the addView call below. When attachToParent is true, parent must be non-null
    // or that call fails.
    View root = inflater.inflate(R.layout.fragment_water_jbxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterJbxxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves this block on null, with id still set to that view's ID. The checks run
    // in field order, so with ll_img found and st_shgd absent the exception names st_shgd.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.st_shgd;
      SuperTextView stShgd = rootView.findViewById(id);
      if (stShgd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvAddress;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvGetType;
      SuperTextView stvGetType = rootView.findViewById(id);
      if (stvGetType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_gj;
      SuperTextView stvGj = rootView.findViewById(id);
      if (stvGj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_ll;
      SuperTextView stvLl = rootView.findViewById(id);
      if (stvLl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceType;
      SuperTextView stvSourceType = rootView.findViewById(id);
      if (stvSourceType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sy;
      SuperTextView stvSy = rootView.findViewById(id);
      if (stvSy == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's NestedScrollView root; any other view type
      // fails here with a ClassCastException.
      return new FragmentWaterJbxxBinding((NestedScrollView) rootView, llImg, stShgd, stvAddress,
          stvGetType, stvGj, stvLl, stvName, stvSourceType, stvSy);
    }
    // Turns the numeric ID into its package-qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
