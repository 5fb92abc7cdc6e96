/*
 * Wraps a layout whose root is a LinearLayout and exposes its filename TextView and ImageView as
 * final fields, so callers reach those children without repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind checks that each required child exists before
 * building the instance, and otherwise throws with the missing id's full resource name.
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
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView ivImage;

  private ItemFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it still supplies layout params for the
    // root while attaching is left to the flag below; a true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // This id is taken from the com.cn.talrovo.chinafree.wxz R class, not the app's own, so the
      // layout must use the id the build merges under that name.
      id = com.cn.talrovo.chinafree.wxz.R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFilePreviewBinding((LinearLayout) rootView, fileName, ivImage);
    }
    // id still holds the id whose lookup failed, so the message names that child, e.g. a layout
    // without ivImage reports ivImage's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
