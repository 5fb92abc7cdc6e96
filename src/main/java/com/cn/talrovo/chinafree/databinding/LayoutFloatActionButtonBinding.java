/*
 * Wraps a layout whose root is a FloatingActionMenu holding three FloatingActionButton children,
 * and gives them typed fields. Callers either inflate the layout, which then calls bind, or call
 * bind on a view that is already inflated. bind looks up each child by id and casts the root, then
 * builds the holder with its final fields. If a required child is absent, it throws instead.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * A view binding class for the layout file R.layout.layout_float_action_button.
 */
@SuppressWarnings("unused")
public final class LayoutFloatActionButtonBinding implements ViewBinding {
  @NonNull
  private final FloatingActionMenu rootView;

  @NonNull
  public final FloatingActionButton fabUploadFile;

  @NonNull
  public final FloatingActionButton fabUploadImage;

  @NonNull
  public final FloatingActionButton fabUploadVideo;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final FloatingActionMenu menuLabelsUpload;

  private LayoutFloatActionButtonBinding(@NonNull FloatingActionMenu rootView,
      @NonNull FloatingActionButton fabUploadFile, @NonNull FloatingActionButton fabUploadImage,
      @NonNull FloatingActionButton fabUploadVideo,
      @NonNull FloatingActionMenu menuLabelsUpload) {
    this.rootView = rootView;
    this.fabUploadFile = fabUploadFile;
    this.fabUploadImage = fabUploadImage;
    this.fabUploadVideo = fabUploadVideo;
    this.menuLabelsUpload = menuLabelsUpload;
  }

  @Override
  @NonNull
  public FloatingActionMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the new root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters; the view
    // is added just below instead. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatActionButtonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // These ids come from the wxz R class, so they must match the ids used in the inflated
      // layout, or the lookup returns null.
      id = com.cn.talrovo.chinafree.wxz.R.id.fabUploadFile;
      FloatingActionButton fabUploadFile = rootView.findViewById(id);
      if (fabUploadFile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fabUploadImage;
      FloatingActionButton fabUploadImage = rootView.findViewById(id);
      if (fabUploadImage == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fabUploadVideo;
      FloatingActionButton fabUploadVideo = rootView.findViewById(id);
      if (fabUploadVideo == null) {
        break missingId;
      }

      // The root itself is the menu, and a root of any other type fails here with a
      // ClassCastException.
      FloatingActionMenu menuLabelsUpload = (FloatingActionMenu) rootView;

      return new LayoutFloatActionButtonBinding((FloatingActionMenu) rootView, fabUploadFile,
          fabUploadImage, fabUploadVideo, menuLabelsUpload);
    }
    // Reached only after a break. It turns the last id tried into its resource name, so the
    // message names the first child found missing, in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
