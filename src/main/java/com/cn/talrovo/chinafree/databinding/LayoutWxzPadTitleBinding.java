/*
 * Wraps layout_wxz_pad_title, whose root is itself a TitleBarView with no child views bound.
 * inflate inflates the layout and passes the root to bind, which only checks for null and casts
 * it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;
import com.cn.talrovo.chinafree.R;

public final class LayoutWxzPadTitleBinding implements ViewBinding {
  @NonNull
  private final TitleBarView rootView;

  private LayoutWxzPadTitleBinding(@NonNull TitleBarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TitleBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxzPadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxzPadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_wxz_pad_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxzPadTitleBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case bind checks itself; it throws a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a TitleBarView, or this cast throws ClassCastException.
    return new LayoutWxzPadTitleBinding((TitleBarView) rootView);
  }
}
