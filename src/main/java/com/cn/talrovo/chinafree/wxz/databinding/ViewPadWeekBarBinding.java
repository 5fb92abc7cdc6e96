/*
 * Holds only a root view for a layout that is inflated straight into a parent the caller supplies,
 * so it has no one-argument inflate and no child fields.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

import java.util.Objects;

public final class ViewPadWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewPadWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPadWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent. bind then stores parent
    // itself as the root, so getRoot returns the caller's container rather than a new view.
    inflater.inflate(R.layout.view_pad_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPadWeekBarBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ViewPadWeekBarBinding(rootView);
  }
}
