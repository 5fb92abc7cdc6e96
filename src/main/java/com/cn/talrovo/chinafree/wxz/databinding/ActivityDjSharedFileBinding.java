/*
 * Binds the views of layout activity_dj_shared_file: a title TextView, a toolbar, and an included
 * list_group subtree wrapped in a LayoutRefreshRecyclerNBinding. inflate builds the layout and
 * passes its root to bind. bind looks up each id in turn and either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjSharedFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjSharedFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRefreshRecyclerNBinding listGroup, @NonNull TextView title,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.listGroup = listGroup;
    this.title = title;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjSharedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjSharedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_dj_shared_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjSharedFileBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still set to the id that failed, and the code after the
    // block reports it by name.
    missingId: {
      id = R.id.list_group;
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // The nested binding is built before title is looked up, so a failure inside it stops the
      // remaining checks.
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Casting the root means a tree whose outer view is not a ConstraintLayout fails here even
      // when all children exist.
      return new ActivityDjSharedFileBinding((ConstraintLayout) rootView, binding_listGroup, title,
          titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
