/*
 * Inflates or binds a layout whose root is a ConstraintLayout and keeps final, typed references to
 * its toolbar and to an included layout that is wrapped in its own LayoutRefreshRecyclerNBinding.
 * Both inflate overloads end in bind. bind looks up each required id, then either builds the
 * holder or throws with the name of the first id it could not find.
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

public final class ActivityDjJqFeedbackRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to ConstraintLayout, so a layout with any other
   * root type fails with ClassCastException when the holder is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the included layout's children
   * through its fields.
   */
  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityDjJqFeedbackRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDjJqFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjJqFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, because with true it would return
    // the parent instead of the layout root. Attaching is done by hand below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_dj_jq_feedback_record, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjJqFeedbackRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.list_group;
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, which resolves the included
      // layout's own children.
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityDjJqFeedbackRecordBinding((ConstraintLayout) rootView, binding_listGroup,
          titleToolbar);
    }
    // Reached only through a break. id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
