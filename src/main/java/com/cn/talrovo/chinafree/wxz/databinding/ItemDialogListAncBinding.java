/*
 * Binds the item_dialog_list_anc layout, a FrameLayout root holding one TextView with id text.
 * Each inflate call builds a new copy of the tree, optionally adds it to parent, and passes it to
 * bind. bind throws a NullPointerException naming text if that view is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ItemDialogListAncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only child exposed by this binding; other views in the layout, if any, are reached through
   * getRoot.
   */
  @NonNull
  public final TextView text;

  private ItemDialogListAncBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogListAncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogListAncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater turn the root's layout_ attributes into
    // LayoutParams for that parent, so the root keeps its size when it is added later.
    View root = inflater.inflate(R.layout.item_dialog_list_anc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogListAncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root class throws ClassCastException here.
      return new ItemDialogListAncBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
