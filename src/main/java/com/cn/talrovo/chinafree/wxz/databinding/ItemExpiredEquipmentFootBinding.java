/*
 * Binds the item_expired_equipment_foot layout, whose root LinearLayout has no child views
 * referenced here. inflate creates the view and bind wraps it, so the binding exposes only
 * getRoot.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ItemExpiredEquipmentFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemExpiredEquipmentFootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiredEquipmentFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiredEquipmentFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the footer's root, not parent; attachment,
    // if requested, follows.
    View root = inflater.inflate(R.layout.item_expired_equipment_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredEquipmentFootBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check in bind is for a null root, reported as a
    // NullPointerException with the message rootView. A root that is not a LinearLayout fails the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemExpiredEquipmentFootBinding((LinearLayout) rootView);
  }
}
