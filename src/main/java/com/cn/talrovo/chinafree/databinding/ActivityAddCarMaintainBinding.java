/*
 * Binds the activity_add_car_maintain layout to typed view references. inflate creates the view
 * tree and hands it to bind, which looks up each required child by id. bind either builds the
 * binding or throws if a child is absent. The binding holds the root LinearLayout plus fifteen
 * child views, all fixed at construction, so callers read fields after one lookup pass. Ids come
 * from three R classes: the imported app R, the wxz R and com.galsafen.imlibrary's R.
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

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Every field is non-null once an instance exists, because the only constructor is private and is
 * called only from bind after all fifteen lookups succeed.
 */
public final class ActivityAddCarMaintainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final ImageView formItemFileTakeAlbum;

  @NonNull
  public final ImageView formItemFileTakeCamera;

  @NonNull
  public final ImageView formItemFileTakeVideo;

  @NonNull
  public final View lineClzt;

  @NonNull
  public final LinearLayout llSzdxxContent;

  @NonNull
  public final RadiusEditText retGznr;

  @NonNull
  public final RadiusEditText retMc;

  @NonNull
  public final RecyclerView rvItemFormFilesDisaster;

  @NonNull
  public final SuperTextView stvClzt;

  @NonNull
  public final SuperTextView stvLx;

  @NonNull
  public final SuperTextView stvWhsj;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddCarMaintainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileLayout, @NonNull ImageView formItemFileTakeAlbum,
      @NonNull ImageView formItemFileTakeCamera, @NonNull ImageView formItemFileTakeVideo,
      @NonNull View lineClzt, @NonNull LinearLayout llSzdxxContent, @NonNull RadiusEditText retGznr,
      @NonNull RadiusEditText retMc, @NonNull RecyclerView rvItemFormFilesDisaster,
      @NonNull SuperTextView stvClzt, @NonNull SuperTextView stvLx, @NonNull SuperTextView stvWhsj,
      @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fileLayout = fileLayout;
    this.formItemFileTakeAlbum = formItemFileTakeAlbum;
    this.formItemFileTakeCamera = formItemFileTakeCamera;
    this.formItemFileTakeVideo = formItemFileTakeVideo;
    this.lineClzt = lineClzt;
    this.llSzdxxContent = llSzdxxContent;
    this.retGznr = retGznr;
    this.retMc = retMc;
    this.rvItemFormFilesDisaster = rvItemFormFilesDisaster;
    this.stvClzt = stvClzt;
    this.stvLx = stvLx;
    this.stvWhsj = stvWhsj;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated from it.
    // Attachment is always false here and done by hand below, so bind receives the layout root
    // rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_add_car_maintain, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarMaintainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id of the
    // first view not found; lookups run in this fixed order and stop at the first miss.
    int id;
    missingId: {
      // file_layout is read from the imported com.cn.talrovo.chinafree.R, while the other app ids
      // below come from com.cn.talrovo.chinafree.wxz.R, so each name must exist in the class it is
      // read from.
      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_album;
      ImageView formItemFileTakeAlbum = rootView.findViewById(id);
      if (formItemFileTakeAlbum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_camera;
      ImageView formItemFileTakeCamera = rootView.findViewById(id);
      if (formItemFileTakeCamera == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_video;
      ImageView formItemFileTakeVideo = rootView.findViewById(id);
      if (formItemFileTakeVideo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.line_clzt;
      View lineClzt = rootView.findViewById(id);
      if (lineClzt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_szdxx_content;
      LinearLayout llSzdxxContent = rootView.findViewById(id);
      if (llSzdxxContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_gznr;
      RadiusEditText retGznr = rootView.findViewById(id);
      if (retGznr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_mc;
      RadiusEditText retMc = rootView.findViewById(id);
      if (retMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files_disaster;
      RecyclerView rvItemFormFilesDisaster = rootView.findViewById(id);
      if (rvItemFormFilesDisaster == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_clzt;
      SuperTextView stvClzt = rootView.findViewById(id);
      if (stvClzt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_lx;
      SuperTextView stvLx = rootView.findViewById(id);
      if (stvLx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_whsj;
      SuperTextView stvWhsj = rootView.findViewById(id);
      if (stvWhsj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The toolbar and title ids come from the com.galsafen.imlibrary R class, so the layout must
      // include those views under their library ids.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityAddCarMaintainBinding((LinearLayout) rootView, fileLayout,
          formItemFileTakeAlbum, formItemFileTakeCamera, formItemFileTakeVideo, lineClzt,
          llSzdxxContent, retGznr, retMc, rvItemFormFilesDisaster, stvClzt, stvLx, stvWhsj, submit,
          titleToolbar, tvTitle);
    }
    // Example: if every view up to stv_whsj is found but submit is absent, id holds submit's id
    // here, and getResourceName turns it into a package:id/submit name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
