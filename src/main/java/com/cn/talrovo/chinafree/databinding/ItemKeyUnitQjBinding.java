/*
 * Binds the item_key_unit_qj layout: a LinearLayout root holding an image view and two text views.
 * Both inflate overloads funnel the new tree into bind, which looks up the three children in order
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemKeyUnitQjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvCksj;

  @NonNull
  public final TextView tvTitle;

  private ItemKeyUnitQjBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvCksj, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvCksj = tvCksj;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyUnitQjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyUnitQjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_key_unit_qj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyUnitQjBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // Order is iv_content, tv_cksj, tv_title; a layout lacking both text views reports tv_cksj
    // because it is checked first.
    missingId: {
      // The two first IDs come from the wxz R class and tv_title from the imlibrary R class;
      // findViewById sees only the int value.
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_cksj;
      TextView tvCksj = rootView.findViewById(id);
      if (tvCksj == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child is found, so a root of
      // another type throws ClassCastException at this step.
      return new ItemKeyUnitQjBinding((LinearLayout) rootView, ivContent, tvCksj, tvTitle);
    }
    // id is left at the failed lookup's value, so its resource name identifies exactly which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
