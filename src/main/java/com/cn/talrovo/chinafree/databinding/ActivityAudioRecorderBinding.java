/*
 * Binds the activity_audio_recorder layout: three ImageButtons and two TextViews under a
 * RelativeLayout root. The root is stored twice, as the private root field returned by getRoot and
 * as the public rootView field, and bind passes the same cast object for both. inflate creates the
 * tree and delegates to bind, which fails on the first child it cannot find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageButton record;

  @NonNull
  public final ImageButton restart;

  /**
   * Holds the same RelativeLayout as root, because bind passes the cast argument for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timer;

  private ActivityAudioRecorderBinding(@NonNull RelativeLayout root, @NonNull ImageButton play,
      @NonNull ImageButton record, @NonNull ImageButton restart, @NonNull RelativeLayout rootView,
      @NonNull TextView status, @NonNull TextView timer) {
    this.root = root;
    this.play = play;
    this.record = record;
    this.restart = restart;
    this.rootView = rootView;
    this.status = status;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so a parent only contributes layout params. The addView
    // below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecorderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID in it for the error
    // message.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.play;
      ImageButton play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.record;
      ImageButton record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.restart;
      ImageButton restart = rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      // This cast runs before status and timer are looked up. A root that is not a RelativeLayout
      // therefore throws ClassCastException even if those two views are missing too.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      return new ActivityAudioRecorderBinding((RelativeLayout) rootView, play, record, restart,
          rootView_, status, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
