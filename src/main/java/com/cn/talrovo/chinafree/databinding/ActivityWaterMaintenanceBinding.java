/*
 * Gives typed access to the activity_water_maintenance layout, including a custom EditLayout, an
 * ImageView, a RecyclerView, a toolbar and a title TextView. Inflation goes through bind, which
 * requires all five views under the LinearLayout root. If one is missing, bind throws a
 * NullPointerException naming the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.EditLayout;

public final class ActivityWaterMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditLayout is a project widget, and here it is only looked up and stored.
   */
  @NonNull
  public final EditLayout etLayout;

  @NonNull
  public final ImageView ivAdd;

  /**
   * The list is bound with no adapter or layout manager, so callers set those before items show.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and bind guarantees that every argument passed here is non-null.
   */
  private ActivityWaterMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull EditLayout etLayout, @NonNull ImageView ivAdd, @NonNull RecyclerView rvList,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLayout = etLayout;
    this.ivAdd = ivAdd;
    this.rvList = rvList;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the detached root is added to parent by hand, which requires
    // parent to be non-null. In every case the layout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_water_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes its id before the lookup, so a break carries the failing id to the
      // exception below.
      id = R.id.et_layout;
      EditLayout etLayout = rootView.findViewById(id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityWaterMaintenanceBinding((LinearLayout) rootView, etLayout, ivAdd, rvList,
          titleToolbar, tvTitle);
    }
    // The failing id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
