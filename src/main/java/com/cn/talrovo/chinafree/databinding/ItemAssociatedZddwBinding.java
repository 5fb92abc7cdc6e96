/*
 * Binds the item_associated_zddw layout, whose root is a SuperTextView holding two ImageViews.
 * inflate builds the tree and passes it to bind, which looks up iv_nav and then iv_phone and
 * throws a NullPointerException naming the first missing id. The root is exposed twice, through
 * getRoot and through stvZddwItem.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemAssociatedZddwBinding implements ViewBinding {
  /**
   * Same object as stvZddwItem; bind assigns both from the one root view.
   */
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final SuperTextView stvZddwItem;

  private ItemAssociatedZddwBinding(@NonNull SuperTextView rootView, @NonNull ImageView ivNav,
      @NonNull ImageView ivPhone, @NonNull SuperTextView stvZddwItem) {
    this.rootView = rootView;
    this.ivNav = ivNav;
    this.ivPhone = ivPhone;
    this.stvZddwItem = stvZddwItem;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociatedZddwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociatedZddwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; the root is added below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_associated_zddw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociatedZddwBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_nav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it is never missing; a root of another type
      // throws ClassCastException here.
      SuperTextView stvZddwItem = (SuperTextView) rootView;

      return new ItemAssociatedZddwBinding((SuperTextView) rootView, ivNav, ivPhone, stvZddwItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
