/*
 * Binds item_user_name, a RelativeLayout root holding a RadiusLinearLayout carNumRoot and a
 * TextView retTxcl. inflate creates the tree, optionally adds it to a parent, then bind resolves
 * both IDs and builds the holder or throws.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemUserNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by ID, not the root; the root is the RelativeLayout held in rootView.
   */
  @NonNull
  public final RadiusLinearLayout carNumRoot;

  @NonNull
  public final TextView retTxcl;

  private ItemUserNameBinding(@NonNull RelativeLayout rootView,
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
  public static ItemUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the call returns the new root rather than the parent; adding
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // carNumRoot is checked first, so it is the one named when both are absent.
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

      return new ItemUserNameBinding((RelativeLayout) rootView, carNumRoot, retTxcl);
    }
    // Builds the message from the ID held in id, e.g. a missing ret_txcl gives a name ending in
    // id/ret_txcl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
