/*
 * Gives typed access to the views of the activity_add_scene layout: several EditText inputs, a row
 * of image views, a file RecyclerView, many SuperTextView rows, a toolbar, a RadiusEditText and a
 * SuperButton. The static inflate overloads create the hierarchy and delegate to bind. bind
 * resolves all 26 child views by id and, only if every one is present, builds the immutable
 * binding through the private constructor. Once constructed, the binding and its root LinearLayout
 * can be used in any order; nothing here keeps state beyond the final view references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

/**
 * Implementing ViewBinding lets shared activity or fragment code obtain the root through getRoot
 * without depending on this class.
 */
public final class ActivityAddSceneBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so it is always a LinearLayout and is the exact
   * instance the caller inflated or supplied.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etHumidity;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final EditText etTemperatureFree;

  /**
   * Only the container is captured here; any children added to it at run time are not tracked by
   * this binding.
   */
  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final ImageView formItemFileTakeAlbum;

  @NonNull
  public final ImageView formItemFileTakeCamera;

  @NonNull
  public final ImageView formItemFileTakeVideo;

  /**
   * Only the widget is bound; no adapter or layout manager is set here, so the caller must attach
   * both before any items are shown.
   */
  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvArea;

  @NonNull
  public final SuperTextView stvArrive;

  @NonNull
  public final SuperTextView stvHumidity;

  @NonNull
  public final SuperTextView stvLevel;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final SuperTextView stvPeople;

  @NonNull
  public final SuperTextView stvSmog;

  @NonNull
  public final SuperTextView stvTemperature;

  @NonNull
  public final SuperTextView stvTemperatureFree;

  @NonNull
  public final SuperTextView stvTroops;

  @NonNull
  public final SuperTextView stvWeather;

  @NonNull
  public final SuperTextView stvWindDirection;

  @NonNull
  public final SuperTextView stvWindPower;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusEditText tvDescription;

  /**
   * Private so that the only path to an instance is bind, which guarantees that all 26 child
   * arguments are non-null. Arguments are positional and several share a type, so reordering them
   * in bind would silently swap fields without any compile error.
   */
  private ActivityAddSceneBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSubmit,
      @NonNull EditText etArea, @NonNull EditText etHumidity, @NonNull EditText etTemperature,
      @NonNull EditText etTemperatureFree, @NonNull LinearLayout fileLayout,
      @NonNull ImageView formItemFileTakeAlbum, @NonNull ImageView formItemFileTakeCamera,
      @NonNull ImageView formItemFileTakeVideo, @NonNull RecyclerView rvItemFormFiles,
      @NonNull SuperTextView stvAddress, @NonNull SuperTextView stvArea,
      @NonNull SuperTextView stvArrive, @NonNull SuperTextView stvHumidity,
      @NonNull SuperTextView stvLevel, @NonNull SuperTextView stvLocation,
      @NonNull SuperTextView stvPeople, @NonNull SuperTextView stvSmog,
      @NonNull SuperTextView stvTemperature, @NonNull SuperTextView stvTemperatureFree,
      @NonNull SuperTextView stvTroops, @NonNull SuperTextView stvWeather,
      @NonNull SuperTextView stvWindDirection, @NonNull SuperTextView stvWindPower,
      @NonNull Toolbar titleToolbar, @NonNull RadiusEditText tvDescription) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etArea = etArea;
    this.etHumidity = etHumidity;
    this.etTemperature = etTemperature;
    this.etTemperatureFree = etTemperatureFree;
    this.fileLayout = fileLayout;
    this.formItemFileTakeAlbum = formItemFileTakeAlbum;
    this.formItemFileTakeCamera = formItemFileTakeCamera;
    this.formItemFileTakeVideo = formItemFileTakeVideo;
    this.rvItemFormFiles = rvItemFormFiles;
    this.stvAddress = stvAddress;
    this.stvArea = stvArea;
    this.stvArrive = stvArrive;
    this.stvHumidity = stvHumidity;
    this.stvLevel = stvLevel;
    this.stvLocation = stvLocation;
    this.stvPeople = stvPeople;
    this.stvSmog = stvSmog;
    this.stvTemperature = stvTemperature;
    this.stvTemperatureFree = stvTemperatureFree;
    this.stvTroops = stvTroops;
    this.stvWeather = stvWeather;
    this.stvWindDirection = stvWindDirection;
    this.stvWindPower = stvWindPower;
    this.titleToolbar = titleToolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached hierarchy with no parent, leaving the caller responsible for installing
   * getRoot, for example with setContentView.
   */
  @NonNull
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, so a non-null parent only supplies layout parameters
   * for the root and addView performs the attach afterwards. attachToParent set to true with a
   * null parent fails at addView, so callers that attach must pass a parent.
   */
  @NonNull
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it works on the same tree whether or not the root was added
    // to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddSceneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves the block with id still set to the last lookup attempted, which is what the
    // throw below reports. The order of the checks decides which id is named when several are
    // absent. Example: if both stv_area and title_toolbar are missing, only stv_area is reported,
    // because it is checked first and the method stops there.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches the root and its descendants, so a view nested inside an included or
      // inner layout is still found. If an id occurs more than once in the tree, the first match
      // becomes the bound view.
      SuperButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_humidity;
      EditText etHumidity = rootView.findViewById(id);
      if (etHumidity == null) {
        break missingId;
      }

      id = R.id.et_temperature;
      EditText etTemperature = rootView.findViewById(id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.et_temperature_free;
      EditText etTemperatureFree = rootView.findViewById(id);
      if (etTemperatureFree == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.form_item_file_take_album;
      ImageView formItemFileTakeAlbum = rootView.findViewById(id);
      if (formItemFileTakeAlbum == null) {
        break missingId;
      }

      id = R.id.form_item_file_take_camera;
      ImageView formItemFileTakeCamera = rootView.findViewById(id);
      if (formItemFileTakeCamera == null) {
        break missingId;
      }

      id = R.id.form_item_file_take_video;
      ImageView formItemFileTakeVideo = rootView.findViewById(id);
      if (formItemFileTakeVideo == null) {
        break missingId;
      }

      id = R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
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

      id = R.id.stv_arrive;
      SuperTextView stvArrive = rootView.findViewById(id);
      if (stvArrive == null) {
        break missingId;
      }

      id = R.id.stv_humidity;
      SuperTextView stvHumidity = rootView.findViewById(id);
      if (stvHumidity == null) {
        break missingId;
      }

      id = R.id.stv_level;
      SuperTextView stvLevel = rootView.findViewById(id);
      if (stvLevel == null) {
        break missingId;
      }

      id = R.id.stv_location;
      SuperTextView stvLocation = rootView.findViewById(id);
      if (stvLocation == null) {
        break missingId;
      }

      id = R.id.stv_people;
      SuperTextView stvPeople = rootView.findViewById(id);
      if (stvPeople == null) {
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

      id = R.id.stv_troops;
      SuperTextView stvTroops = rootView.findViewById(id);
      if (stvTroops == null) {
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

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      RadiusEditText tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; another root type fails
      // here with ClassCastException, after all the child lookups have already succeeded.
      return new ActivityAddSceneBinding((LinearLayout) rootView, btnSubmit, etArea, etHumidity,
          etTemperature, etTemperatureFree, fileLayout, formItemFileTakeAlbum,
          formItemFileTakeCamera, formItemFileTakeVideo, rvItemFormFiles, stvAddress, stvArea,
          stvArrive, stvHumidity, stvLevel, stvLocation, stvPeople, stvSmog, stvTemperature,
          stvTemperatureFree, stvTroops, stvWeather, stvWindDirection, stvWindPower, titleToolbar,
          tvDescription);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view.
    // Example: if every view up to stv_troops is found but stv_weather is not, id equals
    // R.id.stv_weather, and the exception text ends with that id's package:id/stv_weather name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
