/*
 * Holds typed references to the views of the dialog_xcqk layout, a FrameLayout root with ten
 * required children. inflate builds the view tree and hands it to bind. bind looks up each child
 * by id in a fixed order, then either wraps them all in one instance or throws with the first id
 * it could not find. Callers may also call bind directly on a view they inflated themselves. The
 * resulting object only keeps references to views and has no other state.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Instances are created only through bind, so every public field refers to a view found under the
 * same root.
 */
public final class DialogXcqkBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is not found by a child lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RadiusEditText input;

  @NonNull
  public final ImageView ivAddImageVideo;

  @NonNull
  public final LinearLayout llAddImageVideo;

  @NonNull
  public final EditText location;

  @NonNull
  public final RadiusLinearLayout locationGroup;

  @NonNull
  public final RadiusLinearLayout rllFj;

  @NonNull
  public final RecyclerView rvFj;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView tvAddImageVideo;

  private DialogXcqkBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RadiusEditText input, @NonNull ImageView ivAddImageVideo,
      @NonNull LinearLayout llAddImageVideo, @NonNull EditText location,
      @NonNull RadiusLinearLayout locationGroup, @NonNull RadiusLinearLayout rllFj,
      @NonNull RecyclerView rvFj, @NonNull RadiusTextView submit,
      @NonNull TextView tvAddImageVideo) {
    this.rootView = rootView;
    this.close = close;
    this.input = input;
    this.ivAddImageVideo = ivAddImageVideo;
    this.llAddImageVideo = llAddImageVideo;
    this.location = location;
    this.locationGroup = locationGroup;
    this.rllFj = rllFj;
    this.rvFj = rvFj;
    this.submit = submit;
    this.tvAddImageVideo = tvAddImageVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static DialogXcqkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXcqkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, and a given parent only supplies layout params.
    // Attaching is done below by addView, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.dialog_xcqk, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXcqkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // Checks run in field order, so if both close and input are absent the error names close, the
    // first one checked. When the block is left, id always holds the last id tried.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.input;
      RadiusEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_add_image_video;
      ImageView ivAddImageVideo = rootView.findViewById(id);
      if (ivAddImageVideo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_add_image_video;
      LinearLayout llAddImageVideo = rootView.findViewById(id);
      if (llAddImageVideo == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_group;
      RadiusLinearLayout locationGroup = rootView.findViewById(id);
      if (locationGroup == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rll_fj;
      RadiusLinearLayout rllFj = rootView.findViewById(id);
      if (rllFj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_fj;
      RecyclerView rvFj = rootView.findViewById(id);
      if (rvFj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_add_image_video;
      TextView tvAddImageVideo = rootView.findViewById(id);
      if (tvAddImageVideo == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-view error.
      return new DialogXcqkBinding((FrameLayout) rootView, close, input, ivAddImageVideo,
          llAddImageVideo, location, locationGroup, rllFj, rvFj, submit, tvAddImageVideo);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
