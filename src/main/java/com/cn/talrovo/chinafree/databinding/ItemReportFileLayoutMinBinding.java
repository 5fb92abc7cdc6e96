/*
 * Holds typed references to the views of the item_report_file_layout_min layout, whose root is a
 * RadiusRelativeLayout. Both inflate overloads end in the three-argument form, which inflates
 * without attaching and then hands the root to bind. bind looks up four image views and one text
 * view by id and builds the instance, or throws if any of them is absent. The rlFile field is not
 * looked up by id: it is the root view itself, so rlFile and getRoot() return the same object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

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

  /**
   * Refers to the root itself rather than a child found by id, so changing its layout params or
   * background changes the whole item.
   */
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
    // Inflates with no parent, so the root is not attached anywhere until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportFileLayoutMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // leaving attachment to the check below. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_report_file_layout_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportFileLayoutMinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // A root that is not a RadiusRelativeLayout fails here with ClassCastException before the
      // text view check runs.
      RadiusRelativeLayout rlFile = (RadiusRelativeLayout) rootView;

      id = R.id.tv_item_file_name;
      TextView tvItemFileName = rootView.findViewById(id);
      if (tvItemFileName == null) {
        break missingId;
      }

      return new ItemReportFileLayoutMinBinding((RadiusRelativeLayout) rootView, ivItemFormFileAdd,
          ivItemFormFileDelete, ivItemFormFileIcon, ivItemFormFileType, rlFile, tvItemFileName);
    }
    // Reached only after a break, and id still holds the last id tried. For example, if the delete
    // icon is missing, the message names the iv_item_form_file_delete resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
