/*
 * Wraps the item_home_list_tips view tree, rooted at a RelativeLayout, exposing a nested
 * RelativeLayout and a TextView found by id. inflate passes the tree to bind. bind throws naming
 * the first missing id, checking rl_home_tips before tv_home_tips.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemHomeListTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is found by id rather than taken from the root. findViewById also checks the view it
   * is called on, so this is the root itself only if the root carries rl_home_tips.
   */
  @NonNull
  public final RelativeLayout rlHomeTips;

  @NonNull
  public final TextView tvHomeTips;

  private ItemHomeListTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHomeTips, @NonNull TextView tvHomeTips) {
    this.rootView = rootView;
    this.rlHomeTips = rlHomeTips;
    this.tvHomeTips = tvHomeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_list_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_home_tips;
      RelativeLayout rlHomeTips = rootView.findViewById(id);
      if (rlHomeTips == null) {
        break missingId;
      }

      id = R.id.tv_home_tips;
      TextView tvHomeTips = rootView.findViewById(id);
      if (tvHomeTips == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new ItemHomeListTipsBinding((RelativeLayout) rootView, rlHomeTips, tvHomeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
