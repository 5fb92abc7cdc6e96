/*
 * Binds the item_medicament_layout layout, whose root is a RelativeLayout holding ten required
 * children: a plain View, a SuperTextView, a RadiusTextView and seven plain TextViews. Both
 * inflate overloads pass the inflated tree to bind, which looks the children up one by one and
 * stops at the first missing one with a NullPointerException naming it. bind can also wrap a tree
 * inflated elsewhere, provided its root is a RelativeLayout.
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

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemMedicamentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View base;

  @NonNull
  public final SuperTextView stvOperation;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvQczt;

  @NonNull
  public final TextView tvShl;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeCode;

  @NonNull
  public final RadiusTextView tvTypeName;

  @NonNull
  public final TextView tvUnit;

  private ItemMedicamentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull SuperTextView stvOperation, @NonNull TextView tvCar, @NonNull TextView tvCount,
      @NonNull TextView tvQczt, @NonNull TextView tvShl, @NonNull TextView tvType,
      @NonNull TextView tvTypeCode, @NonNull RadiusTextView tvTypeName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.base = base;
    this.stvOperation = stvOperation;
    this.tvCar = tvCar;
    this.tvCount = tvCount;
    this.tvQczt = tvQczt;
    this.tvShl = tvShl;
    this.tvType = tvType;
    this.tvTypeCode = tvTypeCode;
    this.tvTypeName = tvTypeName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicamentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicamentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attaching follows only when
    // asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medicament_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicamentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // Ten lookups run in this order; a layout missing several views reports only the earliest,
    // e.g. tvShl rather than tvUnit.
    missingId: {
      id = R.id.base;
      View base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.stv_operation;
      SuperTextView stvOperation = rootView.findViewById(id);
      if (stvOperation == null) {
        break missingId;
      }

      id = R.id.tvCar;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvQczt;
      TextView tvQczt = rootView.findViewById(id);
      if (tvQczt == null) {
        break missingId;
      }

      id = R.id.tvShl;
      TextView tvShl = rootView.findViewById(id);
      if (tvShl == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeCode;
      TextView tvTypeCode = rootView.findViewById(id);
      if (tvTypeCode == null) {
        break missingId;
      }

      // The local is typed RadiusTextView, so a different view class under this ID fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      id = R.id.tvTypeName;
      RadiusTextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Only tvUnit is read from the wxz R class; the other nine IDs come from this app's R, and
      // all are compared as plain ints.
      id = com.cn.talrovo.chinafree.wxz.R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; a root of another type fails here only after
      // all ten children are found.
      return new ItemMedicamentLayoutBinding((RelativeLayout) rootView, base, stvOperation, tvCar,
          tvCount, tvQczt, tvShl, tvType, tvTypeCode, tvTypeName, tvUnit);
    }
    // id is left at the lookup that broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
