/*
 * Binds the activity_jq_sxh layout, which has a toolbar and an included list section exposed as a
 * nested LayoutRefreshRecyclerNBinding. inflate builds the tree and passes the root on to bind.
 * bind looks up both children, wraps the included one, and returns the binding, or throws naming
 * the first id it could not find. getRoot returns the ConstraintLayout root.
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

public final class ActivityJqSxhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityJqSxhBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityJqSxhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJqSxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so bind receives the layout root. Attaching
    // happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jq_sxh, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
      return bind(root);
  }

  @NonNull
  public static ActivityJqSxhBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // list_group is tried before title_toolbar. When both are absent, only list_group is reported.
    missingId: {
      id = R.id.list_group;
      View listGroup = rootView.findViewById(id);
      if(listGroup == null) {
        break missingId;
      }
      // The found section is wrapped by the nested binding before the toolbar lookup, so listGroup
      // exposes that section's inner views.
      LayoutRefreshRecyclerNBinding listGroupBinding = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if(titleToolbar == null) {
        break missingId;
      }

      // A layout root of any type other than ConstraintLayout makes this cast throw
      // ClassCastException.
      return new ActivityJqSxhBinding((ConstraintLayout) rootView, listGroupBinding, titleToolbar
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
