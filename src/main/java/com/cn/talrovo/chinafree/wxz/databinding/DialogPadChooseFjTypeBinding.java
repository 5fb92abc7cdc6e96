/*
 * Binds the dialog_pad_choose_fj_type layout and exposes its FrameLayout root and two LinearLayout
 * children, camera and photo. inflate creates the tree and hands it to bind. bind needs both
 * children and throws, naming the first one that is missing.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class DialogPadChooseFjTypeBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The view found under this id must be a LinearLayout or a subclass, or the assignment from
   * findViewById throws ClassCastException.
   */
  public final LinearLayout camera;

  public final LinearLayout photo;

  private DialogPadChooseFjTypeBinding(FrameLayout rootView, LinearLayout camera,
      LinearLayout photo) {
    this.rootView = rootView;
    this.camera = camera;
    this.photo = photo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPadChooseFjTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPadChooseFjTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only supplies layout params. The view is attached only through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pad_choose_fj_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPadChooseFjTypeBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.camera;
      LinearLayout camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.photo;
      LinearLayout photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // This is reached only when both camera and photo were found, but the root cast can still
      // fail if the root is not a FrameLayout.
      return new DialogPadChooseFjTypeBinding((FrameLayout) rootView, camera, photo);
    }
    // If both children are missing, the message names camera, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
