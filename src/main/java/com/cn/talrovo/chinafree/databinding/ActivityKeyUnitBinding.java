/*
 * Binds the activity_key_unit layout by finding thirty-one child views by id and storing them in
 * final fields alongside the LinearLayout root. Both inflate overloads build the view tree and
 * then pass it to bind, so every path runs the same lookups. bind checks the views one at a time
 * in declaration order and throws at the first missing one. When every lookup succeeds, bind calls
 * the private constructor, so a binding object exists only when every field holds a non-null view
 * from the same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * The class is final and every field is assigned once in the constructor, so an instance stays
 * tied to the views it was built with.
 */
public final class ActivityKeyUnitBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout; it is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven RecyclerView fields come first, in the same order bind looks them up. This class
   * only stores each view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final RecyclerView rvDangerousGood;

  @NonNull
  public final RecyclerView rvGanged;

  @NonNull
  public final RecyclerView rvPlace;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final RecyclerView rvPmt;

  @NonNull
  public final RecyclerView rvQj;

  /**
   * There are twenty-one SuperTextView fields, each filled from the stv_ id whose name matches the
   * field in camel case (stvFCC comes from stv_FCC).
   */
  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvArea;

  @NonNull
  public final SuperTextView stvBuildings;

  @NonNull
  public final SuperTextView stvCar;

  @NonNull
  public final SuperTextView stvCoveredArea;

  @NonNull
  public final SuperTextView stvDangerousGoods;

  @NonNull
  public final SuperTextView stvFCC;

  @NonNull
  public final SuperTextView stvFloorArea;

  @NonNull
  public final SuperTextView stvFreeAuto;

  @NonNull
  public final SuperTextView stvFreeFacilities;

  @NonNull
  public final SuperTextView stvGanged;

  @NonNull
  public final SuperTextView stvLegalPerson;

  @NonNull
  public final SuperTextView stvLevel;

  @NonNull
  public final SuperTextView stvMobile;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvPlan;

  @NonNull
  public final SuperTextView stvPmt;

  @NonNull
  public final SuperTextView stvQj;

  @NonNull
  public final SuperTextView stvSafetyManager;

  @NonNull
  public final SuperTextView stvSafetyResponsible;

  @NonNull
  public final SuperTextView stvUnit;

  /**
   * The field is typed as the appcompat Toolbar, so the title_toolbar view in this layout must be
   * that class or a subclass.
   */
  @NonNull
  public final Toolbar titleToolbar;

  /**
   * The field is named with a tv prefix but typed SuperButton; bind checks the view under tv_edite
   * against the type, not the name.
   */
  @NonNull
  public final SuperButton tvEdite;

  @NonNull
  public final TextView tvYuan;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private ActivityKeyUnitBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCar,
      @NonNull RecyclerView rvDangerousGood, @NonNull RecyclerView rvGanged,
      @NonNull RecyclerView rvPlace, @NonNull RecyclerView rvPlan, @NonNull RecyclerView rvPmt,
      @NonNull RecyclerView rvQj, @NonNull SuperTextView stvAddress, @NonNull SuperTextView stvArea,
      @NonNull SuperTextView stvBuildings, @NonNull SuperTextView stvCar,
      @NonNull SuperTextView stvCoveredArea, @NonNull SuperTextView stvDangerousGoods,
      @NonNull SuperTextView stvFCC, @NonNull SuperTextView stvFloorArea,
      @NonNull SuperTextView stvFreeAuto, @NonNull SuperTextView stvFreeFacilities,
      @NonNull SuperTextView stvGanged, @NonNull SuperTextView stvLegalPerson,
      @NonNull SuperTextView stvLevel, @NonNull SuperTextView stvMobile,
      @NonNull SuperTextView stvPlace, @NonNull SuperTextView stvPlan, @NonNull SuperTextView stvPmt,
      @NonNull SuperTextView stvQj, @NonNull SuperTextView stvSafetyManager,
      @NonNull SuperTextView stvSafetyResponsible, @NonNull SuperTextView stvUnit,
      @NonNull Toolbar titleToolbar, @NonNull SuperButton tvEdite, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.rvCar = rvCar;
    this.rvDangerousGood = rvDangerousGood;
    this.rvGanged = rvGanged;
    this.rvPlace = rvPlace;
    this.rvPlan = rvPlan;
    this.rvPmt = rvPmt;
    this.rvQj = rvQj;
    this.stvAddress = stvAddress;
    this.stvArea = stvArea;
    this.stvBuildings = stvBuildings;
    this.stvCar = stvCar;
    this.stvCoveredArea = stvCoveredArea;
    this.stvDangerousGoods = stvDangerousGoods;
    this.stvFCC = stvFCC;
    this.stvFloorArea = stvFloorArea;
    this.stvFreeAuto = stvFreeAuto;
    this.stvFreeFacilities = stvFreeFacilities;
    this.stvGanged = stvGanged;
    this.stvLegalPerson = stvLegalPerson;
    this.stvLevel = stvLevel;
    this.stvMobile = stvMobile;
    this.stvPlace = stvPlace;
    this.stvPlan = stvPlan;
    this.stvPmt = stvPmt;
    this.stvQj = stvQj;
    this.stvSafetyManager = stvSafetyManager;
    this.stvSafetyResponsible = stvSafetyResponsible;
    this.stvUnit = stvUnit;
    this.titleToolbar = titleToolbar;
    this.tvEdite = tvEdite;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityKeyUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached, leaving
    // the caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root itself rather than parent. bind needs that root, because parent would fail the
    // LinearLayout cast. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_key_unit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKeyUnitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // id is set before each lookup, so when a break leaves this block, id names exactly the view
    // that was not found. The success path returns from inside the block and never reaches the
    // code after it.
    missingId: {
      id = R.id.rv_car;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // RecyclerView at this assignment, so a view of another class under rv_car throws
      // ClassCastException instead of reaching the null check.
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.rv_dangerousGood;
      RecyclerView rvDangerousGood = rootView.findViewById(id);
      if (rvDangerousGood == null) {
        break missingId;
      }

      id = R.id.rv_ganged;
      RecyclerView rvGanged = rootView.findViewById(id);
      if (rvGanged == null) {
        break missingId;
      }

      id = R.id.rv_place;
      RecyclerView rvPlace = rootView.findViewById(id);
      if (rvPlace == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = rootView.findViewById(id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.rv_pmt;
      RecyclerView rvPmt = rootView.findViewById(id);
      if (rvPmt == null) {
        break missingId;
      }

      id = R.id.rv_qj;
      RecyclerView rvQj = rootView.findViewById(id);
      if (rvQj == null) {
        break missingId;
      }

      id = R.id.stv_address;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = R.id.stv_area;
      SuperTextView stvArea = rootView.findViewById(id);
      if (stvArea == null) {
        break missingId;
      }

      id = R.id.stv_buildings;
      SuperTextView stvBuildings = rootView.findViewById(id);
      if (stvBuildings == null) {
        break missingId;
      }

      // stv_car and rv_car are separate ids. The same pairing of a SuperTextView with a
      // RecyclerView holds for ganged, place, plan, pmt and qj, and stv_dangerousGoods pairs with
      // rv_dangerousGood despite the different spelling.
      id = R.id.stv_car;
      SuperTextView stvCar = rootView.findViewById(id);
      if (stvCar == null) {
        break missingId;
      }

      id = R.id.stv_coveredArea;
      SuperTextView stvCoveredArea = rootView.findViewById(id);
      if (stvCoveredArea == null) {
        break missingId;
      }

      id = R.id.stv_dangerousGoods;
      SuperTextView stvDangerousGoods = rootView.findViewById(id);
      if (stvDangerousGoods == null) {
        break missingId;
      }

      id = R.id.stv_FCC;
      SuperTextView stvFCC = rootView.findViewById(id);
      if (stvFCC == null) {
        break missingId;
      }

      id = R.id.stv_floorArea;
      SuperTextView stvFloorArea = rootView.findViewById(id);
      if (stvFloorArea == null) {
        break missingId;
      }

      id = R.id.stv_freeAuto;
      SuperTextView stvFreeAuto = rootView.findViewById(id);
      if (stvFreeAuto == null) {
        break missingId;
      }

      id = R.id.stv_freeFacilities;
      SuperTextView stvFreeFacilities = rootView.findViewById(id);
      if (stvFreeFacilities == null) {
        break missingId;
      }

      id = R.id.stv_ganged;
      SuperTextView stvGanged = rootView.findViewById(id);
      if (stvGanged == null) {
        break missingId;
      }

      id = R.id.stv_legalPerson;
      SuperTextView stvLegalPerson = rootView.findViewById(id);
      if (stvLegalPerson == null) {
        break missingId;
      }

      id = R.id.stv_level;
      SuperTextView stvLevel = rootView.findViewById(id);
      if (stvLevel == null) {
        break missingId;
      }

      id = R.id.stv_mobile;
      SuperTextView stvMobile = rootView.findViewById(id);
      if (stvMobile == null) {
        break missingId;
      }

      id = R.id.stv_place;
      SuperTextView stvPlace = rootView.findViewById(id);
      if (stvPlace == null) {
        break missingId;
      }

      id = R.id.stv_plan;
      SuperTextView stvPlan = rootView.findViewById(id);
      if (stvPlan == null) {
        break missingId;
      }

      id = R.id.stv_pmt;
      SuperTextView stvPmt = rootView.findViewById(id);
      if (stvPmt == null) {
        break missingId;
      }

      id = R.id.stv_qj;
      SuperTextView stvQj = rootView.findViewById(id);
      if (stvQj == null) {
        break missingId;
      }

      id = R.id.stv_safetyManager;
      SuperTextView stvSafetyManager = rootView.findViewById(id);
      if (stvSafetyManager == null) {
        break missingId;
      }

      id = R.id.stv_safetyResponsible;
      SuperTextView stvSafetyResponsible = rootView.findViewById(id);
      if (stvSafetyResponsible == null) {
        break missingId;
      }

      id = R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      // The same cast-at-assignment rule applies here: a view under title_toolbar that is not an
      // appcompat Toolbar fails with ClassCastException, not with the missing-view error.
      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // A plain Button under tv_edite would fail the cast to SuperButton at this assignment.
      id = R.id.tv_edite;
      SuperButton tvEdite = rootView.findViewById(id);
      if (tvEdite == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // The root is cast only after all thirty-one lookups succeed, so a missing child is reported
      // before a root of the wrong class. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityKeyUnitBinding((LinearLayout) rootView, rvCar, rvDangerousGood, rvGanged,
          rvPlace, rvPlan, rvPmt, rvQj, stvAddress, stvArea, stvBuildings, stvCar, stvCoveredArea,
          stvDangerousGoods, stvFCC, stvFloorArea, stvFreeAuto, stvFreeFacilities, stvGanged,
          stvLegalPerson, stvLevel, stvMobile, stvPlace, stvPlan, stvPmt, stvQj, stvSafetyManager,
          stvSafetyResponsible, stvUnit, titleToolbar, tvEdite, tvYuan);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing
    // stv_unit gives a name ending in :id/stv_unit. It throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout that lacks a required view surfaces to callers as this NullPointerException, with
    // the view's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
