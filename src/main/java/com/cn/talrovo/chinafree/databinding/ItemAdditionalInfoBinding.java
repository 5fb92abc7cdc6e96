/*
 * Wraps the item_additional_info layout in typed view references so callers do not repeat
 * findViewById lookups. Either inflate overload builds the view tree from that layout and passes
 * it to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. bind can also wrap a tree inflated elsewhere.
 * Every field is assigned once, so a binding stays tied to the one view tree it was built from. A
 * tree that lacks any of the ids makes bind throw instead of returning a partial binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

/**
 * Instances come only from inflate or bind because the constructor is private, and no field can be
 * reassigned afterwards.
 */
public final class ItemAdditionalInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as RadiusLinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout llFileItem;

  /**
   * Only the reference is held here; no adapter or layout manager is set on this RecyclerView by
   * the binding.
   */
  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final SuperTextView stvArea;

  @NonNull
  public final SuperTextView stvHumidity;

  @NonNull
  public final SuperTextView stvSmog;

  @NonNull
  public final SuperTextView stvTemperature;

  @NonNull
  public final SuperTextView stvTemperatureFree;

  @NonNull
  public final SuperTextView stvWeather;

  @NonNull
  public final SuperTextView stvWindDirection;

  @NonNull
  public final SuperTextView stvWindPower;

  @NonNull
  public final TextView tvCaseAddress;

  @NonNull
  public final TextView tvCaseTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvPersonBoxed;

  @NonNull
  public final TextView tvPersonBruise;

  @NonNull
  public final TextView tvPersonDie;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTroopsArrive;

  @NonNull
  public final TextView tvTroopsBruise;

  @NonNull
  public final TextView tvTroopsDie;

  private ItemAdditionalInfoBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout llFileItem, @NonNull RecyclerView rvItemFormFiles,
      @NonNull SuperTextView stvArea, @NonNull SuperTextView stvHumidity,
      @NonNull SuperTextView stvSmog, @NonNull SuperTextView stvTemperature,
      @NonNull SuperTextView stvTemperatureFree, @NonNull SuperTextView stvWeather,
      @NonNull SuperTextView stvWindDirection, @NonNull SuperTextView stvWindPower,
      @NonNull TextView tvCaseAddress, @NonNull TextView tvCaseTime, @NonNull TextView tvDescription,
      @NonNull TextView tvLevel, @NonNull TextView tvNav, @NonNull TextView tvPersonBoxed,
      @NonNull TextView tvPersonBruise, @NonNull TextView tvPersonDie, @NonNull TextView tvTitle,
      @NonNull TextView tvTroopsArrive, @NonNull TextView tvTroopsBruise,
      @NonNull TextView tvTroopsDie) {
    this.rootView = rootView;
    this.llFileItem = llFileItem;
    this.rvItemFormFiles = rvItemFormFiles;
    this.stvArea = stvArea;
    this.stvHumidity = stvHumidity;
    this.stvSmog = stvSmog;
    this.stvTemperature = stvTemperature;
    this.stvTemperatureFree = stvTemperatureFree;
    this.stvWeather = stvWeather;
    this.stvWindDirection = stvWindDirection;
    this.stvWindPower = stvWindPower;
    this.tvCaseAddress = tvCaseAddress;
    this.tvCaseTime = tvCaseTime;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvNav = tvNav;
    this.tvPersonBoxed = tvPersonBoxed;
    this.tvPersonBruise = tvPersonBruise;
    this.tvPersonDie = tvPersonDie;
    this.tvTitle = tvTitle;
    this.tvTroopsArrive = tvTroopsArrive;
    this.tvTroopsBruise = tvTroopsBruise;
    this.tvTroopsDie = tvTroopsDie;
  }

  /**
   * Returns the same root instance that was given to bind, typed narrowly so callers need no cast
   * to reach RadiusLinearLayout methods.
   */
  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped. Use the three-argument form when the item will live inside a parent
   * such as a RecyclerView.
   */
  @NonNull
  public static ItemAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. parent is passed only so LayoutInflater can create LayoutParams
    // that match it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_additional_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails. A RecyclerView item
    // must pass false, because RecyclerView adds item views itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing id still throws here even though its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block sends every failed lookup to the single error path after it, with id
    // still holding the id that failed. Reaching the return inside the block means all lookups
    // succeeded. For example, if ll_file_item is found but rv_item_form_files is not, id equals
    // R.id.rv_item_form_files at the break, and no later id is checked.
    missingId: {
      // id is reassigned before each lookup, so at any break it names the view that was being
      // searched for.
      id = R.id.ll_file_item;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth of the layout.
      LinearLayout llFileItem = rootView.findViewById(id);
      if (llFileItem == null) {
        break missingId;
      }

      id = R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = R.id.stv_area;
      SuperTextView stvArea = rootView.findViewById(id);
      if (stvArea == null) {
        break missingId;
      }

      id = R.id.stv_humidity;
      SuperTextView stvHumidity = rootView.findViewById(id);
      if (stvHumidity == null) {
        break missingId;
      }

      id = R.id.stv_smog;
      SuperTextView stvSmog = rootView.findViewById(id);
      if (stvSmog == null) {
        break missingId;
      }

      id = R.id.stv_temperature;
      SuperTextView stvTemperature = rootView.findViewById(id);
      if (stvTemperature == null) {
        break missingId;
      }

      id = R.id.stv_temperature_free;
      SuperTextView stvTemperatureFree = rootView.findViewById(id);
      if (stvTemperatureFree == null) {
        break missingId;
      }

      id = R.id.stv_weather;
      SuperTextView stvWeather = rootView.findViewById(id);
      if (stvWeather == null) {
        break missingId;
      }

      id = R.id.stv_wind_direction;
      SuperTextView stvWindDirection = rootView.findViewById(id);
      if (stvWindDirection == null) {
        break missingId;
      }

      id = R.id.stv_wind_power;
      SuperTextView stvWindPower = rootView.findViewById(id);
      if (stvWindPower == null) {
        break missingId;
      }

      id = R.id.tv_case_address;
      TextView tvCaseAddress = rootView.findViewById(id);
      if (tvCaseAddress == null) {
        break missingId;
      }

      id = R.id.tv_case_time;
      TextView tvCaseTime = rootView.findViewById(id);
      if (tvCaseTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      TextView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_person_boxed;
      TextView tvPersonBoxed = rootView.findViewById(id);
      if (tvPersonBoxed == null) {
        break missingId;
      }

      id = R.id.tv_person_bruise;
      TextView tvPersonBruise = rootView.findViewById(id);
      if (tvPersonBruise == null) {
        break missingId;
      }

      id = R.id.tv_person_die;
      TextView tvPersonDie = rootView.findViewById(id);
      if (tvPersonDie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_troops_arrive;
      TextView tvTroopsArrive = rootView.findViewById(id);
      if (tvTroopsArrive == null) {
        break missingId;
      }

      id = R.id.tv_troops_bruise;
      TextView tvTroopsBruise = rootView.findViewById(id);
      if (tvTroopsBruise == null) {
        break missingId;
      }

      id = R.id.tv_troops_die;
      TextView tvTroopsDie = rootView.findViewById(id);
      if (tvTroopsDie == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. A root of another type therefore
      // gives a ClassCastException rather than the missing-view error.
      return new ItemAdditionalInfoBinding((RadiusLinearLayout) rootView, llFileItem, rvItemFormFiles,
          stvArea, stvHumidity, stvSmog, stvTemperature, stvTemperatureFree, stvWeather,
          stvWindDirection, stvWindPower, tvCaseAddress, tvCaseTime, tvDescription, tvLevel, tvNav,
          tvPersonBoxed, tvPersonBruise, tvPersonDie, tvTitle, tvTroopsArrive, tvTroopsBruise,
          tvTroopsDie);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so the
    // message names the layout entry and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a view fail when it is bound, rather than later when
    // a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
