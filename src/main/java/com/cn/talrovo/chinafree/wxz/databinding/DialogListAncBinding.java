/*
 * Keeps typed references to the dialog_list_anc layout's FrameLayout root and its single
 * RecyclerView. inflate builds the view tree and passes it to bind, which requires the list child
 * and throws if it is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class DialogListAncBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView list;

  private DialogListAncBinding(FrameLayout rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogListAncBinding inflate(LayoutInflater inflater) {
    // A null parent and false keep this overload away from addView, so it cannot fail there.
    return inflate(inflater, null, false);
  }

  public static DialogListAncBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached by hand below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_list_anc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogListAncBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // This is reached only when list was found, and it throws ClassCastException if the root is
      // not a FrameLayout.
      return new DialogListAncBinding((FrameLayout) rootView, list);
    }
    // Only one lookup can fail, so when this line runs the message always names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
