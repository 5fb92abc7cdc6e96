/*
 * Wraps the item_pad_cl layout, rooted at a RadiusLinearLayout, and exposes its cphm and name text
 * views. Callers get an instance from inflate, which builds the view and optionally attaches it,
 * or from bind on an existing view. Either way both views must exist, or a NullPointerException
 * naming the first absent id is thrown.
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

public final class ItemPadClBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView cphm;

  @NonNull
  public final TextView name;

  private ItemPadClBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView cphm,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.cphm = cphm;
    this.name = name;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the RadiusLinearLayout; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_pad_cl, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadClBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // cphm is checked before name, so a layout missing both reports cphm.
    missingId: {
      id = R.id.cphm;
      TextView cphm = rootView.findViewById(id);
      if (cphm == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RadiusLinearLayout, or this cast throws ClassCastException.
      return new ItemPadClBinding((RadiusLinearLayout) rootView, cphm, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
