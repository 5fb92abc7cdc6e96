/*
 * Exposes the views of the activity_player layout: a StyledPlayerView from ExoPlayer's UI library,
 * a back ImageView, a LinearLayout, a Button and a TextView. The root field is not looked up; it
 * is the layout's FrameLayout root itself, so root and getRoot() return the same object. inflate
 * creates the tree and hands it to bind. bind resolves the five required child IDs in order and
 * throws on the first one missing.
 */
package com.cn.talrovo.chinafree.databinding;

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

import com.cn.talrovo.chinafree.R;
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
   * Same object as rootView; both are set from the cast root in bind.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when requested, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      // No findViewById and no null check: the root is cast directly, so a non-FrameLayout root
      // throws ClassCastException here before select_tracks_button is searched.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.select_tracks_button;
      Button selectTracksButton = rootView.findViewById(id);
      if (selectTracksButton == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((FrameLayout) rootView, back, controlsRoot, debugTextView,
          playerView, root, selectTracksButton);
    }
    // id keeps the last ID tried, which is the one that came back null; for example, if
    // player_view is missing the message names it and select_tracks_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
