/*
 * Binds the activity_dj_tutorials_list layout, which must contain an included list section and a
 * toolbar under a ConstraintLayout root. Both inflate overloads end in bind, which keeps the
 * section as a nested binding and the toolbar as a view, both in final fields.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityDjTutorialsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child views of the included list are reached through this nested binding, not through fields
   * of this class.
   */
  @NonNull
  public final LayoutRefreshRecyclerBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjTutorialsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRefreshRecyclerBinding listGroup, @NonNull Toolbar titleToolbar) {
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
  public static ActivityDjTutorialsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjTutorialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. That call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dj_tutorials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjTutorialsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.list_group;
      // Only the presence of the included root is checked here. The nested bind runs before the
      // toolbar lookup, so any exception it throws comes before a missing toolbar could be
      // reported.
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      LayoutRefreshRecyclerBinding binding_listGroup = LayoutRefreshRecyclerBinding.bind(listGroup);

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityDjTutorialsListBinding((ConstraintLayout) rootView, binding_listGroup,
          titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
