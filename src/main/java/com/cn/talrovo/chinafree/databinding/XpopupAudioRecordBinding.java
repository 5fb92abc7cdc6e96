/*
 * Gives typed access to the _xpopup_audio_record layout, a LinearLayout root holding an
 * AudioRecordButton and a title TextView. inflate builds the tree and passes it to bind. bind
 * finds both views and throws, naming the first absent id, when either one is missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.galsafen.imlibrary.function.audiorecoder.widget.AudioRecordButton;

public final class XpopupAudioRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioRecordButton audioRecord;

  @NonNull
  public final TextView popupTvTitle;

  private XpopupAudioRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordButton audioRecord, @NonNull TextView popupTvTitle) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.popupTvTitle = popupTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the null parent is never used because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned and passed to bind; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout._xpopup_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAudioRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If audioRecord is missing, the block is left at once, so the error names it even when
    // popupTvTitle is also absent.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.audioRecord;
      AudioRecordButton audioRecord = (AudioRecordButton) rootView.findViewById(id);
      if (audioRecord == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_tv_title;
      TextView popupTvTitle = (TextView) rootView.findViewById(id);
      if (popupTvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new XpopupAudioRecordBinding((LinearLayout) rootView, audioRecord, popupTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
