/*
 * Binds the views of layout activity_dj_tutorials_list: a toolbar and an included list_group
 * subtree wrapped in a LayoutRefreshRecyclerNBinding. Instances come from inflate, which inflates
 * the layout and passes its root on, or from bind called directly on an existing tree. bind
 * throws, naming the missing id, if either view is absent.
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

public final class ActivityDjTutorialsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjTutorialsListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDjTutorialsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjTutorialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attaching is done
    // explicitly, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dj_tutorials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjTutorialsListBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so breaking out on null lets the message name exactly the
    // view that was missing.
    missingId: {
      id = R.id.list_group;
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // Passes the found subtree to its own binding. An exception there propagates before
      // title_toolbar is looked up.
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new ActivityDjTutorialsListBinding((ConstraintLayout) rootView, binding_listGroup,
          titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
