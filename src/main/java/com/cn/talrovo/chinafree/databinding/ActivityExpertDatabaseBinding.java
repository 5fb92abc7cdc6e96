/*
 * Binds the activity_expert_database layout, a LinearLayout holding a RecyclerView list and a
 * toolbar, both looked up through imlibrary's R class. bind returns a holder only when both views
 * are found; otherwise it throws a NullPointerException naming the absent ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityExpertDatabaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Reachable only from bind, so both view arguments are known to be non-null.
   */
  private ActivityExpertDatabaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attachment keeps the returned view the layout root,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_expert_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertDatabaseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // With only two lookups, the error names rv_list when the list is missing, and names
    // title_toolbar only when the list exists but the toolbar does not.
    missingId: {
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityExpertDatabaseBinding((LinearLayout) rootView, rvList, titleToolbar);
    }
    // id here is whichever lookup failed; getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
