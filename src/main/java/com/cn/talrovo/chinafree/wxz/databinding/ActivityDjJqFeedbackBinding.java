/*
 * Binds the activity_dj_jq_feedback layout, rooted at a LinearLayout. The layout has editable
 * fields, image controls, a RecyclerView, a submit button and a toolbar. Both inflate overloads
 * hand the inflated root to bind, which finds eleven views by id in field order and builds the
 * binding only if all exist. When one is missing, the lookup stops at it and its resource name is
 * thrown in a NullPointerException. Otherwise the public final fields hold the found views for the
 * caller to wire up.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjJqFeedbackBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a top element of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the private constructor. Each is non-null after
   * bind returns, because bind checks every lookup before constructing.
   */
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
  public final ImageView record;

  @NonNull
  public final RadiusLinearLayout rllFj;

  /**
   * Only located here; the adapter and layout manager are the caller's to set.
   */
  @NonNull
  public final RecyclerView rvFj;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvAddImageVideo;

  private ActivityDjJqFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText input, @NonNull ImageView ivAddImageVideo,
      @NonNull LinearLayout llAddImageVideo, @NonNull EditText location,
      @NonNull RadiusLinearLayout locationGroup, @NonNull ImageView record,
      @NonNull RadiusLinearLayout rllFj, @NonNull RecyclerView rvFj,
      @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvAddImageVideo) {
    this.rootView = rootView;
    this.input = input;
    this.ivAddImageVideo = ivAddImageVideo;
    this.llAddImageVideo = llAddImageVideo;
    this.location = location;
    this.locationGroup = locationGroup;
    this.record = record;
    this.rllFj = rllFj;
    this.rvFj = rvFj;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvAddImageVideo = tvAddImageVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjJqFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Attaching happens after inflating, so
   * bind always gets the inflated root and never the parent.
   */
  @NonNull
  public static ActivityDjJqFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dj_jq_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from input to tvAddImageVideo. For example, if input through record are found but
   * rll_fj is absent, id is R.id.rll_fj when the block is left. The message then names rll_fj, and
   * the four later ids are not tried.
   */
  @NonNull
  public static ActivityDjJqFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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
      EditText location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_group;
      RadiusLinearLayout locationGroup = rootView.findViewById(id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = rootView.findViewById(id);
      if (record == null) {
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

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_image_video;
      TextView tvAddImageVideo = rootView.findViewById(id);
      if (tvAddImageVideo == null) {
        break missingId;
      }

      return new ActivityDjJqFeedbackBinding((LinearLayout) rootView, input, ivAddImageVideo,
          llAddImageVideo, location, locationGroup, record, rllFj, rvFj, submit, titleToolbar,
          tvAddImageVideo);
    }
    // getResourceName resolves the failing id to package:id/entry form. An id with no resource
    // name throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
