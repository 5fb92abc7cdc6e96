/*
 * Binds the fragment_pad_zb_list layout, a FrameLayout root with a single RecyclerView whose id is
 * list. Every inflate call goes through bind. bind either wraps both views or throws a
 * NullPointerException carrying the resource name of list when that view is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadZbListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Rows appear only after the caller sets an adapter and a layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentPadZbListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadZbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadZbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the FrameLayout root itself; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_pad_zb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadZbListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a FrameLayout.
      return new FragmentPadZbListBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
