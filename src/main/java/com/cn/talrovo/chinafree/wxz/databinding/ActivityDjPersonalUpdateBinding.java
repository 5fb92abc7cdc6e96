/*
 * Binds the views of layout activity_dj_personal_update to typed final fields. One included
 * subtree is wrapped in its own LayoutRefreshRecyclerNBinding instead of being spread into fields
 * here. inflate builds the layout and hands its root to bind. bind checks each required id in a
 * fixed order and throws, naming the first missing id, before any instance exists.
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

public final class ActivityDjPersonalUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RadiusTextView delete;

  /**
   * Nested binding for the list_group subtree; the views inside it are reached through this
   * object.
   */
  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjPersonalUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull RadiusTextView delete, @NonNull LayoutRefreshRecyclerNBinding listGroup,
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
    // attachToRoot stays false so the returned view is the layout root itself. Attaching, when
    // requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_dj_personal_update, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjPersonalUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      RadiusTextView delete = (RadiusTextView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.list_group;
      // Kept as a plain View because the whole subtree is handed to the nested binding rather than
      // cast here.
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, its exception propagates,
      // and title_toolbar and update are never checked.
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.update;
      RadiusTextView update = (RadiusTextView) rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ActivityDjPersonalUpdateBinding((ConstraintLayout) rootView, add, delete,
          binding_listGroup, titleToolbar, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
