/*
 * Binds the item_single_info layout: a RelativeLayout root that contains a SuperTextView with id
 * root_view. The names differ from the other bindings: getRoot returns the RelativeLayout, while
 * the public field rootView is the inner SuperTextView. bind finds that child, then casts the
 * root; a missing child raises a NullPointerException naming root_view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemSingleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * This is the SuperTextView child found under root_view, not the item root. Code that needs the
   * whole item must call getRoot.
   */
  @NonNull
  public final SuperTextView rootView;

  private ItemSingleInfoBinding(@NonNull RelativeLayout root, @NonNull SuperTextView rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSingleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.root_view;
      // findViewById searches the given view and its descendants, so the child is found at any
      // depth under the root. A null result falls through to the exception below.
      SuperTextView rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once the child exists, so a wrong root type surfaces as
      // ClassCastException here.
      return new ItemSingleInfoBinding((RelativeLayout) rootView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
