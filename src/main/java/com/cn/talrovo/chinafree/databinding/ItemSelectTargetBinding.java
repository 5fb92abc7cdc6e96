/*
 * Wraps the item_select_target layout, a RelativeLayout containing one SuperTextView, and exposes
 * that child as popupStvType. inflate creates the view tree, optionally adds it to a parent, and
 * defers to bind. bind finds the single child by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemSelectTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView popupStvType;

  private ItemSelectTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView popupStvType) {
    this.rootView = rootView;
    this.popupStvType = popupStvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here even when attachToParent is false; a null
    // parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_select_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.popup_stv_type;
      SuperTextView popupStvType = rootView.findViewById(id);
      if (popupStvType == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A missing child is therefore reported
      // first, and a root of another type then fails here with ClassCastException.
      return new ItemSelectTargetBinding((RelativeLayout) rootView, popupStvType);
    }
    // Only one lookup exists, so the message always names popup_stv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
