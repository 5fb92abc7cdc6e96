/*
 * Wraps the _xpop_dj_zb_search_user layout, a ConstraintLayout root whose one required child is
 * the name_list RecyclerView. bind either returns both references or throws an NPE that names
 * name_list, and inflate always ends in bind.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class XpopDjZbSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nameList;

  private XpopDjZbSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView nameList) {
    this.rootView = rootView;
    this.nameList = nameList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopDjZbSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopDjZbSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the return
    // value as the inflated root. With attachToParent true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout._xpop_dj_zb_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopDjZbSearchUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.name_list;
      RecyclerView nameList = rootView.findViewById(id);
      if (nameList == null) {
        break missingId;
      }

      // Reached only when name_list was found. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new XpopDjZbSearchUserBinding((ConstraintLayout) rootView, nameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
