/*
 * Holds typed references to the views of the activity_add_resource_interruption layout, so callers
 * do not have to look each one up by id. Either inflate overload builds the layout and passes its
 * root to bind. bind finds every required child by id, stops at the first one that is absent, and
 * otherwise hands them all to the private constructor. Every field is final and set once, so a
 * binding never changes which views it points at. getRoot returns the top-level LinearLayout that
 * was inflated or bound.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout.
 */
public final class ActivityAddResourceInterruptionBinding implements ViewBinding {
  /**
   * This is the same object handed to bind, cast to LinearLayout, so it is either the view inflate
   * created or the one the caller supplied.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFssj;

  @NonNull
  public final ImageView ivHgqyct;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLx;

  @NonNull
  public final LinearLayout llLx;

  @NonNull
  public final RadiusEditText retBjczs;

  @NonNull
  public final RadiusEditText retBjrks;

  @NonNull
  public final RadiusEditText retFgmj;

  @NonNull
  public final RadiusTextView retFssj;

  @NonNull
  public final RadiusTextView retHgqyct;

  @NonNull
  public final RadiusEditText retLocation;

  @NonNull
  public final RadiusTextView retLx;

  @NonNull
  public final RadiusEditText retMc;

  @NonNull
  public final RadiusEditText retMs;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the hierarchy and is non-null.
   */
  private ActivityAddResourceInterruptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFssj, @NonNull ImageView ivHgqyct, @NonNull ImageView ivLocation,
      @NonNull ImageView ivLx, @NonNull LinearLayout llLx, @NonNull RadiusEditText retBjczs,
      @NonNull RadiusEditText retBjrks, @NonNull RadiusEditText retFgmj,
      @NonNull RadiusTextView retFssj, @NonNull RadiusTextView retHgqyct,
      @NonNull RadiusEditText retLocation, @NonNull RadiusTextView retLx,
      @NonNull RadiusEditText retMc, @NonNull RadiusEditText retMs,
      @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFssj = ivFssj;
    this.ivHgqyct = ivHgqyct;
    this.ivLocation = ivLocation;
    this.ivLx = ivLx;
    this.llLx = llLx;
    this.retBjczs = retBjczs;
    this.retBjrks = retBjrks;
    this.retFgmj = retFgmj;
    this.retFssj = retFssj;
    this.retHgqyct = retHgqyct;
    this.retLocation = retLocation;
    this.retLx = retLx;
    this.retMc = retMc;
    this.retMs = retMs;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so the caller decides where the root
   * goes, for example into setContentView.
   */
  @NonNull
  public static ActivityAddResourceInterruptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so the parent only supplies layout parameters
   * and the explicit addView does the attaching. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityAddResourceInterruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_resource_interruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddResourceInterruptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block replaces nested ifs: any break skips the return and falls through to the
    // throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_fssj;
      ImageView ivFssj = rootView.findViewById(id);
      if (ivFssj == null) {
        break missingId;
      }

      id = R.id.iv_hgqyct;
      ImageView ivHgqyct = rootView.findViewById(id);
      if (ivHgqyct == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_lx;
      ImageView ivLx = rootView.findViewById(id);
      if (ivLx == null) {
        break missingId;
      }

      id = R.id.ll_lx;
      LinearLayout llLx = rootView.findViewById(id);
      if (llLx == null) {
        break missingId;
      }

      id = R.id.ret_bjczs;
      RadiusEditText retBjczs = rootView.findViewById(id);
      if (retBjczs == null) {
        break missingId;
      }

      id = R.id.ret_bjrks;
      RadiusEditText retBjrks = rootView.findViewById(id);
      if (retBjrks == null) {
        break missingId;
      }

      id = R.id.ret_fgmj;
      RadiusEditText retFgmj = rootView.findViewById(id);
      if (retFgmj == null) {
        break missingId;
      }

      id = R.id.ret_fssj;
      RadiusTextView retFssj = rootView.findViewById(id);
      if (retFssj == null) {
        break missingId;
      }

      id = R.id.ret_hgqyct;
      RadiusTextView retHgqyct = rootView.findViewById(id);
      if (retHgqyct == null) {
        break missingId;
      }

      id = R.id.ret_location;
      RadiusEditText retLocation = rootView.findViewById(id);
      if (retLocation == null) {
        break missingId;
      }

      id = R.id.ret_lx;
      RadiusTextView retLx = rootView.findViewById(id);
      if (retLx == null) {
        break missingId;
      }

      id = R.id.ret_mc;
      RadiusEditText retMc = rootView.findViewById(id);
      if (retMc == null) {
        break missingId;
      }

      id = R.id.ret_ms;
      RadiusEditText retMs = rootView.findViewById(id);
      if (retMs == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of another type fails here
      // with ClassCastException even after every child was found.
      return new ActivityAddResourceInterruptionBinding((LinearLayout) rootView, ivFssj, ivHgqyct,
          ivLocation, ivLx, llLx, retBjczs, retBjrks, retFgmj, retFssj, retHgqyct, retLocation,
          retLx, retMc, retMs, submit, titleToolbar, tvTitle);
    }
    // Example: if iv_fssj is found but iv_hgqyct is not, id equals R.id.iv_hgqyct, and the message
    // ends with that id's full package:id/iv_hgqyct name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
