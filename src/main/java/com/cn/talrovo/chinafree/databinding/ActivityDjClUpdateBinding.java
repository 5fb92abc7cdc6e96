/*
 * Binds the activity_dj_cl_update layout, with a ConstraintLayout root, to six typed fields. One
 * field is a nested LayoutRefreshRecyclerBinding and another is the app's own DjSearchView. Both
 * inflate overloads end in bind. bind finds each id in the order add, delete, list_group,
 * search_view, title_toolbar, update, and builds the binding only when all are present; otherwise
 * it throws naming the first missing id.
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
import com.cn.talrovo.chinafree.ui.wxz_djj.views.DjSearchView;

public final class ActivityDjClUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RadiusTextView delete;

  /**
   * The nested binding that LayoutRefreshRecyclerBinding.bind returns for the view with id
   * list_group, not that view itself.
   */
  @NonNull
  public final LayoutRefreshRecyclerBinding listGroup;

  /**
   * The view with id search_view must be a DjSearchView, or bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final DjSearchView searchView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjClUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull RadiusTextView delete, @NonNull LayoutRefreshRecyclerBinding listGroup,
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
    // Inflates detached and attaches manually, so the result is always this layout's root. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dj_cl_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjClUpdateBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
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
      // Fetched as a plain View, since only its presence matters before it is wrapped on the next
      // step.
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // Runs only once list_group is found, so a missing list_group is reported by its own id
      // before the nested bind is reached.
      LayoutRefreshRecyclerBinding binding_listGroup = LayoutRefreshRecyclerBinding.bind(listGroup);

      id = R.id.search_view;
      DjSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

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

      // rootView is cast to ConstraintLayout here; a root of another class throws
      // ClassCastException after all lookups have passed.
      return new ActivityDjClUpdateBinding((ConstraintLayout) rootView, add, delete,
          binding_listGroup, searchView, titleToolbar, update);
    }
    // Example: if search_view is missing, add, delete and list_group are found first, id holds
    // R.id.search_view, and the message ends with package:id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
