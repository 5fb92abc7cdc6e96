/*
 * Wraps an item layout whose root is itself a RecyclerView. bind does no child lookup: it casts
 * the root and stores it in both fields, so getRoot and rvContentFastLib return the same object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemTrafficSubInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvContentFastLib;

  private ItemTrafficSubInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvContentFastLib) {
    this.rootView = rootView;
    this.rvContentFastLib = rvContentFastLib;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficSubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficSubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the RecyclerView root rather than the parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.item_traffic_sub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficSubInfoBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView"; a root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed, because the list is the root view itself.
    RecyclerView rvContentFastLib = (RecyclerView) rootView;

    return new ItemTrafficSubInfoBinding((RecyclerView) rootView, rvContentFastLib);
  }
}
