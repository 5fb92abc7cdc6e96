/*
 * Exposes the views of the activity_player layout, including a StyledPlayerView, as typed fields.
 * inflate delegates to bind, which checks five child IDs in order. It throws a
 * NullPointerException that names the first one it cannot find. The root field and getRoot hold
 * the same FrameLayout, because both come from casting the view passed to bind.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout controlsRoot;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Same object as the value getRoot returns. It needs no lookup because it is the bound view
   * itself.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button selectTracksButton;

  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout controlsRoot, @NonNull TextView debugTextView,
      @NonNull StyledPlayerView playerView, @NonNull FrameLayout root,
      @NonNull Button selectTracksButton) {
    this.rootView = rootView;
    this.back = back;
    this.controlsRoot = controlsRoot;
    this.debugTextView = debugTextView;
    this.playerView = playerView;
    this.root = root;
    this.selectTracksButton = selectTracksButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is left detached for the caller to
    // place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view here, instead of letting inflate attach it, keeps the returned view as the
    // layout root, which bind must be able to cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.controls_root;
      LinearLayout controlsRoot = rootView.findViewById(id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.debug_text_view;
      TextView debugTextView = rootView.findViewById(id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot fail on a missing ID. A root that is not a
      // FrameLayout throws ClassCastException here instead of the NullPointerException below.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.select_tracks_button;
      Button selectTracksButton = rootView.findViewById(id);
      if (selectTracksButton == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((FrameLayout) rootView, back, controlsRoot, debugTextView,
          playerView, root, selectTracksButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
