/*
 * Inflates the item_dj_cdll layout, or wraps one that is already inflated, and holds typed
 * references to its root and to two text views. Both inflate overloads end in bind. bind is the
 * one place that checks the views exist and calls the private constructor, so an instance never
 * has an unfilled reference.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjCdllBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Private, so bind is the only way to get an instance; it stores the references it is given
   * without checking them.
   */
  private ItemDjCdllBinding(@NonNull RadiusConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public RadiusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjCdllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with false, so parent only supplies layout parameters. When
   * attachToParent is true the root is then added through addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemDjCdllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_cdll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjCdllBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RadiusConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemDjCdllBinding((RadiusConstraintLayout) rootView, name, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
