/*
 * Wraps item_expired_equipment_foot, whose LinearLayout root has no children bound by ID, so the
 * binding exposes only that root through getRoot.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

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
    // attachToParent true makes addView run on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_expired_equipment_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredEquipmentFootBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only thing that rejects a null
    // argument. It fails with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemExpiredEquipmentFootBinding((LinearLayout) rootView);
  }
}
