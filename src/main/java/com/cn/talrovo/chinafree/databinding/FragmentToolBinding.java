/*
 * Holds the four child views of the fragment_tool layout, an ImageView, two RecyclerViews and an
 * androidx Toolbar, next to its LinearLayout root. inflate builds the tree and hands it to bind.
 * Only bind checks that each id resolves, and it throws on the first one that does not.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  /**
   * Neither list gets an adapter or layout manager from this class, so both stay empty until the
   * caller sets them up.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTool;

  /**
   * This is the androidx.appcompat Toolbar; a view under this id of any other class, such as
   * android.widget.Toolbar, fails the cast in bind.
   */
  @NonNull
  public final Toolbar titleToolbar;

  private FragmentToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTool, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.rvList = rvList;
    this.rvTool = rvTool;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens only in addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all four lookups have succeeded.
      return new FragmentToolBinding((LinearLayout) rootView, ivScan, rvList, rvTool, titleToolbar);
    }
    // The id left by the break is the first one that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
