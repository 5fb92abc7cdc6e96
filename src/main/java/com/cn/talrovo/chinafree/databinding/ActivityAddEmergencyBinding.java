/*
 * Binds the activity_add_emergency layout. inflate builds the tree, and bind resolves ten child
 * views: LinearLayouts, edit fields and TextViews named for location and progress, plus a submit
 * view, a toolbar and a title. If any is missing, bind throws an exception naming the first
 * missing id. Fields are final and set once, so the binding stays tied to the single root it was
 * built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityAddEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RadiusEditText retLocation;

  @NonNull
  public final RadiusEditText retProgress;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every argument has been found, so none of these fields is null.
   */
  private ActivityAddEmergencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llProgress,
      @NonNull RadiusEditText retLocation, @NonNull RadiusEditText retProgress,
      @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar, @NonNull TextView tvLocation,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.llProgress = llProgress;
    this.retLocation = retLocation;
    this.retProgress = retProgress;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvLocation = tvLocation;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so the returned view is the layout root that
    // bind needs; passing parent still lets layout parameters be computed from it.
    View root = inflater.inflate(R.layout.activity_add_emergency, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmergencyBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view's id.
    int id;
    missingId: {
      // iv_location comes from the com.galsafen.imlibrary R class, while ll_location and tv_location
      // are app ids. Moving either view between the two sets changes which R class must be used.
      id = com.galsafen.imlibrary.R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_location;
      RadiusEditText retLocation = rootView.findViewById(id);
      if (retLocation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_progress;
      RadiusEditText retProgress = rootView.findViewById(id);
      if (retProgress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Three ids in this binding come from com.galsafen.imlibrary: iv_location, title_toolbar and
      // tv_title; the other seven come from the wxz R class.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAddEmergencyBinding((LinearLayout) rootView, ivLocation, llLocation,
          llProgress, retLocation, retProgress, submit, titleToolbar, tvLocation, tvProgress,
          tvTitle);
    }
    // Example: if ret_progress is absent, the four lookups before it pass, and the message is
    // "Missing required view with ID: " followed by its package:id/ret_progress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
