/*
 * Binds the activity_add_report_for_duty layout to typed fields: the three formItemFileTake icons,
 * the list rvItemFormFilesDisaster, the inputs retGznr and retMc, five SuperTextView rows, submit
 * and the toolbar. Both inflate methods inflate the layout and pass its root to bind, which checks
 * sixteen ids in alphabetical order and throws a NullPointerException naming the first one absent.
 * A returned binding therefore holds sixteen non-null views plus its LinearLayout root, none of
 * which change afterwards.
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
 * Instances come only from bind, through the private constructor, after every view has been found.
 */
public final class ActivityAddReportForDutyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose id matches its name, for example stvZbrqStart for
   * R.id.stv_zbrq_start.
   */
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
  public final SuperTextView stvGw;

  @NonNull
  public final SuperTextView stvJbr;

  @NonNull
  public final SuperTextView stvJjr;

  @NonNull
  public final SuperTextView stvZbrqEnd;

  @NonNull
  public final SuperTextView stvZbrqStart;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five parameters are SuperTextView and three are ImageView, so argument order must match the
   * call in bind exactly; swapping stvZbrqEnd and stvZbrqStart would compile yet put each view in
   * the other field.
   */
  private ActivityAddReportForDutyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileLayout, @NonNull ImageView formItemFileTakeAlbum,
      @NonNull ImageView formItemFileTakeCamera, @NonNull ImageView formItemFileTakeVideo,
      @NonNull LinearLayout llSzdxxContent, @NonNull RadiusEditText retGznr,
      @NonNull RadiusEditText retMc, @NonNull RecyclerView rvItemFormFilesDisaster,
      @NonNull SuperTextView stvGw, @NonNull SuperTextView stvJbr, @NonNull SuperTextView stvJjr,
      @NonNull SuperTextView stvZbrqEnd, @NonNull SuperTextView stvZbrqStart,
      @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fileLayout = fileLayout;
    this.formItemFileTakeAlbum = formItemFileTakeAlbum;
    this.formItemFileTakeCamera = formItemFileTakeCamera;
    this.formItemFileTakeVideo = formItemFileTakeVideo;
    this.llSzdxxContent = llSzdxxContent;
    this.retGznr = retGznr;
    this.retMc = retMc;
    this.rvItemFormFilesDisaster = rvItemFormFilesDisaster;
    this.stvGw = stvGw;
    this.stvJbr = stvJbr;
    this.stvJjr = stvJjr;
    this.stvZbrqEnd = stvZbrqEnd;
    this.stvZbrqStart = stvZbrqStart;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller attaches getRoot() itself, and the inflater has no parent to build
   * the root element's layout params.
   */
  @NonNull
  public static ActivityAddReportForDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReportForDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off lets the inflater size the root's layout params for
    // that parent; the actual attach follows only on request.
    View root = inflater.inflate(R.layout.activity_add_report_for_duty, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReportForDutyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Only a pass where all sixteen lookups succeed reaches the return; any break skips it with id
    // holding the view that failed.
    missingId: {
      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.form_item_file_take_album;
      ImageView formItemFileTakeAlbum = rootView.findViewById(id);
      if (formItemFileTakeAlbum == null) {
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

      id = R.id.ll_szdxx_content;
      LinearLayout llSzdxxContent = rootView.findViewById(id);
      if (llSzdxxContent == null) {
        break missingId;
      }

      id = R.id.ret_gznr;
      RadiusEditText retGznr = rootView.findViewById(id);
      if (retGznr == null) {
        break missingId;
      }

      id = R.id.ret_mc;
      RadiusEditText retMc = rootView.findViewById(id);
      if (retMc == null) {
        break missingId;
      }

      id = R.id.rv_item_form_files_disaster;
      RecyclerView rvItemFormFilesDisaster = rootView.findViewById(id);
      if (rvItemFormFilesDisaster == null) {
        break missingId;
      }

      id = R.id.stv_gw;
      SuperTextView stvGw = rootView.findViewById(id);
      if (stvGw == null) {
        break missingId;
      }

      id = R.id.stv_jbr;
      SuperTextView stvJbr = rootView.findViewById(id);
      if (stvJbr == null) {
        break missingId;
      }

      id = R.id.stv_jjr;
      SuperTextView stvJjr = rootView.findViewById(id);
      if (stvJjr == null) {
        break missingId;
      }

      id = R.id.stv_zbrq_end;
      SuperTextView stvZbrqEnd = rootView.findViewById(id);
      if (stvZbrqEnd == null) {
        break missingId;
      }

      // stv_zbrq_end sorts before stv_zbrq_start and is checked first, so if both are missing the
      // error names stv_zbrq_end.
      id = R.id.stv_zbrq_start;
      SuperTextView stvZbrqStart = rootView.findViewById(id);
      if (stvZbrqStart == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout; every other argument
      // is known non-null here.
      return new ActivityAddReportForDutyBinding((LinearLayout) rootView, fileLayout,
          formItemFileTakeAlbum, formItemFileTakeCamera, formItemFileTakeVideo, llSzdxxContent,
          retGznr, retMc, rvItemFormFilesDisaster, stvGw, stvJbr, stvJjr, stvZbrqEnd, stvZbrqStart,
          submit, titleToolbar, tvTitle);
    }
    // getResourceName expands the failing integer id into its full resource name, so the message
    // shows which layout id was absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
