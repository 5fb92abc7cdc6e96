/*
 * Binds the activity_dj_jq_feedback layout, a form with a text input, a location field, an
 * attachment area with its own RecyclerView, a record image and a submit button. The inflate
 * overloads feed into bind, which resolves eleven required children in field order and throws,
 * naming the ID, at the first one it cannot find. IDs come from three R classes: this app's for
 * input, location and location_group, the wxz module's for the attachment, record and submit
 * views, and imlibrary's for the toolbar.
 */
package com.cn.talrovo.chinafree.databinding;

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
import com.cn.talrovo.chinafree.R;

public final class ActivityDjJqFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText input;

  @NonNull
  public final ImageView ivAddImageVideo;

  @NonNull
  public final LinearLayout llAddImageVideo;

  /**
   * A plain EditText, unlike input, which is a RadiusEditText; the two need different casts if
   * handled together.
   */
  @NonNull
  public final EditText location;

  @NonNull
  public final RadiusLinearLayout locationGroup;

  @NonNull
  public final ImageView record;

  @NonNull
  public final RadiusLinearLayout rllFj;

  /**
   * Nothing here sets an adapter or a layout manager on this RecyclerView; the binding only
   * supplies the reference.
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

  @NonNull
  public static ActivityDjJqFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root, which is what bind needs; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_dj_jq_feedback, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjJqFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its search, so breaking out leaves id at the view that was
    // not found.
    missingId: {
      id = R.id.input;
      RadiusEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // Seven of the eleven lookups, starting here, read their IDs from the wxz module's R class,
      // so the layout must use that module's IDs for those views.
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

      id = com.cn.talrovo.chinafree.wxz.R.id.record;
      ImageView record = rootView.findViewById(id);
      if (record == null) {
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

      // The toolbar ID comes from the imlibrary module, not from this app or the wxz module.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_add_image_video;
      TextView tvAddImageVideo = rootView.findViewById(id);
      if (tvAddImageVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityDjJqFeedbackBinding((LinearLayout) rootView, input, ivAddImageVideo,
          llAddImageVideo, location, locationGroup, record, rllFj, rvFj, submit, titleToolbar,
          tvAddImageVideo);
    }
    // Example: with both rv_fj and submit absent, the search stops at rv_fj, so the message names
    // rv_fj only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
