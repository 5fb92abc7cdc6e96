/*
 * Binds dialog_pad_tutorials and keeps a LinearLayout root, a RecyclerView named list and a
 * TextView named tvPb. bind needs list and then tv_pb, throwing at the first one that is absent.
 * inflate creates the tree and passes it to bind.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class DialogPadTutorialsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView list;

  public final TextView tvPb;

  /**
   * This is reached only from bind, once both children were found.
   */
  private DialogPadTutorialsBinding(LinearLayout rootView, RecyclerView list, TextView tvPb) {
    this.rootView = rootView;
    this.list = list;
    this.tvPb = tvPb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPadTutorialsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPadTutorialsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. It gets the view through addView when attachToParent
    // is true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.dialog_pad_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPadTutorialsBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // tv_pb is searched only after list was found, so if both are absent the error names list.
      id = R.id.tv_pb;
      TextView tvPb = rootView.findViewById(id);
      if (tvPb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException here.
      return new DialogPadTutorialsBinding((LinearLayout) rootView, list, tvPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
