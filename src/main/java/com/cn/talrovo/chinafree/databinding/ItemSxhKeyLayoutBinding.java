/*
 * Binds the item_sxh_key_layout layout, a RelativeLayout root with fifteen required children:
 * title, date and info views, plus image, video, audio and file sections. The two inflate
 * overloads both end in bind; the one-argument form passes a null parent and no attachment. bind
 * looks up the fifteen ids in field-name order and stops at the first null. The missing id's
 * resource name goes into a NullPointerException, so the binding exists only when every child is
 * present. After construction, all references are final and point into the one inflated tree.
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

import com.cn.talrovo.chinafree.R;

/** item_sxh_key_layout.xml ViewBinding */
public final class ItemSxhKeyLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and never exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Declared as a plain View, so bind accepts any view class with the space id.
   */
  @NonNull
  public final View space;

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
   * Parameters are sorted by name, the same order bind looks the views up and passes them. Adding
   * a view means keeping this signature, the fields and the final constructor call aligned.
   */
  private ItemSxhKeyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivTitle, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout layoutAudio, @NonNull LinearLayout layoutFile,
      @NonNull RelativeLayout layoutImage, @NonNull RelativeLayout layoutVideo,
      @NonNull LinearLayout llTitle, @NonNull View space, @NonNull TextView tvAudio,
      @NonNull TextView tvDate, @NonNull TextView tvImg, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivTitle = ivTitle;
    this.ivVideo = ivVideo;
    this.layoutAudio = layoutAudio;
    this.layoutFile = layoutFile;
    this.layoutImage = layoutImage;
    this.layoutVideo = layoutVideo;
    this.llTitle = llTitle;
    this.space = space;
    this.tvAudio = tvAudio;
    this.tvDate = tvDate;
    this.tvImg = tvImg;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate view binding object for {@link R.layout#item_sxh_key_layout}. */
  @NonNull
  public static ItemSxhKeyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate view binding object for {@link R.layout#item_sxh_key_layout}. */
  @NonNull
  public static ItemSxhKeyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params while attachment is left to the check below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_sxh_key_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance of {@link ItemSxhKeyLayoutBinding}. */
  @NonNull
  public static ItemSxhKeyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when it returns null the break leaves id pointing
      // at that view. Missing views later in the list are never reported once an earlier one
      // fails.
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The ids here come from two R classes, this app's and another one. Each must equal the id
      // the layout assigns, or the lookup returns null and bind throws even though a view with a
      // similar name exists.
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

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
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

      // tv_title is read from yet another R class than the neighbouring ids, so it resolves only
      // if the layout uses that resource.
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

      // The RelativeLayout cast runs only after all fifteen lookups succeed. A root of another
      // type therefore fails with ClassCastException rather than a missing-id error.
      return new ItemSxhKeyLayoutBinding((RelativeLayout) rootView, ivImg, ivTitle, ivVideo,
          layoutAudio, layoutFile, layoutImage, layoutVideo, llTitle, space, tvAudio, tvDate, tvImg,
          tvInfo, tvTitle, tvVideo);
    }
    // Example: if every view up to tv_date is found but tv_img is not, id holds tv_img's
    // identifier and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
