/*
 * Inflates or binds a ConstraintLayout-rooted layout and exposes its Toolbar and one TextView as
 * final fields. Both inflate overloads pass an unattached root to bind, which checks title_toolbar
 * and then type, and throws naming the first id it cannot find.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjNoticeDetailBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the bound view to ConstraintLayout, so any other root type
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Despite its name, this field holds a TextView.
   */
  @NonNull
  public final TextView type;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups succeed.
   */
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
    // Unattached inflation returns the layout root itself, which bind needs. With attachment, the
    // inflater would return the parent.
    View root = inflater.inflate(R.layout.activity_dj_notice_detail, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjNoticeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // title_toolbar is checked first, so if both views are missing, only title_toolbar is
      // reported.
      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ActivityDjNoticeDetailBinding((ConstraintLayout) rootView, titleToolbar, type);
    }
    // For example, if the toolbar is found but type is not, id is R.id.type and the message ends
    // with "…:id/type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
