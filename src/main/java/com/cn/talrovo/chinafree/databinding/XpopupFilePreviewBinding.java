/*
 * Binds the file-preview popup: a LinearLayout root with two ImageViews, a nested bottom
 * LinearLayout and three TextViews. The inflate overloads build the view tree and hand it to bind,
 * which resolves each child by id from the root downward. bind returns a binding only when all six
 * children exist; otherwise it throws NullPointerException naming the first missing id.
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

public final class XpopupFilePreviewBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a LinearLayout; getRoot returns it under that type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivTarget;

  /**
   * A LinearLayout nested inside the root. findViewById searches descendants, so its depth in the
   * tree does not affect bind.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private XpopupFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivTarget, @NonNull LinearLayout layoutBottom, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivTarget = ivTarget;
    this.layoutBottom = layoutBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path for a detached root, equal to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent's layout params apply while leaving attachment to
    // the check below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout._xpopup_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFilePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_target;
      // Each typed lookup casts the found view to the declared type, so a view of another class
      // under iv_target throws ClassCastException here rather than breaking out.
      ImageView ivTarget = rootView.findViewById(id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast is the last step that can still fail.
      return new XpopupFilePreviewBinding((LinearLayout) rootView, ivIndicator, ivTarget,
          layoutBottom, tvCancel, tvConfirm, tvTitle);
    }
    // The id kept from the failing step becomes a name such as "package:id/tv_confirm" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
