/*
 * Gives typed access to the views of the _xpopup_sign_confirm layout: a CustomLinePathView drawing
 * area, a close image, a view under iv_view, two RadiusTextView buttons and a title. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks six ids in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. Fields are final and
 * set once in the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.CustomLinePathView;

public final class XpopupSignConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLinePathView clpvDraw;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so any widget type the layout places under iv_view is accepted.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvTitle;

  private XpopupSignConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLinePathView clpvDraw, @NonNull ImageView ivClose, @NonNull View ivView,
      @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clpvDraw = clpvDraw;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.rtvCancel = rtvCancel;
    this.rtvSure = rtvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static XpopupSignConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSignConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_sign_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSignConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. If both clpv_draw and tv_title are
    // missing, the exception names clpv_draw.
    missingId: {
      // Ids come from three different R classes, and iv_view is the only one taken from this
      // package's R.
      id = com.cn.talrovo.chinafree.wxz.R.id.clpv_draw;
      CustomLinePathView clpvDraw = rootView.findViewById(id);
      if (clpvDraw == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six views are found, and that cast can
      // still fail with a ClassCastException.
      return new XpopupSignConfirmBinding((RelativeLayout) rootView, clpvDraw, ivClose, ivView,
          rtvCancel, rtvSure, tvTitle);
    }
    // Turns the integer id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
