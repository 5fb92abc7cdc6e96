/*
 * Binds dialog_pad_xcqk, which has a FrameLayout root and nine required children. They are the
 * text fields input and location, the views ivAddImageVideo, llAddImageVideo and tvAddImageVideo,
 * the RadiusLinearLayouts locationGroup and rllFj, the RecyclerView rvFj, and the RadiusTextView
 * submit. bind looks up all nine in a fixed order and stops at the first id that is absent.
 * inflate only builds the tree and passes it to bind. Every reference is final and set once, so a
 * returned binding always has all nine non-null.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogPadXcqkBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * input is typed as RadiusEditText while location is a plain EditText. The layout must declare
   * each with a matching type, or the assignment in bind throws ClassCastException.
   */
  public final RadiusEditText input;

  public final ImageView ivAddImageVideo;

  public final LinearLayout llAddImageVideo;

  public final EditText location;

  public final RadiusLinearLayout locationGroup;

  public final RadiusLinearLayout rllFj;

  public final RecyclerView rvFj;

  public final RadiusTextView submit;

  public final TextView tvAddImageVideo;

  /**
   * The ten parameters follow the lookup order. locationGroup and rllFj share the
   * RadiusLinearLayout type, so swapping those two arguments would compile silently and bind the
   * wrong views.
   */
  private DialogPadXcqkBinding(FrameLayout rootView, RadiusEditText input,
      ImageView ivAddImageVideo, LinearLayout llAddImageVideo, EditText location,
      RadiusLinearLayout locationGroup, RadiusLinearLayout rllFj, RecyclerView rvFj,
      RadiusTextView submit, TextView tvAddImageVideo) {
    this.rootView = rootView;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPadXcqkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPadXcqkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached. If attachToParent is true and parent is null, the call throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_pad_xcqk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPadXcqkBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The lookup order (input, iv_add_image_video, ll_add_image_video, location, location_group,
      // rll_fj, rv_fj, submit, tv_add_image_video) decides which missing id is reported, because
      // the first one missing wins.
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

      id = R.id.rll_fj;
      RadiusLinearLayout rllFj = rootView.findViewById(id);
      if (rllFj == null) {
        break missingId;
      }

      // This lookup is reached only once the six earlier ids were found.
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

      // The root cast comes after all nine lookups. So a layout that has both a wrong root type
      // and a missing child reports the missing child.
      return new DialogPadXcqkBinding((FrameLayout) rootView, input, ivAddImageVideo, llAddImageVideo, location, locationGroup, rllFj, rvFj, submit, tvAddImageVideo);
    }
    // For example, if rv_fj and submit are both absent, id holds R.id.rv_fj and only rv_fj is
    // named. Adding it would then surface submit on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
