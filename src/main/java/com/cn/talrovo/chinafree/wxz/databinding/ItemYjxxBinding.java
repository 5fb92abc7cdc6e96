/*
 * Wraps the item_yjxx layout, whose root is a RadiusFrameLayout, and keeps a direct reference to
 * its single TextView so callers avoid repeated lookups. Both inflate overloads end in bind, which
 * finds the view and builds the binding, and bind can also wrap a view inflated elsewhere.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * Use the static factory methods to create instances of ItemYjxxBinding
 * from a LayoutInflater or ViewGroup.
 */
public final class ItemYjxxBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemYjxxBinding(@NonNull RadiusFrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYjxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYjxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from
    // parent. The explicit addView then attaches only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_yjxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYjxxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      return new ItemYjxxBinding((RadiusFrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
