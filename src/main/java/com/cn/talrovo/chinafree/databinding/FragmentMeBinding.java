/*
 * Wraps the view tree of R.layout.fragment_me and exposes a toolbar, nine SuperTextView rows and
 * nine TextViews as non-null public fields, with the LinearLayout root kept private behind
 * getRoot. The two inflate overloads build the tree, and both end in bind. bind resolves the
 * nineteen ids one after another and passes them to the private constructor, so bind is the only
 * way an instance is made. A lookup that returns null stops the sequence and becomes a
 * NullPointerException naming the missing resource, so a binding either has every field set or is
 * not created.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding for the {@code fragment_me} layout resource.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout when the binding is built. getRoot returns
   * it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvCar;

  @NonNull
  public final SuperTextView stvChange;

  @NonNull
  public final SuperTextView stvHead;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvRole;

  @NonNull
  public final SuperTextView stvTeam;

  @NonNull
  public final SuperTextView stvUnit;

  @NonNull
  public final SuperTextView stvVersion;

  /**
   * Typed as the AndroidX Toolbar, so any other class registered under title_toolbar fails the
   * cast in bind.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvCarEquipmentEInfo;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvHandover;

  @NonNull
  public final TextView tvInformationMaintenance;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Parameter order must match the argument order in bind's return statement. Because many
   * parameters share the SuperTextView or TextView type, swapping two would still compile and
   * silently bind the wrong view to a field.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvCar,
      @NonNull SuperTextView stvChange, @NonNull SuperTextView stvHead,
      @NonNull SuperTextView stvName, @NonNull SuperTextView stvPhone,
      @NonNull SuperTextView stvRole, @NonNull SuperTextView stvTeam,
      @NonNull SuperTextView stvUnit, @NonNull SuperTextView stvVersion,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvBindAccount,
      @NonNull TextView tvCarEquipmentEInfo, @NonNull TextView tvCarInfo,
      @NonNull TextView tvHandover, @NonNull TextView tvInformationMaintenance,
      @NonNull TextView tvLogout, @NonNull TextView tvPassword, @NonNull TextView tvPersonInfo,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.stvCar = stvCar;
    this.stvChange = stvChange;
    this.stvHead = stvHead;
    this.stvName = stvName;
    this.stvPhone = stvPhone;
    this.stvRole = stvRole;
    this.stvTeam = stvTeam;
    this.stvUnit = stvUnit;
    this.stvVersion = stvVersion;
    this.titleToolbar = titleToolbar;
    this.tvBindAccount = tvBindAccount;
    this.tvCarEquipmentEInfo = tvCarEquipmentEInfo;
    this.tvCarInfo = tvCarInfo;
    this.tvHandover = tvHandover;
    this.tvInformationMaintenance = tvInformationMaintenance;
    this.tvLogout = tvLogout;
    this.tvPassword = tvPassword;
    this.tvPersonInfo = tvPersonInfo;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no container
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because inflating with true would return the parent instead
    // of the layout root. When attaching is requested, addView below does it, so bind still
    // receives the LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every findViewById, which lets the code after the block name the
      // exact id that came back null.
      id = R.id.stv_car;
      SuperTextView stvCar = (SuperTextView) rootView.findViewById(id);
      if (stvCar == null) {
        break missingId;
      }

      id = R.id.stv_change;
      SuperTextView stvChange = (SuperTextView) rootView.findViewById(id);
      if (stvChange == null) {
        break missingId;
      }

      id = R.id.stv_head;
      SuperTextView stvHead = (SuperTextView) rootView.findViewById(id);
      if (stvHead == null) {
        break missingId;
      }

      id = R.id.stv_name;
      SuperTextView stvName = (SuperTextView) rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stv_phone;
      SuperTextView stvPhone = (SuperTextView) rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = R.id.stv_role;
      SuperTextView stvRole = (SuperTextView) rootView.findViewById(id);
      if (stvRole == null) {
        break missingId;
      }

      id = R.id.stv_team;
      SuperTextView stvTeam = (SuperTextView) rootView.findViewById(id);
      if (stvTeam == null) {
        break missingId;
      }

      id = R.id.stv_unit;
      SuperTextView stvUnit = (SuperTextView) rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      id = R.id.stv_version;
      SuperTextView stvVersion = (SuperTextView) rootView.findViewById(id);
      if (stvVersion == null) {
        break missingId;
      }

      // title_toolbar is also looked up by FragmentMessageBinding. Each binding searches only the
      // subtree of its own root, so the shared id does not mix the two screens.
      id = R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = (TextView) rootView.findViewById(id);
      if (tvBindAccount == null) {
        break missingId;
      }

      // R.id field names follow the layout ids character for character. Ids such as
      // tv_CarEquipmentEInfo and tvInformationMaintenance must keep this exact spelling in the
      // layout for these lines to compile.
      id = R.id.tv_CarEquipmentEInfo;
      TextView tvCarEquipmentEInfo = (TextView) rootView.findViewById(id);
      if (tvCarEquipmentEInfo == null) {
        break missingId;
      }

      id = R.id.tv_CarInfo;
      TextView tvCarInfo = (TextView) rootView.findViewById(id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_handover;
      TextView tvHandover = (TextView) rootView.findViewById(id);
      if (tvHandover == null) {
        break missingId;
      }

      id = R.id.tvInformationMaintenance;
      TextView tvInformationMaintenance = (TextView) rootView.findViewById(id);
      if (tvInformationMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = (TextView) rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_personInfo;
      TextView tvPersonInfo = (TextView) rootView.findViewById(id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = (TextView) rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is cast to LinearLayout here, so
      // a root of another class throws ClassCastException, not the missing-view error.
      return new FragmentMeBinding((LinearLayout) rootView, stvCar, stvChange, stvHead, stvName,
          stvPhone, stvRole, stvTeam, stvUnit, stvVersion, titleToolbar, tvBindAccount,
          tvCarEquipmentEInfo, tvCarInfo, tvHandover, tvInformationMaintenance, tvLogout,
          tvPassword, tvPersonInfo, tvTemplate);
    }
    // Example: if tv_logout is absent while all earlier views were found, id was last set to
    // R.id.tv_logout, and the message ends with a name of the form package:id/tv_logout. This
    // local shares its name with the block label, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
