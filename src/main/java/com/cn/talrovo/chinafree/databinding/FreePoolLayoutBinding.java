/*
 * Turns the free pool layout, a LinearLayout root with five SuperTextView children, into an object
 * whose final fields point at those children. Both inflate overloads funnel into bind, which
 * resolves the children by ID and builds the object only when all five exist. A caller holding an
 * instance can therefore use every field without null checks.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class FreePoolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvHeight;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvShape;

  @NonNull
  public final SuperTextView stvUnit;

  private FreePoolLayoutBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvHeight,
      @NonNull SuperTextView stvNumber, @NonNull SuperTextView stvPlace,
      @NonNull SuperTextView stvShape, @NonNull SuperTextView stvUnit) {
    this.rootView = rootView;
    this.stvHeight = stvHeight;
    this.stvNumber = stvNumber;
    this.stvPlace = stvPlace;
    this.stvShape = stvShape;
    this.stvUnit = stvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreePoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreePoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is passed only so the root's layout
    // params can be built from it. If attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.free_pool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreePoolLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // Lookups run in field order, so the first absent ID is the one reported: with stv_place and
    // stv_unit both gone, the message names stv_place.
    missingId: {
      id = R.id.stv_height;
      SuperTextView stvHeight = rootView.findViewById(id);
      if (stvHeight == null) {
        break missingId;
      }

      id = R.id.stv_number;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = R.id.stv_place;
      SuperTextView stvPlace = rootView.findViewById(id);
      if (stvPlace == null) {
        break missingId;
      }

      id = R.id.stv_shape;
      SuperTextView stvShape = rootView.findViewById(id);
      if (stvShape == null) {
        break missingId;
      }

      id = R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout.
      return new FreePoolLayoutBinding((LinearLayout) rootView, stvHeight, stvNumber, stvPlace,
          stvShape, stvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
