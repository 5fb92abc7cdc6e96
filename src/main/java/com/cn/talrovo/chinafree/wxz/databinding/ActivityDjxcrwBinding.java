/*
 * Binds the activity_djxcrw layout, which has a toolbar and an included list section whose own
 * views are wrapped in a nested LayoutRefreshRecyclerNBinding. inflate builds the tree and passes
 * its root to bind. bind finds both children and either returns the binding or throws, naming the
 * first id that is absent. getRoot gives back the ConstraintLayout root.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjxcrwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjxcrwBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRefreshRecyclerNBinding listGroup, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.listGroup = listGroup;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjxcrwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjxcrwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and is done by hand below, so bind gets the layout root and not the
    // parent. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_djxcrw, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
      return bind(root);
  }

  @NonNull
  public static ActivityDjxcrwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // list_group is checked before title_toolbar, so when both are absent only list_group is named
    // in the exception.
    missingId: {
      id = R.id.list_group;
      View listGroup = rootView.findViewById(id);
      if(listGroup == null) {
        break missingId;
      }
      // The included section is found as a plain View and handed to the nested binding's bind
      // before the toolbar is checked. The listGroup field therefore exposes that section's own
      // views rather than a bare container.
      LayoutRefreshRecyclerNBinding listGroupBinding = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if(titleToolbar == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityDjxcrwBinding((ConstraintLayout) rootView, listGroupBinding, titleToolbar
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
