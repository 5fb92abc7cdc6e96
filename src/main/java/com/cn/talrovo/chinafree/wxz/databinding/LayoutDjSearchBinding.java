/*
 * Binds layout_dj_search, a LinearLayout root with a RadiusTextView clear, an ImageView date and a
 * RadiusEditText ret_search. The root is also exposed as searchGroup, so searchGroup and getRoot
 * refer to the same object. inflate creates the tree, and bind fills the fields, failing on the
 * first child that is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * Use the static factory methods to create instances of LayoutDjSearchBinding
 * from a LayoutInflater or ViewGroup.
 */
public final class LayoutDjSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView clear;

  @NonNull
  public final ImageView date;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final LinearLayout searchGroup;

  private LayoutDjSearchBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView clear,
      @NonNull ImageView date, @NonNull RadiusEditText retSearch,
      @NonNull LinearLayout searchGroup) {
    this.rootView = rootView;
    this.clear = clear;
    this.date = date;
    this.retSearch = retSearch;
    this.searchGroup = searchGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDjSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDjSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params. With true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dj_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDjSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order clear, date, ret_search, and only the first missing one
      // is named in the exception.
      RadiusTextView clear = rootView.findViewById(R.id.clear);
      if (clear == null) {
        id = R.id.clear;
        break missingId;
      }
      ImageView date = rootView.findViewById(R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }
      RadiusEditText retSearch = rootView.findViewById(R.id.ret_search);
      if (retSearch == null) {
        id = R.id.ret_search;
        break missingId;
      }
      // Taken by cast rather than findViewById, so no null check is needed here because the root
      // is always present. A root of another type throws ClassCastException instead.
      LinearLayout searchGroup = (LinearLayout) rootView;

      return new LayoutDjSearchBinding((LinearLayout) rootView, clear, date, retSearch, searchGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
