/*
 * Wraps a row layout rooted in a RelativeLayout and exposes its two image views, one
 * RadiusTextView and seven TextViews as final fields. Both inflate overloads end in bind, which
 * resolves every child by id in the order the fields are declared. The constructor runs only when
 * all lookups succeed; otherwise bind throws with the first missing id's resource name. All fields
 * are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemFreePoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNav;

  @NonNull
  public final RadiusTextView tvEdit;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvUnit;

  private ItemFreePoolBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivNav, @NonNull RadiusTextView tvEdit,
      @NonNull TextView tvHeight, @NonNull TextView tvNumber, @NonNull TextView tvPlace,
      @NonNull TextView tvShape, @NonNull TextView tvSubhead, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNav = ivNav;
    this.tvEdit = tvEdit;
    this.tvHeight = tvHeight;
    this.tvNumber = tvNumber;
    this.tvPlace = tvPlace;
    this.tvShape = tvShape;
    this.tvSubhead = tvSubhead;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreePoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_free_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreePoolBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one child is
      // missing; ivDelete is tried first.
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNav;
      AppCompatImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      RadiusTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      // tvShape sits between tvPlace and tvSubhead in lookup order, matching the constructor's
      // parameter order.
      id = R.id.tvShape;
      TextView tvShape = rootView.findViewById(id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tvSubhead;
      TextView tvSubhead = rootView.findViewById(id);
      if (tvSubhead == null) {
        break missingId;
      }

      // tvUnit is resolved through the com.cn.talrovo.chinafree.wxz R class instead of the app's
      // R, so the layout's child must carry that class's id value.
      id = com.cn.talrovo.chinafree.wxz.R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the children are passed in the same order the
      // constructor declares them.
      return new ItemFreePoolBinding((RelativeLayout) rootView, ivDelete, ivNav, tvEdit, tvHeight,
          tvNumber, tvPlace, tvShape, tvSubhead, tvUnit);
    }
    // id holds the id whose lookup returned null, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
