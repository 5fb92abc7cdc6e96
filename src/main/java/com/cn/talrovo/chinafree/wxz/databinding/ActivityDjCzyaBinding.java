/*
 * Binds the activity_dj_czya layout, whose root is a ConstraintLayout, to a nested list binding, a
 * title TextView and a Toolbar. The inflate overloads inflate the layout and hand the root to
 * bind. Bind finds the three ids in order and throws on the first missing one.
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

public final class ActivityDjCzyaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjCzyaBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDjCzyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjCzyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dj_czya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjCzyaBinding bind(@NonNull View rootView) {
    // Holds the id last attempted, so a break leaves the missing one in place for the error
    // message.
    int id;
    missingId: {
      id = R.id.list_group;
      // Found as a plain View and wrapped by LayoutRefreshRecyclerNBinding.bind rather than kept
      // directly.
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityDjCzyaBinding((ConstraintLayout) rootView, binding_listGroup, title,
          titleToolbar);
    }
    // Resolves the missing id to its resource name so the exception names the view, not a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
