/*
 * Binds the activity_warn_duty layout: a toolbar, two TextViews, an ImageView and a ViewPager2
 * under a LinearLayout root. The inflate overloads load the layout and pass its root to bind. bind
 * finds the five views by id and throws a NullPointerException with the resource name of the first
 * absent one. All fields are final and set once.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;

public final class ActivityWarnDutyBinding implements ViewBinding {
  /**
   * The private root is returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * This is the ViewPager2 widget from androidx, and no adapter is set here.
   */
  @NonNull
  public final ViewPager2 mainContainer;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Instances come only from bind, after all five lookups have succeeded.
   */
  private ActivityWarnDutyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ViewPager2 mainContainer, @NonNull Toolbar titleToolbar, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.mainContainer = mainContainer;
    this.titleToolbar = titleToolbar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarnDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarnDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout's own view. If
    // attachToParent is true, it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_warn_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarnDutyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById walks the whole subtree below rootView. Checks go in field order, and that
      // order decides which missing id is named.
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.main_container;
      ViewPager2 mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a LinearLayout, and otherwise throws
      // ClassCastException.
      return new ActivityWarnDutyBinding((LinearLayout) rootView, ivEdit, mainContainer,
          titleToolbar, tvEdit, tvTitle);
    }
    // The message carries the readable resource name of the id where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
