/*
 * Binds _xpopup_car_function, a LinearLayout root with a single RecyclerView. Either inflate
 * method builds the tree and passes it to bind. bind searches the root and its descendants for
 * rvCar and returns the binding, or throws naming the missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class XpopupCarFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCar;

  /**
   * Private, so a binding exists only once bind has found a non-null rvCar.
   */
  private XpopupCarFunctionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCar) {
    this.rootView = rootView;
    this.rvCar = rvCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCarFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCarFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; adding to it is done separately so that inflate
    // and bind stay one path.
    View root = inflater.inflate(R.layout._xpopup_car_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCarFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The id is taken from com.cn.talrovo.chinafree.wxz.R, not from the app's own R.
      id = com.cn.talrovo.chinafree.wxz.R.id.rv_car;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new XpopupCarFunctionBinding((LinearLayout) rootView, rvCar);
    }
    // getResourceName returns the name in package:type/entry form, which makes the failing id
    // readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
