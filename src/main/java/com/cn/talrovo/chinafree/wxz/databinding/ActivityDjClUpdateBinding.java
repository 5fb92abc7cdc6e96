/*
 * Binds the activity_dj_cl_update layout, rooted at a ConstraintLayout, to typed fields, including
 * a nested binding for the list_group subtree. Both inflate overloads feed bind, which checks six
 * ids in a fixed order. It throws on the first absent id and names it in the message.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.DjSearchView;

public final class ActivityDjClUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RadiusTextView delete;

  /**
   * Holds a binding object rather than a view; the list_group children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final DjSearchView searchView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjClUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull RadiusTextView delete, @NonNull LayoutRefreshRecyclerNBinding listGroup,
      @NonNull DjSearchView searchView, @NonNull Toolbar titleToolbar,
      @NonNull RadiusTextView update) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.listGroup = listGroup;
    this.searchView = searchView;
    this.titleToolbar = titleToolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjClUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjClUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; adding the root to parent happens
    // separately, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dj_cl_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjClUpdateBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error after the block names the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      RadiusTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.list_group;
      // Looked up as a plain View because it is handed to LayoutRefreshRecyclerNBinding.bind
      // instead of being stored directly.
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining lookups, so this nested binding
      // is created even if a later id turns out to be missing.
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.search_view;
      DjSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.update;
      RadiusTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDjClUpdateBinding((ConstraintLayout) rootView, add, delete,
          binding_listGroup, searchView, titleToolbar, update);
    }
    // Converts the missing numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
