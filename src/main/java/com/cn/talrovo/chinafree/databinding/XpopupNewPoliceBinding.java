/*
 * Wraps a form-like popup of eight SuperTextView rows, cancel and confirm SuperButtons and a title
 * under a FrameLayout root. inflate builds the views from the layout resource and passes the root
 * to bind. bind looks up the eleven children in a fixed order, storing each ID before its lookup
 * so the error names the one that failed. Callers get either a binding where every field is
 * non-null or a NullPointerException, never a partial result. The eight row IDs come from a
 * sub-package R class, and the buttons and title from another package's.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupNewPoliceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvCar;

  @NonNull
  public final SuperTextView stvDate;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvReason;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvUnit;

  @NonNull
  public final SuperButton tvCancel;

  @NonNull
  public final SuperButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after each view has been checked
   * for null.
   */
  private XpopupNewPoliceBinding(@NonNull FrameLayout rootView, @NonNull SuperTextView stvAddress,
      @NonNull SuperTextView stvCar, @NonNull SuperTextView stvDate, @NonNull SuperTextView stvPhone,
      @NonNull SuperTextView stvPlace, @NonNull SuperTextView stvReason,
      @NonNull SuperTextView stvType, @NonNull SuperTextView stvUnit, @NonNull SuperButton tvCancel,
      @NonNull SuperButton tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stvAddress = stvAddress;
    this.stvCar = stvCar;
    this.stvDate = stvDate;
    this.stvPhone = stvPhone;
    this.stvPlace = stvPlace;
    this.stvReason = stvReason;
    this.stvType = stvType;
    this.stvUnit = stvUnit;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupNewPoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupNewPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is left to the addView
    // below, which runs just when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_new_police, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupNewPoliceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the missing-view error below.
    int id;
    missingId: {
      // Order matters only for error reporting. With both stv_phone and tv_cancel missing, the
      // message names stv_phone, because it is checked fourth and the block is left at the first
      // null.
      id = com.cn.talrovo.chinafree.wxz.R.id.stv_address;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_car;
      SuperTextView stvCar = rootView.findViewById(id);
      if (stvCar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_date;
      SuperTextView stvDate = rootView.findViewById(id);
      if (stvDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_phone;
      SuperTextView stvPhone = rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_place;
      SuperTextView stvPlace = rootView.findViewById(id);
      if (stvPlace == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_reason;
      SuperTextView stvReason = rootView.findViewById(id);
      if (stvReason == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      // tvCancel and tvConfirm are typed as SuperButton although named like text views. The layout
      // must use SuperButton or a subclass for these IDs, or the assignment from the generic
      // findViewById fails with ClassCastException.
      id = com.galsafen.imlibrary.R.id.tv_cancel;
      SuperButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_confirm;
      SuperButton tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout root is of another
      // type, after all eleven lookups succeeded.
      return new XpopupNewPoliceBinding((FrameLayout) rootView, stvAddress, stvCar, stvDate,
          stvPhone, stvPlace, stvReason, stvType, stvUnit, tvCancel, tvConfirm, tvTitle);
    }
    // id holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
