/*
 * Inflates or wraps the map screen layout and exposes its map view, checkbox, frame, text views
 * and rounded layouts as non-null public fields. Both inflate overloads build the tree from
 * R.layout.fragment_map and pass its root to bind. bind looks up each child by id in a fixed order
 * and hands the results to the private constructor. An instance can therefore be made only through
 * bind, and every field refers to a view found under the one root it was built from. If any lookup
 * fails, bind throws instead of returning a partial binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding for the {@code fragment_map} layout resource.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbBiaohui;

  @NonNull
  public final FrameLayout flLayoutMap;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadiusRelativeLayout myJqwz;

  @NonNull
  public final RadiusRelativeLayout myLocation;

  @NonNull
  public final RadiusRelativeLayout myMapType;

  @NonNull
  public final RadiusTextView rtvTips;

  @NonNull
  public final RadiusTextView tvBiaohui;

  @NonNull
  public final RadiusTextView tvShaixuan;

  @NonNull
  public final RadiusRelativeLayout zoomIn;

  @NonNull
  public final RadiusRelativeLayout zoomOut;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind, so no caller ever sees
   * a field left unset.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBiaohui,
      @NonNull FrameLayout flLayoutMap, @NonNull MapView mapView,
      @NonNull RadiusRelativeLayout myJqwz, @NonNull RadiusRelativeLayout myLocation,
      @NonNull RadiusRelativeLayout myMapType, @NonNull RadiusTextView rtvTips,
      @NonNull RadiusTextView tvBiaohui, @NonNull RadiusTextView tvShaixuan,
      @NonNull RadiusRelativeLayout zoomIn, @NonNull RadiusRelativeLayout zoomOut) {
    this.rootView = rootView;
    this.cbBiaohui = cbBiaohui;
    this.flLayoutMap = flLayoutMap;
    this.mapView = mapView;
    this.myJqwz = myJqwz;
    this.myLocation = myLocation;
    this.myMapType = myMapType;
    this.rtvTips = rtvTips;
    this.tvBiaohui = tvBiaohui;
    this.tvShaixuan = tvShaixuan;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attachToParent is true, so a given parent only supplies
    // layout parameters for the root. Inflating with true would return the parent instead, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the id that was not
      // found.
      id = R.id.cb_biaohui;
      CheckBox cbBiaohui = (CheckBox) rootView.findViewById(id);
      if (cbBiaohui == null) {
        break missingId;
      }

      id = R.id.fl_layout_map;
      FrameLayout flLayoutMap = (FrameLayout) rootView.findViewById(id);
      if (flLayoutMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myJqwz;
      RadiusRelativeLayout myJqwz = (RadiusRelativeLayout) rootView.findViewById(id);
      if (myJqwz == null) {
        break missingId;
      }

      id = R.id.myLocation;
      RadiusRelativeLayout myLocation = (RadiusRelativeLayout) rootView.findViewById(id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.myMapType;
      RadiusRelativeLayout myMapType = (RadiusRelativeLayout) rootView.findViewById(id);
      if (myMapType == null) {
        break missingId;
      }

      id = R.id.rtv_tips;
      RadiusTextView rtvTips = (RadiusTextView) rootView.findViewById(id);
      if (rtvTips == null) {
        break missingId;
      }

      id = R.id.tv_biaohui;
      RadiusTextView tvBiaohui = (RadiusTextView) rootView.findViewById(id);
      if (tvBiaohui == null) {
        break missingId;
      }

      id = R.id.tv_shaixuan;
      RadiusTextView tvShaixuan = (RadiusTextView) rootView.findViewById(id);
      if (tvShaixuan == null) {
        break missingId;
      }

      id = R.id.zoomIn;
      RadiusRelativeLayout zoomIn = (RadiusRelativeLayout) rootView.findViewById(id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoomOut;
      RadiusRelativeLayout zoomOut = (RadiusRelativeLayout) rootView.findViewById(id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast to RelativeLayout happens
      // here, last, so a root of another class is reported only after every child was found.
      return new FragmentMapBinding((RelativeLayout) rootView, cbBiaohui, flLayoutMap, mapView,
          myJqwz, myLocation, myMapType, rtvTips, tvBiaohui, tvShaixuan, zoomIn, zoomOut);
    }
    // Worked example: if cb_biaohui and fl_layout_map are found but mapView is not, id equals
    // R.id.mapView here. getResourceName then yields a name of the form package:id/mapView, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
