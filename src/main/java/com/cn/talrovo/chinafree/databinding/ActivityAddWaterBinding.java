/*
 * Holds typed references to the thirty-two child views of the activity_add_water layout plus its
 * LinearLayout root. Both inflate overloads inflate that layout and pass the root to bind, and
 * bind can also be called on an existing tree. bind resolves each id in the alphabetical order of
 * the field names, stops at the first missing one, and throws an exception naming it. Otherwise it
 * builds the instance through the private constructor, so every field of a returned binding is
 * non-null. Most inputs are plain EditText, but three are RadiusEditText, and the declared types
 * must match the widget classes in the layout.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class ActivityAddWaterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmptyStatus;

  @NonNull
  public final EditText etIntfaceType;

  @NonNull
  public final EditText etNature;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSetType;

  @NonNull
  public final EditText etTraffic;

  @NonNull
  public final EditText etUserType;

  @NonNull
  public final EditText etWaterName;

  @NonNull
  public final EditText etWaterType;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout layoutFreeHydrant;

  @NonNull
  public final EditText naturalArea;

  @NonNull
  public final EditText naturalCapacity;

  @NonNull
  public final EditText naturalDrySeasons;

  /**
   * A RadiusEditText, unlike its neighbouring EditText fields; if the layout declares a plain
   * EditText for this id, bind fails with ClassCastException.
   */
  @NonNull
  public final RadiusEditText naturalDrySeasonsDescribe;

  @NonNull
  public final EditText naturalHeight;

  @NonNull
  public final EditText naturalLocalizationData;

  @NonNull
  public final EditText naturalLocalizationType;

  /**
   * Declared as a TextView rather than an ImageView; changing it requires changing the layout
   * widget and the lookup in bind together.
   */
  @NonNull
  public final TextView naturalPicture;

  @NonNull
  public final RadiusEditText naturalSeasons;

  @NonNull
  public final EditText naturalUnit;

  @NonNull
  public final RadiusEditText naturalWater;

  @NonNull
  public final EditText naturalWaterName;

  @NonNull
  public final EditText terminalHeight;

  @NonNull
  public final EditText terminalNumber;

  @NonNull
  public final EditText terminalPlace;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNaturalLocation;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvTerminalLocation;

  @NonNull
  public final TextView tvUnit;

  /**
   * Thirty-three parameters taken in the same order as the call in bind. Many neighbours share the
   * type EditText, so swapping two arguments, for example etNature and etPhone, still compiles and
   * silently binds each field to the other's view.
   */
  private ActivityAddWaterBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmptyStatus,
      @NonNull EditText etIntfaceType, @NonNull EditText etNature, @NonNull EditText etPhone,
      @NonNull EditText etSetType, @NonNull EditText etTraffic, @NonNull EditText etUserType,
      @NonNull EditText etWaterName, @NonNull EditText etWaterType, @NonNull ImageView ivAdd,
      @NonNull LinearLayout layoutFreeHydrant, @NonNull EditText naturalArea,
      @NonNull EditText naturalCapacity, @NonNull EditText naturalDrySeasons,
      @NonNull RadiusEditText naturalDrySeasonsDescribe, @NonNull EditText naturalHeight,
      @NonNull EditText naturalLocalizationData, @NonNull EditText naturalLocalizationType,
      @NonNull TextView naturalPicture, @NonNull RadiusEditText naturalSeasons,
      @NonNull EditText naturalUnit, @NonNull RadiusEditText naturalWater,
      @NonNull EditText naturalWaterName, @NonNull EditText terminalHeight,
      @NonNull EditText terminalNumber, @NonNull EditText terminalPlace,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvLocation,
      @NonNull TextView tvNaturalLocation, @NonNull TextView tvPicture,
      @NonNull TextView tvTerminalLocation, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etEmptyStatus = etEmptyStatus;
    this.etIntfaceType = etIntfaceType;
    this.etNature = etNature;
    this.etPhone = etPhone;
    this.etSetType = etSetType;
    this.etTraffic = etTraffic;
    this.etUserType = etUserType;
    this.etWaterName = etWaterName;
    this.etWaterType = etWaterType;
    this.ivAdd = ivAdd;
    this.layoutFreeHydrant = layoutFreeHydrant;
    this.naturalArea = naturalArea;
    this.naturalCapacity = naturalCapacity;
    this.naturalDrySeasons = naturalDrySeasons;
    this.naturalDrySeasonsDescribe = naturalDrySeasonsDescribe;
    this.naturalHeight = naturalHeight;
    this.naturalLocalizationData = naturalLocalizationData;
    this.naturalLocalizationType = naturalLocalizationType;
    this.naturalPicture = naturalPicture;
    this.naturalSeasons = naturalSeasons;
    this.naturalUnit = naturalUnit;
    this.naturalWater = naturalWater;
    this.naturalWaterName = naturalWaterName;
    this.terminalHeight = terminalHeight;
    this.terminalNumber = terminalNumber;
    this.terminalPlace = terminalPlace;
    this.titleToolbar = titleToolbar;
    this.tvLocation = tvLocation;
    this.tvNaturalLocation = tvNaturalLocation;
    this.tvPicture = tvPicture;
    this.tvTerminalLocation = tvTerminalLocation;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the LinearLayout root, not a copy, so changes made through it affect the bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params by
   * the inflater.
   */
  @NonNull
  public static ActivityAddWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; parent, when given, only supplies layout params.
   * attachToParent true with a null parent throws at addView, so callers must pair them.
   */
  @NonNull
  public static ActivityAddWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing view makes bind throw instead of returning a partial binding, so a layout change
   * that drops one of these ids breaks every caller of bind and inflate.
   */
  @NonNull
  public static ActivityAddWaterBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Example: if the layout lacks terminalNumber, the twenty-four lookups before it succeed, id
    // is left at R.id.terminalNumber, and the break jumps past the constructor to the throw. If
    // tvUnit is missing too, only terminalNumber is named.
    missingId: {
      id = R.id.etEmptyStatus;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicate id in the layout binds whichever view comes first.
      EditText etEmptyStatus = rootView.findViewById(id);
      if (etEmptyStatus == null) {
        break missingId;
      }

      id = R.id.etIntfaceType;
      EditText etIntfaceType = rootView.findViewById(id);
      if (etIntfaceType == null) {
        break missingId;
      }

      id = R.id.etNature;
      EditText etNature = rootView.findViewById(id);
      if (etNature == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSetType;
      EditText etSetType = rootView.findViewById(id);
      if (etSetType == null) {
        break missingId;
      }

      id = R.id.etTraffic;
      EditText etTraffic = rootView.findViewById(id);
      if (etTraffic == null) {
        break missingId;
      }

      id = R.id.etUserType;
      EditText etUserType = rootView.findViewById(id);
      if (etUserType == null) {
        break missingId;
      }

      id = R.id.etWaterName;
      EditText etWaterName = rootView.findViewById(id);
      if (etWaterName == null) {
        break missingId;
      }

      id = R.id.etWaterType;
      EditText etWaterType = rootView.findViewById(id);
      if (etWaterType == null) {
        break missingId;
      }

      // The id is spelled iv_add although the field is ivAdd, while most other ids here match
      // their camelCase field names; renaming the view in the layout means editing this reference.
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layoutFreeHydrant;
      LinearLayout layoutFreeHydrant = rootView.findViewById(id);
      if (layoutFreeHydrant == null) {
        break missingId;
      }

      id = R.id.naturalArea;
      EditText naturalArea = rootView.findViewById(id);
      if (naturalArea == null) {
        break missingId;
      }

      id = R.id.naturalCapacity;
      EditText naturalCapacity = rootView.findViewById(id);
      if (naturalCapacity == null) {
        break missingId;
      }

      id = R.id.naturalDrySeasons;
      EditText naturalDrySeasons = rootView.findViewById(id);
      if (naturalDrySeasons == null) {
        break missingId;
      }

      // The generic findViewById casts to RadiusEditText on assignment; a mismatch throws
      // ClassCastException here, before the null check.
      id = R.id.naturalDrySeasonsDescribe;
      RadiusEditText naturalDrySeasonsDescribe = rootView.findViewById(id);
      if (naturalDrySeasonsDescribe == null) {
        break missingId;
      }

      id = R.id.naturalHeight;
      EditText naturalHeight = rootView.findViewById(id);
      if (naturalHeight == null) {
        break missingId;
      }

      id = R.id.naturalLocalizationData;
      EditText naturalLocalizationData = rootView.findViewById(id);
      if (naturalLocalizationData == null) {
        break missingId;
      }

      id = R.id.naturalLocalizationType;
      EditText naturalLocalizationType = rootView.findViewById(id);
      if (naturalLocalizationType == null) {
        break missingId;
      }

      id = R.id.naturalPicture;
      TextView naturalPicture = rootView.findViewById(id);
      if (naturalPicture == null) {
        break missingId;
      }

      id = R.id.naturalSeasons;
      RadiusEditText naturalSeasons = rootView.findViewById(id);
      if (naturalSeasons == null) {
        break missingId;
      }

      id = R.id.naturalUnit;
      EditText naturalUnit = rootView.findViewById(id);
      if (naturalUnit == null) {
        break missingId;
      }

      id = R.id.naturalWater;
      RadiusEditText naturalWater = rootView.findViewById(id);
      if (naturalWater == null) {
        break missingId;
      }

      id = R.id.naturalWaterName;
      EditText naturalWaterName = rootView.findViewById(id);
      if (naturalWaterName == null) {
        break missingId;
      }

      id = R.id.terminalHeight;
      EditText terminalHeight = rootView.findViewById(id);
      if (terminalHeight == null) {
        break missingId;
      }

      id = R.id.terminalNumber;
      EditText terminalNumber = rootView.findViewById(id);
      if (terminalNumber == null) {
        break missingId;
      }

      id = R.id.terminalPlace;
      EditText terminalPlace = rootView.findViewById(id);
      if (terminalPlace == null) {
        break missingId;
      }

      // The same title_toolbar id name is used by the other two bindings, so it resolves to one
      // shared R.id value.
      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Looked up by R.id.tvLocation, a different id from R.id.tv_location, which backs the field
      // of the same name in the traffic binding.
      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNaturalLocation;
      TextView tvNaturalLocation = rootView.findViewById(id);
      if (tvNaturalLocation == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      TextView tvPicture = rootView.findViewById(id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tvTerminalLocation;
      TextView tvTerminalLocation = rootView.findViewById(id);
      if (tvTerminalLocation == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The argument order here must match the constructor parameter order exactly; the cast
      // requires a LinearLayout root.
      return new ActivityAddWaterBinding((LinearLayout) rootView, etEmptyStatus, etIntfaceType,
          etNature, etPhone, etSetType, etTraffic, etUserType, etWaterName, etWaterType, ivAdd,
          layoutFreeHydrant, naturalArea, naturalCapacity, naturalDrySeasons,
          naturalDrySeasonsDescribe, naturalHeight, naturalLocalizationData,
          naturalLocalizationType, naturalPicture, naturalSeasons, naturalUnit, naturalWater,
          naturalWaterName, terminalHeight, terminalNumber, terminalPlace, titleToolbar, tvLocation,
          tvNaturalLocation, tvPicture, tvTerminalLocation, tvUnit);
    }
    // getResourceName turns the int left in id into its package:type/entry form for the message;
    // only the first missing id reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
