/*
 * Binds the add-attachments item layout, a LinearLayout holding three ImageViews and two
 * TextViews, to typed final fields. Inflation goes through bind, which looks up each child by ID
 * and returns an instance only when every one is found. Otherwise it reports the first missing ID.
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

/**
 * A view binding class for the layout {@link com.cn.talrovo.chinafree.R.layout#item_add_attachments}.
 */
public final class ItemAddAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final TextView isMust;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView video;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private ItemAddAttachmentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView camera,
      @NonNull TextView isMust, @NonNull ImageView photo, @NonNull TextView title,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.camera = camera;
    this.isMust = isMust;
    this.photo = photo;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is inflated detached, with no parent to
    // size its root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. Inflating with
    // attach set to false and adding the view afterwards still lets the parent shape the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_add_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAttachmentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.camera;
      ImageView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      // is_must and title are IDs that other item bindings also look up; findViewById searches
      // only this root's subtree, so each item resolves its own views.
      id = R.id.is_must;
      TextView isMust = rootView.findViewById(id);
      if (isMust == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAddAttachmentsBinding((LinearLayout) rootView, camera, isMust, photo, title,
          video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
