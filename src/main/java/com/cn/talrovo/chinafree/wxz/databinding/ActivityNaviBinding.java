/*
 * Binds the activity_navi layout, whose FrameLayout root holds an AMapNaviView, a DriveWayView and
 * a NextTurnTipView. inflate creates the tree and hands its root to bind. bind looks up all three
 * views by id in order and returns the binding, or throws naming the first id that is absent.
 * getRoot returns the FrameLayout.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityNaviBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DriveWayView driveWayView;

  @NonNull
  public final AMapNaviView navView;

  @NonNull
  public final NextTurnTipView nextTurnTipView;

  /**
   * The constructor is private, so instances only come from bind after all three views have been
   * found.
   */
  private ActivityNaviBinding(@NonNull FrameLayout rootView, @NonNull DriveWayView driveWayView,
      @NonNull AMapNaviView navView, @NonNull NextTurnTipView nextTurnTipView) {
    this.rootView = rootView;
    this.driveWayView = driveWayView;
    this.navView = navView;
    this.nextTurnTipView = nextTurnTipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives it rather than the parent. It
    // is added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // drive_way_view is checked first, so if it and nav_view are both absent, only drive_way_view
    // appears in the message.
    missingId: {
      id = R.id.drive_way_view;
      DriveWayView driveWayView = rootView.findViewById(id);
      if (driveWayView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      AMapNaviView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nextTurnTipView;
      NextTurnTipView nextTurnTipView = rootView.findViewById(id);
      if (nextTurnTipView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new ActivityNaviBinding((FrameLayout) rootView, driveWayView, navView,
          nextTurnTipView);
    }
    // id still holds the value of the lookup that failed, so the resource name in the message
    // matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
