/*
 * Binds the examine-info popup, whose RelativeLayout root holds a close image, a plain View, a
 * RadiusTextView and five TextViews. Callers either inflate through one of the two overloads or
 * pass an already inflated tree to bind. All three paths end in bind, which looks up the eight
 * children in a fixed order. It constructs the binding only if every child is found. The first
 * absent id stops the search, so later ids go unchecked and the exception names only that first
 * one.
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

public final class XpopupExamineInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so bind accepts any kind of view under iv_view and callers get no
   * ImageView methods on it.
   */
  @NonNull
  public final View ivView;

  /**
   * This RadiusTextView comes from the com.aries radius package, not the com.vincent one used by
   * XpopupFreeDocumentLayoutBinding.
   */
  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvShnr;

  @NonNull
  public final TextView tvShyj;

  @NonNull
  public final TextView tvShzt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private XpopupExamineInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View ivView, @NonNull RadiusTextView rtvSure, @NonNull TextView tvShnr,
      @NonNull TextView tvShyj, @NonNull TextView tvShzt, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.rtvSure = rtvSure;
    this.tvShnr = tvShnr;
    this.tvShyj = tvShyj;
    this.tvShzt = tvShzt;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupExamineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupExamineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens by hand afterwards, and with
    // attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout._xpopup_examine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupExamineInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      // Lookup order decides the error text: if both iv_view and tv_time were absent, id still
      // holds iv_view when the break runs, so the message names iv_view.
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_shnr;
      TextView tvShnr = rootView.findViewById(id);
      if (tvShnr == null) {
        break missingId;
      }

      id = R.id.tv_shyj;
      TextView tvShyj = rootView.findViewById(id);
      if (tvShyj == null) {
        break missingId;
      }

      id = R.id.tv_shzt;
      TextView tvShzt = rootView.findViewById(id);
      if (tvShzt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new XpopupExamineInfoBinding((RelativeLayout) rootView, ivClose, ivView, rtvSure,
          tvShnr, tvShyj, tvShzt, tvTime, tvTitle);
    }
    // Resolves the stored int back to its resource name for a readable message; an id not in the
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
