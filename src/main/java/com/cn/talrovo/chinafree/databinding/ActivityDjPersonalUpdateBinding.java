/*
 * Binds the activity_dj_personal_update layout. inflate or bind locates two text buttons, an
 * image, the toolbar and an included list section, then builds a holder whose fields are final and
 * whose getRoot returns the ConstraintLayout root. The included section is exposed in listGroup as
 * its own nested binding rather than as a raw view. A missing required view stops binding with a
 * NullPointerException that names the resource.
 */
package com.cn.talrovo.chinafree.databinding;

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
import com.cn.talrovo.chinafree.R;

public final class ActivityDjPersonalUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RadiusTextView delete;

  /**
   * Nested binding for the included section, made by passing that section's root view to
   * LayoutRefreshRecyclerBinding.bind. Its child views are reached through this object.
   */
  @NonNull
  public final LayoutRefreshRecyclerBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjPersonalUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull RadiusTextView delete, @NonNull LayoutRefreshRecyclerBinding listGroup,
      @NonNull Toolbar titleToolbar, @NonNull RadiusTextView update) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.listGroup = listGroup;
    this.titleToolbar = titleToolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjPersonalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjPersonalUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only on request. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dj_personal_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjPersonalUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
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
      // Fetched as a plain View because only its presence is checked here. Its children are
      // resolved by the nested bind on the next line, which runs before the toolbar and update
      // checks, so any exception from it is thrown first.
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

      id = R.id.update;
      RadiusTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root passed to bind must be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityDjPersonalUpdateBinding((ConstraintLayout) rootView, add, delete,
          binding_listGroup, titleToolbar, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
