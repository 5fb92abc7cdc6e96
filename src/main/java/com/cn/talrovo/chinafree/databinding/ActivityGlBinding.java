/*
 * Gives typed, non-null access to the views of the activity_gl layout, whose ConstraintLayout root
 * holds a RecyclerView, a submit text, a title and the toolbar. inflate builds the tree and passes
 * it to bind. bind checks four child IDs and also exposes the root itself through a public field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code activity_gl.xml}.
 */
public final class ActivityGlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * This is the same object as rootView. bind takes it from the root itself instead of by lookup,
   * so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityGlBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemsList,
      @NonNull ConstraintLayout root, @NonNull RadiusTextView submit, @NonNull TextView title,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.root = root;
    this.submit = submit;
    this.title = title;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand when attachToParent is
    // true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_gl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view, whose name the
    // error then reports.
    missingId: {
      id = R.id.items_list;
      RecyclerView itemsList = rootView.findViewById(id);
      if (itemsList == null) {
        break missingId;
      }

      // This cast runs after items_list is found but before the remaining lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException even if submit, title or
      // title_toolbar is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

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

      return new ActivityGlBinding((ConstraintLayout) rootView, itemsList, root, submit, title,
          titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
