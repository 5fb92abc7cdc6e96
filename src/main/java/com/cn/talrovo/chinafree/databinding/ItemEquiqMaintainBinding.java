/*
 * Gives callers typed access to the nine child views of the item_equiq_maintain layout and to its
 * RadiusLinearLayout root. Both inflate overloads build the view tree, optionally add it to a
 * parent, and pass the root to bind. bind looks up each child by ID in a fixed order and creates
 * the instance through the private constructor. If any child is missing, bind throws instead of
 * returning a partly filled object, so every public field of an existing instance is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

/**
 * The class keeps no state beyond its final view references, so each instance stays tied to the
 * single view tree it was bound from.
 */
public final class ItemEquiqMaintainBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout llFileItem;

  @NonNull
  public final LinearLayout llSp;

  @NonNull
  public final RadiusTextView rtvDelete;

  @NonNull
  public final RadiusTextView rtvTy;

  @NonNull
  public final RadiusTextView rtvZt;

  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemEquiqMaintainBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout llFileItem, @NonNull LinearLayout llSp,
      @NonNull RadiusTextView rtvDelete, @NonNull RadiusTextView rtvTy,
      @NonNull RadiusTextView rtvZt, @NonNull RecyclerView rvItemFormFiles,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFileItem = llFileItem;
    this.llSp = llSp;
    this.rtvDelete = rtvDelete;
    this.rtvTy = rtvTy;
    this.rtvZt = rtvZt;
    this.rvItemFormFiles = rvItemFormFiles;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquiqMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is built without a parent, so it gets no layout params from one and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquiqMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and the add is left to the explicit
    // addView call below. A true attachToParent therefore needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_equiq_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquiqMaintainBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that view's ID. When a lookup fails and control breaks out
    // of the labelled block, id names exactly the view that was missing.
    int id;
    missingId: {
      // The IDs come from three R classes: this package's, the wxz one and another module's. Each
      // lookup must use the class that defines that entry.
      id = com.cn.talrovo.chinafree.wxz.R.id.ll_file_item;
      LinearLayout llFileItem = (LinearLayout) rootView.findViewById(id);
      if (llFileItem == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_sp;
      LinearLayout llSp = (LinearLayout) rootView.findViewById(id);
      if (llSp == null) {
        break missingId;
      }

      id = R.id.rtv_delete;
      RadiusTextView rtvDelete = (RadiusTextView) rootView.findViewById(id);
      if (rtvDelete == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_ty;
      RadiusTextView rtvTy = (RadiusTextView) rootView.findViewById(id);
      if (rtvTy == null) {
        break missingId;
      }

      id = R.id.rtv_zt;
      RadiusTextView rtvZt = (RadiusTextView) rootView.findViewById(id);
      if (rtvZt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = (RecyclerView) rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a
      // RadiusLinearLayout.
      return new ItemEquiqMaintainBinding((RadiusLinearLayout) rootView, llFileItem, llSp,
          rtvDelete, rtvTy, rtvZt, rvItemFormFiles, tvContent, tvTime, tvTitle);
    }
    // Example: if tv_time is absent, the first six lookups succeed and id still holds tv_time's
    // ID. The message then ends with its full resource name in package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
