/*
 * Binds a layout rooted at a LinearLayout that lists thirteen SuperTextView rows, exposing each as
 * a final field next to the private root. Instances come only from bind, reached directly or
 * through either inflate overload. bind resolves the thirteen IDs in field order. It either
 * returns a fully populated holder or throws, naming the first ID it could not find. The IDs are
 * split across two R classes.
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

public final class FreeHydrantLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvCondition;

  @NonNull
  public final SuperTextView stvHydraulicPressure;

  @NonNull
  public final SuperTextView stvInterface;

  @NonNull
  public final SuperTextView stvNature;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvSourceAddress;

  @NonNull
  public final SuperTextView stvSourceName;

  @NonNull
  public final SuperTextView stvSpecification;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final SuperTextView stvUnit;

  @NonNull
  public final SuperTextView stvUserType;

  @NonNull
  public final SuperTextView stvWaterType;

  /**
   * Private, so callers cannot pair views from different trees; bind has already checked every
   * argument for null.
   */
  private FreeHydrantLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvCondition, @NonNull SuperTextView stvHydraulicPressure,
      @NonNull SuperTextView stvInterface, @NonNull SuperTextView stvNature,
      @NonNull SuperTextView stvPhone, @NonNull SuperTextView stvPlace,
      @NonNull SuperTextView stvSourceAddress, @NonNull SuperTextView stvSourceName,
      @NonNull SuperTextView stvSpecification, @NonNull SuperTextView stvStatus,
      @NonNull SuperTextView stvUnit, @NonNull SuperTextView stvUserType,
      @NonNull SuperTextView stvWaterType) {
    this.rootView = rootView;
    this.stvCondition = stvCondition;
    this.stvHydraulicPressure = stvHydraulicPressure;
    this.stvInterface = stvInterface;
    this.stvNature = stvNature;
    this.stvPhone = stvPhone;
    this.stvPlace = stvPlace;
    this.stvSourceAddress = stvSourceAddress;
    this.stvSourceName = stvSourceName;
    this.stvSpecification = stvSpecification;
    this.stvStatus = stvStatus;
    this.stvUnit = stvUnit;
    this.stvUserType = stvUserType;
    this.stvWaterType = stvWaterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeHydrantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeHydrantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attachment happens below
    // and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.free_hydrant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeHydrantLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it is the ID of the missing view.
    int id;
    missingId: {
      // Order matters for error reporting. With stv_condition found but both
      // stv_hydraulic_Pressure and stv_phone missing, the exception names stv_hydraulic_Pressure
      // because the block exits at the first null.
      id = R.id.stv_condition;
      SuperTextView stvCondition = rootView.findViewById(id);
      if (stvCondition == null) {
        break missingId;
      }

      id = R.id.stv_hydraulic_Pressure;
      SuperTextView stvHydraulicPressure = rootView.findViewById(id);
      if (stvHydraulicPressure == null) {
        break missingId;
      }

      id = R.id.stv_interface;
      SuperTextView stvInterface = rootView.findViewById(id);
      if (stvInterface == null) {
        break missingId;
      }

      id = R.id.stv_nature;
      SuperTextView stvNature = rootView.findViewById(id);
      if (stvNature == null) {
        break missingId;
      }

      // stv_phone, stv_place, stv_status and stv_unit come from com.cn.talrovo.chinafree.wxz.R;
      // the other nine rows use com.cn.talrovo.chinafree.R.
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

      id = R.id.stv_source_address;
      SuperTextView stvSourceAddress = rootView.findViewById(id);
      if (stvSourceAddress == null) {
        break missingId;
      }

      id = R.id.stv_source_name;
      SuperTextView stvSourceName = rootView.findViewById(id);
      if (stvSourceName == null) {
        break missingId;
      }

      id = R.id.stv_specification;
      SuperTextView stvSpecification = rootView.findViewById(id);
      if (stvSpecification == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      id = R.id.stv_user_type;
      SuperTextView stvUserType = rootView.findViewById(id);
      if (stvUserType == null) {
        break missingId;
      }

      id = R.id.stv_water_type;
      SuperTextView stvWaterType = rootView.findViewById(id);
      if (stvWaterType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FreeHydrantLayoutBinding((LinearLayout) rootView, stvCondition,
          stvHydraulicPressure, stvInterface, stvNature, stvPhone, stvPlace, stvSourceAddress,
          stvSourceName, stvSpecification, stvStatus, stvUnit, stvUserType, stvWaterType);
    }
    // getResourceName maps the numeric ID to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
