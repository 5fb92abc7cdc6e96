/*
 * Binds dialog_xcrwfk_list, a ConstraintLayout holding a close image and an included layout with
 * the id list_group. The included layout is exposed through its own LayoutRefreshRecyclerNBinding
 * instead of flat fields. inflate builds the tree and calls bind, which looks up close and then
 * list_group, throwing on the first id that is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class DialogXcrwfkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  private DialogXcrwfkListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LayoutRefreshRecyclerNBinding listGroup) {
    this.rootView = rootView;
    this.close = close;
    this.listGroup = listGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXcrwfkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXcrwfkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xcrwfk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXcrwfkListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list_group;
      // Found as a plain View, because its inner views are looked up by the nested binding, not by
      // this class.
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // Lookup of the included layout's own views is delegated to
      // LayoutRefreshRecyclerNBinding.bind, using the list_group view as its root.
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      return new DialogXcrwfkListBinding((ConstraintLayout) rootView, close, binding_listGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only for close or list_group. The message uses the resource name of whichever id was
    // being searched when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
