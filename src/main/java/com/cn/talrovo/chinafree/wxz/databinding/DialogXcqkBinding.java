/*
 * Binds the ten views of the dialog_xcqk layout, whose root is a FrameLayout, to typed public
 * fields. inflate builds the tree from the layout and hands it to bind, and bind can also take a
 * tree inflated elsewhere. bind looks up the views in a fixed order and creates the binding only
 * when all ten are found, so no field is ever null. Here location is bound as an EditText, while
 * DialogXcrwFkqkBinding binds the same ids with location as a plain TextView.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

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
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogXcqkBinding implements ViewBinding {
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
  public static DialogXcqkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the caller gets a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXcqkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is left to the addView below, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xcqk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXcqkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each step writes its id
    // first, so the break leaves id naming the first absent view. For example, if rll_fj is
    // missing, the search stops after close, input, the two add-image-video views, location and
    // location_group are found, and the error names rll_fj.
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
      // findViewById casts to the assigned type, so this lookup also throws ClassCastException if
      // the location view in the layout cannot be cast to EditText.
      EditText location = rootView.findViewById(id);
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

      // Reached only when all ten lookups returned views. The cast is what makes FrameLayout the
      // required root type.
      return new DialogXcqkBinding((FrameLayout) rootView, close, input, ivAddImageVideo,
          llAddImageVideo, location, locationGroup, rllFj, rvFj, submit, tvAddImageVideo);
    }
    // getResourceName turns the failing int id into its package:type/name form, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
