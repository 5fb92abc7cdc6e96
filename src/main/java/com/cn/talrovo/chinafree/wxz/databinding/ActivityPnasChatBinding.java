/*
 * Collects the views of the activity_pnas_chat layout into typed fields, among them a
 * TimerRefreshTextView from the app's widget package. Callers use either inflate overload or call
 * bind on an existing tree. bind resolves eight child IDs in order and creates the object only
 * when all of them are present. The root field refers to the same ConstraintLayout that getRoot
 * returns.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.TimerRefreshTextView;

public final class ActivityPnasChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView off;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView switchCamera;

  /**
   * Typed as the app's own TextView subclass. If the view with ID time is not that class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TimerRefreshTextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoGroup;

  private ActivityPnasChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accept,
      @NonNull ImageView close, @NonNull TextView describe, @NonNull ImageView off,
      @NonNull ConstraintLayout root, @NonNull ImageView switchCamera,
      @NonNull TimerRefreshTextView time, @NonNull TextView title,
      @NonNull FrameLayout videoGroup) {
    this.rootView = rootView;
    this.accept = accept;
    this.close = close;
    this.describe = describe;
    this.off = off;
    this.root = root;
    this.switchCamera = switchCamera;
    this.time = time;
    this.title = title;
    this.videoGroup = videoGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPnasChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, so no layout params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPnasChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because when attaching it would return the parent instead of
    // this layout's root. Attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_pnas_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPnasChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept;
      ImageView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.off;
      ImageView off = rootView.findViewById(id);
      if (off == null) {
        break missingId;
      }

      // No lookup for root: the bound view is itself the ConstraintLayout, and the cast throws
      // ClassCastException if the layout root is another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.switch_camera;
      ImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.time;
      TimerRefreshTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_group;
      FrameLayout videoGroup = rootView.findViewById(id);
      if (videoGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups were non-null. rootView is cast again here, which
      // gives the same object as root.
      return new ActivityPnasChatBinding((ConstraintLayout) rootView, accept, close, describe, off,
          root, switchCamera, time, title, videoGroup);
    }
    // id still holds the value of the last lookup attempted, which is the one that failed, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
