/*
 * Binds the item_report_file_layout views to typed fields: four ImageViews, one TextView and a
 * RadiusRelativeLayout root. inflate creates the view tree and hands it to bind, which resolves
 * each child by ID in a fixed order and throws on the first that is absent.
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

public final class ItemReportFileLayoutBinding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView; bind casts the root for it rather than searching for a
   * child.
   */
  @NonNull
  public final RadiusRelativeLayout rlFile;

  @NonNull
  public final TextView tvItemFileName;

  private ItemReportFileLayoutBinding(@NonNull RadiusRelativeLayout rootView,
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
  public static ItemReportFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, which bind needs; with
    // true the parent would come back instead.
    View root = inflater.inflate(R.layout.item_report_file_layout, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportFileLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the path after the block can report which ID failed.
    int id;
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

      // No lookup and no change to id: the root is taken as rlFile, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      RadiusRelativeLayout rlFile = (RadiusRelativeLayout) rootView;

      id = R.id.tv_item_file_name;
      TextView tvItemFileName = rootView.findViewById(id);
      if (tvItemFileName == null) {
        break missingId;
      }

      return new ItemReportFileLayoutBinding((RadiusRelativeLayout) rootView, ivItemFormFileAdd,
          ivItemFormFileDelete, ivItemFormFileIcon, ivItemFormFileType, rlFile, tvItemFileName);
    }
    // getResourceName turns the int ID into a package:type/entry string, e.g. a missing
    // tv_item_file_name gives one ending in id/tv_item_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
