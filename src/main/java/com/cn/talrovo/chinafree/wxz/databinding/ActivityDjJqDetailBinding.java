/*
 * Binds the activity_dj_jq_detail layout, rooted at a ConstraintLayout. The layout holds an AMap
 * MapView, a toolbar, several FrameLayout and ImageView controls, text views and two layout
 * groups. Both inflate overloads route the inflated root through bind, which resolves nineteen ids
 * in field order and builds the binding only when every one is found. The first id that finds
 * nothing stops the lookup, and its resource name goes into a NullPointerException. The binding
 * keeps references only; it sets no listeners and starts nothing on the map.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjJqDetailBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout. A layout with another top element therefore
   * fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor. All nineteen are non-null
   * whenever bind returns, because bind checks every lookup first.
   */
  @NonNull
  public final FrameLayout call;

  @NonNull
  public final ConstraintLayout detailGroup;

  @NonNull
  public final TextView jqContent;

  @NonNull
  public final RadiusTextView jqStatus;

  @NonNull
  public final RadiusTextView jqzt;

  /**
   * The binding only locates the map view. The AMap MapView needs its host to forward lifecycle
   * calls such as onCreate and onDestroy, and nothing here does that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final FrameLayout nav;

  @NonNull
  public final ImageView ope;

  @NonNull
  public final ImageView opeCar;

  @NonNull
  public final ImageView opeClose;

  @NonNull
  public final ImageView opeJj;

  @NonNull
  public final ImageView opeLocation;

  @NonNull
  public final ImageView opeModel;

  @NonNull
  public final ImageView opeXhs;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final LinearLayout view1;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final RadiusTextView xcqk;

  /**
   * Private, so an instance exists only through bind, after all nineteen lookups have succeeded.
   */
  private ActivityDjJqDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout call,
      @NonNull ConstraintLayout detailGroup, @NonNull TextView jqContent,
      @NonNull RadiusTextView jqStatus, @NonNull RadiusTextView jqzt, @NonNull MapView mapView,
      @NonNull FrameLayout more, @NonNull FrameLayout nav, @NonNull ImageView ope,
      @NonNull ImageView opeCar, @NonNull ImageView opeClose, @NonNull ImageView opeJj,
      @NonNull ImageView opeLocation, @NonNull ImageView opeModel, @NonNull ImageView opeXhs,
      @NonNull Toolbar titleToolbar, @NonNull LinearLayout view1, @NonNull View view11,
      @NonNull RadiusTextView xcqk) {
    this.rootView = rootView;
    this.call = call;
    this.detailGroup = detailGroup;
    this.jqContent = jqContent;
    this.jqStatus = jqStatus;
    this.jqzt = jqzt;
    this.mapView = mapView;
    this.more = more;
    this.nav = nav;
    this.ope = ope;
    this.opeCar = opeCar;
    this.opeClose = opeClose;
    this.opeJj = opeJj;
    this.opeLocation = opeLocation;
    this.opeModel = opeModel;
    this.opeXhs = opeXhs;
    this.titleToolbar = titleToolbar;
    this.view1 = view1;
    this.view11 = view11;
    this.xcqk = xcqk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjJqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is added by hand after inflating,
   * so that bind receives the inflated root instead of the parent the inflater would otherwise
   * return.
   */
  @NonNull
  public static ActivityDjJqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dj_jq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from call to xcqk, each searching rootView and its descendants. For example,
   * if call through mapView are found but more is missing, id still holds R.id.more when the block
   * is left. The message then names more, and nav through xcqk are never tried.
   */
  @NonNull
  public static ActivityDjJqDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.call;
      FrameLayout call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.detail_group;
      ConstraintLayout detailGroup = rootView.findViewById(id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.jq_content;
      TextView jqContent = rootView.findViewById(id);
      if (jqContent == null) {
        break missingId;
      }

      id = R.id.jq_status;
      RadiusTextView jqStatus = rootView.findViewById(id);
      if (jqStatus == null) {
        break missingId;
      }

      id = R.id.jqzt;
      RadiusTextView jqzt = rootView.findViewById(id);
      if (jqzt == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.more;
      FrameLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nav;
      FrameLayout nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.ope;
      ImageView ope = rootView.findViewById(id);
      if (ope == null) {
        break missingId;
      }

      id = R.id.ope_car;
      ImageView opeCar = rootView.findViewById(id);
      if (opeCar == null) {
        break missingId;
      }

      id = R.id.ope_close;
      ImageView opeClose = rootView.findViewById(id);
      if (opeClose == null) {
        break missingId;
      }

      id = R.id.ope_jj;
      ImageView opeJj = rootView.findViewById(id);
      if (opeJj == null) {
        break missingId;
      }

      id = R.id.ope_location;
      ImageView opeLocation = rootView.findViewById(id);
      if (opeLocation == null) {
        break missingId;
      }

      id = R.id.ope_model;
      ImageView opeModel = rootView.findViewById(id);
      if (opeModel == null) {
        break missingId;
      }

      id = R.id.ope_xhs;
      ImageView opeXhs = rootView.findViewById(id);
      if (opeXhs == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.view_1;
      LinearLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.xcqk;
      RadiusTextView xcqk = rootView.findViewById(id);
      if (xcqk == null) {
        break missingId;
      }

      return new ActivityDjJqDetailBinding((ConstraintLayout) rootView, call, detailGroup,
          jqContent, jqStatus, jqzt, mapView, more, nav, ope, opeCar, opeClose, opeJj, opeLocation,
          opeModel, opeXhs, titleToolbar, view1, view11, xcqk);
    }
    // getResourceName yields a name of the form package:id/entry for the failing id. An id without
    // a resource name would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
