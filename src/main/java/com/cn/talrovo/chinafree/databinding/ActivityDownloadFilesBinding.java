/*
 * Binds the activity_download_files layout to typed fields: a RelativeLayout root, two ImageViews,
 * two RadiusTextViews, a Toolbar and three TextViews. inflate creates the view tree and hands it
 * to bind, which may also be called on a tree that already exists. bind resolves the eight
 * children one by one and calls the private constructor only when every lookup has succeeded. The
 * first failed lookup ends the search and is reported as an exception naming that view's ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * 下载中心
 */
public final class ActivityDownloadFilesBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout before constructing the binding, so any other top-level
   * element in the layout raises a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RadiusTextView rtvDown;

  @NonNull
  public final RadiusTextView rtvOpen;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvTitleDw;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view
   * found in the tree for every argument.
   */
  private ActivityDownloadFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivMenu, @NonNull RadiusTextView rtvDown,
      @NonNull RadiusTextView rtvOpen, @NonNull Toolbar titleToolbar, @NonNull TextView tvFileName,
      @NonNull TextView tvFilePath, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivMenu = ivMenu;
    this.rtvDown = rtvDown;
    this.rtvOpen = rtvOpen;
    this.titleToolbar = titleToolbar;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Here parent is used only to
    // compute layout params, and the addView below does the attaching. This keeps the returned
    // root as the inflated view rather than the parent. A true attachToParent with a null parent
    // makes addView fail.
    View root = inflater.inflate(R.layout.activity_download_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon;
      // Each result is cast to the field's type. A view that has this ID but a different class
      // therefore fails with a ClassCastException instead of reaching the null check.
      ImageView ivFileIcon = (ImageView) rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtvDown;
      RadiusTextView rtvDown = (RadiusTextView) rootView.findViewById(id);
      if (rtvDown == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtvOpen;
      RadiusTextView rtvOpen = (RadiusTextView) rootView.findViewById(id);
      if (rtvOpen == null) {
        break missingId;
      }

      // Toolbar ID from the com.galsafen.imlibrary R class. The layout must use that same ID.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvFileName;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvFilePath;
      TextView tvFilePath = (TextView) rootView.findViewById(id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_dw;
      TextView tvTitleDw = (TextView) rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      return new ActivityDownloadFilesBinding((RelativeLayout) rootView, ivFileIcon, ivMenu,
          rtvDown, rtvOpen, titleToolbar, tvFileName, tvFilePath, tvTitleDw);
    }
    // This point is reached only through a break, with id holding the constant that failed.
    // Example: if tvFilePath is absent, the first six lookups succeed, the seventh returns null,
    // and the message ends with tvFilePath's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
