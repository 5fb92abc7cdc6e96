/*
 * Binds the activity_pnas_chat layout to typed fields. The inflate overloads build the view tree
 * and hand its root to bind, which looks up eight child views by id in order and builds the
 * binding through the private constructor. The ConstraintLayout root fills both the private
 * rootView returned by getRoot and the public root field, so those two refer to the same view. If
 * a lookup fails, the first missing id is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.cn.talrovo.chinafree.databinding;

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

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.TimerRefreshTextView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPnasChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the add is done by hand, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_pnas_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPnasChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups follow field order, so when several views are missing only the earliest, counting
    // from accept, is named.
    missingId: {
      id = R.id.accept;
      ImageView accept = (ImageView) rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = (TextView) rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.off;
      ImageView off = (ImageView) rootView.findViewById(id);
      if (off == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so id is not updated here. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before switch_camera is
      // searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.switch_camera;
      ImageView switchCamera = (ImageView) rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.time;
      TimerRefreshTextView time = (TimerRefreshTextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_group;
      FrameLayout videoGroup = (FrameLayout) rootView.findViewById(id);
      if (videoGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityPnasChatBinding((ConstraintLayout) rootView, accept, close, describe, off,
          root, switchCamera, time, title, videoGroup);
    }
    // Example: if accept, close and describe resolve but off does not, id holds the off id and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
