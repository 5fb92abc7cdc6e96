/*
 * Binds item_zblx_filter, a RadiusLinearLayout root with one TextView lxmc. The two inflate
 * overloads build the view tree and pass it to bind, and bind can also wrap an existing view.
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

/**
 * Use the static factory methods to create instances of ItemZblxFilterBinding
 * from a LayoutInflater or ViewGroup.
 */
public final class ItemZblxFilterBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView lxmc;

  private ItemZblxFilterBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView lxmc) {
    this.rootView = rootView;
    this.lxmc = lxmc;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZblxFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZblxFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params here. Attaching happens separately below,
    // where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_zblx_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZblxFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView lxmc = rootView.findViewById(R.id.lxmc);
      if (lxmc == null) {
        id = R.id.lxmc;
        break missingId;
      }
      // The cast assumes the passed view is this layout's RadiusLinearLayout root. A view of
      // another type throws ClassCastException, even though lxmc was already found.
      return new ItemZblxFilterBinding((RadiusLinearLayout) rootView, lxmc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
