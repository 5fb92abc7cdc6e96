/*
 * Binds the fragment_pad_jq layout, a FrameLayout root, to twenty-three typed fields that include
 * two map views from the AMap SDK. inflate loads the layout and passes the new root to bind, which
 * resolves each id in a fixed order. It throws on the first one it cannot find, so a returned
 * instance never holds a null view. The binding only stores references. It calls no method on any
 * view, including the map views, and leaves all setup and any lifecycle handling to the code that
 * uses it.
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
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadJqBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to that class; getRoot returns the
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView arriveTime;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView distance;

  @NonNull
  public final RadiusFrameLayout drive;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final RadiusFrameLayout expand2;

  @NonNull
  public final ImageView location;

  /**
   * Found by id like the other fields. The binding calls nothing on this view, so any lifecycle
   * calls it needs must come from the code that uses the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView mapZoomIn;

  @NonNull
  public final ImageView mapZoomOut;

  /**
   * Like mapView, this is only looked up and stored; creating and driving it is left to the code
   * that uses the binding.
   */
  @NonNull
  public final AMapNaviView navView;

  @NonNull
  public final RadiusLinearLayout naviInfo;

  @NonNull
  public final LinearLayout naviModelGroup;

  @NonNull
  public final TextView nextDistance;

  @NonNull
  public final TextView nextRoadName;

  @NonNull
  public final LinearLayout nextTipGroup;

  @NonNull
  public final NextTurnTipView nextTurnTip;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under offset_view. Every other
   * field requires a specific class.
   */
  @NonNull
  public final View offsetView;

  @NonNull
  public final RadiusFrameLayout startNavi;

  @NonNull
  public final RadiusFrameLayout stopNavi;

  @NonNull
  public final TextView time;

  @NonNull
  public final RadiusLinearLayout timeGroup;

  @NonNull
  public final RadiusFrameLayout walk;

  /**
   * Private, so every instance comes from bind after all twenty-three lookups have succeeded. Each
   * argument is stored unchanged in the field of the same name.
   */
  private FragmentPadJqBinding(@NonNull FrameLayout rootView, @NonNull TextView arriveTime,
      @NonNull FrameLayout container, @NonNull TextView distance,
      @NonNull RadiusFrameLayout drive, @NonNull ImageView expand,
      @NonNull RadiusFrameLayout expand2, @NonNull ImageView location, @NonNull MapView mapView,
      @NonNull ImageView mapZoomIn, @NonNull ImageView mapZoomOut, @NonNull AMapNaviView navView,
      @NonNull RadiusLinearLayout naviInfo, @NonNull LinearLayout naviModelGroup,
      @NonNull TextView nextDistance, @NonNull TextView nextRoadName,
      @NonNull LinearLayout nextTipGroup, @NonNull NextTurnTipView nextTurnTip,
      @NonNull View offsetView, @NonNull RadiusFrameLayout startNavi,
      @NonNull RadiusFrameLayout stopNavi, @NonNull TextView time,
      @NonNull RadiusLinearLayout timeGroup, @NonNull RadiusFrameLayout walk) {
    this.rootView = rootView;
    this.arriveTime = arriveTime;
    this.container = container;
    this.distance = distance;
    this.drive = drive;
    this.expand = expand;
    this.expand2 = expand2;
    this.location = location;
    this.mapView = mapView;
    this.mapZoomIn = mapZoomIn;
    this.mapZoomOut = mapZoomOut;
    this.navView = navView;
    this.naviInfo = naviInfo;
    this.naviModelGroup = naviModelGroup;
    this.nextDistance = nextDistance;
    this.nextRoadName = nextRoadName;
    this.nextTipGroup = nextTipGroup;
    this.nextTurnTip = nextTurnTip;
    this.offsetView = offsetView;
    this.startNavi = startNavi;
    this.stopNavi = stopNavi;
    this.time = time;
    this.timeGroup = timeGroup;
    this.walk = walk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPadJqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadJqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches. The view is added to the parent by hand below so that bind still
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_pad_jq, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadJqBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first absent view and the
    // code after the block reports that view. Example: if nav_view is missing, the ten lookups
    // from arrive_time through map_zoom_out succeed, the navView check breaks, and id is
    // R.id.nav_view.
    missingId: {
      id = R.id.arrive_time;
      // The result type comes from the local variable. A view with this id but a different class
      // fails with ClassCastException, not with the missing-view exception.
      TextView arriveTime = rootView.findViewById(id);
      if (arriveTime == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.drive;
      RadiusFrameLayout drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.expand_2;
      RadiusFrameLayout expand2 = rootView.findViewById(id);
      if (expand2 == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_zoom_in;
      ImageView mapZoomIn = rootView.findViewById(id);
      if (mapZoomIn == null) {
        break missingId;
      }

      id = R.id.map_zoom_out;
      ImageView mapZoomOut = rootView.findViewById(id);
      if (mapZoomOut == null) {
        break missingId;
      }

      id = R.id.nav_view;
      AMapNaviView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navi_info;
      RadiusLinearLayout naviInfo = rootView.findViewById(id);
      if (naviInfo == null) {
        break missingId;
      }

      id = R.id.navi_model_group;
      LinearLayout naviModelGroup = rootView.findViewById(id);
      if (naviModelGroup == null) {
        break missingId;
      }

      id = R.id.next_distance;
      TextView nextDistance = rootView.findViewById(id);
      if (nextDistance == null) {
        break missingId;
      }

      id = R.id.next_road_name;
      TextView nextRoadName = rootView.findViewById(id);
      if (nextRoadName == null) {
        break missingId;
      }

      id = R.id.next_tip_group;
      LinearLayout nextTipGroup = rootView.findViewById(id);
      if (nextTipGroup == null) {
        break missingId;
      }

      id = R.id.next_turn_tip;
      NextTurnTipView nextTurnTip = rootView.findViewById(id);
      if (nextTurnTip == null) {
        break missingId;
      }

      id = R.id.offset_view;
      // Any view class satisfies this lookup, so only a missing offset_view stops bind at this
      // step.
      View offsetView = rootView.findViewById(id);
      if (offsetView == null) {
        break missingId;
      }

      id = R.id.start_navi;
      RadiusFrameLayout startNavi = rootView.findViewById(id);
      if (startNavi == null) {
        break missingId;
      }

      id = R.id.stop_navi;
      RadiusFrameLayout stopNavi = rootView.findViewById(id);
      if (stopNavi == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_group;
      RadiusLinearLayout timeGroup = rootView.findViewById(id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.walk;
      RadiusFrameLayout walk = rootView.findViewById(id);
      if (walk == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a FrameLayout.
      return new FragmentPadJqBinding((FrameLayout) rootView, arriveTime, container, distance,
          drive, expand, expand2, location, mapView, mapZoomIn, mapZoomOut, navView, naviInfo,
          naviModelGroup, nextDistance, nextRoadName, nextTipGroup, nextTurnTip, offsetView,
          startNavi, stopNavi, time, timeGroup, walk);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name, which
    // ends in id/nav_view in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
