/*
 * Maps the item_zddw_yuan layout onto typed fields: a RadiusRelativeLayout root, one SuperTextView
 * and four TextViews. inflate builds the tree and passes its root to bind. bind looks up the five
 * child IDs one after another and stops at the first that is missing. It throws a
 * NullPointerException naming that resource, or else builds the holder. As in the item layout
 * without the operation view, the root is kept both privately for getRoot and publicly as
 * rootView.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemZddwYuanBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootLayout;

  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final SuperTextView stvOperation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDwAddress;

  @NonNull
  public final TextView tvDwName;

  @NonNull
  public final TextView tvXz;

  private ItemZddwYuanBinding(@NonNull RadiusRelativeLayout rootLayout,
      @NonNull RadiusRelativeLayout rootView, @NonNull SuperTextView stvOperation,
      @NonNull TextView tvDistance, @NonNull TextView tvDwAddress, @NonNull TextView tvDwName,
      @NonNull TextView tvXz) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.stvOperation = stvOperation;
    this.tvDistance = tvDistance;
    this.tvDwAddress = tvDwAddress;
    this.tvDwName = tvDwName;
    this.tvXz = tvXz;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemZddwYuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZddwYuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zddw_yuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZddwYuanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root of another type raises ClassCastException before any
      // child is checked.
      RadiusRelativeLayout rootView_ = (RadiusRelativeLayout) rootView;

      // stv_operation is checked first, so if several views are absent the error names this one;
      // the remaining checks go in the order written.
      id = R.id.stv_operation;
      SuperTextView stvOperation = rootView.findViewById(id);
      if (stvOperation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_dw_address;
      TextView tvDwAddress = rootView.findViewById(id);
      if (tvDwAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_dw_name;
      TextView tvDwName = rootView.findViewById(id);
      if (tvDwName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_xz;
      TextView tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      // The cast rootView and rootView_ are the same object, so getRoot() and the public rootView
      // field return identical references.
      return new ItemZddwYuanBinding((RadiusRelativeLayout) rootView, rootView_, stvOperation,
          tvDistance, tvDwAddress, tvDwName, tvXz);
    }
    // For example, with stv_operation and tv_distance present but tv_dw_address absent, id holds
    // tv_dw_address's value when control reaches this line, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
