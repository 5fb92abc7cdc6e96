/*
 * Wraps the fragment_pad_jq_list layout, whose root is a ConstraintLayout, in a holder with one
 * final field per child view so callers skip repeated lookups. Either inflate overload builds the
 * tree and passes its root to bind, which resolves content, filter, input and page in that order.
 * It then returns a binding or throws on the first absent id.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadJqListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final EditText input;

  @NonNull
  public final ViewPager page;

  private FragmentPadJqListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView filter, @NonNull EditText input,
      @NonNull ViewPager page) {
    this.rootView = rootView;
    this.content = content;
    this.filter = filter;
    this.input = input;
    this.page = page;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadJqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadJqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_pad_jq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadJqListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      // findViewById searches rootView and all its descendants; a view with this id but of another
      // class fails the assignment with ClassCastException.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.page;
      ViewPager page = rootView.findViewById(id);
      if (page == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so a layout with any other root class fails
      // here rather than with the missing-view error.
      return new FragmentPadJqListBinding((ConstraintLayout) rootView, content, filter, input,
          page);
    }
    // Turns the numeric id into its full resource name, so a missing filter view gives a message
    // ending in ":id/filter" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
