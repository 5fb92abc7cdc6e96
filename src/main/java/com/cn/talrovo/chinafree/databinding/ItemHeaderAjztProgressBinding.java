/*
 * Wraps the item_header_ajzt_progress view tree: a RadiusLinearLayout root and a single
 * RadiusTextView found by id. inflate builds the tree and passes it to bind. bind throws naming
 * tv_title when that view is absent and otherwise returns the binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemHeaderAjztProgressBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final RadiusLinearLayout rllAjzt;

  @NonNull
  public final RadiusTextView tvTitle;

  private ItemHeaderAjztProgressBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout rllAjzt, @NonNull RadiusTextView tvTitle) {
    this.rootView = rootView;
    this.rllAjzt = rllAjzt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAjztProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAjztProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by inflate, so passing true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_header_ajzt_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAjztProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RadiusLinearLayout rllAjzt = (RadiusLinearLayout) rootView;

      id = com.galsafen.imlibrary.R.id.tv_title;
      // The view found must be a RadiusTextView. A plain TextView with this id would throw
      // ClassCastException on this assignment.
      RadiusTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHeaderAjztProgressBinding((RadiusLinearLayout) rootView, rllAjzt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
