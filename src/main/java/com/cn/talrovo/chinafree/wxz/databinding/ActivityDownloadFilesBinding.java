/*
 * Binds the activity_download_files layout. Its RelativeLayout root carries a toolbar, a file
 * icon, a menu icon, three text views and two RadiusTextView buttons. inflate builds the tree and
 * passes it to bind. bind looks up eight children by id, fails with the name of the first one
 * missing, and otherwise builds the binding. The root is exposed twice, through getRoot and
 * through the public root field, and both point at the same object.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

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
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDownloadFilesBinding implements ViewBinding {
  /**
   * bind fills this with the view it was given, cast to RelativeLayout, so getRoot always returns
   * the same instance as the root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivMenu;

  /**
   * This is the same object as rootView, not a separate child view, so any change made through it
   * shows in what getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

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
   * The constructor is private, so every instance comes from bind with all nine views already
   * resolved.
   */
  private ActivityDownloadFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivMenu, @NonNull RelativeLayout root,
      @NonNull RadiusTextView rtvDown, @NonNull RadiusTextView rtvOpen,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvFileName, @NonNull TextView tvFilePath,
      @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivMenu = ivMenu;
    this.root = root;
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
    // Passing no parent means the root's layout_* attributes are not applied, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so that bind receives the layout root and not the
    // parent. The root is attached below only when asked, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_download_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block early. The ids are tried in the order written, so with
    // tvFileName and tvFilePath both missing, only tvFileName is reported.
    missingId: {
      id = R.id.ivFileIcon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // The root is not looked up by id: it is the view passed in, cast directly. So it can never
      // be reported as missing, and it does not change id.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rtvDown;
      RadiusTextView rtvDown = rootView.findViewById(id);
      if (rtvDown == null) {
        break missingId;
      }

      id = R.id.rtvOpen;
      RadiusTextView rtvOpen = rootView.findViewById(id);
      if (rtvOpen == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      TextView tvFilePath = rootView.findViewById(id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so rootView and root in the result
      // are the same instance.
      return new ActivityDownloadFilesBinding((RelativeLayout) rootView, ivFileIcon, ivMenu, root,
          rtvDown, rtvOpen, titleToolbar, tvFileName, tvFilePath, tvTitleDw);
    }
    // id holds the last value assigned before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
