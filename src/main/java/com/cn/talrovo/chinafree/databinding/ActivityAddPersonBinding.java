/*
 * Binds the activity_add_person layout: both inflate methods build the view tree and hand its root
 * to bind, which looks up titleToolbar, tvAdd and tvTitle by id. bind returns a binding only if
 * all three exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * Only bind creates instances, through the private constructor, so the three public views are
 * never null.
 */
public final class ActivityAddPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddPersonBinding(@NonNull LinearLayout rootView, @NonNull Toolbar titleToolbar,
      @NonNull AppCompatTextView tvAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPersonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityAddPersonBinding((LinearLayout) rootView, titleToolbar, tvAdd, tvTitle);
    }
    // Lookups go title_toolbar, tv_add, tv_title, so if tv_add and tv_title are both absent the
    // message names only tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
