/*
 * Binds the activity_dj_jq_feedback_record layout, which holds only a toolbar and a list area
 * wrapped as a nested LayoutRefreshRecyclerBinding. Both inflate overloads end in bind, which
 * first finds the list_group view and binds it, then finds the toolbar. It throws, naming the ID,
 * if either one is missing.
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

public final class ActivityDjJqFeedbackRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose root is the view found under R.id.list_group, not a view itself.
   */
  @NonNull
  public final LayoutRefreshRecyclerBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjJqFeedbackRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDjJqFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjJqFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_dj_jq_feedback_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjJqFeedbackRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_group;
      // Typed as a plain View because only its presence is checked; its inner views are resolved
      // by the nested bind call below.
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // Runs only once list_group is known to be non-null; anything the nested bind throws passes
      // out of this method unchanged.
      LayoutRefreshRecyclerBinding binding_listGroup = LayoutRefreshRecyclerBinding.bind(listGroup);

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityDjJqFeedbackRecordBinding((ConstraintLayout) rootView, binding_listGroup,
          titleToolbar);
    }
    // If list_group is missing, the toolbar is never looked up, so only list_group is named even
    // if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
