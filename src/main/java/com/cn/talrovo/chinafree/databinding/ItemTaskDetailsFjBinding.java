package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/** item_task_details_fj.xml ViewBinding */
public final class ItemTaskDetailsFjBinding implements ViewBinding {
  /**
   * Binds item_task_details_fj, a RelativeLayout with two required ImageViews.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivItemFormFileType;

  private ItemTaskDetailsFjBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivItemFormFileType) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivItemFormFileType = ivItemFormFileType;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate view binding object for {@link R.layout#item_task_details_fj}. */
  @NonNull
  public static ItemTaskDetailsFjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate view binding object for {@link R.layout#item_task_details_fj}. */
  @NonNull
  public static ItemTaskDetailsFjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attaching, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_details_fj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance of {@link ItemTaskDetailsFjBinding}. */
  @NonNull
  public static ItemTaskDetailsFjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ivFileIcon is checked first, so if both views are missing the error names only ivFileIcon.
    missingId: {
      // This id is taken from the wxz R class, and iv_item_form_file_type from this module's R.
      id = com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_form_file_type;
      ImageView ivItemFormFileType = rootView.findViewById(id);
      if (ivItemFormFileType == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type throws
      // ClassCastException here.
      return new ItemTaskDetailsFjBinding((RelativeLayout) rootView, ivFileIcon, ivItemFormFileType);
    }
    // id still holds the lookup that failed, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
