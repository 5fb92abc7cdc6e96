/*
 * Wraps the item_pad_zb layout, a RadiusLinearLayout root, and exposes its mc and sl text views.
 * Instances are built only by bind, which the inflate overloads call after building the tree. bind
 * requires both ids and throws a NullPointerException naming the first absent one, checking mc
 * before sl.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemPadZbBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView mc;

  @NonNull
  public final TextView sl;

  private ItemPadZbBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView mc,
      @NonNull TextView sl) {
    this.rootView = rootView;
    this.mc = mc;
    this.sl = sl;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadZbBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached result with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item itself rather than parent.
    View root = inflater.inflate(R.layout.item_pad_zb, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadZbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.sl;
      TextView sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RadiusLinearLayout.
      return new ItemPadZbBinding((RadiusLinearLayout) rootView, mc, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the id in package:type/entry form, as resolved by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
