/*
 * Binds the activity_dj_jq_detail layout, a screen that combines a toolbar, a map view, status
 * text views and a row of image and frame controls. The two inflate overloads feed into bind, and
 * bind can also take a tree that is already inflated. bind looks up all eighteen children one
 * after another, returns as soon as every one is found, and otherwise throws with the name of the
 * first ID it could not find. The resulting instance holds fixed references, so callers can set
 * listeners and text on these fields for the life of the view tree.
 */
package com.cn.talrovo.chinafree.databinding;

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
import com.cn.talrovo.chinafree.R;

public final class ActivityDjJqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout call;

  /**
   * A nested ConstraintLayout inside the root, kept separately from rootView.
   */
  @NonNull
  public final ConstraintLayout detailGroup;

  @NonNull
  public final TextView jqContent;

  @NonNull
  public final RadiusTextView jqStatus;

  @NonNull
  public final RadiusTextView jqzt;

  /**
   * Map view from the AMap library; the binding only holds the reference and calls none of its
   * lifecycle methods such as onCreate.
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
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final RadiusTextView xcqk;

  private ActivityDjJqDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout call,
      @NonNull ConstraintLayout detailGroup, @NonNull TextView jqContent,
      @NonNull RadiusTextView jqStatus, @NonNull RadiusTextView jqzt, @NonNull MapView mapView,
      @NonNull FrameLayout more, @NonNull FrameLayout nav, @NonNull ImageView ope,
      @NonNull ImageView opeClose, @NonNull ImageView opeJj, @NonNull ImageView opeLocation,
      @NonNull ImageView opeModel, @NonNull ImageView opeXhs, @NonNull Toolbar titleToolbar,
      @NonNull LinearLayout view1, @NonNull View view11, @NonNull RadiusTextView xcqk) {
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

  @NonNull
  public static ActivityDjJqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent; attaching
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_dj_jq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjJqDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, which decides which ID the error
    // reports.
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

      // This ID is read from the wxz module's R class rather than this app's, so the layout must
      // use that module's mapView ID.
      id = com.cn.talrovo.chinafree.wxz.R.id.mapView;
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

      // The toolbar ID comes from the imlibrary module's R class, as in the other screen bindings.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The resource name view_1 becomes the field view1; view_11 below becomes view11 in the same
      // way.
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

      // The cast requires a ConstraintLayout root; the constructor takes that root plus the
      // eighteen views found above, in field order.
      return new ActivityDjJqDetailBinding((ConstraintLayout) rootView, call, detailGroup, jqContent,
          jqStatus, jqzt, mapView, more, nav, ope, opeClose, opeJj, opeLocation, opeModel, opeXhs,
          titleToolbar, view1, view11, xcqk);
    }
    // Example: if both ope_close and xcqk are absent, the search breaks at ope_close, so only
    // ope_close is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
