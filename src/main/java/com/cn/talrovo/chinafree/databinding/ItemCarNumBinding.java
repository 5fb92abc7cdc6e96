/*
 * Binds the item_car_num layout: a RelativeLayout root holding a RadiusLinearLayout with id
 * car_num_root and a TextView with id ret_txcl. inflate builds the tree and calls bind. bind finds
 * car_num_root first, then ret_txcl, and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemCarNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusLinearLayout carNumRoot;

  @NonNull
  public final TextView retTxcl;

  private ItemCarNumBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusLinearLayout carNumRoot, @NonNull TextView retTxcl) {
    this.rootView = rootView;
    this.carNumRoot = carNumRoot;
    this.retTxcl = retTxcl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; addView below attaches the root when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_car_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarNumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the failure path can name it; with car_num_root present
      // and ret_txcl absent, id holds R.id.ret_txcl at the break.
      id = R.id.car_num_root;
      RadiusLinearLayout carNumRoot = rootView.findViewById(id);
      if (carNumRoot == null) {
        break missingId;
      }

      id = R.id.ret_txcl;
      TextView retTxcl = rootView.findViewById(id);
      if (retTxcl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; both children
      // are known to be non-null here.
      return new ItemCarNumBinding((RelativeLayout) rootView, carNumRoot, retTxcl);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
