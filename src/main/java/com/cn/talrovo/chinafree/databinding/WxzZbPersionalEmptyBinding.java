/*
 * Wraps the wxz_zb_persional_empty layout, whose FrameLayout root is the only view exposed. There
 * are no child lookups, so bind cannot fail because of a missing child.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class WxzZbPersionalEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WxzZbPersionalEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxzZbPersionalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxzZbPersionalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxz_zb_persional_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxzZbPersionalEmptyBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an NPE carrying the word rootView instead of a
    // failure later on. A root that is not a FrameLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WxzZbPersionalEmptyBinding((FrameLayout) rootView);
  }
}
