/*
 * Binds the views of the activity_add_handover layout to typed final fields. The inflate overloads
 * inflate that layout and delegate to bind. bind resolves each required child by ID in a fixed
 * sequence, then passes them to the private constructor. An instance therefore exists only when
 * every view was found, so no field is ever null. Otherwise bind throws a NullPointerException
 * carrying the resource name of the first absent view. The layout root has to be a LinearLayout,
 * because bind casts it.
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
 * The fields correspond one-to-one with the lookups in bind and the constructor parameters, and
 * all three must change together when the layout gains or loses a required view.
 */
public final class ActivityAddHandoverBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout to match the cast performed in bind.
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
  public final LinearLayout llSzdxxContent;

  @NonNull
  public final RadiusEditText retGznr;

  @NonNull
  public final RadiusEditText retMc;

  @NonNull
  public final RecyclerView rvItemFormFilesDisaster;

  @NonNull
  public final SuperTextView stvJbr;

  @NonNull
  public final SuperTextView stvJjr;

  @NonNull
  public final SuperTextView stvSsjg;

  @NonNull
  public final SuperTextView stvZbrq;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming each view is non-null; the constructor does no checks
   * of its own and simply assigns the references.
   */
  private ActivityAddHandoverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileLayout, @NonNull ImageView formItemFileTakeAlbum,
      @NonNull ImageView formItemFileTakeCamera, @NonNull ImageView formItemFileTakeVideo,
      @NonNull LinearLayout llSzdxxContent, @NonNull RadiusEditText retGznr,
      @NonNull RadiusEditText retMc, @NonNull RecyclerView rvItemFormFilesDisaster,
      @NonNull SuperTextView stvJbr, @NonNull SuperTextView stvJjr, @NonNull SuperTextView stvSsjg,
      @NonNull SuperTextView stvZbrq, @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fileLayout = fileLayout;
    this.formItemFileTakeAlbum = formItemFileTakeAlbum;
    this.formItemFileTakeCamera = formItemFileTakeCamera;
    this.formItemFileTakeVideo = formItemFileTakeVideo;
    this.llSzdxxContent = llSzdxxContent;
    this.retGznr = retGznr;
    this.retMc = retMc;
    this.rvItemFormFilesDisaster = rvItemFormFilesDisaster;
    this.stvJbr = stvJbr;
    this.stvJjr = stvJjr;
    this.stvSsjg = stvSsjg;
    this.stvZbrq = stvZbrq;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives back the root view that bind received, from which all the other fields were looked up.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no container to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so that the layout root, not the parent, comes back, while a
    // non-null parent still resolves the root's layout params. When attachToParent is true,
    // addView does the attaching, and a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_add_handover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHandoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path below. Since id is updated
    // before each search, it names the view that caused the jump. For example, a missing stv_ssjg
    // stops the scan at that step.
    missingId: {
      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      // IDs from here on are read from the wxz R class, and title_toolbar and tv_title from the
      // imlibrary R class. findViewById walks the whole subtree, so nesting depth does not matter.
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

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_jbr;
      SuperTextView stvJbr = rootView.findViewById(id);
      if (stvJbr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_jjr;
      SuperTextView stvJjr = rootView.findViewById(id);
      if (stvJjr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_ssjg;
      SuperTextView stvSsjg = rootView.findViewById(id);
      if (stvSsjg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zbrq;
      SuperTextView stvZbrq = rootView.findViewById(id);
      if (stvZbrq == null) {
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

      // Only reached after all fifteen views were found. A root of any type other than
      // LinearLayout makes this cast throw ClassCastException.
      return new ActivityAddHandoverBinding((LinearLayout) rootView, fileLayout,
          formItemFileTakeAlbum, formItemFileTakeCamera, formItemFileTakeVideo, llSzdxxContent,
          retGznr, retMc, rvItemFormFilesDisaster, stvJbr, stvJjr, stvSsjg, stvZbrq, submit,
          titleToolbar, tvTitle);
    }
    // Converts the failing numeric ID into its full resource name for the exception text. An ID
    // unknown to these resources would instead raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
