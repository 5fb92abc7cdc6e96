/*
 * Binds the activity_repertory_materials layout to typed references for a scan image, a list, a
 * submit button, a toolbar and a title. Both inflate overloads end in bind. bind checks five ids
 * in turn and throws for the first view not found; only after all five succeed does it cast the
 * root to LinearLayout and build the instance. The fields are final and set once by the private
 * constructor.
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

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class ActivityRepertoryMaterialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as SuperButton from com.allen.library. The view under stv_submit must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityRepertoryMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScan, @NonNull RecyclerView rvList, @NonNull SuperButton stvSubmit,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.rvList = rvList;
    this.stvSubmit = stvSubmit;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepertoryMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepertoryMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root, which is what bind needs.
    // Attaching happens next only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_repertory_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepertoryMaterialsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_scan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      // rv_list, title_toolbar and tv_title resolve through com.galsafen.imlibrary's R, and the rest
      // through com.cn.talrovo.chinafree.wxz's R. The layout must match both.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_submit;
      SuperButton stvSubmit = (SuperButton) rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRepertoryMaterialsBinding((LinearLayout) rootView, ivScan, rvList,
          stvSubmit, titleToolbar, tvTitle);
    }
    // For example, if the list is missing while iv_scan was found, id holds imlibrary's rv_list
    // value here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
