/*
 * Gives typed, named access to the views of the _xpopup_add_template_layout layout, whose root is
 * a LinearLayout holding an AudioRecordButton, a TagFlowLayout and a SuperButton among other
 * views. inflate builds the tree and passes it to bind, which can also be handed a tree inflated
 * elsewhere. bind finds eleven child views by id in field order and builds the object only if all
 * of them exist, so an instance never carries a null field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.galsafen.imlibrary.function.audiorecoder.widget.AudioRecordButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XpopupAddTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an AudioRecordButton or a subclass in the layout; a different widget with this id
   * makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final AudioRecordButton audioRecord;

  @NonNull
  public final CheckedTextView ctvChat;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final SuperButton popupStvSubmit;

  @NonNull
  public final TextView popupTvTitle;

  /**
   * This is the last lookup in bind, so it is reached only when the ten views before it were
   * found.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  private XpopupAddTemplateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordButton audioRecord, @NonNull CheckedTextView ctvChat,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivAudio,
      @NonNull ImageView ivImg, @NonNull ImageView ivVideo, @NonNull LinearLayout layoutFile,
      @NonNull SuperButton popupStvSubmit, @NonNull TextView popupTvTitle,
      @NonNull TagFlowLayout tagLayout) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.ctvChat = ctvChat;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAudio = ivAudio;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.layoutFile = layoutFile;
    this.popupStvSubmit = popupStvSubmit;
    this.popupTvTitle = popupTvTitle;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // parent stays null here, which is fine only because attachToParent is false and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater use the parent for the
    // root's layout params but still return the layout root, which bind needs; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout._xpopup_add_template_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddTemplateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: every failed lookup breaks out with id holding the id just tried, so the
    // error after the block names the first missing view. If etTitle is absent, the nine later
    // searches never run.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.audioRecord;
      AudioRecordButton audioRecord = (AudioRecordButton) rootView.findViewById(id);
      if (audioRecord == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ctv_Chat;
      CheckedTextView ctvChat = (CheckedTextView) rootView.findViewById(id);
      if (ctvChat == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_title;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_audio;
      ImageView ivAudio = (ImageView) rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.layoutFile;
      LinearLayout layoutFile = (LinearLayout) rootView.findViewById(id);
      if (layoutFile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_stv_submit;
      SuperButton popupStvSubmit = (SuperButton) rootView.findViewById(id);
      if (popupStvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_tv_title;
      TextView popupTvTitle = (TextView) rootView.findViewById(id);
      if (popupTvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tag_layout;
      TagFlowLayout tagLayout = (TagFlowLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new XpopupAddTemplateLayoutBinding((LinearLayout) rootView, audioRecord, ctvChat,
          etContent, etTitle, ivAudio, ivImg, ivVideo, layoutFile, popupStvSubmit, popupTvTitle,
          tagLayout);
    }
    // Only a break reaches this point; getResourceName maps id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
