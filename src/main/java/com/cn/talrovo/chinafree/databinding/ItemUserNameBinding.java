/*
 * Wraps the item_user_name layout, whose RelativeLayout root contains a rounded linear container
 * and a text view, in a binding object. inflate builds the tree and calls bind. bind looks up
 * car_num_root and then ret_txcl, and returns the binding only when both exist.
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

public final class ItemUserNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
    // The parent, if any, gives layout params only; attaching is handled separately so bind
    // receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_user_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Check order decides the error. If car_num_root is absent, ret_txcl is never looked up and
      // the message names car_num_root.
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

      // The root is cast to RelativeLayout; getRoot later returns this same object.
      return new ItemUserNameBinding((RelativeLayout) rootView, carNumRoot, retTxcl);
    }
    // Reached only through a break, so id still holds the constant of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
