/*
 * Wraps the floating_pnas_call layout, a FrameLayout root with a single PnasVideoView child, in a
 * typed holder. inflate builds the tree, and bind looks up the video view by id, throwing with its
 * resource name if it is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.talrovo.pnas.views.PnasVideoView;

public final class FloatingPnasCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PnasVideoView videoView;

  private FloatingPnasCallBinding(@NonNull FrameLayout rootView,
      @NonNull PnasVideoView videoView) {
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
    // Inflated unattached, and a given parent only supplies layout params. A true attachToParent
    // adds the view afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_pnas_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingPnasCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      // With one child there is only one id that can be reported. findViewById also matches the
      // root itself if it carries this id.
      id = com.cn.talrovo.chinafree.wxz.R.id.video_view;
      PnasVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FloatingPnasCallBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
