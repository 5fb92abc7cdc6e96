/*
 * Wraps the activity_add_new_emergency layout so callers reach its views through typed fields
 * instead of repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated view to bind, and both paths end in bind. bind finds each
 * listed view below the root by its id. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id, so a binding exists only when all 27 views are
 * present. Once built, the object holds fixed references and shares no other state.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityAddNewEmergencyBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the given root to that type; getRoot
   * is the only way to read it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the view found under the root with the matching id, for example
   * fileLayout for R.id.file_layout; the fields are final, so binding a different view tree means
   * calling bind again and using the new object.
   */
  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final LinearLayout fileLayoutOption;

  @NonNull
  public final ImageView formItemFileTakeAlbum;

  @NonNull
  public final ImageView formItemFileTakeAudio;

  @NonNull
  public final ImageView formItemFileTakeCamera;

  @NonNull
  public final ImageView formItemFileTakeVideo;

  @NonNull
  public final ImageView ivFssj;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLx;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llLx;

  @NonNull
  public final RadiusEditText retBz;

  @NonNull
  public final RadiusTextView retFssj;

  @NonNull
  public final RadiusEditText retGkms;

  @NonNull
  public final RadiusEditText retLocation;

  @NonNull
  public final RadiusTextView retLx;

  @NonNull
  public final RadiusEditText retMc;

  @NonNull
  public final RadiusEditText retQzbkrs;

  @NonNull
  public final RadiusEditText retQzslrs;

  @NonNull
  public final RadiusEditText retQzssrs;

  @NonNull
  public final RadiusEditText retQzswrs;

  @NonNull
  public final RadiusEditText retQzszrs;

  @NonNull
  public final RadiusEditText retQzzsrs;

  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores every argument as given. Many parameters share a type, such as the ten RadiusEditText
   * views, so two swapped arguments in the call from bind would still compile but put views in the
   * wrong fields; the order here must match that call.
   */
  private ActivityAddNewEmergencyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileLayout, @NonNull LinearLayout fileLayoutOption,
      @NonNull ImageView formItemFileTakeAlbum, @NonNull ImageView formItemFileTakeAudio,
      @NonNull ImageView formItemFileTakeCamera, @NonNull ImageView formItemFileTakeVideo,
      @NonNull ImageView ivFssj, @NonNull ImageView ivLocation, @NonNull ImageView ivLx,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llLx, @NonNull RadiusEditText retBz,
      @NonNull RadiusTextView retFssj, @NonNull RadiusEditText retGkms,
      @NonNull RadiusEditText retLocation, @NonNull RadiusTextView retLx,
      @NonNull RadiusEditText retMc, @NonNull RadiusEditText retQzbkrs,
      @NonNull RadiusEditText retQzslrs, @NonNull RadiusEditText retQzssrs,
      @NonNull RadiusEditText retQzswrs, @NonNull RadiusEditText retQzszrs,
      @NonNull RadiusEditText retQzzsrs, @NonNull RecyclerView rvItemFormFiles,
      @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fileLayout = fileLayout;
    this.fileLayoutOption = fileLayoutOption;
    this.formItemFileTakeAlbum = formItemFileTakeAlbum;
    this.formItemFileTakeAudio = formItemFileTakeAudio;
    this.formItemFileTakeCamera = formItemFileTakeCamera;
    this.formItemFileTakeVideo = formItemFileTakeVideo;
    this.ivFssj = ivFssj;
    this.ivLocation = ivLocation;
    this.ivLx = ivLx;
    this.llAttachment = llAttachment;
    this.llLx = llLx;
    this.retBz = retBz;
    this.retFssj = retFssj;
    this.retGkms = retGkms;
    this.retLocation = retLocation;
    this.retLx = retLx;
    this.retMc = retMc;
    this.retQzbkrs = retQzbkrs;
    this.retQzslrs = retQzslrs;
    this.retQzssrs = retQzssrs;
    this.retQzswrs = retQzswrs;
    this.retQzszrs = retQzszrs;
    this.retQzzsrs = retQzzsrs;
    this.rvItemFormFiles = rvItemFormFiles;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view object that was passed to bind, which on the inflate paths is the root
   * of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build layout params for the layout's
   * root element, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityAddNewEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching stays false so the inflater can build layout params
    // suited to that parent without adding the view yet; the attach happens just below, once, and
    // only on request.
    View root = inflater.inflate(R.layout.activity_add_new_emergency, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; when false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so if a view is missing the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order, alphabetical by id name, and
   * builds the binding only if all are found; rootView itself must be a LinearLayout.
   */
  @NonNull
  public static ActivityAddNewEmergencyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Only a pass in which every lookup succeeds reaches the return inside this block; any break
    // skips construction and falls through to the exception below.
    missingId: {
      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_layout_option;
      LinearLayout fileLayoutOption = rootView.findViewById(id);
      if (fileLayoutOption == null) {
        break missingId;
      }

      id = R.id.form_item_file_take_album;
      ImageView formItemFileTakeAlbum = rootView.findViewById(id);
      if (formItemFileTakeAlbum == null) {
        break missingId;
      }

      id = R.id.form_item_file_take_audio;
      ImageView formItemFileTakeAudio = rootView.findViewById(id);
      if (formItemFileTakeAudio == null) {
        break missingId;
      }

      id = R.id.form_item_file_take_camera;
      ImageView formItemFileTakeCamera = rootView.findViewById(id);
      if (formItemFileTakeCamera == null) {
        break missingId;
      }

      id = R.id.form_item_file_take_video;
      ImageView formItemFileTakeVideo = rootView.findViewById(id);
      if (formItemFileTakeVideo == null) {
        break missingId;
      }

      id = R.id.iv_fssj;
      ImageView ivFssj = rootView.findViewById(id);
      if (ivFssj == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_lx;
      ImageView ivLx = rootView.findViewById(id);
      if (ivLx == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = rootView.findViewById(id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_lx;
      LinearLayout llLx = rootView.findViewById(id);
      if (llLx == null) {
        break missingId;
      }

      id = R.id.ret_bz;
      RadiusEditText retBz = rootView.findViewById(id);
      if (retBz == null) {
        break missingId;
      }

      id = R.id.ret_fssj;
      RadiusTextView retFssj = rootView.findViewById(id);
      if (retFssj == null) {
        break missingId;
      }

      id = R.id.ret_gkms;
      RadiusEditText retGkms = rootView.findViewById(id);
      if (retGkms == null) {
        break missingId;
      }

      id = R.id.ret_location;
      RadiusEditText retLocation = rootView.findViewById(id);
      if (retLocation == null) {
        break missingId;
      }

      id = R.id.ret_lx;
      RadiusTextView retLx = rootView.findViewById(id);
      if (retLx == null) {
        break missingId;
      }

      id = R.id.ret_mc;
      RadiusEditText retMc = rootView.findViewById(id);
      if (retMc == null) {
        break missingId;
      }

      id = R.id.ret_qzbkrs;
      RadiusEditText retQzbkrs = rootView.findViewById(id);
      if (retQzbkrs == null) {
        break missingId;
      }

      id = R.id.ret_qzslrs;
      RadiusEditText retQzslrs = rootView.findViewById(id);
      if (retQzslrs == null) {
        break missingId;
      }

      id = R.id.ret_qzssrs;
      RadiusEditText retQzssrs = rootView.findViewById(id);
      if (retQzssrs == null) {
        break missingId;
      }

      id = R.id.ret_qzswrs;
      RadiusEditText retQzswrs = rootView.findViewById(id);
      if (retQzswrs == null) {
        break missingId;
      }

      id = R.id.ret_qzszrs;
      RadiusEditText retQzszrs = rootView.findViewById(id);
      if (retQzszrs == null) {
        break missingId;
      }

      id = R.id.ret_qzzsrs;
      RadiusEditText retQzzsrs = rootView.findViewById(id);
      if (retQzzsrs == null) {
        break missingId;
      }

      id = R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All 27 locals are non-null here; the cast throws ClassCastException if rootView is not a
      // LinearLayout, since nothing above checks its type.
      return new ActivityAddNewEmergencyBinding((LinearLayout) rootView, fileLayout, fileLayoutOption,
          formItemFileTakeAlbum, formItemFileTakeAudio, formItemFileTakeCamera, formItemFileTakeVideo,
          ivFssj, ivLocation, ivLx, llAttachment, llLx, retBz, retFssj, retGkms, retLocation,
          retLx, retMc, retQzbkrs, retQzslrs, retQzssrs, retQzswrs, retQzszrs, retQzzsrs,
          rvItemFormFiles, submit, titleToolbar, tvTitle);
    }
    // Reached only after a break. getResourceName turns the integer id into its full resource name
    // for the message; if both ret_mc and submit are absent, only ret_mc is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
