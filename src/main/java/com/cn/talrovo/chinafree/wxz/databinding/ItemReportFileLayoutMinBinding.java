/*
 * Binds item_report_file_layout_min, which holds the same IDs and view types as
 * ItemReportFileLayoutBinding: four ImageViews, a TextView, and a RadiusRelativeLayout root that
 * doubles as rlFile. Callers get the holder through inflate or bind; both end in the same ID
 * checks and the same exception for an absent view.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * one exists.
 */
public final class ItemReportFileLayoutMinBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivItemFormFileAdd;

  @NonNull
  public final ImageView ivItemFormFileDelete;

  @NonNull
  public final ImageView ivItemFormFileIcon;

  @NonNull
  public final ImageView ivItemFormFileType;

  @NonNull
  public final RadiusRelativeLayout rlFile;

  @NonNull
  public final TextView tvItemFileName;

  private ItemReportFileLayoutMinBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull ImageView ivItemFormFileAdd, @NonNull ImageView ivItemFormFileDelete,
      @NonNull ImageView ivItemFormFileIcon, @NonNull ImageView ivItemFormFileType,
      @NonNull RadiusRelativeLayout rlFile, @NonNull TextView tvItemFileName) {
    this.rootView = rootView;
    this.ivItemFormFileAdd = ivItemFormFileAdd;
    this.ivItemFormFileDelete = ivItemFormFileDelete;
    this.ivItemFormFileIcon = ivItemFormFileIcon;
    this.ivItemFormFileType = ivItemFormFileType;
    this.rlFile = rlFile;
    this.tvItemFileName = tvItemFileName;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportFileLayoutMinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportFileLayoutMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type even though attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.item_report_file_layout_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportFileLayoutMinBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw after this block, skipping every later lookup and
    // the constructor.
    missingId: {
      id = R.id.iv_item_form_file_add;
      ImageView ivItemFormFileAdd = rootView.findViewById(id);
      if (ivItemFormFileAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_form_file_delete;
      ImageView ivItemFormFileDelete = rootView.findViewById(id);
      if (ivItemFormFileDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_form_file_icon;
      ImageView ivItemFormFileIcon = rootView.findViewById(id);
      if (ivItemFormFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_form_file_type;
      ImageView ivItemFormFileType = rootView.findViewById(id);
      if (ivItemFormFileType == null) {
        break missingId;
      }

      // rootView and rlFile end up the same object; if the root is not a RadiusRelativeLayout this
      // cast throws ClassCastException.
      RadiusRelativeLayout rlFile = (RadiusRelativeLayout) rootView;

      id = R.id.tv_item_file_name;
      TextView tvItemFileName = rootView.findViewById(id);
      if (tvItemFileName == null) {
        break missingId;
      }

      return new ItemReportFileLayoutMinBinding((RadiusRelativeLayout) rootView, ivItemFormFileAdd,
          ivItemFormFileDelete, ivItemFormFileIcon, ivItemFormFileType, rlFile, tvItemFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as an unchecked NullPointerException, so callers are not forced
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
