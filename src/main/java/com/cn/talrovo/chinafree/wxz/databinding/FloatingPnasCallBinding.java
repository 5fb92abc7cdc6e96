/*
 * Binds floating_pnas_call, a FrameLayout whose single required child is a PnasVideoView, and
 * exposes it as videoView. inflate creates the tree and calls bind, which throws a
 * NullPointerException naming video_view if that view is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;
import com.talrovo.pnas.views.PnasVideoView;

public final class FloatingPnasCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PnasVideoView videoView;

  private FloatingPnasCallBinding(@NonNull FrameLayout rootView, @NonNull PnasVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingPnasCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingPnasCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView and only
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_pnas_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingPnasCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_view;
      PnasVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Otherwise a ClassCastException replaces
      // the binding.
      return new FloatingPnasCallBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
