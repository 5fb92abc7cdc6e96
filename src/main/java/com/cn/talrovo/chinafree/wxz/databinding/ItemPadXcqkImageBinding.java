/*
 * Exposes the views of the item_pad_xcqk_image layout, whose root is a RadiusRelativeLayout,
 * through typed fields: four ImageViews, a TextView and rlFile. Unlike the other children, rlFile
 * is not looked up by id. bind takes it to be the root itself, so rlFile and getRoot() return the
 * same object. Both inflate overloads produce a detached view, optionally add it to the parent,
 * and return bind's result.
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

public final class ItemPadXcqkImageBinding implements ViewBinding {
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
   * This is the same object as rootView.
   */
  @NonNull
  public final RadiusRelativeLayout rlFile;

  @NonNull
  public final TextView tvItemFileName;

  private ItemPadXcqkImageBinding(@NonNull RadiusRelativeLayout rootView,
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
  public static ItemPadXcqkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadXcqkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the RadiusRelativeLayout itself, which bind also uses as
    // rlFile.
    View root = inflater.inflate(R.layout.item_pad_xcqk_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadXcqkImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The four image views are checked before tv_item_file_name; whichever is the first absent is
    // the id reported.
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

      // This cast runs before tv_item_file_name is checked, so a root of the wrong type throws
      // ClassCastException even if that text view is also missing.
      RadiusRelativeLayout rlFile = (RadiusRelativeLayout) rootView;

      id = R.id.tv_item_file_name;
      TextView tvItemFileName = rootView.findViewById(id);
      if (tvItemFileName == null) {
        break missingId;
      }

      // The root is cast a second time here; since the same cast already succeeded for rlFile, it
      // cannot fail at this point.
      return new ItemPadXcqkImageBinding((RadiusRelativeLayout) rootView, ivItemFormFileAdd,
          ivItemFormFileDelete, ivItemFormFileIcon, ivItemFormFileType, rlFile, tvItemFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if id is not known to the app's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
