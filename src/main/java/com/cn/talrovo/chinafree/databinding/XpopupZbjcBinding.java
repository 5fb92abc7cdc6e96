/*
 * Wraps a popup layout with a RelativeLayout root and keeps final references to six of its
 * children: a close image, a plain view, two radius text views and two text views. Every route
 * ends in bind, which searches the root and its descendants by id in a fixed order. It constructs
 * the holder only if nothing is missing, and otherwise throws a NullPointerException naming the
 * first absent id.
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

public final class XpopupZbjcBinding implements ViewBinding {
  /**
   * getRoot returns this view, the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private XpopupZbjcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View ivView, @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvOk,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.rtvCancel = rtvCancel;
    this.rtvOk = rtvOk;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupZbjcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupZbjcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout parameters. Attaching is
    // left to the explicit addView step that follows.
    View root = inflater.inflate(R.layout._xpopup_zbjc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupZbjcBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Lookups run in field order and stop at the first null. For example, with iv_close found but
    // iv_view absent, id still holds R.id.iv_view and later ids are never checked.
    missingId: {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_ok;
      RadiusTextView rtvOk = rootView.findViewById(id);
      if (rtvOk == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XpopupZbjcBinding((RelativeLayout) rootView, ivClose, ivView, rtvCancel, rtvOk,
          tvContent, tvTitle);
    }
    // The numeric id is turned into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
