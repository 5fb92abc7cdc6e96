/*
 * Holds the views of the water info-window layout, whose root is a RadiusLinearLayout from
 * com.aries.ui.view.radius. inflate builds the tree from R.layout.fragment_infowindow_water and
 * passes the root to bind, which looks up eleven required child views by ID in a fixed order and
 * hands them with the root to the private constructor. All fields are final, so the instance keeps
 * pointing at the views found at bind time. bind returns only when every lookup succeeds;
 * otherwise it throws with the resource name of the first missing ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentInfowindowWaterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the aries RadiusLinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final RadiusTextView nav;

  @NonNull
  public final SuperTextView stLl;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvGetType;

  @NonNull
  public final SuperTextView stvGj;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvSourceType;

  @NonNull
  public final SuperTextView stvSy;

  @NonNull
  public final RadiusTextView trvDetail;

  private FragmentInfowindowWaterBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCar, @NonNull RadiusTextView nav,
      @NonNull SuperTextView stLl, @NonNull SuperTextView stvAddress,
      @NonNull SuperTextView stvGetType, @NonNull SuperTextView stvGj, @NonNull SuperTextView stvName,
      @NonNull SuperTextView stvSourceType, @NonNull SuperTextView stvSy,
      @NonNull RadiusTextView trvDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCar = llCar;
    this.nav = nav;
    this.stLl = stLl;
    this.stvAddress = stvAddress;
    this.stvGetType = stvGetType;
    this.stvGj = stvGj;
    this.stvName = stvName;
    this.stvSourceType = stvSourceType;
    this.stvSy = stvSy;
    this.trvDetail = trvDetail;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfowindowWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container layout parameters; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfowindowWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; with attachToParent true, addView runs on
    // parent, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_infowindow_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfowindowWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so the break carries the exact missing ID out of
    // the block; across the eleven lookups, only the earliest missing one is ever reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_car;
      // findViewById is generic, so a LinearLayout or subclass under ll_car satisfies this lookup,
      // while a view of an unrelated type there throws ClassCastException at this assignment
      // instead of yielding null.
      LinearLayout llCar = rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.nav;
      RadiusTextView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.st_ll;
      SuperTextView stLl = rootView.findViewById(id);
      if (stLl == null) {
        break missingId;
      }

      id = R.id.stvAddress;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = R.id.stvGetType;
      SuperTextView stvGetType = rootView.findViewById(id);
      if (stvGetType == null) {
        break missingId;
      }

      id = R.id.stv_gj;
      SuperTextView stvGj = rootView.findViewById(id);
      if (stvGj == null) {
        break missingId;
      }

      id = R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvSourceType;
      SuperTextView stvSourceType = rootView.findViewById(id);
      if (stvSourceType == null) {
        break missingId;
      }

      id = R.id.stv_sy;
      SuperTextView stvSy = rootView.findViewById(id);
      if (stvSy == null) {
        break missingId;
      }

      id = R.id.trv_detail;
      RadiusTextView trvDetail = rootView.findViewById(id);
      if (trvDetail == null) {
        break missingId;
      }

      // The cast requires the aries RadiusLinearLayout; a RadiusLinearLayout from another package
      // would fail with ClassCastException.
      return new FragmentInfowindowWaterBinding((RadiusLinearLayout) rootView, ivClose, llCar, nav,
          stLl, stvAddress, stvGetType, stvGj, stvName, stvSourceType, stvSy, trvDetail);
    }
    // getResourceName turns the ID into package:type/entry form, e.g. ending in id/stv_gj when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
