/*
 * Exposes the views of the dialog_choose_zd_tree layout: a close image, an EditText and two
 * RecyclerViews, filterList and treeList. Callers inflate the layout or pass an existing tree to
 * bind. bind resolves the four IDs in order and throws a NullPointerException naming the first
 * view it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class DialogChooseZdTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView treeList;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DialogChooseZdTreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView filterList, @NonNull EditText input, @NonNull RecyclerView treeList) {
    this.rootView = rootView;
    this.close = close;
    this.filterList = filterList;
    this.input = input;
    this.treeList = treeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseZdTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseZdTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the view bind sees is the layout root. The
    // manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_zd_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseZdTreeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out and skips the return, so control reaches the
    // exception with id set to that view's ID.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tree_list;
      RecyclerView treeList = rootView.findViewById(id);
      if (treeList == null) {
        break missingId;
      }

      // Casts the bound view to LinearLayout. A layout with a different root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogChooseZdTreeBinding((LinearLayout) rootView, close, filterList, input,
          treeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
