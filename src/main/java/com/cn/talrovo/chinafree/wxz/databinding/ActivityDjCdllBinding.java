/*
 * Binds the activity_dj_cdll layout, whose ConstraintLayout root holds a RadiusTextView, a
 * RecyclerView and a toolbar. inflate builds the tree and calls bind. bind finds the three
 * required children in order, throws on the first one absent, and otherwise wraps them with the
 * root.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjCdllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView callAll;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjCdllBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView callAll, @NonNull RecyclerView list, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.callAll = callAll;
    this.list = list;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjCdllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjCdllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dj_cdll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjCdllBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id set to the ID just looked up; for example, a missing
    // list leaves id equal to R.id.list, which the code after the block turns into its resource
    // name.
    missingId: {
      id = R.id.call_all;
      RadiusTextView callAll = rootView.findViewById(id);
      if (callAll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // All three views were found; the public final fields let callers use them directly instead
      // of repeating findViewById.
      return new ActivityDjCdllBinding((ConstraintLayout) rootView, callAll, list, titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
