/*
 * Binds dialog_pad_choose_zblx: a LinearLayout root holding two RecyclerViews, filterList and
 * treeList, and an EditText, input. bind resolves filter_list, input and tree_list in that order,
 * and inflate passes its tree to bind. Any absent child stops construction with an exception
 * naming that id, so a returned instance always has all three references non-null.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class DialogPadChooseZblxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView filterList;

  public final EditText input;

  public final RecyclerView treeList;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private DialogPadChooseZblxBinding(LinearLayout rootView, RecyclerView filterList, EditText input,
      RecyclerView treeList) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.input = input;
    this.treeList = treeList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPadChooseZblxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPadChooseZblxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws. The one-argument overload
    // avoids this by passing false.
    View root = inflater.inflate(R.layout.dialog_pad_choose_zblx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPadChooseZblxBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      // The layout must declare input as an EditText or a subclass, or this assignment throws
      // ClassCastException.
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

      return new DialogPadChooseZblxBinding((LinearLayout) rootView, filterList, input, treeList);
    }
    // If input is missing, id holds R.id.input here and tree_list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
