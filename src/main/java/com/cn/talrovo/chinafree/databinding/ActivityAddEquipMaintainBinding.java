/*
 * Binds the views of the activity_equip_maintain layout to typed final fields, so callers avoid
 * repeated lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each required child by ID in a fixed order and hands them all to the private
 * constructor. Because only bind creates instances, every field is non-null once an object exists;
 * a missing view ends in a NullPointerException naming its resource instead. The root must be a
 * LinearLayout, since bind casts it to that type.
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
 * Each field holds one required view and matches one lookup in bind, so adding a view to the
 * layout means adding a field, a constructor parameter and a lookup step together.
 */
public final class ActivityAddEquipMaintainBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as LinearLayout because bind casts the view it
   * receives to that type.
   */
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

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores each view.
   */
  private ActivityAddEquipMaintainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileLayout, @NonNull ImageView formItemFileTakeAlbum,
      @NonNull ImageView formItemFileTakeCamera, @NonNull ImageView formItemFileTakeVideo,
      @NonNull View lineClzt, @NonNull LinearLayout llSzdxxContent,
      @NonNull RadiusEditText retGznr, @NonNull RadiusEditText retMc,
      @NonNull RecyclerView rvItemFormFilesDisaster, @NonNull SuperTextView stvClzt,
      @NonNull SuperTextView stvLx, @NonNull SuperTextView stvWhsj, @NonNull RadiusTextView submit,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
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

  /**
   * Returns the same view that was passed to bind, the top of the inflated hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEquipMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEquipMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent, while the parent still supplies layout params. The explicit addView then
    // attaches it, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_equip_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEquipMaintainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the
    // first view that was not found, and no later views are searched. For example, if ret_mc is
    // absent, the lookup stops there and the error names ret_mc.
    missingId: {
      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      // From here the IDs come from the wxz R class, and the toolbar and title below come from the
      // imlibrary R class. findViewById searches rootView and all its descendants, so these views
      // only need to sit somewhere under the root.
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

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityAddEquipMaintainBinding((LinearLayout) rootView, fileLayout,
          formItemFileTakeAlbum, formItemFileTakeCamera, formItemFileTakeVideo, lineClzt,
          llSzdxxContent, retGznr, retMc, rvItemFormFilesDisaster, stvClzt, stvLx, stvWhsj, submit,
          titleToolbar, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
