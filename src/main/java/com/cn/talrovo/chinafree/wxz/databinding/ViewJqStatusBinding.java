/*
 * Wraps a FrameLayout-rooted layout and exposes ten child views: two plain Views, two
 * RadiusFrameLayouts, a FrameLayout and five TextViews named text0 to text4. inflate creates the
 * layout and hands its root to bind. bind looks each child up in the order the fields are declared
 * and builds the holder only when all ten are present. The fields are final and set once in the
 * private constructor, so a holder's references never change after bind.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.cn.talrovo.chinafree.wxz.R;

public final class ViewJqStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so arrow1 and arrow2 offer no widget-specific methods to callers without a
   * cast.
   */
  @NonNull
  public final View arrow1;

  @NonNull
  public final View arrow2;

  @NonNull
  public final RadiusFrameLayout bar;

  @NonNull
  public final RadiusFrameLayout currentStatus;

  @NonNull
  public final FrameLayout statusPoints;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private ViewJqStatusBinding(@NonNull FrameLayout rootView, @NonNull View arrow1,
      @NonNull View arrow2, @NonNull RadiusFrameLayout bar,
      @NonNull RadiusFrameLayout currentStatus, @NonNull FrameLayout statusPoints,
      @NonNull TextView text0, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.bar = bar;
    this.currentStatus = currentStatus;
    this.statusPoints = statusPoints;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJqStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJqStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the new root without attaching it. The explicit addView
    // below attaches it when requested and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.view_jq_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJqStatusBinding bind(@NonNull View rootView) {
    // The lookups run in field order and stop at the first null, and id then names that view. For
    // example, if text2 is missing, text0 and text1 are found, the message names text2, and text3
    // and text4 are never looked up.
    int id;
    missingId: {
      id = R.id.arrow_1;
      View arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow_2;
      View arrow2 = rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.bar;
      RadiusFrameLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.current_status;
      RadiusFrameLayout currentStatus = rootView.findViewById(id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.status_points;
      FrameLayout statusPoints = rootView.findViewById(id);
      if (statusPoints == null) {
        break missingId;
      }

      id = R.id.text0;
      TextView text0 = rootView.findViewById(id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; another root type throws
      // ClassCastException here after all ten lookups succeed.
      return new ViewJqStatusBinding((FrameLayout) rootView, arrow1, arrow2, bar, currentStatus,
          statusPoints, text0, text1, text2, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
