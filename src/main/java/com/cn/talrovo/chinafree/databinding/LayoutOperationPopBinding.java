/*
 * Binds a LinearLayout layout that pairs ImageView arrows with text labels. Five ImageViews carry
 * the suffixes ctlx, gslx, jg, jglx and polygon, and a TextView matches each of them. A sixth
 * TextView, tvArrowZx, has no image partner. bind checks all five images first, then the six
 * texts, with one findViewById per id, and passes the eleven views plus the cast root to the
 * private constructor. Any missing child stops the checks and raises a NullPointerException with
 * that child's resource name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout file R.layout.layout_operation_pop.
 */
@SuppressWarnings("unused")
public final class LayoutOperationPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image and text fields share suffixes. The constructor takes all images before all texts, in
   * the same order that bind looks them up.
   */
  @NonNull
  public final ImageView ivArrowCtlx;

  @NonNull
  public final ImageView ivArrowGslx;

  @NonNull
  public final ImageView ivArrowJg;

  @NonNull
  public final ImageView ivArrowJglx;

  @NonNull
  public final ImageView ivArrowPolygon;

  @NonNull
  public final TextView tvArrowCtlx;

  @NonNull
  public final TextView tvArrowGslx;

  @NonNull
  public final TextView tvArrowJg;

  @NonNull
  public final TextView tvArrowJglx;

  @NonNull
  public final TextView tvArrowPolygon;

  @NonNull
  public final TextView tvArrowZx;

  /**
   * Private, so instances come only from bind, which has checked each child for null before this
   * call.
   */
  private LayoutOperationPopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowCtlx, @NonNull ImageView ivArrowGslx, @NonNull ImageView ivArrowJg,
      @NonNull ImageView ivArrowJglx, @NonNull ImageView ivArrowPolygon,
      @NonNull TextView tvArrowCtlx, @NonNull TextView tvArrowGslx, @NonNull TextView tvArrowJg,
      @NonNull TextView tvArrowJglx, @NonNull TextView tvArrowPolygon,
      @NonNull TextView tvArrowZx) {
    this.rootView = rootView;
    this.ivArrowCtlx = ivArrowCtlx;
    this.ivArrowGslx = ivArrowGslx;
    this.ivArrowJg = ivArrowJg;
    this.ivArrowJglx = ivArrowJglx;
    this.ivArrowPolygon = ivArrowPolygon;
    this.tvArrowCtlx = tvArrowCtlx;
    this.tvArrowGslx = tvArrowGslx;
    this.tvArrowJg = tvArrowJg;
    this.tvArrowJglx = tvArrowJglx;
    this.tvArrowPolygon = tvArrowPolygon;
    this.tvArrowZx = tvArrowZx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent supplies layout parameters only;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_operation_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationPopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order. Each step sets id before its lookup, so a break always leaves
      // the failing id behind.
      id = R.id.iv_arrow_ctlx;
      ImageView ivArrowCtlx = rootView.findViewById(id);
      if (ivArrowCtlx == null) {
        break missingId;
      }

      id = R.id.iv_arrow_gslx;
      ImageView ivArrowGslx = rootView.findViewById(id);
      if (ivArrowGslx == null) {
        break missingId;
      }

      id = R.id.iv_arrow_jg;
      ImageView ivArrowJg = rootView.findViewById(id);
      if (ivArrowJg == null) {
        break missingId;
      }

      id = R.id.iv_arrow_jglx;
      ImageView ivArrowJglx = rootView.findViewById(id);
      if (ivArrowJglx == null) {
        break missingId;
      }

      id = R.id.iv_arrow_polygon;
      ImageView ivArrowPolygon = rootView.findViewById(id);
      if (ivArrowPolygon == null) {
        break missingId;
      }

      // Text lookups start only after all five images have been found.
      id = R.id.tv_arrow_ctlx;
      TextView tvArrowCtlx = rootView.findViewById(id);
      if (tvArrowCtlx == null) {
        break missingId;
      }

      id = R.id.tv_arrow_gslx;
      TextView tvArrowGslx = rootView.findViewById(id);
      if (tvArrowGslx == null) {
        break missingId;
      }

      id = R.id.tv_arrow_jg;
      TextView tvArrowJg = rootView.findViewById(id);
      if (tvArrowJg == null) {
        break missingId;
      }

      id = R.id.tv_arrow_jglx;
      TextView tvArrowJglx = rootView.findViewById(id);
      if (tvArrowJglx == null) {
        break missingId;
      }

      id = R.id.tv_arrow_polygon;
      TextView tvArrowPolygon = rootView.findViewById(id);
      if (tvArrowPolygon == null) {
        break missingId;
      }

      id = R.id.tv_arrow_zx;
      TextView tvArrowZx = rootView.findViewById(id);
      if (tvArrowZx == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. All images share one type and all
      // texts another, so a swap would still compile but bind the wrong views.
      return new LayoutOperationPopBinding((LinearLayout) rootView, ivArrowCtlx, ivArrowGslx,
          ivArrowJg, ivArrowJglx, ivArrowPolygon, tvArrowCtlx, tvArrowGslx, tvArrowJg, tvArrowJglx,
          tvArrowPolygon, tvArrowZx);
    }
    // The id here is always one of the R.id constants tried above, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
