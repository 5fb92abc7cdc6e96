/*
 * Binds one timeline item layout rooted at a LinearLayout. inflate creates the view tree
 * unattached, optionally adds it to a parent, and passes it to bind. bind resolves sixteen child
 * views in a fixed order: image views, containers named for audio, file, image and video, title
 * rows, and text views. The lookups run one by one and stop at the first missing id, which the
 * exception reports, so a returned instance has all sixteen fields non-null. The fields are public
 * and final, so callers read the views directly and cannot replace them.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemTimelineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadiusLinearLayout rllInfo;

  @NonNull
  public final RadiusLinearLayout rllTitle;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * The constructor is private, so instances come only from bind, which supplies already-checked
   * views. The argument order in bind must match this parameter list; neighbouring parameters
   * share types, so a swap would still compile but wire the wrong views.
   */
  private ItemTimelineLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivTitle, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout layoutAudio, @NonNull LinearLayout layoutFile,
      @NonNull RelativeLayout layoutImage, @NonNull RelativeLayout layoutVideo,
      @NonNull LinearLayout llTitle, @NonNull RadiusLinearLayout rllInfo,
      @NonNull RadiusLinearLayout rllTitle, @NonNull TextView tvAudio, @NonNull TextView tvDate,
      @NonNull TextView tvImg, @NonNull TextView tvInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivTitle = ivTitle;
    this.ivVideo = ivVideo;
    this.layoutAudio = layoutAudio;
    this.layoutFile = layoutFile;
    this.layoutImage = layoutImage;
    this.layoutVideo = layoutVideo;
    this.llTitle = llTitle;
    this.rllInfo = rllInfo;
    this.rllTitle = rllTitle;
    this.tvAudio = tvAudio;
    this.tvDate = tvDate;
    this.tvImg = tvImg;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, which is what bind
    // expects to search and cast.
    View root = inflater.inflate(R.layout.item_timeline_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if layout_file is missing, the first four lookups succeed, the break leaves id as
    // R.id.layout_file, the exception names that entry, and the remaining eleven views are never
    // searched.
    missingId: {
      // Ids are drawn from three different R classes. Only the integer value matters to
      // findViewById, so each view in item_timeline_layout must carry exactly the id referenced
      // here.
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      RelativeLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_file;
      LinearLayout layoutFile = rootView.findViewById(id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rll_info;
      RadiusLinearLayout rllInfo = rootView.findViewById(id);
      if (rllInfo == null) {
        break missingId;
      }

      id = R.id.rll_title;
      RadiusLinearLayout rllTitle = rootView.findViewById(id);
      if (rllTitle == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // tv_title is taken from the imlibrary R class, so the title view must use that package's id
      // value.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here even after all sixteen lookups succeed.
      return new ItemTimelineLayoutBinding((LinearLayout) rootView, ivImg, ivTitle, ivVideo,
          layoutAudio, layoutFile, layoutImage, layoutVideo, llTitle, rllInfo, rllTitle, tvAudio,
          tvDate, tvImg, tvInfo, tvTitle, tvVideo);
    }
    // The message carries the package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
