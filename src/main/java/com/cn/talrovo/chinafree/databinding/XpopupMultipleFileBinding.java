/*
 * Wraps a popup holding a RecyclerView of files and a title TextView under a LinearLayout root.
 * inflate creates the view tree and passes its root to bind. bind resolves both children by ID and
 * returns the binding, or throws NullPointerException naming the first ID not found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class XpopupMultipleFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvTitle;

  private XpopupMultipleFileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFiles,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupMultipleFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMultipleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView only when asked keeps the parent's
    // layout params without adding the view twice. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_multiple_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMultipleFileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the missing-view error below.
    int id;
    missingId: {
      // rvFiles takes its ID from the sub-package R class and tvTitle from another package's. Both
      // use camelCase resource names, unlike the snake_case tv_title used in other layouts, so the
      // layout must use these exact IDs.
      id = com.cn.talrovo.chinafree.wxz.R.id.rvFiles;
      RecyclerView rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout must keep that root type or bind
      // throws ClassCastException.
      return new XpopupMultipleFileBinding((LinearLayout) rootView, rvFiles, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
