/*
 * Binds the views of the activity_traffic_query layout to typed fields, so callers need no lookups
 * of their own. Both inflate overloads load the layout and pass its root to bind. bind finds each
 * of the six required child views by id and builds the binding only when all of them are present.
 * A missing view ends in a NullPointerException that names its resource. The only state is the
 * final view references, set once in the private constructor.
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

public final class ActivityTrafficQueryBinding implements ViewBinding {
  /**
   * This is the layout's top view, reached through getRoot, while the child views are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvFlight;

  @NonNull
  public final SuperTextView stvPassengerVehicles;

  @NonNull
  public final SuperTextView stvShipping;

  @NonNull
  public final SuperTextView stvTrain;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleChat;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each reference is non-null.
   */
  private ActivityTrafficQueryBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvFlight, @NonNull SuperTextView stvPassengerVehicles,
      @NonNull SuperTextView stvShipping, @NonNull SuperTextView stvTrain, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitleChat) {
    this.rootView = rootView;
    this.stvFlight = stvFlight;
    this.stvPassengerVehicles = stvPassengerVehicles;
    this.stvShipping = stvShipping;
    this.stvTrain = stvTrain;
    this.titleToolbar = titleToolbar;
    this.tvTitleChat = tvTitleChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, because inflate would
    // otherwise return the parent instead of the layout root. The parent is still passed so that
    // the root gets layout params matching it. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_traffic_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stv_flight;
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth. The order of these checks decides which id is reported when several views are
      // missing.
      SuperTextView stvFlight = rootView.findViewById(id);
      if (stvFlight == null) {
        break missingId;
      }

      id = R.id.stv_passenger_vehicles;
      SuperTextView stvPassengerVehicles = rootView.findViewById(id);
      if (stvPassengerVehicles == null) {
        break missingId;
      }

      id = R.id.stv_shipping;
      SuperTextView stvShipping = rootView.findViewById(id);
      if (stvShipping == null) {
        break missingId;
      }

      id = R.id.stv_train;
      SuperTextView stvTrain = rootView.findViewById(id);
      if (stvTrain == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_chat;
      TextView tvTitleChat = rootView.findViewById(id);
      if (tvTitleChat == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityTrafficQueryBinding((LinearLayout) rootView, stvFlight,
          stvPassengerVehicles, stvShipping, stvTrain, titleToolbar, tvTitleChat);
    }
    // getResourceName turns the numeric id into its full package:type/name string, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
