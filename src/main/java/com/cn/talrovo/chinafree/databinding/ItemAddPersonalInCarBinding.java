/*
 * Binds the add-personal-in-car item layout, whose root is a RelativeLayout, to a
 * RadiusLinearLayout field and a CheckBox field. Inflation always passes through bind. bind
 * requires both children to be present, checking car_num_root and then ret_txcl, before it builds
 * the object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemAddPersonalInCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusLinearLayout carNumRoot;

  @NonNull
  public final CheckBox retTxcl;

  /**
   * Only bind calls this, with both child views already checked for null.
   */
  private ItemAddPersonalInCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusLinearLayout carNumRoot, @NonNull CheckBox retTxcl) {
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
  public static ItemAddPersonalInCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the caller must add the result to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPersonalInCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is the only step that attaches the view, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_add_personal_in_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPersonalInCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.car_num_root;
      RadiusLinearLayout carNumRoot = rootView.findViewById(id);
      if (carNumRoot == null) {
        break missingId;
      }

      id = R.id.ret_txcl;
      CheckBox retTxcl = rootView.findViewById(id);
      if (retTxcl == null) {
        break missingId;
      }

      // Unlike most of the other bindings here, this one casts the root to RelativeLayout; any
      // other root type throws ClassCastException.
      return new ItemAddPersonalInCarBinding((RelativeLayout) rootView, carNumRoot, retTxcl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
