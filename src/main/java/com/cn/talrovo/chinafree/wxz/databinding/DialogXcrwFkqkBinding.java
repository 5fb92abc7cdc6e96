/*
 * Binds the ten views of the dialog_xcrw_fkqk layout, rooted in a FrameLayout, to typed public
 * fields. It uses the same ids and lookup order as DialogXcqkBinding, but location is bound as a
 * TextView, so only TextView methods are reachable through it. inflate creates the tree and
 * delegates to bind, and bind refuses to build a binding unless every id resolves. As a result,
 * code holding an instance can use any field without null checks.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogXcrwFkqkBinding implements ViewBinding {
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
  public final TextView location;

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

  private DialogXcrwFkqkBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RadiusEditText input, @NonNull ImageView ivAddImageVideo,
      @NonNull LinearLayout llAddImageVideo, @NonNull TextView location,
      @NonNull RadiusLinearLayout locationGroup, @NonNull RadiusLinearLayout rllFj,
      @NonNull RecyclerView rvFj, @NonNull RadiusTextView submit, @NonNull TextView tvAddImageVideo) {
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

  @NonNull
  public static DialogXcrwFkqkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXcrwFkqkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false produces correctly typed layout params while deferring
    // attachment. Passing true with a null parent would reach parent.addView and throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_xcrw_fkqk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXcrwFkqkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. Because id is assigned before
    // each search, the code after the block always knows which view was absent. For example, a
    // missing submit leaves id equal to R.id.submit.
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

      id = R.id.iv_add_image_video;
      ImageView ivAddImageVideo = rootView.findViewById(id);
      if (ivAddImageVideo == null) {
        break missingId;
      }

      id = R.id.ll_add_image_video;
      LinearLayout llAddImageVideo = rootView.findViewById(id);
      if (llAddImageVideo == null) {
        break missingId;
      }

      id = R.id.location;
      // This lookup accepts a TextView, unlike the EditText lookup for the same id in
      // DialogXcqkBinding.
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_group;
      RadiusLinearLayout locationGroup = rootView.findViewById(id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.rll_fj;
      RadiusLinearLayout rllFj = rootView.findViewById(id);
      if (rllFj == null) {
        break missingId;
      }

      id = R.id.rv_fj;
      RecyclerView rvFj = rootView.findViewById(id);
      if (rvFj == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_add_image_video;
      TextView tvAddImageVideo = rootView.findViewById(id);
      if (tvAddImageVideo == null) {
        break missingId;
      }

      // Constructed only after all ten views were found. Casting the root to FrameLayout throws
      // ClassCastException for any other root type.
      return new DialogXcrwFkqkBinding((FrameLayout) rootView, close, input, ivAddImageVideo,
          llAddImageVideo, location, locationGroup, rllFj, rvFj, submit, tvAddImageVideo);
    }
    // Converts the failing id to its package:type/name resource name, so the exception names the
    // view instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
