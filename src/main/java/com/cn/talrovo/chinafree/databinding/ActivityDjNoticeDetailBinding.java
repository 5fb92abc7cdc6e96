/*
 * Binds the activity_dj_notice_detail layout to its toolbar and a TextView. inflate builds the
 * root and bind requires both views beneath it, throwing a NullPointerException that names
 * whichever is absent first.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityDjNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView type;

  private ActivityDjNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar titleToolbar, @NonNull TextView type) {
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout params; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dj_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The toolbar is checked first, so if both views are missing the message names title_toolbar
    // and type is never looked up.
    missingId: {
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another class fails here
      // with ClassCastException even after both lookups succeed.
      return new ActivityDjNoticeDetailBinding((ConstraintLayout) rootView, titleToolbar, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
